/*
 * Binds a notification list item to a Notification_new model, of which only the title is written
 * to a view; the other views are only located. setNotification or setVariable marks the model
 * dirty and requests a rebind, and executeBindings then copies the title into tvTitle.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.oblavia.schoolparent.modelClass.Notification_new;
import com.oblavia.schooltrackingparent.BR;
import com.oblavia.schooltrackingparent.R;

public class NotificationItemBindingImpl extends NotificationItemBindingBase {
   /**
    * Slots 2 to 7 are found by id; slot 0 (the root) and slot 1 (the title) are found by layout
    * tag, giving 8 slots in all.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   /**
    * Bit 1 means the notification changed and bit 2 means a full refresh; both refresh the title.
    */
   public long mDirtyFlags;
   public final LinearLayout rootLayout;

   static {
      sViewsWithIds.put(R.id.cvNotification, 2);
      sViewsWithIds.put(R.id.ivNotificationType, 3);
      sViewsWithIds.put(R.id.tvMessage, 4);
      sViewsWithIds.put(R.id.tvDate, 5);
      sViewsWithIds.put(R.id.tvTime, 6);
      sViewsWithIds.put(R.id.tvLocation, 7);
   }

   public NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
   }

   private NotificationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot indexes must follow the base constructor's order: card, icon, date, location,
      // message, time, title.
      super(bindingComponent, root, 0, (CardView)bindings[2], (ImageView)bindings[3], (TextView)bindings[5], (TextView)bindings[7], (TextView)bindings[4], (TextView)bindings[6], (TextView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.tvTitle.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      String title = null;
      Notification_new notification = this.notification;
      // Example: after setNotification the flags are 1, and 1 & 3 = 1, so the title is set; a null
      // notification sets the title to null, which clears the text.
      long notificationFlags = dirtyFlags & 3L;
      if(notificationFlags != 0L && notification != null) {
         title = notification.getTitle();
      }

      if(notificationFlags != 0L) {
         TextViewBindingAdapter.setText(this.tvTitle, title);
      }
   }

   @Override
   public boolean hasPendingBindings() {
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
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public void setNotification(Notification_new notification) {
      this.notification = notification;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Accepts only the variable id BR.alert; any other id returns false, so the caller knows it
      // was not consumed.
      if (BR.alert == variableId) {
         setNotification((Notification_new) variable);
         return true;
      }
      return false;
   }
}
