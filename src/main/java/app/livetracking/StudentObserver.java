package app.livetracking;

import b.p.q;

import com.oblavia.schoolparent.modelClass.Student;

public final class StudentObserver implements q {
    public final LiveTrackingFragment fragment;

    public StudentObserver(LiveTrackingFragment liveTrackingFragment) {
        this.fragment = liveTrackingFragment;
    }

    @Override
    public final void onChanged(Object value) {
        LiveTrackingFragment liveTrackingFragment = this.fragment;
        Student student = (Student) value;
        if (liveTrackingFragment.viewModel != null) {
            c.d.a.b.i.b_2 map = liveTrackingFragment.map;
            if (map != null) {
                map.c();
            }
            if (student != null) {
                LiveTrackingViewModel viewModel = liveTrackingFragment.viewModel;
                try {
                    viewModel.student = student;
                    viewModel.fetchTrackingDetails();
                } catch (Exception ignored) {
                    // a failed refresh is silently ignored
                }
            }
        }
    }
}
