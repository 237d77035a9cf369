// Stand-in for Google Maps' MapView (play-services-maps, not served here): a plain view holding one GoogleMap; onMapReady comes once it is created and laid out.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a blank map area. getMapAsync callbacks wait for onCreate and the first layout (so the
 * map has a size), then run on the main thread; a tap reports its point to the map-click listener.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean created;
    boolean resumed;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(0xFFE5E3DF);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xFFE5E3DF);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliverIfReady(isLaidOut());
    }

    public void onResume() {
        resumed = true;
    }

    public void onStart() {
    }

    public void onPause() {
        resumed = false;
    }

    public void onStop() {
    }

    public void onDestroy() {
        created = false;
    }

    /**
     * No main-thread check here; the real getMapAsync throws IllegalStateException off the main
     * thread.
     */
    public void getMapAsync(OnMapReadyCallback callback) {
        pendingCallbacks.add(callback);
        deliverIfReady(isLaidOut());
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // isLaidOut() turns true only once this layout pass returns
        deliverIfReady(true);
    }

    private void deliverIfReady(boolean laidOut) {
        if (!created || !laidOut || pendingCallbacks.isEmpty()) {
            return;
        }
        final List<OnMapReadyCallback> callbacks = new ArrayList<>(pendingCallbacks);
        pendingCallbacks.clear();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (OnMapReadyCallback callback : callbacks) {
                    callback.onMapReady(map);
                }
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a lift counts, as a click; drags neither pan nor zoom, unlike the real map.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (map.onMapClickListener != null) {
                map.onMapClickListener.onMapClick(map.getProjection().fromScreenLocation(event.getX(), event.getY()));
            }
            performClick();
        }
        return true;
    }
}
