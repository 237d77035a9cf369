/*
 * Holds a student's trip schedule as Gson reads it: the "BusInDetail" and "BusOutDetail" swipe
 * details, the same keys StudentSwipeReport uses, plus the driver. It is carried through a Parcel
 * as its three nested objects, written and read in the order in-detail, out-detail, driver, and
 * any of them may be null.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentTripScheduleDetail implements Parcelable {
    public static final Parcelable.Creator<StudentTripScheduleDetail> CREATOR=new Parcelable.Creator<StudentTripScheduleDetail>() {
        @Override public StudentTripScheduleDetail createFromParcel(Parcel in) {
            return new StudentTripScheduleDetail(in);
        }
        public StudentTripScheduleDetail[] newArray(int size) {
            return new StudentTripScheduleDetail[size];
        }
    };

    @SerializedName("BusInDetail")
    private StudentSwipeDetail BusInDetail;
    @SerializedName("BusOutDetail")
    private StudentSwipeDetail BusOutDetail;
    @SerializedName("Driver")
    private Driver driver;

    /**
     * Reads with each nested class's own loader, in the order writeToParcel writes them.
     */
    public StudentTripScheduleDetail(Parcel in) {
        BusInDetail = in.readParcelable(StudentSwipeDetail.class.getClassLoader());
        BusOutDetail = in.readParcelable(StudentSwipeDetail.class.getClassLoader());
        driver = in.readParcelable(Driver.class.getClassLoader());
    }

    @Override public int describeContents() {  return 0; }

    @Override public void writeToParcel(Parcel dest,int flags) {
        dest.writeParcelable(BusInDetail, flags);
        dest.writeParcelable(BusOutDetail, flags);
        dest.writeParcelable(driver, flags);
    }

    /**
     * The empty constructor lets code build an instance and fill it through the setters.
     */
    public StudentTripScheduleDetail() {
    }

    public StudentSwipeDetail getBusInDetail() {
        return BusInDetail;
    }

    public StudentSwipeDetail getBusOutDetail() {
        return BusOutDetail;
    }

    public void setBusInDetail(StudentSwipeDetail busInDetail) {
        BusInDetail = busInDetail;
    }

    public void setBusOutDetail(StudentSwipeDetail busOutDetail) {
        BusOutDetail = busOutDetail;
    }

    public Driver getDriver ( ) {
        return driver;
    }

    public void setDriver ( Driver driver ) {
        this.driver = driver;
    }

}
