/*
 * Shows server notifications as data-bound rows. The title comes through the layout's notification
 * variable. The text and date are set by hand on each bind. The adapter reads the list it is
 * given, so its owner refreshes rows by changing that list and notifying.
 */
package app.notifications;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.NotificationItemBindingBase;
import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.Notification_new;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

/**
 * One row per notification: the binding shows the title, the row its text and the time it was
 * reported.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Shared with the fragment by reference. The fragment replaces its contents on every load.
     */
    public final List<Notification_new> notifications;

    public NotificationAdapter(List<Notification_new> notifications) {
        this.notifications = notifications;
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        NotificationItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_notification, parent, false);
        return new NotificationViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, int position) {
        Notification_new notification = notifications.get(position);
        // Feeds the layout's binding variable, which fills in the title.
        holder.binding.setNotification(notification);
        holder.binding.tvMessage.setText(notification.getDescription());
        // ReportedOn comes from the server as "yyyy-MM-dd'T'HH:mm:ss"
        holder.binding.tvDate.setText(notification.getReportedOn() != null
                ? AppUtils.formatIsoDate(notification.getReportedOn(), "dd MMM yy hh:mm a") : "");
        // Applies the new variable right away rather than on the next frame. Without it, a
        // recycled row can briefly show the previous notification's title.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // Counts the shared list, so the row count matches what onBindViewHolder can index.
        return notifications.size();
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {

        public final NotificationItemBindingBase binding;

        public NotificationViewHolder(NotificationItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
