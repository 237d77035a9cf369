/*
 * Holds typed references to the views of an address-picking screen: a back button and title, a
 * home address input, a MapView with a pin label, a drop-off checkbox and a next button. The
 * layout has no data variables, so there is no setter; callers wire behaviour through these
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class MapAddressBinding extends ViewDataBinding {
   public final ImageView btnBack;
   public final Button btnNext;
   public final CheckBox cbDropOff;
   public final TextInputEditText etHomeAddress;
   public final MapView map;
   public final RelativeLayout rlAddress;
   public final TextView tvPinLabel;
   public final TextView tvTitle;

   /**
    * Arguments are positional; a subclass must pass the views in this order.
    */
   public MapAddressBinding(Object bindingComponent, View root, int localFieldCount, ImageView btnBack, Button btnNext, CheckBox cbDropOff, TextInputEditText etHomeAddress, ImageView ivSearch, LinearLayout llAddress, LinearLayout llBottom, MapView map, RelativeLayout rlAddress, TextView tvPinLabel, TextView tvTitle) {
      super(bindingComponent, root, localFieldCount);
      this.btnBack = btnBack;
      this.btnNext = btnNext;
      this.cbDropOff = cbDropOff;
      this.etHomeAddress = etHomeAddress;
      this.map = map;
      this.rlAddress = rlAddress;
      this.tvPinLabel = tvPinLabel;
      this.tvTitle = tvTitle;
   }
}
