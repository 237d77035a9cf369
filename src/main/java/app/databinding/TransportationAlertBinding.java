/*
 * Abstract binding for a transportation alert card. It keeps the card and two labels and leaves
 * the setter of the alert variable to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.oblavia.schoolparent.modelClass.TransportationAlert;

public abstract class TransportationAlertBinding extends ViewDataBinding {
    public final CardView card;
    public final TextView descriptionLabel;
    /**
     * This is a plain field; assign it through setTransportationAlert so the change gets bound.
     */
    public TransportationAlert transportationAlert;
    public final TextView tripsStatusLabel;

    public abstract void setTransportationAlert(TransportationAlert transportationAlert);

    /**
     * tvTripsStatus is accepted but not kept in a field.
     */
    public TransportationAlertBinding(Object _bindingComponent, View root, int _localFieldCount, CardView card, TextView tripsStatusLabel, TextView descriptionLabel, TextView tvTripsStatus) {
        super(_bindingComponent, root, _localFieldCount);
        this.card = card;
        this.tripsStatusLabel = tripsStatusLabel;
        this.descriptionLabel = descriptionLabel;
    }
}
