/*
 * Shows each string resource id posted to the view model's message LiveData as a toast on the
 * requests fragment.
 */
package app.services.changelocation;

import androidx.lifecycle.Observer;

public final class ErrorMessageObserver implements Observer {
    public final ChangeLocationRequestsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ChangeLocationRequestsFragment fragment = ErrorMessageObserver.this.fragment;
        // The value is unboxed for getString, so posting null would throw here.
        Integer integer = (Integer) o;
        fragment.showToast(fragment.getString(integer));
    }

    public ErrorMessageObserver(ChangeLocationRequestsFragment fragment) {
        this.fragment = fragment;
    }
}
