/*
 * Receives the monthly summary response on the main thread: on success it dismisses progress,
 * publishes the summary and then requests the swipes for the stored selected date; on failure it
 * publishes null, which SummaryObserver ignores.
 */
package app.attendance;

import app.base.BaseFragment;

import com.oblavia.schoolparent.modelClass.StudentAttendanceSummary;

import io.reactivex.observers.DisposableSingleObserver;

public class SummarySubscriber extends DisposableSingleObserver {
    public final AttendanceViewModel viewModel;

    @Override
    public void onSuccess(Object object) {
        StudentAttendanceSummary summary = (StudentAttendanceSummary) object;
        BaseFragment baseFragment = this.viewModel.view;
        if (baseFragment != null) {
            baseFragment.dismissProgress();
        }
        this.viewModel.summaryLiveData.setValue(summary);
        // Chained here so the day request starts only after the summary request has finished with
        // the shared params map.
        this.viewModel.loadDailySwipes(this.viewModel.selectedDate);
    }

    @Override
    public void onError(Throwable throwable) {
        BaseFragment baseFragment = this.viewModel.view;
        if (baseFragment != null) {
            baseFragment.dismissProgress();
        }
        this.viewModel.summaryLiveData.setValue(null);
    }

    public SummarySubscriber(AttendanceViewModel attendanceViewModel) {
        this.viewModel = attendanceViewModel;
    }
}
