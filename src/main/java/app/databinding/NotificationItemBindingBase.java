/*
 * Declares view references for a notification list item (card, type icon, title, message and date
 * texts) plus the Notification_new model slot. Subclasses implement setNotification and decide
 * which views the model fills.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.Notification_new;

public abstract class NotificationItemBindingBase extends ViewDataBinding {
   public final CardView cvNotification;
   public final ImageView ivNotificationType;
   /**
    * Null until setNotification is called; the shown subclass then fills only the title from it.
    */
   public Notification_new notification;
   public final TextView tvDate;
   public final TextView tvMessage;
   public final TextView tvTitle;

   public NotificationItemBindingBase(Object bindingComponent, View root, int localFieldCount, CardView cvNotification, ImageView ivNotificationType, TextView tvDate, TextView tvLocation, TextView tvMessage, TextView tvTime, TextView tvTitle) {
      super(bindingComponent, root, localFieldCount);
      this.cvNotification = cvNotification;
      this.ivNotificationType = ivNotificationType;
      this.tvDate = tvDate;
      this.tvMessage = tvMessage;
      this.tvTitle = tvTitle;
   }

   public abstract void setNotification(Notification_new notification);
}
