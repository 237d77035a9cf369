/*
 * Binds the live-tracking screen, whose coordinator-layout root holds a map card and an included
 * bottom sheet. mapBindings creates the sheet binding from the include table, and this binding
 * keeps it in step. Invalidation, the lifecycle owner and pending-work checks are forwarded to the
 * sheet, and each binding pass ends by executing the sheet's own pending bindings. A full rebind
 * also clears the sheet's report by passing null.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.livetracking.LiveTrackingViewModel;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

/**
 * Hosts the live-tracking layout; the included bottom sheet is bound through the inherited
 * trackingSheet field as a StudentSwipeBinding.
 */
public class LiveTrackingBinding extends MapCardBinding {
    /**
     * Describes the one include under the root (slot 0): the bottom sheet layout, bound into slot
     * 1 of the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags = -1;

    public final CoordinatorLayout mboundView0;

    static {
        sIncludes.setIncludes(0, new String[]{"bottom_sheet_live_tracking"}, new int[]{1}, new int[]{R.layout.bottom_sheet_live_tracking});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardViewProgress, 2);
        sViewsWithIds.put(R.id.rlMap, 3);
        sViewsWithIds.put(R.id.map, 4);
        sViewsWithIds.put(R.id.cardView, 5);
        sViewsWithIds.put(R.id.tvETA, 6);
        sViewsWithIds.put(R.id.tvKmTime, 7);
        sViewsWithIds.put(R.id.btnContact, 8);
    }

    public LiveTrackingBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root, the included sheet, and the seven id-only views listed in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private LiveTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 matches the single field id, 0, that onFieldChange handles.
        super(bindingComponent, root, 1, (StudentSwipeBinding) bindings[1], (Button) bindings[8], (MaterialCardView) bindings[5], (CardView) bindings[2], (MapView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[7]);

        this.dirtyFlags = -1;

        // Links the sheet to this binding as its container.
        setContainedBinding(this.trackingSheet);

        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released, so work pending only in the sheet still counts.
        if (this.trackingSheet.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 marks a full rebind and falls within mask 10, which executeBindings tests.
            dirtyFlags = 8;
        }
        // The sheet is invalidated as well, so a full rebind of the screen also refreshes the
        // sheet.
        this.trackingSheet.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTrackingSheet((StudentSwipeBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTrackingSheet(StudentSwipeBinding TrackingSheet, int fieldId) {
        // Only a notification for all properties of the sheet sets bit 0; notifications for a
        // single property are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 is the view model, the only variable of this layout.
        if (variableId == BR.viewModel) {
            setItem((LiveTrackingViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(LiveTrackingViewModel Item) {

    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The sheet gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        this.trackingSheet.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Mask 10 covers bits 1 and 3. A full rebind therefore resets the sheet's report to null,
        // while a sheet-only change on bit 0 does not.
        if ((j & 10) != 0) {
            this.trackingSheet.setReport(null);
        }
        // Runs the sheet's pending bindings on every pass, after any report reset above, so the
        // sheet is brought up to date in the same pass.
        executeBindingsOn(this.trackingSheet);
    }
}
