/*
 * Abstract binding base for the student trip card that keeps the card and image views and a report
 * variable, leaving setReport to a subclass. The driver image, layout and two text views given to
 * the constructor are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.StudentSwipeReport;

public abstract class StudentSwipeBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ImageView imageView;
    /**
     * TripListBinding's setReport assigns this field, and its executeBindings reads it.
     */
    public StudentSwipeReport report;

    public abstract void setReport(StudentSwipeReport studentSwipeReport);

    public StudentSwipeBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, ImageView imageView, ImageView driverImage, RelativeLayout rl, TextView addressView, TextView tripsStatusView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.imageView = imageView;
    }
}
