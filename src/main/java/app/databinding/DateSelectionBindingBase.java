/*
 * Abstract holder for views of the date selection layout. The constructor assigns each field once
 * from the mapped views. It receives a checkbox but does not keep it as a field.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DateSelectionBindingBase extends ViewDataBinding {
  public final DateHeaderBinding layoutDateSelection;

  public final View internetLoss;

  public final RelativeLayout rlContent;

  public final RecyclerView rvList;

  public final TextView tvNoBroadcasts;

  public DateSelectionBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbAllStudents, DateHeaderBinding layoutDateSelection, View internetLoss,
      RelativeLayout rlContent, RecyclerView rvList, TextView tvNoBroadcasts) {
    // The local field count tells ViewDataBinding how many observable fields this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutDateSelection = layoutDateSelection;
    this.internetLoss = internetLoss;
    this.rlContent = rlContent;
    this.rvList = rvList;
    this.tvNoBroadcasts = tvNoBroadcasts;
  }
}
