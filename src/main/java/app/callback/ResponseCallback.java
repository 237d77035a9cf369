/*
 * Generic single-method callback that delivers a response of type T.
 */
package app.callback;

public interface ResponseCallback<T> {
    void onResponse(T response);
}
