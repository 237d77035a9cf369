/*
 * Shows one transportation alert as a card whose description label displays the alert's report
 * time, reformatted to a 12-hour clock. setTransportationAlert stores the alert, marks bit 1 and
 * requests a rebind. executeBindings clears the flags under the lock and writes the text when bit
 * 1 or the full-rebind bit 2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.TransportationAlert;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import app.session.AppUtils;

public class TransportationAlertCardBinding extends TransportationAlertBinding  {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 and 3 are found by id; slot 0 is the card and slot 1 a tagged text view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTripsStatus, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
    }

    /**
     * Bit 1 means the alert was set and bit 2 means a full rebind; the constructor replaces the
     * initial -1 with 2.
     */
    public long mDirtyFlags = -1L;

    public TransportationAlertCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TransportationAlertCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3, the view with id tvDescription, goes to tripsStatusLabel; slot 1 goes to
        // descriptionLabel, the only view that receives bound text.
        super(bindingComponent, root, 0,
                (CardView) bindings[0],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[2]);

        // Clearing the tags removes the markers that mapBindings used to locate these views.
        card.setTag(null);

        descriptionLabel.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Converts the report time, for example from "2024-03-05T14:30:00" to "02:30 PM". A null alert
     * passes null to reformatDate.
     */
    private String getFormattedReportTime(TransportationAlert transportationAlert) {
        String dateString = ( transportationAlert != null
                ? transportationAlert.getReportOn()
                : null);
        return AppUtils.reformatDate(
                dateString,
                "yyyy-MM-dd'T'HH:mm:ss",
                "hh:mm a"
        );
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTransportationAlert(TransportationAlert transportationAlert) {
        this.transportationAlert = transportationAlert;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a bit set by a concurrent setter
            // survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransportationAlert transportationAlert = this.transportationAlert;

        String transportationAlertStringLabel = null;
        // Both checks use mask 3, so the time is formatted only when the text will be written.
        if ((dirtyFlags & 0x3L) != 0) {
            transportationAlertStringLabel = getFormattedReportTime(transportationAlert);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionLabel, transportationAlertStringLabel);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for BR.alert; any other id returns false.
        if (BR.alert == variableId) {
            setTransportationAlert((TransportationAlert) variable);
            return true;
        }
        return false;
    }
}
