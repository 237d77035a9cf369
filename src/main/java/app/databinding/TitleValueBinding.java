/*
 * Holds the label and value text views of a title-value row; no data variables are declared, so
 * callers set the text directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleValueBinding extends ViewDataBinding {
   public final TextView tvLabel;
   public final TextView tvValue;

   public TitleValueBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, TextView tvLabel, TextView tvValue) {
      super(bindingComponent, root, localFieldCount);
      this.tvLabel = tvLabel;
      this.tvValue = tvValue;
   }
}
