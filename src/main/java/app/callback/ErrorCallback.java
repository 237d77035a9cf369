package app.callback;

/**
 * Callback interface for error handling
 */
public interface ErrorCallback {
    /**
     * Receives a readable error message.
     */
    void onError(String errorMessage);
}
