/*
 * Holds the RecyclerView of a simple list layout for callers that fill it themselves.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding extends ViewDataBinding {
   public final RecyclerView rvList;

   /**
    * Subclasses pass the list view and an empty-state text view in this order.
    */
   public RecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView rvList, TextView emptyText) {
      super(bindingComponent, root, localFieldCount);
      this.rvList = rvList;
   }
}
