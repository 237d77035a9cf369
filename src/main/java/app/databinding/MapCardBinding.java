/*
 * Abstract base for the live tracking map card binding. It keeps the action button, the map view,
 * the etaText and kmTimeText views and the nested trackingSheet binding, and leaves setItem, which
 * receives the LiveTrackingViewModel, to the concrete class.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;

import app.livetracking.LiveTrackingViewModel;

/**
 * Binds the live tracking map card; trackingSheet is the included bottom sheet binding.
 */
public abstract class MapCardBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView kmTimeText;
    public final CardView cardView;
    public final TextView etaText;
    public final MapView mapView;
    /**
     * A child binding rather than a view, so the sheet's own views are reached through it.
     */
    public final StudentSwipeBinding trackingSheet;

    public MapCardBinding(Object obj, View view,
                          int i,
                          StudentSwipeBinding studentSwipeBinding,
                          Button button,
                          MaterialCardView materialCardView,
                          CardView cardView,
                          MapView mapView,
                          RelativeLayout relativeLayout,
                          TextView textView4,
                          TextView textView5) {
        // obj is the DataBindingComponent and i is the observed field count, and both are passed
        // on unchanged.
        super(obj, view, i);
        this.trackingSheet = studentSwipeBinding;
        this.actionButton = button;
        this.cardView = cardView;
        this.mapView = mapView;
        this.etaText = textView4;
        this.kmTimeText = textView5;
    }

    public abstract void setItem(LiveTrackingViewModel liveTrackingViewModel);
}
