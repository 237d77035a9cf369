package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import util.parcel.SafeParcelHelper;

/**
 * Reads PlaceOpeningHours: field 1 is the special days and field 2 the periods.
 */
public final class PlaceOpeningHoursCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelHelper.validateObjectHeader(parcel);
        // An absent list stays null, which the PlaceOpeningHours constructor does not accept.
        ArrayList<PlaceTime> specialDays = null;
        ArrayList<PlaceOpeningPeriod> periods = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits, which are the field id.
            char fieldId = (char) header;
            if (fieldId == 1) {
                specialDays = SafeParcelHelper.createTypedList(parcel, header, PlaceTime.CREATOR);
            } else if (fieldId != 2) {
                // Any id other than 1 or 2 is skipped by its encoded size.
                SafeParcelHelper.skipUnknownField(parcel, header);
            } else {
                periods = SafeParcelHelper.createTypedList(parcel, header, PlaceOpeningPeriod.CREATOR);
            }
        }
        // Checks that reading ended exactly at the object's end.
        SafeParcelHelper.ensureAtEnd(parcel, end);
        return new PlaceOpeningHours(specialDays, periods);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceOpeningHours[i];
    }
}
