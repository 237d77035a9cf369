/*
 * LiveData observer that maps a Boolean loading flag to the main activity: true shows its loader
 * and false dismisses its progress dialog.
 */
package app.main;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.main.MainActivity;

import java.util.Objects;

public final class LoadingObserver implements Observer {


    public final MainActivity activity;

    public LoadingObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object visible) {
        Objects.requireNonNull(this.activity);
        if ((Boolean)visible) {
            this.activity.showLoader();
        } else {
            this.activity.dismissProgressDialog();
        }
    }

}
