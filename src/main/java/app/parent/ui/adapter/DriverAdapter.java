/*
 * Lists drivers in data-bound rows and sends taps on each row's call and WhatsApp icons to one
 * listener supplied by the caller. Before passing a tap on, the holder stores that row's driver
 * mobile number as the tapped view's tag, so the listener reads the number from view.getTag()
 * instead of looking up a position. Rows whose driver has no number hide the contact area.
 */
package app.parent.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DriverInfoBinding;

import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class DriverAdapter extends RecyclerView.Adapter<DriverAdapter.DriverViewHolder> {

    public final List<Driver> drivers;
    /**
     * May be null. Taps then still set the tag on the view but go no further.
     */
    public View.OnClickListener clickListener;

    public DriverAdapter(List<Driver> drivers, View.OnClickListener clickListener) {
        this.drivers = drivers;
        this.clickListener = clickListener;
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final DriverInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_helper, parent, false);

        return new DriverViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final DriverViewHolder holder, int position) {
        // A null or empty number hides the whole contact layout, so its icons cannot be tapped for
        // that driver. Both branches set visibility because a recycled holder keeps whatever state
        // its previous row left.
        if (drivers.get(position).getMobileNo()!= null && !TextUtils.isEmpty(drivers.get(position).getMobileNo())) {
            holder.binding.contactLayout.setVisibility(View.VISIBLE);
        } else{
            holder.binding.contactLayout.setVisibility(View.GONE);
        }
        holder.binding.setDriver(drivers.get(position));
    }

    @Override
    public int getItemCount() {
        return drivers == null? 0 : drivers.size();
    }

    public class DriverViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public final DriverInfoBinding binding;

        public DriverViewHolder(DriverInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.callIcon.setOnClickListener(this);
            binding.whatsappIcon.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The tag is written at tap time from the current adapter position, so it matches the
            // driver now shown, even after the holder has been recycled. The listener tells call
            // from WhatsApp by the view it receives.
            view.setTag(drivers.get(getAdapterPosition()).getMobileNo());
            if (clickListener != null)
                clickListener.onClick(view);
        }
    }
}
