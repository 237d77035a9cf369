/*
 * Holds the title, time and subtitle text views of a broadcast card as final fields, assigned once
 * by a subclass that locates the views and passes them in.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IndividualBroadcastBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView timeText;
    @NonNull
    public final android.widget.TextView subtitleText;

    /**
     * Views arrive in the order icon, title, time, subtitle; IndividualBroadcastBinding supplies
     * them from slots 4, 3, 1 and 2.
     */
    public IndividualBroadcastBindingBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView timerIcon, android.widget.TextView titleText, android.widget.TextView timeText
        , android.widget.TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.timeText = timeText;
        this.subtitleText = subtitleText;
    }
}
