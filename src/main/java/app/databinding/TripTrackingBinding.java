/*
 * Binds the trip-tracking screen. It maps 44 view slots, including an included date-selection
 * layout, and wires two text views to a click callback that forwards to the view model. Each click
 * listener carries a source id. onItemClick reads the view model at click time and passes that id
 * to its onClick, so a new view model needs no new listeners. executeBindings attaches the
 * listeners on a full rebind and then runs the date selection's pending work. hasPendingBindings,
 * invalidateAll and setLifecycleOwner all extend to that included binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

import app.dashboard.DashboardViewModel;
import app.ui.listeners.ClickListener;

public class TripTrackingBinding extends TripTrackingBindingBase implements ClickListener.ItemClickCallback {

    /**
     * Slot 1, the content layout, includes layout_date_selection, whose binding fills slot 5. The
     * 44 matches the slot count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(44);
    public static final SparseIntArray viewIds;
    static {
        includes.setIncludes(1, new String[] {"layout_date_selection"}, new int[] {5}, new int[] {R.layout.layout_date_selection});
        viewIds = new SparseIntArray();
        // Slots 4 and 6 to 43 are located by view id; slots 0 to 3 are reached through binding
        // tags.
        viewIds.put(R.id.internetLoss, 4);
        viewIds.put(R.id.tvNoData, 6);
        viewIds.put(R.id.scTrips, 7);
        viewIds.put(R.id.tvPickUpLabel, 8);
        viewIds.put(R.id.rlPickUp, 9);
        viewIds.put(R.id.tvPickUpBoard, 10);
        viewIds.put(R.id.ivPickUpBoardedWrong, 11);
        viewIds.put(R.id.tvPickUpInLocation, 12);
        viewIds.put(R.id.tvPickUpInTime, 13);
        viewIds.put(R.id.tvPickUpReach, 14);
        viewIds.put(R.id.ivPickUpReachedWrong, 15);
        viewIds.put(R.id.tvPickUpOutLocation, 16);
        viewIds.put(R.id.tvPickUpOutTime, 17);
        viewIds.put(R.id.ivPickUpHome, 18);
        viewIds.put(R.id.ivPickUpDotLine, 19);
        viewIds.put(R.id.ivPickUpSchool, 20);
        viewIds.put(R.id.tvPickUpContact, 21);
        viewIds.put(R.id.tvDropOffLabel, 22);
        viewIds.put(R.id.rlDropOff, 23);
        viewIds.put(R.id.tvDropOffBoard, 24);
        viewIds.put(R.id.ivDropOffBoardedWrong, 25);
        viewIds.put(R.id.tvDropOffInLocation, 26);
        viewIds.put(R.id.tvDropOffInTime, 27);
        viewIds.put(R.id.tvDropOffReach, 28);
        viewIds.put(R.id.ivDropOffReachedWrong, 29);
        viewIds.put(R.id.tvDropOffOutLocation, 30);
        viewIds.put(R.id.tvDropOffOutTime, 31);
        viewIds.put(R.id.ivDropOffHome, 32);
        viewIds.put(R.id.ivDropOffDotLine, 33);
        viewIds.put(R.id.ivDropOffSchool, 34);
        viewIds.put(R.id.tvDropOffContact, 35);
        viewIds.put(R.id.rvTrips, 36);
        viewIds.put(R.id.cvSnackbar, 37);
        viewIds.put(R.id.tvHeading, 38);
        viewIds.put(R.id.tvTrack, 39);
        viewIds.put(R.id.tvTripTrack, 40);
        viewIds.put(R.id.llUpdate, 41);
        viewIds.put(R.id.ivcancel, 42);
        viewIds.put(R.id.btnUpdate, 43);
    }
    /**
     * Starts at all bits set so the first executeBindings() treats every flag as changed; bits are 0x1 date
     * selection, 0x2 view model, 0x4 full rebind.
     */
    public long dirtyFlags = -1L;
    public final CoordinatorLayout coordinatorLayout;
    // click sources: 1 = trip, 2 = refresh
    public final View.OnClickListener tripClickListener;
    public final View.OnClickListener refreshClickListener;

    public TripTrackingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, includes, viewIds));
    }

    private TripTrackingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the date selection. The views follow the parent
        // constructor's parameter order, not slot order.
        super(bindingComponent, root, 1
                , (Button) bindings[43]
                , (CardView) bindings[37]
                , (DateHeaderBinding) bindings[5]
                , (View) bindings[4]
                , (ImageView) bindings[25]
                , (ImageView) bindings[33]
                , (ImageView) bindings[32]
                , (ImageView) bindings[29]
                , (ImageView) bindings[34]
                , (ImageView) bindings[11]
                , (ImageView) bindings[19]
                , (ImageView) bindings[18]
                , (ImageView) bindings[15]
                , (ImageView) bindings[20]
                , (ImageView) bindings[42]
                , (RelativeLayout) bindings[1]
                , (LinearLayout) bindings[41]
                , (RelativeLayout) bindings[23]
                , (RelativeLayout) bindings[9]
                , (RecyclerView) bindings[36]
                , (ScrollView) bindings[7]
                , (TextView) bindings[24]
                , (TextView) bindings[35]
                , (TextView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[22]
                , (TextView) bindings[30]
                , (TextView) bindings[31]
                , (TextView) bindings[28]
                , (TextView) bindings[38]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[8]
                , (TextView) bindings[16]
                , (TextView) bindings[17]
                , (TextView) bindings[14]
                , (TextView) bindings[39]
                , (TextView) bindings[40]
                );
        // Making this the date selection's containing binding routes its rebind requests through
        // this binding.
        ViewDataBinding dateSelectionBinding = this.dateSelection;
        if (dateSelectionBinding != null) {
            setContainedBinding(dateSelectionBinding);
        }
        // These views carried binding tags for mapBindings; the tags are cleared once the
        // references are stored.
        this.contentLayout.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.tvRefresh.setTag(null);
        this.tvTrip.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Both listeners call back into this binding and differ only in their source id.
        this.tripClickListener = new ClickListener(this, 1);
        this.refreshClickListener = new ClickListener(this, 2);
        // Marks a full rebind so the click listeners get attached on the first executeBindings().
        invalidateAll();
    }

    /**
     * Only the full-rebind bit 0x4 attaches listeners. Bits 0x1 and 0x2 lead straight to the
     * date-selection pass, because executeBindings reads no view-model data.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4) != 0) {
            this.tvRefresh.setOnClickListener(this.refreshClickListener);
            this.tvTrip.setOnClickListener(this.tripClickListener);
        }
        // Runs the included binding's pending work on every pass, whichever bit was set.
        executeBindingsOn(this.dateSelection);
    }

    /**
     * Also true while the date selection has pending work, so waiting on this binding covers the
     * included layout.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (dateSelection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Invalidates the date selection along with this binding. Replacing the flags with 0x4 drops
     * earlier bits, since a full pass covers them.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        dateSelection.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the date selection; any other id returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewDateSelection((DateHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewDateSelection(DateHeaderBinding ViewDateSelection, int fieldId) {
        // fieldId 0 is the whole-object change; other property changes of the date selection are
        // not tracked.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the lifecycle owner, so the included binding observes with the same owner as this
     * one.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        dateSelection.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Setting bit 0x2 triggers a pass, but clicks read this.viewModel directly, so the new model
     * takes effect from the next click.
     */
    @Override
    public void setViewModel(DashboardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        requestRebind();
    }

    /**
     * A null view model turns the click into a no-op. Source 1 (trip) and source 2 (refresh) each
     * pass their own id to onClick, and any other id does nothing.
     */
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        DashboardViewModel viewModel = this.viewModel;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            switch(sourceId) {
                case 2: {
                    viewModel.onClick(2);
                    break;
                }
                case 1: {
                    viewModel.onClick(1);
                    break;
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): dateSelection
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the view-model variable belongs to this layout; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((DashboardViewModel) variable);
            return true;
        }
        return false;
    }
}
