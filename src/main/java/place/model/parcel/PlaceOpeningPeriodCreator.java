/*
 * Reads a PlaceOpeningPeriod back from a SafeParcel-formatted Parcel. Ids 1 to 6 fill the open and
 * close day, time and date ints, and id 7 fills the PlaceTime spans list. Fields missing from the
 * parcel keep their defaults: zero for the ints and null for spans.
 */
package place.model.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class PlaceOpeningPeriodCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned end bounds the loop, so fields of whatever follows this object in the
        // parcel are not read.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int openDay = 0;
        int openTime = 0;
        int openDate = 0;
        int closeDay = 0;
        int closeTime = 0;
        int closeDate = 0;
        ArrayList<PlaceTime> spans = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 1:
                    openDay = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    openTime = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    openDate = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    closeDay = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    closeTime = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    closeDate = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    spans = SafeParcelReader.createTypedList(parcel, header, PlaceTime.CREATOR);
                    break;
                // Unknown ids are skipped by their encoded size, so a parcel with extra fields
                // still decodes.
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order matches the constructor (openDay, openTime, openDate, closeDay,
        // closeTime, closeDate, spans), which is also the field order 1 to 7.
        return new PlaceOpeningPeriod(openDay, openTime, openDate, closeDay, closeTime, closeDate, spans);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PlaceOpeningPeriod[i];
    }
}
