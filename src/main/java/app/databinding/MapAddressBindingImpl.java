/*
 * Binds an address-picking layout that has no variables: it locates its views once and keeps the
 * standard dirty-flag bookkeeping. Every view apart from the root is found by id through
 * sViewsWithIds, so executeBindings never has anything to write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.textfield.TextInputEditText;
import com.oblavia.schooltrackingparent.R;

public class MapAddressBindingImpl extends MapAddressBinding {
   /**
    * Maps view ids to slots 1 to 11; slot 0 is the root RelativeLayout, which is why mapBindings
    * is given 12.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final RelativeLayout rootLayout;

   static {
      sViewsWithIds.put(R.id.btnBack, 1);
      sViewsWithIds.put(R.id.tvTitle, 2);
      sViewsWithIds.put(R.id.llAddress, 3);
      sViewsWithIds.put(R.id.rlAddress, 4);
      sViewsWithIds.put(R.id.etHomeAddress, 5);
      sViewsWithIds.put(R.id.ivSearch, 6);
      sViewsWithIds.put(R.id.tvPinLabel, 7);
      sViewsWithIds.put(R.id.map, 8);
      sViewsWithIds.put(R.id.llBottom, 9);
      sViewsWithIds.put(R.id.cbDropOff, 10);
      sViewsWithIds.put(R.id.btnNext, 11);
   }

   public MapAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
   }

   private MapAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts each slot to match the base class's constructor order; for example, slot 11 is the
      // next button and slot 1 the back button.
      super(bindingComponent, root, 0, (ImageView)bindings[1], (Button)bindings[11], (CheckBox)bindings[10], (TextInputEditText)bindings[5], (ImageView)bindings[6], (LinearLayout)bindings[3], (LinearLayout)bindings[9], (MapView)bindings[8], (RelativeLayout)bindings[4], (TextView)bindings[7], (TextView)bindings[2]);
      // All bits start set; invalidateAll narrows this to bit 1, which the first executeBindings
      // clears.
      this.mDirtyFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      // Stores the binding on the root view so it can be retrieved from it later.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      // Nothing is bound. Clearing the flag just lets hasPendingBindings() report that there are
      // no pending changes.
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      // True only between an invalidateAll and the next executeBindings.
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // With no observed fields, no field change ever needs a rebind.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // The layout declares no variables.
      return false;
   }
}
