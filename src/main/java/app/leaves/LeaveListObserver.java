/*
 * Rebuilds StudentLeavesFragment's leave list on each leaves update. It keeps entries on one side
 * of today, chosen by the view model's loading flag, and sorts them with StudentLeave.sortDate. It
 * then sets the binding's selected flag to whether any entries remain.
 */
package app.leaves;

import androidx.lifecycle.Observer;

import app.session.AppUtils;
import app.databinding.LeaveListBindingBase;

import com.oblavia.schoolparent.modelClass.StudentLeave;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class LeaveListObserver implements Observer {
    public final StudentLeavesFragment fragment;

    @Override
    public final void onChanged(Object value) {
        StudentLeavesFragment fragment = this.fragment;
        List list = (List) value;
        Objects.requireNonNull(fragment);
        LeaveListBindingBase binding;
        Boolean hasLeaves;
        if (list != null && list.size() != 0) {
            fragment.leaves.clear();
            for (StudentLeave leave : (List<StudentLeave>) list) {
                // Compared by day, so a leave from today stays pending.
                if (!fragment.viewModel.loading.getValue().booleanValue() && AppUtils.compareDateWithNow(leave.getLeaveFrom(), "yyyy-MM-dd") > 0 || fragment.viewModel.loading.getValue().booleanValue() && AppUtils.compareDateWithNow(leave.getLeaveFrom(), "yyyy-MM-dd") <= 0) {
                    fragment.leaves.add(leave);
                }
            }
            Collections.sort(fragment.leaves, StudentLeave.sortDate);
            binding = fragment.binding;
            hasLeaves = fragment.leaves.size() != 0;
        } else {
            // Null and empty updates, including the empty list posted on failure, clear the list
            // and set selected false.
            fragment.leaves.clear();
            binding = fragment.binding;
            hasLeaves = Boolean.FALSE;
        }
        binding.setSelected(hasLeaves);
        fragment.adapter.notifyDataSetChanged();
    }

    public LeaveListObserver(StudentLeavesFragment fragment) {
        this.fragment = fragment;
    }
}
