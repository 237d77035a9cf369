package app.livetracking;

import b.p.p;

import java.util.List;

// Publishes the loaded list (or null on failure) and ends the loading state either way.
public class ListObserver extends e.a.o.a_2 {
    /**
     * View model whose fragment is told when the request finishes, on success and on failure
     * alike.
     */
    public final LiveTrackingViewModel presenter;
    public final p callback;

    public ListObserver(LiveTrackingViewModel presenter, p callback) {

        this.presenter = presenter;
        this.callback = callback;
    }

    /**
     * On success, the list is published before the loading state ends.
     */
    @Override
    public void c(Object o) {
        List response = (List) o;
        callback.i(response);
        presenter.fragment.onRequestFinished();
    }

    /**
     * On failure, the loading state ends first and then null is published, so observers must
     * handle a null list.
     */
    @Override
    public void a(Throwable e) {

        presenter.fragment.onRequestFinished();
        callback.i(null);
    }
}
