/*
 * Builds the rows of the broadcast list from a list of Broadcast objects. Each row is a data-bound
 * layout kept in its view holder. Binding a row sets its three texts straight from the message at
 * that position, and reformats the time for display.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.IndividualBroadcastBindingBase;
import app.session.AppUtils;

import com.oblavia.schoolparent.modelClass.Broadcast;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

/**
 * One row per stored message: title, text and the time it arrived.
 */
public class BroadcastAdapter extends RecyclerView.Adapter<BroadcastAdapter.BroadcastViewHolder> {

    /**
     * Holds the caller's list itself, not a copy. The owner clears and refills this same list,
     * then calls notifyDataSetChanged.
     */
    public final List<Broadcast> broadcasts;

    public BroadcastAdapter(List<Broadcast> broadcasts) {
        this.broadcasts = broadcasts;
    }

    @Override
    public BroadcastViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        IndividualBroadcastBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_broadcast, parent, false);
        // the row binding has no variables; its first pass clears the texts, so it runs before they are set
        binding.executePendingBindings();
        return new BroadcastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BroadcastViewHolder holder, int position) {
        // The position always falls below getItemCount, because both read the same list.
        Broadcast broadcast = broadcasts.get(position);
        holder.binding.titleText.setText(broadcast.getTitle());
        holder.binding.subtitleText.setText(broadcast.getMessage());
        // stored as "yyyy-MM-dd HH:mm:ss" by FirebaseBackgroundDataReceiver
        holder.binding.timeText.setText(AppUtils.reformatDate(broadcast.getTimeStamp(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy hh:mm a"));
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list, so an empty list shows no rows.
        return broadcasts.size();
    }

    public class BroadcastViewHolder extends RecyclerView.ViewHolder {

        public final IndividualBroadcastBindingBase binding;

        public BroadcastViewHolder(IndividualBroadcastBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
