/*
 * Models the common response envelope Gson reads from the server. It holds a validity flag, a list
 * of messages, a list of numeric response codes and a warning text. A static helper turns one
 * numeric code into display text through Android string resources. Unknown codes, or any failure
 * while loading a resource, give the fixed text "Invalid response code - " followed by the code.
 */
package com.oblavia.schoolparent.modelClass;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class FleetrootResponse {


    /**
     * The server's success flag, which defaults to false if the key is missing.
     */
    @SerializedName ( "IsValid" )
    public boolean IsValid;
    /**
     * The JSON key "Message" holds a list of strings, not a single text, so callers must choose or
     * join entries.
     */
    @SerializedName ( "Message" )
    public List<String> Message;
    /**
     * Codes that getWarmingMessageByCode can turn into text one at a time. The field stays null if
     * the key is absent.
     */
    @SerializedName ( "ResponseCodes" )
    public List<Integer> responseCodes;
    /**
     * Unlike Message, this is a single string.
     */
    @SerializedName ( "WarningMessage" )
    public String WarningMessage;

    public boolean isValid() {
        return IsValid;
    }

    public List<String> getMessage() {
        return Message;
    }

    public void setValid(boolean valid) {
        IsValid = valid;
    }

    public void setMessage(List<String> message) {
        Message = message;
    }

    public List<Integer> getResponseCodes() {
        return responseCodes;
    }

    public void setResponseCodes(List<Integer> responseCodes) {
        this.responseCodes = responseCodes;
    }

    public String getWarningMessage() {
        return WarningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        WarningMessage = warningMessage;
    }

    /**
     * Maps one numeric code to a localised message without touching any instance field. The codes
     * come in blocks: 1 to 15, 301 to 309, 501 to 511 and 701 to 703. For example, code 2 returns
     * the text of R.string.already_exists. Code 16, which falls in a gap, takes the default branch
     * and returns "Invalid response code - 16".
     */
    public static String getWarmingMessageByCode(int code, Context context) {
        String message;
        // Wraps every lookup, so an exception from context.getString, such as a null context or a
        // missing resource, gives the fallback text and is never thrown to the caller.
        try {
            switch (code) {
                // Codes 1 to 15 cover general outcomes, as named by their string resources.
                case 1:
                    message = context.getString(R.string.success);
                    break;
                case 2:
                    message = context.getString(R.string.already_exists);
                    break;
                case 3:
                    message = context.getString(R.string.record_does_not_exists);
                    break;
                case 4:
                    message = context.getString(R.string.something_went_wrong);
                    break;
                case 5:
                    message = context.getString(R.string.record_already_exists_with_lat_long);
                    break;
                case 6:
                    message = context.getString(R.string.password_not_updated);
                    break;
                case 7:
                    message = context.getString(R.string.current_password_doesn_t_match);
                    break;
                case 8:
                    message = context.getString(R.string.user_not_found);
                    break;
                case 9:
                    message = context.getString(R.string.your_account_has_been_not_activated);
                    break;
                case 10:
                    message = context.getString(R.string.account_not_confirmed_please_try_again);
                    break;
                case 11:
                    message = context.getString(R.string.failed_to_create_a_new_record);
                    break;
                case 12:
                    message = context.getString(R.string.failed_to_update_a_record);
                    break;
                case 13:
                    message = context.getString(R.string.email_is_already_exist);
                    break;
                case 14:
                    message = context.getString(R.string.failed_to_validate_a_record);
                    break;
                case 15:
                    message = context.getString(R.string.subscription_not_provided);
                    break;
                // Codes 301 to 309 use resources whose names refer to trips, schedules and student
                // assignment.
                case 301:
                    message = context.getString(R.string.unable_to_remove_previous_pickup_trip_schedule_student_assignment);
                    break;
                case 302:
                    message = context.getString(R.string.unable_to_remove_previous_dropoff_trip_schedule_student_assignment);
                    break;
                case 303:
                    message = context.getString(R.string.trip_schedule_not_found_for_the_student);
                    break;
                case 304:
                    message = context.getString(R.string.pickup_trip_does_not_exists_please_check);
                    break;
                case 305:
                    message = context.getString(R.string.dropoff_trip_does_not_exists_please_check);
                    break;
                case 306:
                    message = context.getString(R.string.student_with_the_same_rfid_already_exist_please_enter_valid_rfid_number);
                    break;
                case 307:
                    message = context.getString(R.string.students_are_allocated_to_this_trip_please_first_change_their_assignments_manually_and_then_proceed_to_delete);
                    break;
                case 308:
                    message = context.getString(R.string.trip_already_exist_for_a_same_vehicle_for_specified_time);
                    break;
                case 309:
                    message = context.getString(R.string.students_are_allocated_to_this_trip_please_first_change_their_assignments_manually_and_then_proceed_to_change_school_for_this_schedule);
                    break;
                // Codes 501 to 511 use resources whose names refer to drivers, vehicles, devices
                // and user names.
                case 501:
                    message = context.getString(R.string.driver_login_user_is_already_created);
                    break;
                case 502:
                    message = context.getString(R.string.driver_with_the_same_rfid_or_ibutton_no_already_exist_please_enter_valid_rfid_or_ibutton);
                    break;
                case 503:
                    message = context.getString(R.string.you_do_not_have_subcription_balance_please_contact_vendor);
                    break;
                case 504:
                    message = context.getString(R.string.imei_no_cannot_be_empty_or_null);
                    break;
                case 505:
                    message = context.getString(R.string.vehicle_is_already_assign_for_this_date);
                    break;
                case 506:
                    message = context.getString(R.string.mobilzation_is_not_supported_for_device_model);
                    break;
                case 507:
                    message = context.getString(R.string.vehicle_with_the_same_imei_no_already_exist);
                    break;
                case 508:
                    message = context.getString(R.string.invalid_asset_condition_to_perform_mobilization);
                    break;
                case 509:
                    message = context.getString(R.string.username_is_already_created_as_driver);
                    break;
                case 510:
                    message = context.getString(R.string.username_is_already_created_as_staff);
                    break;
                case 511:
                    message = context.getString(R.string.username_is_already_attached_to_different_client);
                    break;
                // Codes 701 to 703 use resources whose names refer to driver assignment and tasks.
                case 701:
                    message = context.getString(R.string.driver_is_already_assinged);
                    break;
                case 702:
                    message = context.getString(R.string.you_can_not_delete_this_task);
                    break;
                case 703:
                    message = context.getString(R.string.task_already_exist_for_this_order_id_code);
                    break;
                // A literal English string, not a resource, so this fallback is not localised.
                default:
                    message = "Invalid response code - " + code;
                    break;
            }
        } catch (Exception e) {
            // Gives the same text as the default branch, so callers cannot tell an unknown code
            // from a failed resource lookup.
            message = "Invalid response code - " + code;
        }
        return message;
    }
}
