package app.livetracking;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import b.p.p;
import b.p.y;

import app.viewmodel.StudentListViewModel;
import app.base.BaseFragment;
import app.databinding.MapCardBinding;

import c.d.a.b.d.n.n;
import c.d.a.b.i.h_2;
import c.d.a.b.i.s;

import common.utils.AppUtils;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.StudentSwipeDetail;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schooltrackingparent.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class LiveTrackingFragment extends BaseFragment implements c.d.a.b.i.d_2, View.OnClickListener, c.d.a.b.i.b_2.a_2 {

    public LiveTrackingViewModel viewModel;
    public MapView mapView;
    public TrackingDetail trackingDetail;
    public c.d.a.b.i.j.d_2 markerOptions;
    public Context context;
    public c.d.a.b.i.j.c_2 busMarker;
    public c.d.a.b.i.j.c_2 pickupMarker;
    public c.d.a.b.i.j.c_2 dropoffMarker;
    public MapCardBinding binding;
    public int busIconRes;
    public ValueAnimator animator;
    public c.d.a.b.i.b_2 map;
    public StudentSwipeReport swipeReport;

    public final Handler handler = new Handler();
    /**
     * A poll shows the loading card and requests the latest GPS record. GpsRecordObserver hides
     * the card and queues the next run.
     */
    public final Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            Log.d("LiveTrackingFragment", "Time Stamp = " + Calendar.getInstance().getTime());
            if (viewModel != null) {
                synchronized (LiveTrackingFragment.this) {
                    binding.cardView.setVisibility(View.VISIBLE);
                    viewModel.fetchGpsRecord(trackingDetail);
                }
            }
        }

    };

    public LiveTrackingFragment() {
        busIconRes = R.drawable.ic_track_bus;
    }

    @Override
    public void i(c.d.a.b.i.b_2 map) {
        this.map = map;

        // Read the map style JSON from the raw resource
        InputStream styleStream = context.getResources().openRawResource(R.raw.style_json);
        c.d.a.b.i.j.b_2 mapStyle;
        try {
            ByteArrayOutputStream styleBytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            try {
                int read;
                while ((read = styleStream.read(buffer, 0, 1024)) != -1) {
                    styleBytes.write(buffer, 0, read);
                }
            } finally {
                try {
                    styleStream.close();
                } catch (IOException ignored) {
                }
                try {
                    styleBytes.close();
                } catch (IOException ignored) {
                }
            }
            mapStyle = new c.d.a.b.i.j.b_2(new String(styleBytes.toByteArray(), "UTF-8"));
        } catch (IOException ex) {
            // A failure to read the style is reported as a missing resource.
            throw new Resources.NotFoundException("Failed to read resource " + R.raw.style_json + ": " + ex);
        }
        try {
            map.a.I(mapStyle);
        } catch (RemoteException ex) {
            throw new c.d.a.b.i.j.e_2(ex);
        }

        h_2 uiSettings = this.map.e();
        try {
            uiSettings.a.j0(true);
        } catch (RemoteException ex) {
            throw new c.d.a.b.i.j.e_2(ex);
        }
        try {
            this.map.a.z0(new s(this));
        } catch (RemoteException ex) {
            throw new c.d.a.b.i.j.e_2(ex);
        }
        busIconRes = R.drawable.ic_track_bus;

        this.map.c();
        PortalSettings portalSettings = AppUtils.getPortalSettings(context);
        // A zero latitude or longitude counts as unset, and the map falls back to the fixed
        // default centre.
        if ((portalSettings != null)
                && (portalSettings.getMapCenterLatitude() != 0)
                && (portalSettings.getMapCenterLongitude() != 0)) {
            double lat = portalSettings.getMapCenterLatitude();
            double lng = portalSettings.getMapCenterLongitude();
            this.map.f(c.d.a.b.d.q.d_2.o(new LatLng(lat, lng), 16));
        } else
            this.map.f(c.d.a.b.d.q.d_2.o(new LatLng(25.2045942, 55.2697517), 16));


        // Start polling the bus position right away
        handler.postDelayed(refreshRunnable, 0);

        // Requires the "StudentSwipeReport" argument. Without it, the getters below throw.
        StudentSwipeReport studentSwipeReport = swipeReport;

        map.c();
        StudentSwipeDetail pickStudentSwipeDetail = studentSwipeReport.getPickupSwipeDetail();
        StudentSwipeDetail dropStudentSwipeDetail = studentSwipeReport.getDropoffSwipeDetail();
        LatLng pickUp = new LatLng(pickStudentSwipeDetail.getAllocatedLat(), pickStudentSwipeDetail.getAllocatedLng());
        LatLng dropOff = new LatLng(dropStudentSwipeDetail.getAllocatedLat(), dropStudentSwipeDetail.getAllocatedLng());
        int pickIcon = R.drawable.ic_dest_home;
        int dropIcon = R.drawable.ic_dest_school;

        // Trip type 1 runs from home to school, so the pickup gets the home icon. Every other type
        // swaps the icons.
        if (studentSwipeReport.getTripModel().getTripSchedule().getTripType() == 1) {
            pickIcon = R.drawable.ic_dest_home;
            dropIcon = R.drawable.ic_dest_school;
        } else {
            pickIcon = R.drawable.ic_dest_school;
            dropIcon = R.drawable.ic_dest_home;
        }
        LatLngBounds.a_2 builder = new LatLngBounds.a_2();

        // A zero coordinate marks an unallocated stop, which gets no marker and is left out of the
        // bounds.
        if (pickUp.j != 0.0 && pickUp.k != 0.0) {
            if (map != null) {
                c.d.a.b.i.j.d_2 pickupOptions = new c.d.a.b.i.j.d_2();
                pickupOptions.m = c.d.a.b.d.q.d_2.g(pickIcon);
                pickupOptions.m(pickUp);
                pickupMarker = map.a(pickupOptions);
                try {
                    pickupMarker.a.k();
                } catch (RemoteException ex) {
                    throw new c.d.a.b.i.j.e_2(ex);
                }
                builder.a(pickUp);
            }
        }
        if (dropOff.j != 0.0 && dropOff.k != 0.0) {
            if (map != null) {
                c.d.a.b.i.j.d_2 dropoffOptions = new c.d.a.b.i.j.d_2();
                dropoffOptions.m = c.d.a.b.d.q.d_2.g(dropIcon);
                dropoffOptions.m(dropOff);
                dropoffMarker = map.a(dropoffOptions);
                try {
                    dropoffMarker.a.k();
                } catch (RemoteException ex) {
                    throw new c.d.a.b.i.j.e_2(ex);
                }
                builder.a(dropOff);
            }
        }

        // Throws if neither stop was added to the bounds, because the bounds would have no points.
        n.k(!Double.isNaN(builder.c_4), "no included points");
        LatLngBounds bounds = new LatLngBounds(new LatLng(builder.a, builder.c_4), new LatLng(builder.b, builder.d));
        n.i(bounds, "bounds must not be null");
        c.d.a.b.i.a_2 move;
        try {
            // Fits both stops on screen with 15 px of padding.
            move = new c.d.a.b.i.a_2(c.d.a.b.d.q.d_2.I().u(bounds, 15));
        } catch (RemoteException ex) {
            throw new c.d.a.b.i.j.e_2(ex);
        }
        map.f(move);
        mapView.invalidate();

    }

    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        try {
            viewModel = new y(this).a(LiveTrackingViewModel.class);
            viewModel.fragment = this;
            binding.actionButton.setOnClickListener(this);
            if (viewModel.trackingDetailLiveData == null)
                viewModel.trackingDetailLiveData = new p<>();
            // Seeds the view model with the tracking detail passed in the arguments.
            // fetchGpsRecord is later called with it.
            viewModel.trackingDetailLiveData.j(trackingDetail);
            y parentActivity = new y(getActivity());
            StudentListViewModel studentListViewModel = parentActivity.a(StudentListViewModel.class);
            // The selected student is shared at activity scope, so a change made on another screen
            // re-fetches tracking here.
            studentListViewModel.getSelectedStudent().e(getViewLifecycleOwner(), new StudentObserver(this));
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.animator.setInterpolator(new LinearInterpolator());
            binding.setItem(viewModel);
            if (viewModel.gpsRecordLiveData == null)
                viewModel.gpsRecordLiveData = new p<>();
            viewModel.gpsRecordLiveData.e(getViewLifecycleOwner(), new GpsRecordObserver(this));
            binding.cardView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (MapCardBinding) b.j.e_2.c(inflater, R.layout.live_tracking_fragment, container, false);
        binding.e();
        binding.q(this);
        return binding.k;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = binding.mapView;
        mapView.b(savedInstanceState);
        mapView.a(this);
        // Forward a lifecycle step to the map view's delegate
        c.d.a.b.e.a_2 lifecycleHelper = mapView.j;
        lifecycleHelper.d(null, new c.d.a.b.e.k_2(lifecycleHelper));
        try {
            c.d.a.b.i.c_2.a(getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Contact button: load the trip's helpers and show them in a dialog
        if (view.getId() == R.id.btnContact) {
            if (swipeReport != null) {
                // Builds a request with ClientID and TripID, then shows the returned helpers
                // through HelpersObserver.
                final String tripId = swipeReport.getTrip().getTripID();

                LiveTrackingViewModel helperViewModel = viewModel;
                p<List<Driver>> helpersLiveData = new p<>();
                BaseFragment progressFragment = helperViewModel.fragment;
                if (helperViewModel.application != null) {
                    progressFragment.showProgress();
                }
                (helperViewModel.params = new HashMap<>()).put("ClientID",
                        String.valueOf(AppUtils.getUserDetails(helperViewModel.application).getClientID()));
                helperViewModel.params.put("TripID", tripId);
                String requestJson = new c.d.c.k_2().g(helperViewModel.params);
                Log.d("LiveTracking", "Fetch Helpers Details para = " + requestJson);
                e.a.k.a_2 disposables = helperViewModel.disposables;
                e.a.h_2<List<Driver>> observable = helperViewModel.apiService.getHelpers(requestJson)
                        .d(e.a.q.a_2.a).a(e.a.j.a.a_2.a());
                HelpersResponseObserver observer = new HelpersResponseObserver(helperViewModel, helpersLiveData);
                observable.b(observer);
                disposables.b(observer);
                // Each click creates a new LiveData and registers a new observer on it.
                helpersLiveData.e(getViewLifecycleOwner(), new HelpersObserver(LiveTrackingFragment.this));
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        markerOptions = new c.d.a.b.i.j.d_2();
        if (getArguments() != null) {
            if (getArguments().containsKey("StudentSwipeReport"))
                this.swipeReport = getArguments().getParcelable("StudentSwipeReport");
            if (getArguments().containsKey("TrackingDetails")) {
                this.trackingDetail = getArguments().getParcelable("TrackingDetails");
            }
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onDetach() {
        if (viewModel != null)
            viewModel.onCleared();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Stops polling while the fragment is paused. onResume restarts it 30 seconds later.
        handler.removeCallbacks(refreshRunnable);
        super.onPause();
    }

    @Override
    public void onResume() {
        handler.postDelayed(refreshRunnable, 30 * 1000);
        super.onResume();
    }

    @Override
    public void onStop() {
        dismissProgress();
        super.onStop();
    }


    // Utility Method
    public final String formatEstimatedTime(String estimatedTime, boolean isConverted) {

        StringBuilder builder = new StringBuilder();
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            if (!(TextUtils.isEmpty(estimatedTime))) {

                String[] parts = estimatedTime.split(":");

                // Input without a ':' throws on parts[1]. The exception is caught, and the hours
                // text built so far is returned.
                if (Integer.parseInt(parts[0]) != 0) {
                    cal.add(Calendar.HOUR, Integer.parseInt(parts[0]));
                    builder.append(parts[0]);
                    builder.append(" ");
                    builder.append(getString(R.string.hr));
                }
                if (Integer.parseInt(parts[1]) != 0) {
                    cal.add(Calendar.MINUTE, Integer.parseInt(parts[1]));
                    builder.append(" ");
                    builder.append(parts[1]);
                    builder.append(" ");
                    builder.append(getString(R.string.min));
                }
                if (isConverted) {
                    builder = new StringBuilder();
                    builder.append(sdf.format(cal.getTime()));
                }
            } else {
                builder.append("0");
            }
            return builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Converts "H:M" to milliseconds, for example "01:15" gives 4,500,000. An empty or malformed
     * input gives 0.
     */
    public final long parseEstimatedMillis(String estimatedTime) {

        long totoalMillis = 0;
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            if (!(TextUtils.isEmpty(estimatedTime))) {

                String[] parts = estimatedTime.split(":");

                if (Integer.parseInt(parts[0]) != 0) {
                    // The product is computed in int before it is added.
                    totoalMillis += Integer.parseInt(parts[0]) * 60 * 60 * 1000;
                }
                if (Integer.parseInt(parts[1]) != 0) {
                    totoalMillis += Integer.parseInt(parts[1]) * 60 * 1000;
                }
            }
            return totoalMillis;
        } catch (Exception ex) {
            ex.printStackTrace();
            totoalMillis = 0;
        }
        return totoalMillis;
    }


}
