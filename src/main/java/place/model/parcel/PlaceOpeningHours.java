/*
 * Holds the opening hours of a place as two lists: special days as PlaceTime entries and regular
 * periods as PlaceOpeningPeriod entries. It writes them to a Parcel as SafeParcel fields 1 and 2,
 * and PlaceOpeningHoursCreator reads them back.
 */
package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlaceOpeningHours extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceOpeningHours> CREATOR = new PlaceOpeningHoursCreator();
    public final List<PlaceTime> specialDays;
    public final List<PlaceOpeningPeriod> periods;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // beginObjectHeader reserves the object's header and returns its position, and
        // finishObjectHeader fills in the size once both lists are written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeTypedList(parcel, 1, this.specialDays, false);
        SafeParcelWriter.writeTypedList(parcel, 2, this.periods, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public PlaceOpeningHours(List<PlaceTime> specialDays, List<PlaceOpeningPeriod> periods) {
        // Both lists must be non-null, since Collections.unmodifiableList rejects null.
        this.specialDays = Collections.unmodifiableList(specialDays);
        this.periods = Collections.unmodifiableList(periods);
    }
}
