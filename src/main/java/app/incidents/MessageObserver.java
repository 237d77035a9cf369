package app.incidents;

import b.p.q;

import java.util.Objects;

public final class MessageObserver implements q {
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
