package app.callback;

/**
 * Callback interface for a chosen date
 */
public interface DateCallback {
    /**
     * Receives the chosen date as "yyyy-MM-dd".
     */
    void onDateSelected(String date);
}
