/*
 * Joins a student, a trip and an integer trip status with two swipe details, as Gson reads them,
 * and passes the result between components through a Parcel. The pickup detail fills from the JSON
 * key "BusInDetail" and the drop-off detail from "BusOutDetail". writeToParcel writes the four
 * nested objects and then the status int, and the Parcel constructor reads them back in that
 * order.
 */
package com.oblavia.schoolparent.modelClass;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import app.comparators.SwipeReportTripComparator;

import java.util.Comparator;

public class StudentSwipeReport implements Parcelable {
    public static final Parcelable.Creator<StudentSwipeReport> CREATOR=new Parcelable.Creator<StudentSwipeReport>() {
        @Override public StudentSwipeReport createFromParcel(Parcel in) {
            return new StudentSwipeReport(in);
        }
        public StudentSwipeReport[] newArray(int size) {
            return new StudentSwipeReport[size];
        }
    };

    /**
     * Shared comparator taken from SwipeReportTripComparator.INSTANCE, for sorting reports.
     */
    public static Comparator< StudentSwipeReport > sortAsc = SwipeReportTripComparator.INSTANCE;

    @SerializedName("BusInDetail")
    private StudentSwipeDetail PickupSwipeDetail;
    @SerializedName("BusOutDetail")
    private StudentSwipeDetail DropoffSwipeDetail;
    /**
     * This field has the same name as its type, Student. The constructor names the type with its
     * full package when it fetches the class loader.
     */
    @SerializedName("Student")
    private Student Student;
    @SerializedName("Trip")
    private TripModel Trip;
    @SerializedName("StudentTripStatus")
    private int StudentTripStatus;

    /**
     * Reads each nested object with its own class's loader so the Parcel can rebuild it. The order
     * must match writeToParcel.
     */
    public StudentSwipeReport ( Parcel in ) {
        PickupSwipeDetail = in.readParcelable(StudentSwipeDetail.class.getClassLoader());
        DropoffSwipeDetail = in.readParcelable(StudentSwipeDetail.class.getClassLoader());
        Student = in.readParcelable(com.oblavia.schoolparent.modelClass.Student.class.getClassLoader());
        Trip = in.readParcelable(TripModel.class.getClassLoader());
        StudentTripStatus = in.readInt();
    }

    @Override
    public int describeContents ( ) {
        return 0;
    }

    @Override
    public void writeToParcel ( Parcel dest, int flags ) {
        dest.writeParcelable(PickupSwipeDetail, flags);
        dest.writeParcelable(DropoffSwipeDetail, flags);
        dest.writeParcelable(Student, flags);
        dest.writeParcelable(Trip, flags);
        dest.writeInt(StudentTripStatus);
    }

    public StudentSwipeDetail getDropoffSwipeDetail() {
        return DropoffSwipeDetail;
    }

    public StudentSwipeDetail getPickupSwipeDetail() {
        return PickupSwipeDetail;
    }

    public Student getStudent() {
        return Student;
    }

    public int getStudentTripStatus() {
        return StudentTripStatus;
    }

    public TripModel getTrip() {
        return Trip;
    }

    public void setDropoffSwipeDetail(StudentSwipeDetail dropoffSwipeDetail) {
        DropoffSwipeDetail = dropoffSwipeDetail;
    }

    public void setPickupSwipeDetail(StudentSwipeDetail pickupSwipeDetail) {
        PickupSwipeDetail = pickupSwipeDetail;
    }

    public void setStudent(Student student) {
        Student = student;
    }

    public void setStudentTripStatus(int studentTripStatus) {
        StudentTripStatus = studentTripStatus;
    }

    public void setTrip(TripModel trip) {
        Trip = trip;
    }

    /**
     * Returns the same Trip field as getTrip.
     */
    public TripModel getTripModel ( ) {
        return Trip;
    }
}
