/*
 * Retrofit interface describing the calls the app makes to its server, grouped by area. Methods
 * returning Single go through an RxJava adapter and send the request only when subscribed. Methods
 * returning Call are sent with enqueue or execute, as ParentDetailsFragment does with
 * registerCreate and getTermsAndConditions. Relative paths resolve against the base URL of the
 * Retrofit instance that RetrofitClass builds. @Query values become URL parameters, and @Path
 * values fill the braces in the path.
 */
package com.oblavia.schoolparent.retrofitService;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schoolparent.modelClass.ChangePassword;
import com.oblavia.schoolparent.modelClass.Division;
import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schoolparent.modelClass.FleetrootResponse;
import com.oblavia.schoolparent.modelClass.GPSRecordModel;
import com.oblavia.schoolparent.modelClass.Incidents;
import com.oblavia.schoolparent.modelClass.Invoices;
import com.oblavia.schoolparent.modelClass.NewIDCard;
import com.oblavia.schoolparent.modelClass.Notification_new;
import com.oblavia.schoolparent.modelClass.ParentIncidentReport;
import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.ProfilePicturAttachment;
import com.oblavia.schoolparent.modelClass.Result;
import com.oblavia.schoolparent.modelClass.School;
import com.oblavia.schoolparent.modelClass.Student;
import com.oblavia.schoolparent.modelClass.StudentAttendanceSummary;
import com.oblavia.schoolparent.modelClass.StudentClass;
import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.StudentTripScheduleDetail;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schoolparent.modelClass.TransportationAlert;
import com.oblavia.schoolparent.modelClass.User;
import com.oblavia.schoolparent.modelClass.UserInfo;

import java.util.HashMap;
import java.util.List;

import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The school-transport server's calls. A String body is a JSON text the caller built with Gson
 * and goes as it is; maps and models go as JSON. String answers are plain text.
 */
public interface APIService {

    // Account

    @POST("api/Account/Token")
    Single<UserInfo> getUserInformation(@Body HashMap<String, String> login);

    /**
     * Takes a map of device fields; the reply is the common FleetrootResponse status used by most
     * write calls here.
     */
    @POST("api/Account/Logout")
    Single<FleetrootResponse> logoutApplication(@Body HashMap<String, String> device);

    /**
     * Posts the ChangePassword form as the request body.
     */
    @POST("api/Account/ChangePassword")
    Single<FleetrootResponse> changePassword(@Body ChangePassword changePassword);

    /**
     * Reads the portal settings for the client passed as the clientID query parameter.
     */
    @GET("api/PortalSetting/Get")
    Single<PortalSettings> getPortalSetting(@Query("clientID") String clientID);

    /**
     * The version arrives as plain text and is returned as a Call, so the caller decides when to
     * send it.
     */
    @GET("api/App/AndroidVersion")
    Call<String> GetAndroidAppVersion();

    // Students, trips and tracking

    @POST("api/Parent/GetStudents")
    Single<List<Student>> getStudentsList(@Body String json);

    /**
     * Like the other POSTs in this area, it takes a JSON string built by the caller and answers
     * with a FleetrootResponse status.
     */
    @POST("api/Parent/ConfirmStudentReached")
    Single<FleetrootResponse> confirmStudentReached(@Body String json);

    @POST("api/Trip/GetScheduleDetails")
    Single<StudentTripScheduleDetail> getTripScheduleDetails(@Body String json);

    @POST("api/Trip/GetSwipeReports")
    Single<List<StudentSwipeReport>> getStudentSwipeReports(@Body String json);

    @POST("api/Trip/GetHelpers")
    Single<List<Driver>> getHelpers(@Body String json);

    /**
     * Unlike its neighbours, this takes a map, which is sent as a JSON object.
     */
    @POST("api/Tracking/GetDetails")
    Single<TrackingDetail> getTrackingDetails(@Body HashMap<String, String> params);

    /**
     * Takes as its body a TrackingDetail, the same type that getTrackingDetails returns.
     */
    @POST("api/Tracking/GetGpsRecord")
    Single<GPSRecordModel> getTracking(@Body TrackingDetail trackingDetail);

    // Attendance

    @POST("api/Attendance/GetMonthlySummary")
    Single<StudentAttendanceSummary> getStudentSwipeSummary(@Body String json);

    /**
     * Daily swipes come back as a list of TransportationAlert rather than a summary object.
     */
    @POST("api/Attendance/GetDailySwipes")
    Single<List<TransportationAlert>> getDateWiseSwipeSummary(@Body String json);

    // Notifications

    @POST("api/Notification/GetUnseenCount")
    Call<String> getUnSeenCount(@Body User user);

