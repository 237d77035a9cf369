/*
 * Stores one opening period as six int values, three for the opening side and three for the
 * closing side, plus a list of PlaceTime spans. It writes them as SafeParcel fields 1 to 7 in that
 * order. Each int is written by hand as a header int followed by a value int, and
 * PlaceOpeningPeriodCreator reads the same ids back.
 */
package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlaceOpeningPeriod extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceOpeningPeriod> CREATOR = new PlaceOpeningPeriodCreator();
    public final int openDay;
    public final int openTime;
    public final int openDate;
    public final int closeDay;
    public final int closeTime;
    public final int closeDate;
    public final List<PlaceTime> spans;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int openDay = this.openDay;
        // header: field 1, size 4
        parcel.writeInt(262145);
        parcel.writeInt(openDay);
        int openTime = this.openTime;
        // Header for field 2, size 4: 4 shifted left 16 bits is 262144, and adding id 2 gives
        // 262146; the same rule gives 262147 to 262150 for fields 3 to 6.
        parcel.writeInt(262146);
        parcel.writeInt(openTime);
        int openDate = this.openDate;
        parcel.writeInt(262147);
        parcel.writeInt(openDate);
        int closeDay = this.closeDay;
        parcel.writeInt(262148);
        parcel.writeInt(closeDay);
        int closeTime = this.closeTime;
        parcel.writeInt(262149);
        parcel.writeInt(closeTime);
        int closeDate = this.closeDate;
        parcel.writeInt(262150);
        parcel.writeInt(closeDate);
        // The spans list goes last as field 7, with its own header written by writeTypedList.
        SafeParcelWriter.writeTypedList(parcel, 7, this.spans, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public PlaceOpeningPeriod(int openDay, int openTime, int openDate, int closeDay, int closeTime, int closeDate, List<PlaceTime> spans) {
        this.openDay = openDay;
        this.openTime = openTime;
        this.openDate = openDate;
        this.closeDay = closeDay;
        this.closeTime = closeTime;
        this.closeDate = closeDate;
        // spans must be non-null, as Collections.unmodifiableList rejects null.
        this.spans = Collections.unmodifiableList(spans);
    }
}
