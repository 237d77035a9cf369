/*
 * Abstract binding for a school search form. It stores the search button, both text inputs, the
 * back image and the name input layout. The school bus image and tracking text are accepted by the
 * constructor but not kept.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class SearchFormBinding extends ViewDataBinding {
    /**
     * SchoolSearchBinding fills these parameters from slots 6, 3, 5, 1, 7, 2 and 4, in that order.
     */
    public SearchFormBinding(Object component, View root, int localFieldCount, Button searchButton, TextInputEditText schoolCodeInput, TextInputEditText schoolNameInput, ImageView backImage, ImageView schoolBusImage, TextView schoolBusTrackingText, TextInputLayout schoolNameLayout) {
        super(component, root, localFieldCount);
        this.searchButton=searchButton;
        this.schoolCodeInput=schoolCodeInput;
        this.schoolNameInput=schoolNameInput;
        this.backImage=backImage;
        this.schoolNameLayout=schoolNameLayout;
    }
    public final ImageView backImage;
    public final Button searchButton;
    public final TextInputEditText schoolCodeInput;
    public final TextInputEditText schoolNameInput;
    public final TextInputLayout schoolNameLayout;
}
