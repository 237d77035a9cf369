/*
 * Holds the icon, date text and year text of a date header layout as final fields, set once by a
 * subclass that locates those views and passes them to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DateHeaderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final android.widget.ImageView dateIcon;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView yearText;

    public DateHeaderBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView dateIcon, android.widget.TextView dateText, android.widget.TextView yearText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateIcon = dateIcon;
        this.dateText = dateText;
        this.yearText = yearText;
    }
}
