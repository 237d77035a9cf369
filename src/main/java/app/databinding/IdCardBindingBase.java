package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.NewIDCard;

/**
 * Base holder for one ID-card request row; subclasses bind the card and the search text.
 */
public abstract class IdCardBindingBase extends ViewDataBinding {
    public NewIDCard card;
    /**
     * Record id a notification pointed at; the row whose id it contains shows the divider.
     */
    public String searchText;
    public final TextView statusNoteView;
    public final TextView labelView;
    public final TextView codeView;
    public final TextView dateView;
    public final TextView statusView;
    public final TextView studentNameView;

    /**
     * Views are matched by position, so the subclass must pass them in this order; localFieldCount
     * is the number of fields it observes.
     */
    public IdCardBindingBase(Object bindingComponent, View root, int localFieldCount, TextView statusNoteView, TextView labelView, TextView codeView, TextView dateView, TextView statusView, TextView studentNameView) {
        super(bindingComponent, root, localFieldCount);
        this.statusNoteView = statusNoteView;
        this.labelView = labelView;
        this.codeView = codeView;
        this.dateView = dateView;
        this.statusView = statusView;
        this.studentNameView = studentNameView;
    }

    public abstract void setCard(NewIDCard card);

    public abstract void setSearchText(String searchText);
}
