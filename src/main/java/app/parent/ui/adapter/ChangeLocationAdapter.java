/*
 * Shows a list of change-location entries as data-bound rows, giving each row its own entry plus
 * one header string that is shared by all rows. The list and the header are held by reference and
 * can be replaced through the public fields or setHeaderText. A null list is shown as zero rows.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ChangeLocationItemBindingBase;

import com.oblavia.schoolparent.modelClass.ChangeLocation;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class ChangeLocationAdapter extends RecyclerView.Adapter<ChangeLocationAdapter.ChangeLocationViewHolder> {

    /**
     * Held by reference rather than copied, so edits the caller makes to this list appear on the
     * next bind. Null is allowed and counts as zero rows.
     */
    public List<ChangeLocation> changeLocations;

    public String headerText;

    public ChangeLocationAdapter(List<ChangeLocation> changeLocations, Context context, String headerText) {
        this.changeLocations = changeLocations;
        this.headerText = headerText;
    }

    /**
     * Rows show the new header once they are rebound.
     */
    public void setHeaderText(String headerText) {
        this.headerText = headerText;
    }

    @Override
    public ChangeLocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChangeLocationItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_change_location_request, parent, false);
        return new ChangeLocationViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(final ChangeLocationViewHolder holder, final int position) {
        // Only the entry differs from row to row. Every row gets the same headerText as its
        // highlightedId variable.
        holder.binding.setChangeLocation(changeLocations.get(position));
        holder.binding.setHighlightedId(headerText);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty RecyclerView rather than an exception.
        if (changeLocations != null){
            return changeLocations.size();
        }else{
            return 0;
        }

    }

    public class ChangeLocationViewHolder extends RecyclerView.ViewHolder {

        public ChangeLocationItemBindingBase binding;

        public ChangeLocationViewHolder(ChangeLocationItemBindingBase itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
    }
}
