/*
 * Shows each error message posted by IncidentsViewModel as a toast on StudentIncidentsFragment;
 * the posted value is a string resource id that getString resolves.
 */
package app.incidents;

import androidx.lifecycle.Observer;

import java.util.Objects;

public final class MessageObserver implements Observer {
    public final StudentIncidentsFragment fragment;

    @Override
    public final void onChanged(Object value) {
        StudentIncidentsFragment fragment = this.fragment;
        Integer resId = (Integer) value;
        Objects.requireNonNull(fragment);
        fragment.showToast(fragment.getString(resId.intValue()));
    }

    public MessageObserver(StudentIncidentsFragment fragment) {
        this.fragment = fragment;
    }
}
