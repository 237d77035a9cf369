/*
 * Abstract binding that keeps final references to one layout's RecyclerView, LinearLayout and
 * TextView. The constructor assigns them once for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BroadcastListBindingBase extends ViewDataBinding {
  public final LinearLayout noMessageLayout;
  public final RecyclerView broadcastList;
  public final TextView noBroadcastsText;

  /**
   * Passes the binding component, the root and the observed-field count to ViewDataBinding, then
   * stores the three views.
   */
  public BroadcastListBindingBase(Object bindingComponent, View root,
      int localFieldCount, LinearLayout noMessageLayout, RecyclerView broadcastList, TextView noBroadcastsText) {
    super(bindingComponent, root, localFieldCount);
    this.noMessageLayout = noMessageLayout;
    this.broadcastList = broadcastList;
    this.noBroadcastsText = noBroadcastsText;
  }
}
