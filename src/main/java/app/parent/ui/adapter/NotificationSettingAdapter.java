/*
 * Shows one switch row per notification type id, labelled from a map built by
 * AppUtils.createBusEventLabels and checked according to settingsByType. Toggling a switch writes
 * the new value into notificationDetail's setting list at the same adapter position. That list
 * must therefore be in the same order as typeIds. settingsByType must be assigned before the first
 * bind. notificationDetail is optional, and without it toggles only change the switch.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppUtils;
import app.databinding.SwitchItemBinding;

import com.oblavia.schoolparent.modelClass.Notification_type_setting;
import com.oblavia.schoolparent.modelClass.StudentNotificationDetail;
import com.oblavia.schooltrackingparent.R;

import java.util.HashMap;
import java.util.List;

public class NotificationSettingAdapter extends RecyclerView.Adapter<NotificationSettingAdapter.NotificationSettingViewHolder> {

    /**
     * Row order and count come from this list. Each id is a key into both typeLabels and
     * settingsByType.
     */
    public List<Integer> typeIds;
    public HashMap<Integer, String> typeLabels;
    /**
     * Must be set before the first bind, because onBindViewHolder calls get on it without a null
     * check. A type with no entry is shown switched off.
     */
    public HashMap<Integer, Notification_type_setting> settingsByType;
    /**
     * Its setting list is indexed by adapter position, so entry i must describe the type at
     * typeIds index i.
     */
    public StudentNotificationDetail notificationDetail;

    public NotificationSettingAdapter(List<Integer> typeIds, Context context) {
        this.typeIds = typeIds;
        this.typeLabels = AppUtils.createBusEventLabels(context);
    }

    @Override
    public NotificationSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SwitchItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_notification_setting, parent, false);
        return new NotificationSettingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final NotificationSettingViewHolder holder, final int position) {
        // An id with no label in the map sets null text, which leaves the title empty.
        holder.binding.titleView.setText(typeLabels.get(typeIds.get(position)));
        Notification_type_setting settingType = settingsByType.get(typeIds.get(position));
        // The checked-change listener is already attached when this runs. If the state changes,
        // setChecked fires onCheckedChanged, which writes the displayed value back into
        // notificationDetail.
        holder.binding.notificationSwitch.setChecked(settingType != null ? settingType.isNotifyUsingMobileApp() : false );
    }

    @Override
    public int getItemCount() {
        return typeIds.size();
    }

    public class NotificationSettingViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

        public SwitchItemBinding binding;

        public NotificationSettingViewHolder(SwitchItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            itemView.notificationSwitch.setOnCheckedChangeListener(this);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The null and empty checks mean a toggle with no detail loaded only flips the switch
            // on screen and stores nothing.
            if (notificationDetail != null && notificationDetail.getNotificationSettingList() != null &&
                    notificationDetail.getNotificationSettingList().size() != 0) {
                notificationDetail.getNotificationSettingList().get(getAdapterPosition()).setNotifyUsingMobileApp(isChecked);
            }
        }
    }
}
