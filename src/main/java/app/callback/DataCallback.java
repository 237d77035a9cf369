/*
 * Generic callback that delivers one loaded value of type T to a listener.
 */
package app.callback;

public interface DataCallback<T> {
    void onDataLoaded(T data);
}
