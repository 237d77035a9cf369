/*
 * Abstract binding that keeps the done button and the location input of a location-entry layout,
 * which subclasses such as NewLocationBinding supply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class LocationEditBinding extends ViewDataBinding {
    /**
     * The button comes before the edit text, so subclasses pass the button slot first.
     */
    public LocationEditBinding(Object component, View view, int localFieldCount, Button button, EditText editText) {
        super(component, view, localFieldCount);
        this.doneButton=button;
        this.locationInput=editText;
    }
    public final Button doneButton;
    public final EditText locationInput;
}
