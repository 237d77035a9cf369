/*
 * Base for a trip boarding row binding. It passes the root and local field count to
 * ViewDataBinding and keeps two icons and three labels as final fields for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for the trip boarding row binding; the two label arguments are accepted but not stored.
 */
public abstract class TripBoardingBindingBase extends ViewDataBinding {

    public final ImageView primaryIcon;
    public final ImageView secondaryIcon;
    public final TextView detailLabel;
    public final TextView subtitleLabel;
    public final TextView titleLabel;

    /**
     * Views arrive by position, so a subclass must pass them in exactly this order. Swapping two
     * TextView arguments would still compile but would bind the wrong labels.
     */
    public TripBoardingBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView primaryIcon, ImageView secondaryIcon, TextView detailLabel, TextView tvPrimaryLabel, TextView subtitleLabel, TextView titleLabel, TextView tvSecondaryLabel) {
        super(bindingComponent, root, localFieldCount);
        this.primaryIcon = primaryIcon;
        this.secondaryIcon = secondaryIcon;
        this.detailLabel = detailLabel;
        this.subtitleLabel = subtitleLabel;
        this.titleLabel = titleLabel;
    }

}
