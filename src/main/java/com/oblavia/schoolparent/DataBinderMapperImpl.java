/*
 * Turns a layout resource id and an inflated root view into the binding object for that layout,
 * for this app's own layouts only. A layout id is first converted to a local index through the
 * static LAYOUT_IDS table, which the static initializer fills when the class loads, so the table
 * is complete before any method reads it. getDataBinder then checks the root view's tag against
 * the layout name and constructs the binding. getLayoutId does the reverse lookup from a tag by
 * reflection over R.layout, and convertBrIdToString reflects over BR. Ids unknown here get null or
 * 0, leaving them to the mapper that collectDependencies returns.
 */
package com.oblavia.schoolparent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ChangePasswordBindingImpl;
import app.databinding.ActivityMainBinding;
import app.databinding.ActivityRegister2Binding;
import app.databinding.AttendanceCalendarBinding;
import app.databinding.BroadcastListBinding;
import app.databinding.ChangeLocationItemBinding;
import app.databinding.DashboardMenuBinding;
import app.databinding.DateSelectionBinding;
import app.databinding.DriverContactBinding;
import app.databinding.FragmentCreateChangeLocationBinding;
import app.databinding.IdCardBinding;
import app.databinding.IncidentRequestBinding;
import app.databinding.IncidentReportBindingImpl;
import app.databinding.IndividualBroadcastBinding;
import app.databinding.InvoiceDetailBinding;
import app.databinding.LayoutAlertDialogBinding;
import app.databinding.LayoutDateSelectionBinding;
import app.databinding.LeaveDetailBinding;
import app.databinding.LeaveListBinding;
import app.databinding.LeaveRequestBinding;
import app.databinding.LiveTrackingBinding;
import app.databinding.PartnerLoginBinding;
import app.databinding.LoginFormBinding;
import app.databinding.RegisterSuccessBinding;
import app.databinding.MainBinding;
import app.databinding.MapAddressBindingImpl;
import app.databinding.NewLocationBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.NotificationItemBindingImpl;
import app.databinding.NotificationToggleBinding;
import app.databinding.ParentFormBinding;
import app.databinding.PaymentDetailsBinding;
import app.databinding.PayPalBinding;
import app.databinding.ReportIncidentBindingImpl;
import app.databinding.ChangeLocationRequestsBinding;
import app.databinding.DashboardTripBinding;
import app.databinding.SchoolSearchBinding;
import app.databinding.SettingsBinding;
import app.databinding.SpeedBinding;
import app.databinding.EditStudentBindingImpl;
import app.databinding.NewIdCardRequestBinding;
import app.databinding.StudentHeaderBinding;
import app.databinding.StudentIconListBinding;
import app.databinding.StudentRegisterBinding;
import app.databinding.IdCardRequestsBinding;
import app.databinding.StudentSelectionBindingImpl;
import app.databinding.StudentToolbarBinding;
import app.databinding.TransportationAlertCardBinding;
import app.databinding.TripBoardingBinding;
import app.databinding.TripListBinding;
import app.databinding.TripScheduleBindingImpl;
import app.databinding.TripTrackingBinding;
import app.databinding.SplashBinding;
import app.databinding.HelperListBinding;

