/*
 * Shows string resource ids from the view model's message LiveData as toasts on the detail
 * fragment, as ErrorMessageObserver does for the requests list.
 */
package app.services.changelocation;

import androidx.lifecycle.Observer;

public final class FragmentErrorMessageObserver implements Observer {
    public final ChangeLocationDetailFragment fragment;

    @Override
    public final void onChanged(Object o) {
        ChangeLocationDetailFragment fragment = FragmentErrorMessageObserver.this.fragment;
        // The value is unboxed for getString, so posting null would throw here.
        Integer integer = (Integer) o;

        fragment.showToast(fragment.getString(integer));
    }

    public FragmentErrorMessageObserver(ChangeLocationDetailFragment fragment) {
        this.fragment = fragment;
    }
}
