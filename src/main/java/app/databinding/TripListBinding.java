/*
 * Binds a StudentSwipeReport to a trip card that holds an image view and a trip list. setReport
 * stores the report and raises bit 0, and invalidateAll raises bit 2. executeBindings takes and
 * clears the bits under the lock. A pass with bit 0 or bit 2 shows the image only when the report
 * leads to a driver contact number, and a full rebind detaches the list's adapter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TripModel;
import com.oblavia.schoolparent.modelClass.TripSchedule;
import com.oblavia.schoolparent.modelClass.Vehicle;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

public class TripListBinding extends StudentSwipeBinding {
  public long dirtyFlags = -1;
  public final RecyclerView tripsList;
  /**
   * The four id-only views take slots 3 to 6 of the seven; slots 0 to 2 are the card, image and
   * list.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.rl, 3);
    sViewsWithIds.put(R.id.ivDriver, 4);
    sViewsWithIds.put(R.id.tvTripsStatus, 5);
    sViewsWithIds.put(R.id.tvAddress, 6);
  }

  public TripListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private TripListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the parent's parameter order: card, image, driver image, layout, address
    // text, status text.
    super(bindingComponent, root, 0, (CardView) bindings[0], (ImageView) bindings[1], (ImageView) bindings[4], (RelativeLayout) bindings[3], (TextView) bindings[6], (TextView) bindings[5]);
    this.dirtyFlags = -1;
    this.cardView.setTag((Object) null);
    this.imageView.setTag((Object) null);
    RecyclerView recyclerView = (RecyclerView) bindings[2];
    this.tripsList = recyclerView;
    recyclerView.setTag((Object) null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 lies in both masks that executeBindings tests, so the first pass sets both the image
      // visibility and the adapter.
      this.dirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setReport(StudentSwipeReport Report) {
    this.report = Report;
    synchronized (this) {
      this.dirtyFlags |= 1;
    }
    notifyPropertyChanged(21);
    requestRebind();
  }

  @Override
  public void executeBindings() {
    int imageViewVisibility;
    long j3;
    synchronized (this) {
      j3 = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    StudentSwipeReport localReport = this.report;
    if ((j3 & 5) != 0) {
      // Each link of report, trip, schedule and vehicle is null-checked, so a missing link at any
      // level hides the image instead of throwing.
      TripModel tripModelTrip = localReport != null ? localReport.getTrip() : null;
      TripSchedule tripScheduletripSchedule = tripModelTrip != null ? tripModelTrip.getTripSchedule() : null;
      Vehicle vehicleInfo = tripScheduletripSchedule != null ? tripScheduletripSchedule.getVehicle() : null;
      boolean value = (vehicleInfo != null ? vehicleInfo.getDriverContactNo() : null) != null;
      if ((j3 & 5) != 0) {
        // Bits 16 and 8 only record the branch and are not read afterwards.
        j3 |= value ? 16 : 8;
      }
      imageViewVisibility = value ? View.VISIBLE : View.GONE;
    } else {
      imageViewVisibility = 0;
    }
    if ((5 & j3) != 0) {
      this.imageView.setVisibility(imageViewVisibility);
    }
    // A full rebind sets the adapter to null; a report change alone (bit 0) leaves the list's
    // adapter as it is.
    if ((j3 & 6) != 0) {
      this.tripsList.setAdapter(null);
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only the swipeReport id is accepted; the cast throws for a value of another type.
    if (BR.swipeReport == variableId) {
      setReport((StudentSwipeReport) variable);
      return true;
    }
    return false;
  }
}
