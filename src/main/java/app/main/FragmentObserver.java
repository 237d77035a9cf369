/*
 * LiveData observer that casts each emitted value to a Fragment and passes it to the main
 * activity's showFragment.
 */
package app.main;

import androidx.fragment.app.Fragment;

import androidx.lifecycle.Observer;

import com.oblavia.schoolparent.main.MainActivity;

public final class FragmentObserver implements Observer {

    public final MainActivity activity;

    public FragmentObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object fragment) {
        activity.showFragment((Fragment) fragment);
    }
}
