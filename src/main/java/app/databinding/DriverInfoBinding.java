/*
 * Abstract binding for a driver-details layout. It keeps the call and WhatsApp icons, the contact
 * layout and the mobile number and helper name text views, and it holds a Driver variable whose
 * setter is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.Driver;

/**
 * Abstract holder for driver details; the driver image argument is dropped.
 */
public abstract class DriverInfoBinding extends ViewDataBinding {
    /**
     * Arguments are stored by role: callImage becomes callIcon and whatsappImage becomes
     * whatsappIcon.
     */
    public DriverInfoBinding(Object component, View root, int localFieldCount, ImageView callImage, ImageView driverImage, ImageView whatsappImage, LinearLayout contactLayout, TextView mobileNoText, TextView helperNameText) {
        super(component, root, localFieldCount);
        this.callIcon=callImage;
        this.whatsappIcon=whatsappImage;
        this.contactLayout=contactLayout;
        this.mobileNoText=mobileNoText;
        this.helperNameText=helperNameText;
    }
    public abstract void setDriver(Driver driver);
    public final ImageView callIcon;
    public final ImageView whatsappIcon;
    public final LinearLayout contactLayout;
    public final TextView mobileNoText;
    public final TextView helperNameText;
    /**
     * Nothing here assigns this field, so it stays null until something sets it.
     */
    public Driver driver;
}
