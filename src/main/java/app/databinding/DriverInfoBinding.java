package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.Driver;

/**
 * Abstract holder for driver details; note the image argument is dropped and the right icon takes
 * centerImage.
 */
public abstract class DriverInfoBinding extends ViewDataBinding {
    public DriverInfoBinding(Object component, View root, int localFieldCount, ImageView leftImage, ImageView image, ImageView centerImage, LinearLayout infoLayout, TextView nameText, TextView phoneText) {
        super(component, root, localFieldCount);
        this.leftIcon=leftImage;
        this.rightIcon=centerImage;
        this.infoLayout=infoLayout;
        this.nameText=nameText;
        this.phoneText=phoneText;
    }
    /**
     * Subclasses store the driver and schedule a rebind of the name and phone texts.
     */
    public abstract void setDriver(Driver driver);
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final LinearLayout infoLayout;
    public final TextView nameText;
    public final TextView phoneText;
    public Driver driver;
}
