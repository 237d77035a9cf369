/*
 * Shows a driver's name and mobile number, and puts the number into the tags of the two icon
 * views. setDriver, or setVariable with id 7, stores the driver, sets dirty bit 0 and requests a
 * rebind. executeBindings then reads the name and number and writes them to the views. Nothing is
 * observed, so later changes inside the driver object appear only after the driver is set again or
 * everything is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schooltrackingparent.R;

public class DriverContactBinding extends DriverInfoBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivDriverImage, 5);
        sViewsWithIds.put(R.id.llContact, 6);
    }
    public final RelativeLayout rootLayout;

    public DriverContactBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 is the root, 1 the name text, 2 the mobile text, 3 and 4 the icons, and 5
        // and 6 the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DriverContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // The icon tags are cleared here. executeBindings later sets them to the driver's mobile
        // number.
        this.callIcon.setTag(null);
        this.whatsappIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mobileNoText.setTag(null);
        this.helperNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone is inside the 0x3 mask, so a full rebind runs even before a driver
                // is set. In that case it writes null name text, empty mobile text and null tags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 7 is the driver, the only variable of this layout.
        if (variableId == 7) {
            setDriver((Driver) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setDriver(Driver Driver) {
        this.driver = Driver;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners with id 7 before scheduling the rebind.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field variables
        java.lang.String driverMobileNo = null;
        java.lang.String driverMobileNoJavaLangStringEmpty = null;
        com.oblavia.schoolparent.modelClass.Driver driver = this.driver;
        java.lang.String driverName = null;

        // Evaluate Data
        if ((dirtyFlags & 0x3L) != 0) {
                if (driver != null) {
                    // read driver.mobileNo
                    driverMobileNo = driver.getMobileNo();
                    // read driver.name
                    driverName = driver.getName();
                    // read driver.mobileNo
                    driverMobileNoJavaLangStringEmpty = driver.getMobileNo();
                }

                // Bits 2 and 3 record whether the number was null or present.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(driverMobileNoJavaLangStringEmpty == null) {
                        dirtyFlags |= 0x8L;
                    } else {
                        dirtyFlags |= 0x4L;
                    }
                }


                if ((dirtyFlags & 0x3L) != 0) {
                    // a missing mobile number is shown as an empty text
                    driverMobileNoJavaLangStringEmpty = driverMobileNoJavaLangStringEmpty == null ? "":driverMobileNoJavaLangStringEmpty;
                }
        }
        // For example, a driver with a name and a null mobileNo gives the name text the name, the
        // mobile text "", and null tags on both icons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.callIcon.setTag(driverMobileNo);
            this.whatsappIcon.setTag(driverMobileNo);
            TextViewBindingAdapter.setText(this.mobileNoText, driverMobileNoJavaLangStringEmpty);
            TextViewBindingAdapter.setText(this.helperNameText, driverName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): driver
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): driver.mobileNo != null
        flag 3 (0x8L): driver.mobileNo == null
    flag mapping end*/
}
