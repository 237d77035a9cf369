/*
 * Data-binding text-change listener that stores a fixed position. It forwards every onTextChanged
 * call to its host with that position prepended, so one callback can tell list rows apart.
 */
package app.ui.listeners;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class TextChangeListener implements TextViewBindingAdapter.OnTextChanged {

    public interface TextChangeCallback {
        void onSourceTextChanged(int position, CharSequence s, int start, int before, int count);
    }

    public final TextChangeCallback host;
    public final int position;

    public TextChangeListener(TextChangeCallback host, int position) {
        this.host = host;
        this.position = position;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        host.onSourceTextChanged(position, s, start, before, count);
    }
}