import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The data binding runtime calls these overrides. The int constants and LAYOUT_IDS are the only
 * state, and all of it is static, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices run 1 to 54 with no gaps. Each constant must equal the index that layout is
     * given in LAYOUT_IDS below, or the switch in getDataBinder picks the wrong binding.
     */
    private static final int LAYOUT_ACTIVITYLOGIN = 1;
    /**
     * The constant's name and the layout's resource name differ here. Only the shared value 2,
     * used both in LAYOUT_IDS and as the case label in getDataBinder, links them, so changing that
     * number on one side alone breaks the pairing.
     */
    private static final int LAYOUT_ACTIVITYLOGINPARTNER = 2;
    private static final int LAYOUT_ACTIVITYMAIN = 3;
    private static final int LAYOUT_ACTIVITYREGISTER = 4;
    private static final int LAYOUT_ACTIVITYREGISTER2 = 5;
    private static final int LAYOUT_ACTIVITYSCHOOLCODE = 6;
    private static final int LAYOUT_ACTIVITYSELECTLOCATION = 7;
    private static final int LAYOUT_ACTIVITYSETTING = 8;
    /**
     * As with index 2, the constant's name differs from the resource paired with it in LAYOUT_IDS.
     * Renaming the constant changes nothing at run time, but changing the number does.
     */
    private static final int LAYOUT_ACTIVITYSPLASHSCREENPARTNER = 9;
    /**
     * getDataBinder builds TripListBinding for index 10, a class whose name does not echo the
     * layout name. The case block is the only place that records this pairing.
     */
    private static final int LAYOUT_BOTTOMSHEETLIVETRACKING = 10;
    private static final int LAYOUT_BOTTOMSHEETNEWIDCARDREQUEST = 11;
    private static final int LAYOUT_DIALOGCHANGEPASSWORD = 12;
    private static final int LAYOUT_DIALOGHELPERLIST = 13;
    /**
     * Spelled as in the resource dialog_trip_schduled_details. The tag literal compared in
     * getDataBinder uses the same spelling, so the two must change together.
     */
    private static final int LAYOUT_DIALOGTRIPSCHDULEDDETAILS = 14;
    private static final int LAYOUT_FRAGMENTATTENDANCE = 15;
    /**
     * Matches the resource name fragment_change_location_requestes. The tag string checked in
     * getDataBinder carries that exact spelling, so correcting one side without the other makes
     * the tag test fail and throw.
     */
    private static final int LAYOUT_FRAGMENTCHANGELOCATIONREQUESTES = 16;
    private static final int LAYOUT_FRAGMENTCREATECHANGELOCATION = 17;
    private static final int LAYOUT_FRAGMENTDASHBOARD = 18;
    private static final int LAYOUT_FRAGMENTHOME = 19;
    private static final int LAYOUT_FRAGMENTIDCARDHOME = 20;
    private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 21;
    private static final int LAYOUT_FRAGMENTPARENTDETAILS = 22;
    private static final int LAYOUT_FRAGMENTPAYMENTINFO = 23;
    private static final int LAYOUT_FRAGMENTREGISTERSUCCESSSCREEN = 24;
    private static final int LAYOUT_FRAGMENTSTUDENTADDRESS = 25;
    private static final int LAYOUT_FRAGMENTSTUDENTDETAILS = 26;
    private static final int LAYOUT_INCIDENTCREATEFRAGMENT = 27;
    private static final int LAYOUT_INCIDENTSHOMEFRAGMENT = 28;
    private static final int LAYOUT_INDIVIDUALATTENDANCEDESCRIPTION = 29;
    private static final int LAYOUT_INDIVIDUALBROADCAST = 30;
    private static final int LAYOUT_INDIVIDUALCHANGELOCATIONREQUEST = 31;
    private static final int LAYOUT_INDIVIDUALDASHBOARDTRIP = 32;
    private static final int LAYOUT_INDIVIDUALHELPER = 33;
    private static final int LAYOUT_INDIVIDUALIDCARDREQUEST = 34;
    private static final int LAYOUT_INDIVIDUALINCIDENTLIST = 35;
    private static final int LAYOUT_INDIVIDUALINVOICE = 36;
    private static final int LAYOUT_INDIVIDUALLEAVEREQUESTS = 37;
    private static final int LAYOUT_INDIVIDUALNOTIFICATION = 38;
    /**
     * Index 39 is bound by StudentIconListBinding, not a notification-named class. The case in
     * getDataBinder is where that choice is made.
     */
    private static final int LAYOUT_INDIVIDUALNOTIFICATIONEXPANDABLE = 39;
    private static final int LAYOUT_INDIVIDUALNOTIFICATIONSETTING = 40;
    private static final int LAYOUT_INDIVIDUALTRACKINGTRIP = 41;
    private static final int LAYOUT_LAYOUTALERTDIALOG = 42;
    private static final int LAYOUT_LAYOUTDATESELECTION = 43;
    private static final int LAYOUT_LAYOUTINFOWINDOWHIGHALERT = 44;
    private static final int LAYOUT_LAYOUTNOTIFICATION = 45;
    private static final int LAYOUT_LEAVEHOMEFRAGMENT = 46;
    private static final int LAYOUT_LEAVEREQUESTCREATEFRAGMENT = 47;
    private static final int LAYOUT_LIVETRACKINGFRAGMENT = 48;
    private static final int LAYOUT_MAINDASHBOARDFRAGMENT = 49;
    /**
     * Index 50 is the last one handled by case 0 of the outer switch in getDataBinder, since (50 -
     * 1) / 50 = 0.
     */
    private static final int LAYOUT_NEWTOOLBAR = 50;
    /**
     * Index 51 is the first one handled by case 1, since (51 - 1) / 50 = 1. It and the three
     * indices after it live in the second inner switch.
     */
    private static final int LAYOUT_NOTIFICATIONSETTINGFRAGMENT = 51;
    private static final int LAYOUT_PAYMENTFRAGMENT = 52;
    private static final int LAYOUT_SERVICESHOMEFRAGMENT = 53;
    /**
     * Highest index. A layout added after it would take 55 and need three things: a put in
     * LAYOUT_IDS with that value, a constant, and a case in the case 1 block, which covers indices
     * 51 to 100.
     */
    private static final int LAYOUT_TOOLBARREGISTER = 54;

    // Maps each layout resource id to its local index (1-based).
    public static final SparseIntArray LAYOUT_IDS = new SparseIntArray(54);

    static {
        // SparseIntArray.get returns 0 for a key that was never put. That is why local indices
        // start at 1: 0 is left free to mean 'not one of these layouts' in getDataBinder and
        // getLayoutId.
        LAYOUT_IDS.put(R.layout.activity_login, 1);
        // Each value must equal the constant at the same position above. This 2 is
        // LAYOUT_ACTIVITYLOGINPARTNER. A typo such as 3 would send this layout to activity_main's
        // case, where its tag fails the test and getDataBinder throws.
        LAYOUT_IDS.put(R.layout.activity_login_alhussan, 2);
        LAYOUT_IDS.put(R.layout.activity_main, 3);
        LAYOUT_IDS.put(R.layout.activity_register, 4);
        LAYOUT_IDS.put(R.layout.activity_register2, 5);
        LAYOUT_IDS.put(R.layout.activity_school_code, 6);
        LAYOUT_IDS.put(R.layout.activity_select_location, 7);
        LAYOUT_IDS.put(R.layout.activity_setting, 8);
        // Keys are R.layout resource ids, one per layout. A repeated key would silently replace
        // the earlier value instead of adding an entry.
        LAYOUT_IDS.put(R.layout.activity_splash_screen_alhussan, 9);
        LAYOUT_IDS.put(R.layout.bottom_sheet_live_tracking, 10);
        LAYOUT_IDS.put(R.layout.bottomsheet_new_idcard_request, 11);
        LAYOUT_IDS.put(R.layout.dialog_change_password, 12);
        LAYOUT_IDS.put(R.layout.dialog_helper_list, 13);
        LAYOUT_IDS.put(R.layout.dialog_trip_schduled_details, 14);
        LAYOUT_IDS.put(R.layout.fragment_attendance, 15);
        LAYOUT_IDS.put(R.layout.fragment_change_location_requestes, 16);
        LAYOUT_IDS.put(R.layout.fragment_create_change_location, 17);
        LAYOUT_IDS.put(R.layout.fragment_dashboard, 18);
        LAYOUT_IDS.put(R.layout.fragment_home, 19);
        LAYOUT_IDS.put(R.layout.fragment_idcard_home, 20);
        LAYOUT_IDS.put(R.layout.fragment_notifications, 21);
        LAYOUT_IDS.put(R.layout.fragment_parent_details, 22);
        LAYOUT_IDS.put(R.layout.fragment_payment_info, 23);
        LAYOUT_IDS.put(R.layout.fragment_register_success_screen, 24);
        LAYOUT_IDS.put(R.layout.fragment_student_address, 25);
        LAYOUT_IDS.put(R.layout.fragment_student_details, 26);
        LAYOUT_IDS.put(R.layout.incident_create_fragment, 27);
        LAYOUT_IDS.put(R.layout.incidents_home_fragment, 28);
        LAYOUT_IDS.put(R.layout.individual_attendance_description, 29);
        LAYOUT_IDS.put(R.layout.individual_broadcast, 30);
        LAYOUT_IDS.put(R.layout.individual_change_location_request, 31);
        LAYOUT_IDS.put(R.layout.individual_dashboard_trip, 32);
        LAYOUT_IDS.put(R.layout.individual_helper, 33);
        LAYOUT_IDS.put(R.layout.individual_id_card_request, 34);
        LAYOUT_IDS.put(R.layout.individual_incident_list, 35);
        LAYOUT_IDS.put(R.layout.individual_invoice, 36);
        LAYOUT_IDS.put(R.layout.individual_leave_requests, 37);
        LAYOUT_IDS.put(R.layout.individual_notification, 38);
        LAYOUT_IDS.put(R.layout.individual_notification_expandable, 39);
        LAYOUT_IDS.put(R.layout.individual_notification_setting, 40);
        LAYOUT_IDS.put(R.layout.individual_tracking_trip, 41);
        LAYOUT_IDS.put(R.layout.layout_alert_dialog, 42);
        LAYOUT_IDS.put(R.layout.layout_date_selection, 43);
        LAYOUT_IDS.put(R.layout.layout_info_window_high_alert, 44);
        LAYOUT_IDS.put(R.layout.layout_notification, 45);
        LAYOUT_IDS.put(R.layout.leave_home_fragment, 46);
        LAYOUT_IDS.put(R.layout.leave_request_create_fragment, 47);
        LAYOUT_IDS.put(R.layout.live_tracking_fragment, 48);
        LAYOUT_IDS.put(R.layout.main_dashboard_fragment, 49);
        LAYOUT_IDS.put(R.layout.new_toolbar, 50);
        // From this value on (51 to 54), getDataBinder looks the index up in its case 1 block
        // rather than the first one.
        LAYOUT_IDS.put(R.layout.notification_setting_fragment, 51);
        LAYOUT_IDS.put(R.layout.payment_fragment, 52);
        LAYOUT_IDS.put(R.layout.services_home_fragment, 53);
        // Fifty-four puts, matching the capacity passed to the SparseIntArray constructor, so the
        // backing arrays need not grow while this block runs.
        LAYOUT_IDS.put(R.layout.toolbar_register, 54);
    }

    /**
     * Returns null when the layout is not in LAYOUT_IDS, so the caller can ask the other mappers
     * listed by collectDependencies().
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int internalId) {
        // internalId is an R.layout resource id. One not put in LAYOUT_IDS, such as a layout from
        // a library module, reads back as 0 and goes straight to return null.
        int localizedLayoutId = LAYOUT_IDS.get(internalId);
        if (localizedLayoutId > 0) {
            // The tag is read only after the id is known to be one of these layouts. Views of
            // other layouts therefore never reach the null-tag check.
            Object tag = view.getTag();
            if (tag == null) {
                // A known layout whose root has no tag cannot be matched. This fails loudly
                // instead of returning null and letting another mapper try.
                throw new RuntimeException("view must have a tag");
            }
            // Splits indices into blocks of fifty. (index - 1) / 50 gives 0 for 1 to 50 and 1 for
            // 51 to 100; for example, LAYOUT_PAYMENTFRAGMENT = 52 gives 51 / 50 = 1. An index
            // above 100 would land in a block with no case and fall through to null.
            switch ((localizedLayoutId - 1) / 50) {
                case 0:
                    // The case labels are the constants declared above. This switch picks the
                    // right binding only while those constants agree with the values stored in
                    // LAYOUT_IDS.
                    switch (localizedLayoutId) {
                        case LAYOUT_ACTIVITYLOGIN: {
                            // equals is called on the literal, so a tag that is not a String, or
                            // that names a different layout, just fails the test instead of
                            // raising an exception.
                            if ("layout/activity_login_0".equals(tag)) {
                                // A new binding is built from the component and root view on every
                                // call. Nothing is cached here.
                                return new LoginFormBinding(component, view);
                            }
                            // The index says activity_login but the tag names something else.
                            // Putting the received tag in the message lets the mismatch be traced.
                            throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYLOGINPARTNER: {
                            if ("layout/activity_login_alhussan_0".equals(tag)) {
                                return new PartnerLoginBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_login_partner is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYMAIN: {
                            if ("layout/activity_main_0".equals(tag)) {
                                // activity_main is bound by ActivityMainBinding; the tag string,
                                // not the class, decides which case accepts a view.
                                return new ActivityMainBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYREGISTER: {
                            if ("layout/activity_register_0".equals(tag)) {
                                // activity_register gives StudentRegisterBinding, while
                                // activity_register2 at the next index gives
                                // ActivityRegister2Binding. Swapping the two indices in LAYOUT_IDS
                                // would make each view fail the other's tag test.
                                return new StudentRegisterBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYREGISTER2: {
                            if ("layout/activity_register2_0".equals(tag)) {
                                return new ActivityRegister2Binding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_register2 is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYSCHOOLCODE: {
                            if ("layout/activity_school_code_0".equals(tag)) {
                                return new SchoolSearchBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_school_code is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYSELECTLOCATION: {
                            if ("layout/activity_select_location_0".equals(tag)) {
                                return new NewLocationBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYSETTING: {
                            if ("layout/activity_setting_0".equals(tag)) {
                                return new SettingsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
                        }
                        case LAYOUT_ACTIVITYSPLASHSCREENPARTNER: {
                            if ("layout/activity_splash_screen_alhussan_0".equals(tag)) {
                                return new SplashBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for activity_splash_screen_partner is invalid. Received: " + tag);
                        }
                        case LAYOUT_BOTTOMSHEETLIVETRACKING: {
                            if ("layout/bottom_sheet_live_tracking_0".equals(tag)) {
                                return new TripListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for bottom_sheet_live_tracking is invalid. Received: " + tag);
                        }
                        case LAYOUT_BOTTOMSHEETNEWIDCARDREQUEST: {
                            if ("layout/bottomsheet_new_idcard_request_0".equals(tag)) {
                                return new NewIdCardRequestBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for bottomsheet_new_idcard_request is invalid. Received: " + tag);
                        }
                        case LAYOUT_DIALOGCHANGEPASSWORD: {
                            if ("layout/dialog_change_password_0".equals(tag)) {
                                return new ChangePasswordBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
                        }
                        case LAYOUT_DIALOGHELPERLIST: {
                            if ("layout/dialog_helper_list_0".equals(tag)) {
                                return new HelperListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_helper_list is invalid. Received: " + tag);
                        }
                        case LAYOUT_DIALOGTRIPSCHDULEDDETAILS: {
                            if ("layout/dialog_trip_schduled_details_0".equals(tag)) {
                                return new TripScheduleBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for dialog_trip_schduled_details is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTATTENDANCE: {
                            if ("layout/fragment_attendance_0".equals(tag)) {
                                return new AttendanceCalendarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_attendance is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTCHANGELOCATIONREQUESTES: {
                            if ("layout/fragment_change_location_requestes_0".equals(tag)) {
                                return new ChangeLocationRequestsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_change_location_requestes is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTCREATECHANGELOCATION: {
                            if ("layout/fragment_create_change_location_0".equals(tag)) {
                                return new FragmentCreateChangeLocationBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_create_change_location is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTDASHBOARD: {
                            if ("layout/fragment_dashboard_0".equals(tag)) {
                                // fragment_dashboard is bound by TripTrackingBinding, while
                                // main_dashboard_fragment (index 49) is bound by MainBinding. The
                                // two dashboard layouts are kept apart only by their tag strings.
                                return new TripTrackingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTHOME: {
                            if ("layout/fragment_home_0".equals(tag)) {
                                return new BroadcastListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTIDCARDHOME: {
                            if ("layout/fragment_idcard_home_0".equals(tag)) {
                                return new IdCardRequestsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_idcard_home is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTNOTIFICATIONS: {
                            if ("layout/fragment_notifications_0".equals(tag)) {
                                // fragment_notifications yields DateSelectionBinding.
                                // layout_date_selection (index 43) yields the separate
                                // LayoutDateSelectionBinding.
                                return new DateSelectionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTPARENTDETAILS: {
                            if ("layout/fragment_parent_details_0".equals(tag)) {
                                return new ParentFormBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_parent_details is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTPAYMENTINFO: {
                            if ("layout/fragment_payment_info_0".equals(tag)) {
                                return new PayPalBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_payment_info is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTREGISTERSUCCESSSCREEN: {
                            if ("layout/fragment_register_success_screen_0".equals(tag)) {
                                return new RegisterSuccessBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_register_success_screen is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSTUDENTADDRESS: {
                            if ("layout/fragment_student_address_0".equals(tag)) {
                                return new MapAddressBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_student_address is invalid. Received: " + tag);
                        }
                        case LAYOUT_FRAGMENTSTUDENTDETAILS: {
                            if ("layout/fragment_student_details_0".equals(tag)) {
                                return new EditStudentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for fragment_student_details is invalid. Received: " + tag);
                        }
                        case LAYOUT_INCIDENTCREATEFRAGMENT: {
                            if ("layout/incident_create_fragment_0".equals(tag)) {
                                return new ReportIncidentBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for incident_create_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_INCIDENTSHOMEFRAGMENT: {
                            if ("layout/incidents_home_fragment_0".equals(tag)) {
                                return new IncidentRequestBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for incidents_home_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALATTENDANCEDESCRIPTION: {
                            if ("layout/individual_attendance_description_0".equals(tag)) {
                                // individual_attendance_description is bound by
                                // TransportationAlertCardBinding. Only the tag test ties a view to
                                // this class.
                                return new TransportationAlertCardBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_attendance_description is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALBROADCAST: {
                            if ("layout/individual_broadcast_0".equals(tag)) {
                                return new IndividualBroadcastBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_broadcast is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALCHANGELOCATIONREQUEST: {
                            if ("layout/individual_change_location_request_0".equals(tag)) {
                                return new ChangeLocationItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_change_location_request is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALDASHBOARDTRIP: {
                            if ("layout/individual_dashboard_trip_0".equals(tag)) {
                                return new DashboardTripBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_dashboard_trip is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALHELPER: {
                            if ("layout/individual_helper_0".equals(tag)) {
                                return new DriverContactBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_helper is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALIDCARDREQUEST: {
                            if ("layout/individual_id_card_request_0".equals(tag)) {
                                return new IdCardBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_id_card_request is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALINCIDENTLIST: {
                            if ("layout/individual_incident_list_0".equals(tag)) {
                                return new IncidentReportBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_incident_list is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALINVOICE: {
                            if ("layout/individual_invoice_0".equals(tag)) {
                                return new InvoiceDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_invoice is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALLEAVEREQUESTS: {
                            if ("layout/individual_leave_requests_0".equals(tag)) {
                                return new LeaveDetailBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_leave_requests is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALNOTIFICATION: {
                            if ("layout/individual_notification_0".equals(tag)) {
                                // individual_notification gives NotificationItemBindingImpl, while
                                // layout_notification (index 45) gives NotificationItemBinding.
                                // Both classes are imported, and the two must not be swapped.
                                return new NotificationItemBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_notification is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALNOTIFICATIONEXPANDABLE: {
                            if ("layout/individual_notification_expandable_0".equals(tag)) {
                                return new StudentIconListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_notification_expandable is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALNOTIFICATIONSETTING: {
                            if ("layout/individual_notification_setting_0".equals(tag)) {
                                return new NotificationToggleBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_notification_setting is invalid. Received: " + tag);
                        }
                        case LAYOUT_INDIVIDUALTRACKINGTRIP: {
                            if ("layout/individual_tracking_trip_0".equals(tag)) {
                                return new TripBoardingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for individual_tracking_trip is invalid. Received: " + tag);
                        }
                        case LAYOUT_LAYOUTALERTDIALOG: {
                            if ("layout/layout_alert_dialog_0".equals(tag)) {
                                return new LayoutAlertDialogBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_alert_dialog is invalid. Received: " + tag);
                        }
                        case LAYOUT_LAYOUTDATESELECTION: {
                            if ("layout/layout_date_selection_0".equals(tag)) {
                                return new LayoutDateSelectionBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_date_selection is invalid. Received: " + tag);
                        }
                        case LAYOUT_LAYOUTINFOWINDOWHIGHALERT: {
                            if ("layout/layout_info_window_high_alert_0".equals(tag)) {
                                // layout_info_window_high_alert is bound by SpeedBinding.
                                return new SpeedBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_info_window_high_alert is invalid. Received: " + tag);
                        }
                        case LAYOUT_LAYOUTNOTIFICATION: {
                            if ("layout/layout_notification_0".equals(tag)) {
                                return new NotificationItemBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for layout_notification is invalid. Received: " + tag);
                        }
                        case LAYOUT_LEAVEHOMEFRAGMENT: {
                            if ("layout/leave_home_fragment_0".equals(tag)) {
                                return new LeaveListBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for leave_home_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_LEAVEREQUESTCREATEFRAGMENT: {
                            if ("layout/leave_request_create_fragment_0".equals(tag)) {
                                return new LeaveRequestBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for leave_request_create_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_LIVETRACKINGFRAGMENT: {
                            if ("layout/live_tracking_fragment_0".equals(tag)) {
                                return new LiveTrackingBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for live_tracking_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_MAINDASHBOARDFRAGMENT: {
                            if ("layout/main_dashboard_fragment_0".equals(tag)) {
                                return new MainBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for main_dashboard_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_NEWTOOLBAR: {
                            if ("layout/new_toolbar_0".equals(tag)) {
                                // new_toolbar gives StudentHeaderBinding, while toolbar_register
                                // (index 54) gives StudentToolbarBinding.
                                return new StudentHeaderBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for new_toolbar is invalid. Received: " + tag);
                        }
                    }
                    // Every index from 1 to 50 has a case above that returns or throws. This break
                    // is reached only if LAYOUT_IDS holds a value in that range with no matching
                    // constant.
                    break;
                case 1:
                    switch (localizedLayoutId) {
                        // Index 51 falls here because (51 - 1) / 50 = 1, not in the block above.
                        case LAYOUT_NOTIFICATIONSETTINGFRAGMENT: {
                            if ("layout/notification_setting_fragment_0".equals(tag)) {
                                // notification_setting_fragment gives StudentSelectionBindingImpl,
                                // while individual_notification_setting (index 40) gives
                                // NotificationToggleBinding.
                                return new StudentSelectionBindingImpl(component, view);
                            }
                            throw new IllegalArgumentException("The tag for notification_setting_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_PAYMENTFRAGMENT: {
                            if ("layout/payment_fragment_0".equals(tag)) {
                                return new PaymentDetailsBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for payment_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_SERVICESHOMEFRAGMENT: {
                            if ("layout/services_home_fragment_0".equals(tag)) {
                                return new DashboardMenuBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for services_home_fragment is invalid. Received: " + tag);
                        }
                        case LAYOUT_TOOLBARREGISTER: {
                            if ("layout/toolbar_register_0".equals(tag)) {
                                // Last case, index 54. A layout added at 55 would go in this
                                // block.
                                return new StudentToolbarBinding(component, view);
                            }
                            throw new IllegalArgumentException("The tag for toolbar_register is invalid. Received: " + tag);
                        }
                    }
                    // Indices 51 to 54 all have cases above, so this break is reached only for a
                    // stored value from 55 to 100 with no case.
                    break;
            }
        }
        // Every stored index from 1 to 54 returns or throws above. In practice, null comes back
        // only for ids absent from LAYOUT_IDS.
        return null;
    }

    /**
     * Lists the other mappers to ask for ids that this one answers with null or 0.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<>(1);
        // Mapper from the androidx data binding library's base adapters package. A new list and a
        // new instance are made on every call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Overload for a layout inflated with more than one root view, such as a merge root.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component,
                             View[] views, int internalId) {
        // Null or empty input returns before views[0] is read, so that index is never out of
        // bounds.
        if (views == null || views.length == 0) {
            return null;
        }
        // Same lookup as the single-view overload: 0 means the layout is not in LAYOUT_IDS.
        int localizedLayoutId = LAYOUT_IDS.get(internalId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. For a known layout, a missing tag throws.
            Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No binding is built in this overload, known layout or not. A known layout whose first
        // view has a tag still gets null.
        return null;
    }

    /**
     * Layout id for a root tag "layout/<name>_0", or 0 when the tag names none of these layouts.
     */
    @Override
    public int getLayoutId(String tag) {
        // Rejects null and any tag lacking the 'layout/' prefix or the '_0' suffix; for example,
        // 'layout/main_1' returns 0 here without any reflection.
        if (tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
            return 0;
        }
        try {
            // substring(7, length - 2) drops the 7-character 'layout/' and the 2-character '_0',
            // so 'layout/activity_main_0' becomes 'activity_main'. The static int field of that
            // name on R.layout then gives the resource id.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
            // A field that exists on R.layout but is not one of the 54 registered layouts reads
            // back as 0 from LAYOUT_IDS. It also yields 0, so another mapper can claim it.
            return LAYOUT_IDS.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            // NoSuchFieldException for an unknown name and IllegalAccessException are both
            // ReflectiveOperationException, and both map to 0.
            return 0;
        }
    }

    /**
     * Name of a BR property id, or null when BR has no such id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // getFields returns every public field of BR, including inherited ones, in no specified
        // order. The first field whose value equals localId wins, so if two fields shared a value,
        // which name comes back is not fixed.
        for (java.lang.reflect.Field field : BR.class.getFields()) {
            try {
                if (field.getInt(null) == localId) {
                    return field.getName();
                }
            } catch (IllegalAccessException e) {
                // An inaccessible field ends the whole search with null rather than moving on to
                // the next field.
                return null;
            }
        }
        // No public field of BR holds localId.
        return null;
    }

}
