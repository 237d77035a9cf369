/*
 * Static helpers shared across the app: Material view styling (overlay colors, elevation, corner
 * treatments, tint filters and theme attribute lookups), animator assembly, parsing and formatting
 * of date strings, word-by-word text localization, and reading JSON saved in SharedPreferences.
 * Most methods stand alone; the theme helpers all route through resolveThemeAttribute, and the
 * string date helpers parse with US-locale patterns and turn a parse failure into 0, "" or "NA"
 * instead of throwing. The only shared state is the public static label maps and lastDecodedBytes,
 * which callers read and write directly.
 */
package app.session;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewParent;

import androidx.annotation.AttrRes;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;

import com.google.android.material.circularreveal.CircularRevealWidget;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.gson.Gson;


import app.base.PortalSettingsTypeToken;

import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.UserInfo;
import com.oblavia.schooltrackingparent.R;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

public final class AppUtils {

    /**
     * Public and static, so any caller can replace or mutate it; keys are integer codes and values
     * are display labels.
     */
    public static HashMap<Integer, String> messageLabels;

    /**
     * Payment-method labels by method number; the invoice screen fills it in the current locale.
     */
    public static HashMap<Integer, String> paymentMethods;

    /**
     * Reads the view's resolved layout direction, so the answer reflects the view's own setting or
     * the one it inherits.
     */
    public static boolean isRtl(@NonNull View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
    /**
     * Throws IllegalArgumentException with no message when the condition is false; otherwise
     * returns without effect.
     */
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Scales the overlay's own alpha, then composites the overlay over the background. For
     * example, an overlay alpha of 200 with a multiplier of 0.5 becomes 100, so about 39% of the
     * overlay shows through.
     */
    public static int overlayColor(@ColorInt int forceOpaqueBackgroundColor,
                            @ColorInt int overlayColor, float alphaMultiplier) {

        // Math.round keeps the scaled alpha an integer; a multiplier of 0 makes the overlay
        // invisible and the result equals the background.
        int alpha = Math.round(Color.alpha(overlayColor) * alphaMultiplier);
        return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, alpha), forceOpaqueBackgroundColor);
    }
    /**
     * Only a MaterialShapeDrawable background receives the elevation; any other background, or
     * none, leaves the call without effect.
     */
    public static void setCompatElevation(@NonNull View view, float elevation) {
        Drawable viewBackground = view.getBackground();
        if (viewBackground instanceof MaterialShapeDrawable) {
            ((MaterialShapeDrawable) viewBackground).setElevation(elevation);
        }
    }
    /**
     * Adds up the elevation of every ancestor that is a View and passes the total to the drawable;
     * nothing happens when the drawable's elevation overlay is disabled.
     */
    public static void updateParentElevation(@NonNull View view, @NonNull MaterialShapeDrawable background) {
        if (background.isElevationOverlayEnabled()) {
            float parentElevation = 0.0f;
            ViewParent viewParent = view.getParent();
            // The walk stops at the first parent that is not a View, or at null when the view is
            // detached, in which case the total stays 0.
            while (viewParent instanceof View) {
                View parentView = (View) viewParent;
                parentElevation += ViewCompat.getElevation(parentView);
                viewParent = viewParent.getParent();
            }
            background.setParentAbsoluteElevation(parentElevation);
        }
    }

    /**
     * Index 1 gives a cut corner; 0 and every other value, including negatives, fall back to a
     * rounded corner.
     */
    public static CornerTreatment createCornerTreatment(int index) {
        switch (index) {
            case 1:
                return new CutCornerTreatment();
            case 0:
            default:
                return new RoundedCornerTreatment();
        }
    }


    // True when the intent is not a direct-boot delivery and its extras enable analytics.
    public static boolean shouldLogToAnalytics(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }

        // Deliveries with this action are excluded before the extras are read.
        if ("com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            return false;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            return false;
        }

        // Only the exact string "1" counts; a missing key or any other value returns false.
        return "1".equals(extras.getString("google.c.a.e"));
    }
    /**
     * Passes the view's canonical class name as the label for the error message, so a missing
     * attribute throws naming the view type.
     */
    public static int getViewThemeValue(@NonNull View view, @AttrRes int attr) {
        return AppUtils.requireThemeAttribute(view.getContext(),
                attr, view.getClass().getCanonicalName());
    }
    /**
     * Prefers loading the referenced resource through AppCompatResources, which resolves color
     * lists with the context's theme; it falls back to the array's own getter when the attribute
     * holds a literal color, has no resource id, or the load returns null.
     */
    public static ColorStateList readTintColorStateList(Context context, TintTypedArray a, int index) {
        ColorStateList result = null;
        if (a.getWrappedTypeArray().hasValue(index)) {
            final int resourceId
                    = a.getWrappedTypeArray().getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList cl =
                        AppCompatResources.getColorStateList(context, resourceId);
                if (cl != null) {
                    result = cl;
                }
            }
        }
        // Also reached when the index has no value, in which case the wrapped getter decides the
        // result.
        if (result == null) {
            result = a.getColorStateList(index);
        }
        return result;
    }
    /**
     * Reads the JSON saved under "settings" in the "PortalSettings" preferences and deserializes
     * it with Gson.
     */
    public static PortalSettings getPortalSettings(Context context) {

        SharedPreferences sharedPref = context.getSharedPreferences("PortalSettings", Context.MODE_PRIVATE);
        String portalSettingsString = sharedPref.getString("settings", "");
        Type type = new PortalSettingsTypeToken().getType();
        Gson gson = new Gson();
        // With nothing saved the empty default string makes Gson return null, so callers must
        // handle a null result; malformed JSON throws JsonSyntaxException.
        return gson.fromJson(portalSettingsString, type);
    }
    /**
     * Null or "" becomes "-"; whitespace-only text is returned unchanged.
     */
    public static String valueOrDash(String value) {
        return value == null || TextUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * Null displays and travels as "".
     */
    public static String nullToEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Null or "" returns null; any other text, including whitespace, is returned as is.
     */
    public static String nonEmptyOrNull(String value, String stringIfEmpty) {
        return value == null || TextUtils.isEmpty(value) ? null : value;
    }
    /**
     * Builds a fixed US-English pattern from the two DateFormat style constants, joined by one
     * space. For example, MEDIUM and SHORT give "MMM d, yyyy h:mm a"; a style outside the four
     * constants throws IllegalArgumentException.
     */
    public static DateFormat getDateTimeFormat(int dateStyle, int timeStyle) {
        StringBuilder pattern = new StringBuilder();

        String datePat;
        switch (dateStyle) {
            case DateFormat.FULL:
                datePat = "EEEE, MMMM d, yyyy";
                break;
            case DateFormat.LONG:
                datePat = "MMMM d, yyyy";
                break;
            case DateFormat.MEDIUM:
                datePat = "MMM d, yyyy";
                break;
            case DateFormat.SHORT:
                datePat = "M/d/yy";
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown DateFormat style: " + dateStyle);
        }

        pattern.append(datePat);
        pattern.append(" ");

        String timePat;
        switch (timeStyle) {
            case DateFormat.FULL:
            case DateFormat.LONG:
                // FULL and LONG share one pattern, the only time pattern that prints the time
                // zone.
                timePat = "h:mm:ss a z";
                break;
            case DateFormat.MEDIUM:
                timePat = "h:mm:ss a";
                break;
            case DateFormat.SHORT:
                timePat = "h:mm a";
                break;
            default:
                throw new IllegalArgumentException(
                        "Unknown DateFormat style: " + timeStyle);
        }

        pattern.append(timePat);

        String finalPattern = pattern.toString();

        // Locale.US keeps month and day names and the AM/PM marker in English whatever the device
        // locale.
        return new SimpleDateFormat(finalPattern, Locale.US);

    }

    /**
     * The preferences file name comes from a string resource; the JSON is stored under "userInfo".
     */
    public static UserInfo getUserInfo(Context context)
    {
        SharedPreferences sharedPrefs = context.getSharedPreferences(context.getString(R.string.userinfo), Context.MODE_PRIVATE);
        String userInfoString = sharedPrefs.getString("userInfo", "");

        Gson gson = new Gson();
        // An absent entry yields "" and Gson returns null for it, so the result can be null.
        return gson.fromJson(userInfoString,UserInfo.class);
    }
    /**
     * Maps six integer codes to blend modes; every other code, for example 4, returns defaultMode
     * unchanged, which may itself be null.
     */
    public static PorterDuff.Mode getPorterDuffMode(int tintModeValue, PorterDuff.Mode defaultMode) {
        switch (tintModeValue) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    /**
     * Scans every animator for the latest end time. For example, one with delay 100 and duration
     * 300 and one with delay 0 and duration 500 give 500 ms.
     */
    public static void playAnimatorsTogether(AnimatorSet set, List<Animator> animations) {

        long totalDuration = 0;
        for (int i = 0, count = animations.size(); i < count; i++) {
            Animator animator = animations.get(i);
            // Maximum end time is startDelay + duration.
            long endTime = animator.getStartDelay() + animator.getDuration();
            if (endTime > totalDuration) {
                totalDuration = endTime;
            }
        }
        // Add a no-op animator that lasts until the latest end time of the given animators.
        Animator delayAnimator = ValueAnimator.ofInt(0, 0);
        delayAnimator.setDuration(totalDuration);

        // Inserts into the caller's list, so the list must be mutable; a fixed-size list such as
        // one from Arrays.asList throws UnsupportedOperationException here.
        animations.add(0, delayAnimator);

        set.playTogether(animations);
    }

    /**
     * Returns null when the current theme has no value for the attribute, letting the callers
     * below choose between a fallback and an exception.
     */
    @Nullable
    public static TypedValue resolveThemeAttribute(
            @NonNull Context context, @AttrRes int attributeResId) {
        TypedValue tv = new TypedValue();
        // Passing true follows references, so tv holds the final value rather than a pointer to
        // another attribute.
        boolean resolved = context.getTheme().resolveAttribute(attributeResId, tv, true);
        return resolved ? tv : null;
    }

    /**
     * apply() updates the in-memory preferences at once and writes to disk in the background, so a
     * later read in this process sees the key immediately.
     */
    public static void saveApiKey(String apiKey, Context context){
        SharedPreferences.Editor sharedPrefs = context.getSharedPreferences("GoogleApiKey", Context.MODE_PRIVATE).edit();
        sharedPrefs.putString("ApiKey",apiKey).apply();
    }

    public static boolean getThemeBoolean(
            @NonNull Context context, @AttrRes int attributeResId, boolean fallbackValue) {
        TypedValue tv = resolveThemeAttribute(context, attributeResId);
        // Only a value typed as a boolean counts; an attribute resolved to any other type returns
        // the fallback.
        return (tv != null && tv.type == TypedValue.TYPE_INT_BOOLEAN) ? (tv.data != 0) : fallbackValue;
    }
    /**
     * Returns the raw data word of the resolved value, whose meaning depends on the attribute
     * type, such as a color int or a dimension encoding.
     */
    public static int requireThemeAttribute(
            @NonNull Context context, @AttrRes int attributeResId, String methodName) {
        TypedValue tv = resolveThemeAttribute(context, attributeResId);
        if (tv != null) {
            // Reached only when resolution succeeded.
            return tv.data;
        } else {
            throw new IllegalArgumentException(
                    String.format(
                            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                            methodName, context.getResources().getResourceName(attributeResId)));
        }
    }

    /**
     * Same lookup as requireThemeAttribute, but a missing attribute returns defaultValue instead
     * of throwing.
     */
    public static int getThemeAttributeOrDefault(
            @NonNull Context context, @AttrRes int attributeResId, int defaultValue) {
        TypedValue tv = resolveThemeAttribute(context, attributeResId);
        if (tv != null) {
            return tv.data;
        } else {
            return defaultValue;
        }
    }
    /**
     * Builds a view intent restricted to the WhatsApp package and a send URL carrying the phone
     * number as given, without encoding.
     */
    public static void openWhatsAppChat(Context context, String phoneNumber) {
        Intent waIntent = new Intent(Intent.ACTION_MAIN);
        waIntent.setAction(Intent.ACTION_VIEW);
        waIntent.setPackage("com.whatsapp");
        waIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + phoneNumber));
        // Without a matching activity the call does nothing and reports nothing, so callers cannot
        // tell whether a chat opened.
        if (waIntent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(waIntent);
        }
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError as the same object; any other
     * throwable returns normally so the caller can continue its own handling.
     */
    public static void rethrowFatal(@NonNull Throwable throwable) {
        if (throwable instanceof VirtualMachineError) {
            throw ((VirtualMachineError) throwable);
        } else if (throwable instanceof ThreadDeath) {
            throw ((ThreadDeath) throwable);
        } else if (throwable instanceof LinkageError) {
            throw ((LinkageError) throwable);
        }
    }
    /**
     * Returns null when either the tint or the mode is missing, so callers can clear a filter with
     * the same call.
     */
    @Nullable
    public static PorterDuffColorFilter createTintFilter(
            Drawable drawable,
            @Nullable ColorStateList tint,
            @Nullable PorterDuff.Mode tintMode) {
        if (tint == null || tintMode == null) {
            return null;
        }
        // Picks the tint color for the drawable's current state; when no state matches, the color
        // is transparent.
        final int color = tint.getColorForState(drawable.getState(), Color.TRANSPARENT);
        return new PorterDuffColorFilter(color, tintMode);
    }

    /**
     * Builds a fresh map of bus event codes to localized labels on each call. Codes 0 to 11 are
     * distinct events; any other code, such as 12, gets null from get().
     */
    public static HashMap<Integer, String> createBusEventLabels(Context context)
    {
        HashMap<Integer, String> labels = new HashMap<>();

        labels.put(0, context.getString(R.string.swipe));
        labels.put(1, context.getString(R.string.student_failed_to_get_on_the_bus));
        labels.put(2, context.getString(R.string.student_failed_to_get_off_the_bus));
        labels.put(3, context.getString(R.string.student_boards_wrong_bus));
        labels.put(4, context.getString(R.string.student_boards_bus_from_wrong_stop));
        labels.put(5, context.getString(R.string.student_gets_off_at_wrong_stop));
        labels.put(6, context.getString(R.string.Bus_is_on_the_way_for_pick_up));
        labels.put(7, context.getString(R.string.Bus_is_on_the_way_for_drop_off));
        labels.put(8, context.getString(R.string.Bus_is_apporching_pick_up_point));
        labels.put(9, context.getString(R.string.Bus_is_approaching_drop_off_point));
        labels.put(10, context.getString(R.string.Student_is_picked_up));
        labels.put(11, context.getString(R.string.Student_has_been_dropped_off));
        // Codes 30 to 33 all share the same dropped-off label as code 11.
        labels.put(30, context.getString(R.string.Student_has_been_dropped_off));
        labels.put(31, context.getString(R.string.Student_has_been_dropped_off));
        labels.put(32, context.getString(R.string.Student_has_been_dropped_off));
        labels.put(33, context.getString(R.string.Student_has_been_dropped_off));

        return labels;
    }
    /**
     * Not clamped: progress 0.25 between 10 and 20 gives 12.5, while progress 2 gives 30.
     */
    public static float lerp(float startValue, float endValue, float progress) {
        return progress * endValue + (1.0f - progress) * startValue;
    }

    /**
     * Splits on single spaces and rebuilds the text word by word, replacing each known English
     * word (case ignored) with its string resource. For example, "Swiped on bus 12" becomes the
     * localized "swiped", "on" and bus strings followed by "12", each word trailed by one space.
     * Null input returns null.
     */
    public static String localizeText(String data, Context context)
    {
        String newData = data;
        if(newData != null)
        {
            StringBuilder output = new StringBuilder();
            ArrayList<String> stringsArr = new ArrayList<String>();

            // Consecutive spaces yield empty tokens, which reach the default branch and add an
            // extra space to the output.
            stringsArr.addAll(Arrays.asList(newData.split(" ")));

            for (String word : stringsArr)
            {
                // Lower-casing uses the default locale; a word with trailing punctuation, such as
                // "bus,", does not match and is kept as is.
                switch (word.toLowerCase())
                {
                    case "swiped":
                        word = context.getString(R.string.swiped); break;
                    case "on":
                        word = context.getString(R.string.on); break;
                    case "bright":
                        word = context.getString(R.string.bright); break;
                    case "school":
                        word = context.getString(R.string.school); break;
                    case "bus":
                        word = context.getString(R.string.bus_no);break;
                    case "in":
                        word = context.getString(R.string.in); break;
                    case "from":
                        word = context.getString(R.string.from); break;
                    case "stop":
                        word = context.getString(R.string.stop); break;
                    case "at":
                        word = context.getString(R.string.at); break;
                    case "was":
                        word = context.getString(R.string.was); break;
                    case "expected":
                        word = context.getString(R.string.expected); break;
                    case "wrong":
                        word = context.getString(R.string.wrong); break;
                    case "riders":
                        word = context.getString(R.string.riders); break;
                    case "change":
                        word = context.getString(R.string.change); break;
                    case "your":
                        word = context.getString(R.string.your); break;
                    case "request":
                        word = context.getString(R.string.request); break;
                    case "approve":
                    case "approved":
                        word = context.getString(R.string.approved); break;
                    case "rejected":
                        word = context.getString(R.string.rejected); break;
                    case "incident":
                        word = context.getString(R.string.incident); break;
                    case "pending":
                        word = context.getString(R.string.pending); break;
                    case "resolved":
                        word = context.getString(R.string.resolved); break;
                    case "onboarded":
                        word = context.getString(R.string.onboarded); break;
                    case "location":
                        word = context.getString(R.string.location); break;
                    case "offboarded":
                        word = context.getString(R.string.offboarded); break;
                    // A standalone "(" gets no trailing space, so it joins the next word.
                    case "(":
                        output.append("("); continue;
                    case ")":
                        output.append(")");
                        output.append(" ");
                        continue;
                    default:
                        output.append(word.trim());
                        // A word that contains "(" is not followed by a space, so it joins the
                        // word after it.
                        if(!word.contains("("))output.append(" ");
                        continue;
                }
                // Only words replaced by a case above reach here; the other branches continue the
                // loop.
                output.append(word);
                output.append(" ");
            }
            return output.toString();
        }
        return newData;
    }
    /**
     * Animates the widget's reveal property toward the given circle; on API 21 and later it also
     * runs the platform circular reveal in parallel, starting from the widget's current radius.
     */
    public static Animator createRevealAnimator(
            @NonNull final CircularRevealWidget view, float cx, float cy, float endRadius) {
        final ObjectAnimator revealAnimator = ObjectAnimator.ofObject(
                view,
                CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                new CircularRevealWidget.RevealInfo(cx, cy, endRadius));

        // Below API 21 only the property animator is returned, so no platform clipping happens
        // there.
        if (Build.VERSION.SDK_INT >= 21) {
            CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
            if (revealInfo == null) {
                throw new IllegalStateException(
                        "Caller must set a non-null RevealInfo before calling this.");
            }
            // The platform reveal needs an explicit start radius, so the current RevealInfo must
            // be set before this call or the check above throws.
            float startRadius = revealInfo.radius;

            // The center is truncated to whole pixels for the platform animator, while the
            // property animator keeps the float values.
            Animator circularReveal = ViewAnimationUtils.createCircularReveal(
                    (View) view, (int) cx, (int) cy, startRadius, endRadius);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(revealAnimator, circularReveal);
            return animatorSet;
        }
        return revealAnimator;
    }
    /**
     * Euclidean distance; for example, from (0, 0) to (3, 4) gives 5.
     */
    public static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }
    /**
     * Holds the bytes from the most recent decodeBase64Bitmap call with non-null input, shared by
     * all callers.
     */
    public static byte[] lastDecodedBytes = null;

    /**
     * Null input returns null and leaves lastDecodedBytes unchanged.
     */
    public static Bitmap decodeBase64Bitmap(String imageString) {
        if (imageString != null) {
            // Text that is not valid Base64 throws IllegalArgumentException before anything is
            // stored.
            byte[] imageBytes = Base64.decode(imageString, Base64.DEFAULT);
            lastDecodedBytes = imageBytes;
            // Returns null when the bytes are not a decodable image, although lastDecodedBytes
            // still holds them.
            return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        }
        return null;
    }
    /**
     * Same resolution order as readTintColorStateList, applied to a plain TypedArray.
     */
    public static ColorStateList readColorStateList(Context context, TypedArray a, int index) {
        ColorStateList result = null;
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList cl = AppCompatResources.getColorStateList(context, resourceId);
                if (cl != null) {
                    result = cl;
                }
            }
        }
        if (result == null) {
            result = a.getColorStateList(index);
        }
        return result;
    }

    /**
     * Returns Date.compareTo of now against the parsed time: positive when the time has passed,
     * negative when it is still ahead, 0 when equal or when anything fails.
     */
    public static int compareDateWithNow(String arrivalTime, String inputDateFormat) {

        int compValue = 0;
        try {
            Date arr = new SimpleDateFormat(inputDateFormat, Locale.US).parse(arrivalTime);
            // Now is printed in this fixed pattern and parsed back with inputDateFormat, so the
            // caller's pattern must be able to read that text or the method returns 0.
            String outputDateFormat = "yyyy-MM-dd'T'HH:mm:ss";
            String currentDateTime = new SimpleDateFormat(outputDateFormat, Locale.US).format(new Date());

            // Round-tripping through text drops the milliseconds of the current time, so a time
            // equal to now to the second compares as 0.
            Date currentTime = new SimpleDateFormat(inputDateFormat, Locale.US).parse(currentDateTime);

            // Set only if both parses succeed; any exception leaves the initial 0.
            compValue = currentTime.compareTo(arr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return compValue;
    }

    /**
     * Parses both strings with the same pattern and returns date2 compared to date1: positive when
     * date2 is later. A parse failure or null input returns 0, the same as equal dates.
     */
    public static int compareDates(String date1, String date2, String inputDateFormat)
    {
        int compValue = 0;
        try {
            Date arr = new SimpleDateFormat(inputDateFormat, Locale.US).parse(date1);

            Date currentTime = new SimpleDateFormat(inputDateFormat, Locale.US).parse(date2);

            // The argument order is reversed from the parameter order, so the sign describes date2
            // relative to date1.
            compValue = currentTime.compareTo(arr);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return compValue;
    }

    /**
     * Parses the input as yyyy-MM-dd'T'HH:mm:ss in US locale and formats it with outputDateFormat
     * in the device locale; null or unparsable input returns "".
     */
    public static String formatIsoDate(String arrivalTime, String outputDateFormat) {

        String inputdateFormat = "yyyy-MM-dd'T'HH:mm:ss";

        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(inputdateFormat, Locale.US);
        Date result = null;
        try {
            result = simpleDateFormat.parse(arrivalTime);

        } catch (Exception e) {
            e.printStackTrace();
        }

        SimpleDateFormat simple =
                new SimpleDateFormat(outputDateFormat,
                        Locale.getDefault());
        // parse() stops at the end of the pattern, so trailing text such as fractional seconds or
        // a zone suffix is ignored rather than rejected.
        return result == null ? "" : simple.format(result);
    }

    /**
     * Parses with inputDateFormat in US locale and formats in the device locale; any failure,
     * including null input, returns "".
     */
    public static String reformatDate(String actualDate, String inputDateFormat, String outputDateFormat)
    {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(actualDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat, Locale.getDefault());
        return date == null ? "" : outputFormat.format(date);
    }

    /**
     * Like reformatDate, but the flag chooses the output locale: true gives US formatting, false
     * gives the device locale.
     */
    public static String reformatDateLocale(String actualDate, String inputDateFormat,
                                          String outputDateFormat, boolean locale)
    {
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputDateFormat, Locale.US);
        Date date = null;
        try {
            date = inputFormat.parse(actualDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The input is always parsed in US locale; only the output locale follows the flag.
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputDateFormat, locale ? Locale.US : Locale.getDefault());
        return date == null ? "" : outputFormat.format(date);
    }

    /**
     * Parses a 24-hour HH:mm string and reformats it with the same pattern in the device locale;
     * null or unparsable input returns "NA".
     */
    public static String formatTime(String arrivalTime) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat localFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date newdate = null;
        if(arrivalTime != null)
        {
            try
            {
                // Trailing text after the minutes, such as seconds in "14:05:30", is ignored by
                // parse().
                newdate = format.parse(arrivalTime);
            }
            catch (ParseException e) {
                Log.w("Date Exception", e.toString());
            }
        }
        // Only a successful parse reaches the formatted branch; both failures share the "NA"
        // result.
        if(newdate != null) {
            return localFormat.format(newdate);
        }
        return "NA";
    }

    /**
     * Same resolution order as readColorStateList, but for drawables loaded through
     * AppCompatResources.
     */
    public static Drawable readDrawable(Context context, TypedArray a, int index) {
        Drawable result = null;
        if (a.hasValue(index)) {
            final int resourceId = a.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable cl = AppCompatResources.getDrawable(context, resourceId);
                if (cl != null) {
                    result = cl;
                }
            }
        }
        if (result == null) {
            result = a.getDrawable(index);
        }
        return result;
    }

    /**
     * Lower-cases the whole text, then capitalizes the first ASCII letter of each space-separated
     * word. For example, "hELLO wORLD" becomes "Hello World " with a trailing space; null returns
     * "".
     */
    public static String toTitleCase(String str)
    {
        StringBuilder output = new StringBuilder();
        if(str != null)
        {
            try {
                // Lower-casing first means only the initial letter of each word ends up upper
                // case.
                String[] input = str.toLowerCase().split(" ");
                for (int i = 0; i < input.length; i++) {
                    char c[] = input[i].toCharArray();
                    // Subtracting 32 turns an ASCII lowercase letter into its capital; a word
                    // starting with a digit or a non-ASCII letter is left as it is.
                    if(c.length > 0 && ((c[0] >= 97 && c[0]<=122)||(c[0] >= 65 && c[0]<=90)))c[0]-=32;
                    output.append(String.valueOf(c));
                    output.append(" ");
                }
            }catch (Exception e){}
        }
        // Every word, including empty ones from repeated spaces, adds a space, so the result ends
        // with a space whenever the input is non-null.
        return  String.valueOf(output);
    }

    /**
     * Returns the whole "from" value, prefix included, when it names a topic; a missing value or
     * any other sender gives null.
     */
    @Nullable
    public static String getTopicFromMessage(Bundle data) {
        String from = data.getString("from");
        if (from != null && from.startsWith("/topics/")) {
            return from;
        } else {
            return null;
        }
    }
}
