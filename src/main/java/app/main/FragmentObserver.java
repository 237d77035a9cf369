package app.main;

import android.content.IntentFilter;

import androidx.fragment.app.Fragment;

import b.p.q;

import com.oblavia.schoolparent.main.MainActivity;

public final class FragmentObserver implements q {

    public final MainActivity activity;

    public FragmentObserver(MainActivity mainActivity) {
        activity = mainActivity;
    }

    @Override
    public final void onChanged(Object fragment) {
        MainActivity activity = this.activity;
        IntentFilter intentFilter = MainActivity.connectivityFilter;
        // The observed value must be a Fragment, or the cast throws.
        activity.showFragment((Fragment) fragment);
    }
}
