package app.idcard;

import androidx.lifecycle.Observer;

public final class IdCardMessageObserver implements Observer {
    public final IdCardHomeFragment fragment;

    public IdCardMessageObserver(IdCardHomeFragment idcardHomeFragment) {
        this.fragment = idcardHomeFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        IdCardHomeFragment idcardHomeFragment = this.fragment;
        Integer num = (Integer) obj;
        // Messages are muted while resultShown is set, so they are dropped until the next successful
        // fetch or submission.
        if (!idcardHomeFragment.viewModel.resultShown) {
            idcardHomeFragment.showToast(idcardHomeFragment.getString(num.intValue()));
        }
    }
}
