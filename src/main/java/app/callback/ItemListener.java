package app.callback;

import android.view.View;

/**
 * Callback interface for item click events
 */
public interface ItemListener<T> {
    /**
     * Click reports a position; update hands back the changed item.
     */
    void onItemClick(View view, int position);
    void onItemUpdate(View view, T item);
}
