/*
 * Binds the attendance calendar layout. The public constructor maps the layout's views into a
 * 15-slot array, passes most of them to CalendarBindingBase and keeps the root CoordinatorLayout
 * itself. The only bound value is the adapter. setAttendanceAdapter() and invalidateAll() set bits
 * in dirtyFlags and request a rebind. executeBindings() later takes and clears those bits under
 * the object lock and puts the adapter on the RecyclerView when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.oblavia.schooltrackingparent.R;

import app.parent.ui.adapter.TransportationAlertAdapter;

public class AttendanceCalendarBinding extends CalendarBindingBase {

    /**
     * Maps each layout view id to its slot in the array from mapBindings(). Slots 0 and 1, the
     * root and the RecyclerView, are not listed here, and the constructor clears their tags after
     * mapping.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.internetLoss, 2);
        viewIdMap.put(R.id.svAttendance, 3);
        viewIdMap.put(R.id.llLayout, 4);
        viewIdMap.put(R.id.ivLeft, 5);
        viewIdMap.put(R.id.tvMonth, 6);
        viewIdMap.put(R.id.ivRight, 7);
        viewIdMap.put(R.id.calendarView, 8);
        viewIdMap.put(R.id.tvPresent, 9);
        viewIdMap.put(R.id.tvHoliday, 10);
        viewIdMap.put(R.id.tvAbsent, 11);
        viewIdMap.put(R.id.cvTripDetails, 12);
        viewIdMap.put(R.id.cvNoResponse, 13);
        viewIdMap.put(R.id.tvNoResponse, 14);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll() replaces it with 0x4 before
     * any binding runs. Bit 0x1 marks a new adapter and 0x4 marks a full rebind.
     */
    public long dirtyFlags = -1L;
    // views
    public final CoordinatorLayout rootLayout;

    public AttendanceCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 15 is one more than the highest index, 14, in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private AttendanceCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] views) {
        // The slot indices here must match viewIdMap and the base constructor's parameter order.
        // views[1] is the RecyclerView that later receives the adapter.
        super(bindingComponent, root, 0,
                (CompactCalendarView) views[8],
                (CardView) views[13],
                (CardView) views[12],
                (View) views[2],
                (ImageView) views[5],
                (ImageView) views[7],
                (LinearLayout) views[4],
                (RecyclerView) views[1],
                (ScrollView) views[3],
                (TextView) views[11],
                (TextView) views[10],
                (TextView) views[6],
                (TextView) views[14],
                (TextView) views[9]
                );
        this.rootLayout = (CoordinatorLayout) views[0];
        this.rootLayout.setTag(null);
        this.attendanceList.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first executeBindings() applies the adapter, even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: a full rebind supersedes any pending bits.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 1 is the adapter, the only variable of this layout.
        if (variableId == 1) {
            // A value of any other type throws ClassCastException here.
            setAttendanceAdapter((TransportationAlertAdapter) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setAttendanceAdapter(TransportationAlertAdapter attendanceAdapter) {
        // The field is written outside the lock, and executeBindings() copies it into a local
        // after taking the flags.
        this.attendanceAdapter = attendanceAdapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs after this
            // point leaves a fresh bit for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        TransportationAlertAdapter attendanceAdapter = this.attendanceAdapter;
        // The mask 0x5 is 0x1 | 0x4, meaning a new adapter or a full rebind. For example, right
        // after the constructor the flags are 0x4, and 0x4 & 0x5 = 0x4, so the current adapter,
        // possibly null, goes on the list.
        if ((dirtyFlags & 0x5L) != 0) {
            this.attendanceList.setAdapter(attendanceAdapter);
        }
    }
}
