package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base holder for the broadcast list views; subclasses supply the views found in the layout.
 */
public abstract class BroadcastListBindingBase extends ViewDataBinding {
  public final LinearLayout llUpdate;
  public final RecyclerView rvTrips;
  public final TextView tvTrack;

  public BroadcastListBindingBase(Object bindingComponent, View root,
      int localFieldCount, LinearLayout llUpdate, RecyclerView rvTrips, TextView tvTrack) {
    // localFieldCount is the number of observed fields that the subclass tracks.
    super(bindingComponent, root, localFieldCount);
    this.llUpdate = llUpdate;
    this.rvTrips = rvTrips;
    this.tvTrack = tvTrack;
  }
}
