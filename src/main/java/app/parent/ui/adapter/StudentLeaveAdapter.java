/*
 * Lists a student's leave requests in data-bound rows, one row per StudentLeave, with no click
 * handling. The list is used as given and must be non-null.
 */
package app.parent.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BaseLeaveDetailBinding;

import com.oblavia.schoolparent.modelClass.StudentLeave;
import com.oblavia.schooltrackingparent.R;

import java.util.List;

public class StudentLeaveAdapter extends RecyclerView.Adapter<StudentLeaveAdapter.StudentLeaveViewHolder> {

    /**
     * Held by reference. Both binding and counting read it directly, so it must be non-null, and
     * the adapter must be notified when it changes.
     */
    public List<StudentLeave> leaves;

    public StudentLeaveAdapter(Context context, List<StudentLeave> leaves) {
        this.leaves = leaves;
    }

    @Override
    public StudentLeaveViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseLeaveDetailBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.individual_leave_requests, parent, false);
        return new StudentLeaveViewHolder(binding);

    }

    @Override
    public void onBindViewHolder(final StudentLeaveViewHolder holder, final int position) {

        final StudentLeave leave = leaves.get(position);
        // The only per-row data is the leave object. The layout binding derives all displayed
        // fields from it.
        holder.binding.setLeave(leave);
    }

    @Override
    public int getItemCount() {
        return leaves.size();
    }

    public class StudentLeaveViewHolder extends RecyclerView.ViewHolder {

        public BaseLeaveDetailBinding binding;

        public StudentLeaveViewHolder(BaseLeaveDetailBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

    }
}
