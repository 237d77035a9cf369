package app.leaves;

import com.oblavia.schoolparent.modelClass.StudentLeave;

import java.util.ArrayList;
import java.util.List;

public class LeaveCallback extends e.a.o.a_2 {

    public final StudentLeavesViewModel viewModel;

    public LeaveCallback(StudentLeavesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable e) {
        viewModel.leaves.i(new ArrayList<>());
        viewModel.owner.dismissProgress();
    }

    @Override
    public void c(Object o) {
        List<StudentLeave> list = (List<StudentLeave>) o;
        viewModel.owner.dismissProgress();
        viewModel.leaves.i(list);
    }
}