    /**
     * Returns the notifications matching the date criteria in the JSON body.
     */
    @POST("api/Notification/GetByDate")
    Single<List<Notification_new>> getNotifications(@Body String json);

    /**
     * Returns a StudentNotificationDetail, the same type that the Save call below accepts, so a
     * fetched setting can be edited and posted back.
     */
    @POST("api/NotificationSetting/Get")
    Single<StudentNotificationDetail> getNotificationSetting(@Body String json);

    /**
     * Saves the whole StudentNotificationDetail that was passed in.
     */
    @POST("api/NotificationSetting/Save")
    Single<FleetrootResponse> postEnableDisableNotifications(@Body StudentNotificationDetail detail);

    // Leaves

    @GET("api/Leave/GetByStudent")
    Single<List<StudentLeave>> getLeaveByStudent(@Query("studentID") String studentID, @Query("clientID") String clientID);

    /**
     * Takes the same query pair as GetByStudent but reads past leaves.
     */
    @GET("api/Leave/GetHistoryByStudent")
    Single<List<StudentLeave>> getLeaveByHistory(@Query("studentID") String studentID, @Query("clientID") String clientID);

    /**
     * Posts a single StudentLeave as its body.
     */
    @POST("api/Leave/Create")
    Single<FleetrootResponse> createLeave(@Body StudentLeave leave);

    // Incidents

    @GET("api/Incident/GetAll")
    Single<List<Incidents>> getIncidents(@Query("clientID") String clientID, @Query("schoolID") String schoolID);

    /**
     * type fills the last path segment, which picks the report list to read for the given parent.
     */
    @GET("api/ParentIncidentReport/{type}")
    Single<List<ParentIncidentReport>> getRequestedIncidents(@Path("type") String type, @Query("parentID") String parentID);

    /**
     * Posts one ParentIncidentReport; the reply is the common status object.
     */
    @POST("api/ParentIncidentReport/Create")
    Single<FleetrootResponse> registerIncident(@Body ParentIncidentReport report);

    // ID cards

    @GET("api/NewIDCard/{type}")
    Single<List<NewIDCard>> getNewIdCardRequest(@Path("type") String type, @Query("parentID") String parentID);

    /**
     * Posts one NewIDCard request for the parent.
     */
    @POST("api/NewIDCard/Create")
    Single<FleetrootResponse> sendRequestNewID(@Body NewIDCard card);

    // Change of location

    @GET("api/ChangeLocation/{type}")
    Single<List<ChangeLocation>> getChangeLocationRequests(@Path("type") String type, @Query("parentID") String parentID);

    /**
     * Posts one ChangeLocation request; the matching list is read with the {type} call above.
     */
    @POST("api/ChangeLocation/Create")
    Single<FleetrootResponse> createChangeLocationRequest(@Body ChangeLocation request);

    // Invoices

    @POST("api/Invoice/GetPending")
    Single<List<Invoices>> getInvoices(@Body String json);

    /**
     * Same body and result type as GetPending, but for paid invoices.
     */
    @POST("api/Invoice/GetHistory")
    Single<List<Invoices>> getInvoicesHistory(@Body String json);

    /**
     * Posts the chosen invoice to pay it.
     */
    @POST("api/Invoice/PayNow")
    Single<FleetrootResponse> invoicePayNow(@Body Invoices invoice);

    // Registration (no token)

    @GET("api/School/GetByCode")
    Call<School> getSchoolInformation(@Query("code") String schoolCode);

    /**
     * Like the other registration calls, this returns a Call that the registration screens send
     * themselves.
     */
    @POST("api/Division/GetAll")
    Call<List<Division>> getDivisions(@Body String json);

    /**
     * Takes a JSON string body, like GetAll for divisions, and returns the classes.
     */
    @POST("api/Class/GetAll")
    Call<List<StudentClass>> getClassess(@Body String json);

    /**
     * Posts the whole Student, parent included. ParentDetailsFragment sends it with
     * SubmitResultCallback, and RegisterCallback handles the same Result type.
     */
    @POST("api/Register/Create")
    Call<Result> registerCreate(@Body Student student);

    /**
     * The key arrives as plain text; StringResponseCallback stores it only when it is non-empty.
     */
    @GET("api/Setting/GoogleMapKey")
    Call<String> getGoogleMapKey();

    /**
     * Uploads the picture attachment and returns the same attachment type.
     */
    @POST("api/Register/UploadProfilePicture")
    Call<ProfilePicturAttachment> uploadProfilePicture(@Body ProfilePicturAttachment attachment);

    /**
     * Returns the terms as plain text, which the parent form loads into a WebView popup.
     */
    @GET("api/Register/TermsAndConditions")
    Call<String> getTermsAndConditions();
}
