/*
 * Holds a day and a time as two ints and writes them as SafeParcel fields 1 and 2;
 * PlaceTimeCreator reads them back.
 */
package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class PlaceTime extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PlaceTime> CREATOR = new PlaceTimeCreator();
    public final int day;
    public final int time;

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The size in the object header is filled in by finishObjectHeader after both fields are
        // written.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        int day = this.day;
        // header: field 1, size 4
        parcel.writeInt(262145);
        parcel.writeInt(day);
        int time = this.time;
        // Header for field 2, size 4: 4 shifted left 16 bits is 262144, and adding id 2 gives
        // 262146.
        parcel.writeInt(262146);
        parcel.writeInt(time);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    public PlaceTime(int day, int time) {
        this.day = day;
        this.time = time;
    }
}
