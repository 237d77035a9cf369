/*
 * Abstract row binding that keeps only the time and location text views out of the five views its
 * constructor receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextViewBinding extends ViewDataBinding {
    /**
     * The image and the first two text views are accepted but not stored, so only timeText and
     * locationText can be reached through this type.
     */
    public TwoTextViewBinding(Object component, View view, int localFieldCount, ImageView ivNotificationType, TextView tvLocation, TextView tvMessage, TextView timeText, TextView locationText) {
        super(component, view, localFieldCount);
        this.timeText=timeText;
        this.locationText=locationText;
    }
    public final TextView locationText;
    public final TextView timeText;
}
