/*
 * Shows a map with the student's pickup and drop-off stops and a bus marker refreshed by polling.
 * onCreate reads the swipe report and tracking detail from the arguments, onCreateView inflates
 * the binding, and onViewCreated starts the MapView. onActivityCreated then connects the view
 * model's LiveData to TrackingDetailObserver, StudentObserver and GpsRecordObserver. Once the map
 * is ready, refreshRunnable asks the view model for a GPS record, and GpsRecordObserver draws it
 * and posts the runnable again 30 seconds later; onPause stops this loop and onResume restarts it.
 * The contact button fetches the trip's helpers through the view model's API service and hands
 * them to HelpersObserver.
 */
package app.livetracking;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import app.viewmodel.StudentListViewModel;
import app.base.BaseFragment;
import app.databinding.MapCardBinding;

import app.session.AppUtils;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.gson.Gson;
import com.oblavia.schoolparent.modelClass.Driver;
import com.oblavia.schoolparent.modelClass.PortalSettings;
import com.oblavia.schoolparent.modelClass.StudentSwipeDetail;
import com.oblavia.schoolparent.modelClass.StudentSwipeReport;
import com.oblavia.schoolparent.modelClass.TrackingDetail;
import com.oblavia.schooltrackingparent.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class LiveTrackingFragment extends BaseFragment implements OnMapReadyCallback, View.OnClickListener {

    public LiveTrackingViewModel viewModel;
    public MapView mapView;
    public TrackingDetail trackingDetail;
    /**
     * Created in onCreate and used by GpsRecordObserver only for the first bus marker it adds.
     */
    public MarkerOptions markerOptions;
    public Context context;
    /**
     * The bus marker now on the map, which GpsRecordObserver removes and replaces on every record.
     */
    public Marker busMarker;
    public Marker pickupMarker;
    public Marker dropoffMarker;
    public MapCardBinding binding;
    /**
     * Drawable for the bus marker, set in the constructor and again in onMapReady.
     */
    public int busIconRes;
    public ValueAnimator animator;
    public GoogleMap map;
    public StudentSwipeReport swipeReport;

    /**
     * Built with the constructing thread's Looper, so refreshRunnable and the view changes it
     * makes run on that thread.
     */
    public final Handler handler = new Handler();
    /**
     * One poll step: it shows the loading card and requests a GPS record for the current
     * trackingDetail. The result arrives through gpsRecordLiveData, whose observer schedules the
     * next run. Nothing happens while viewModel is still null.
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
    public void onMapReady(GoogleMap map) {
        this.map = map;

        // Read the map style JSON from the raw resource
        map.setMapStyle(MapStyleOptions.loadRawResourceStyle(context, R.raw.style_json));

        this.map.getUiSettings().setZoomControlsEnabled(true);
        busIconRes = R.drawable.ic_track_bus;

        // Clearing first drops any markers left from an earlier map session before the camera is
        // placed.
        this.map.clear();
        PortalSettings portalSettings = AppUtils.getPortalSettings(context);
        // A zero latitude or longitude counts as unset, and the camera then goes to a fixed
        // fallback coordinate. Both branches use zoom 16.
        if ((portalSettings != null)
                && (portalSettings.getMapCenterLatitude() != 0)
                && (portalSettings.getMapCenterLongitude() != 0)) {
            double lat = portalSettings.getMapCenterLatitude();
            double lng = portalSettings.getMapCenterLongitude();
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
        } else
            this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(25.2045942, 55.2697517), 16));


        // Start polling the bus position right away
        handler.postDelayed(refreshRunnable, 0);

        // The stops come from the "StudentSwipeReport" argument. Without it, only the bus is shown.
        StudentSwipeReport studentSwipeReport = swipeReport;
        if (studentSwipeReport == null)
            return;

        map.clear();
        // Both swipe details are read without null checks, so the report must carry a pickup and a
        // drop-off detail.
        StudentSwipeDetail pickStudentSwipeDetail = studentSwipeReport.getPickupSwipeDetail();
        StudentSwipeDetail dropStudentSwipeDetail = studentSwipeReport.getDropoffSwipeDetail();
        LatLng pickUp = new LatLng(pickStudentSwipeDetail.getAllocatedLat(), pickStudentSwipeDetail.getAllocatedLng());
        LatLng dropOff = new LatLng(dropStudentSwipeDetail.getAllocatedLat(), dropStudentSwipeDetail.getAllocatedLng());
        int pickIcon = R.drawable.ic_dest_home;
        int dropIcon = R.drawable.ic_dest_school;

        // Trip type 1 puts the home icon at pickup and the school icon at drop-off, and any other
        // type swaps them. The initial icon values are always overwritten here.
        if (studentSwipeReport.getTripModel().getTripSchedule().getTripType() == 1) {
            pickIcon = R.drawable.ic_dest_home;
            dropIcon = R.drawable.ic_dest_school;
        } else {
            pickIcon = R.drawable.ic_dest_school;
            dropIcon = R.drawable.ic_dest_home;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        boolean anyStop = false;

        // A stop with a zero latitude or longitude counts as unallocated, so it gets no marker and
        // does not enter the bounds.
        if (pickUp.latitude != 0.0 && pickUp.longitude != 0.0) {
            if (map != null) {
                MarkerOptions pickupOptions = new MarkerOptions();
                pickupOptions.icon(BitmapDescriptorFactory.fromResource(pickIcon));
                pickupOptions.position(pickUp);
                pickupMarker = map.addMarker(pickupOptions);
                pickupMarker.showInfoWindow();
                builder.include(pickUp);
                anyStop = true;
            }
        }
        if (dropOff.latitude != 0.0 && dropOff.longitude != 0.0) {
            if (map != null) {
                MarkerOptions dropoffOptions = new MarkerOptions();
                dropoffOptions.icon(BitmapDescriptorFactory.fromResource(dropIcon));
                dropoffOptions.position(dropOff);
                dropoffMarker = map.addMarker(dropoffOptions);
                dropoffMarker.showInfoWindow();
                builder.include(dropOff);
                anyStop = true;
            }
        }

        // Skipped when neither stop was added to the bounds, because the bounds would have no
        // points. Fits both stops on screen with 15 px of padding.
        if (anyStop)
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
        mapView.invalidate();

    }

    @Override
    public View getSnackbarParent() {
        return null;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Any failure in this setup is only printed, so observers after the failing step stay
        // unregistered.
        try {
            viewModel = new ViewModelProvider(this).get(LiveTrackingViewModel.class);
            viewModel.fragment = this;
            binding.actionButton.setOnClickListener(this);
            // The LiveData fields are created only when the view model lacks them, so a retained
            // view model keeps its instances. The posted trackingDetail from the arguments reaches
            // TrackingDetailObserver asynchronously.
            if (viewModel.trackingDetailLiveData == null)
                viewModel.trackingDetailLiveData = new MutableLiveData<>();
            viewModel.trackingDetailLiveData.postValue(trackingDetail);
            viewModel.trackingDetailLiveData.observe(getViewLifecycleOwner(), new TrackingDetailObserver(this));
            // The selected student is shared at activity scope, and each change goes to
            // StudentObserver, which clears the map and refetches tracking details.
            ViewModelProvider parentActivity = new ViewModelProvider(getActivity());
            StudentListViewModel studentListViewModel = parentActivity.get(StudentListViewModel.class);
            studentListViewModel.getSelectedStudent().observe(getViewLifecycleOwner(), new StudentObserver(this));
            this.animator = ValueAnimator.ofFloat(0.0f, 1.0f);
            this.animator.setInterpolator(new LinearInterpolator());
            binding.setItem(viewModel);
            if (viewModel.gpsRecordLiveData == null)
                viewModel.gpsRecordLiveData = new MutableLiveData<>();
            viewModel.gpsRecordLiveData.observe(getViewLifecycleOwner(), new GpsRecordObserver(this));
            // The card stays hidden until refreshRunnable shows it for a request.
            binding.cardView.setVisibility(View.GONE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.live_tracking_fragment, container, false);
        binding.executePendingBindings();
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = binding.mapView;
        // The MapView needs onCreate before getMapAsync, which later calls onMapReady on this
        // fragment.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
        // Forward a lifecycle step to the map view's delegate
        mapView.onResume();
        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        // Contact button: load the trip's helpers and show them in a dialog
        if (view.getId() == R.id.btnContact) {
            if (swipeReport != null) {
                // The swipe report must carry a trip, whose ID becomes the TripID parameter.
                final String tripId = swipeReport.getTrip().getTripID();

                LiveTrackingViewModel helperViewModel = viewModel;
                // Each click makes a fresh LiveData with its own HelpersObserver, bound to the
                // view lifecycle.
                MutableLiveData<List<Driver>> helpersLiveData = new MutableLiveData<>();
                // Progress is shown through the view model's fragment reference, which
                // onActivityCreated set to this fragment.
                BaseFragment progressFragment = helperViewModel.fragment;
                if (helperViewModel.application != null) {
                    progressFragment.showProgress();
                }
                (helperViewModel.params = new HashMap<>()).put("ClientID",
                        String.valueOf(AppUtils.getUserInfo(helperViewModel.application).getClientID()));
                helperViewModel.params.put("TripID", tripId);
                // The request body is the params map as JSON, with ClientID from the stored user
                // info and TripID from the swipe report.
                String requestJson = new Gson().toJson(helperViewModel.params);
                Log.d("LiveTracking", "Fetch Helpers Details para = " + requestJson);
                CompositeDisposable disposables = helperViewModel.disposables;
                // The request runs on an io thread and delivers on the main thread. ListObserver
                // receives the view model and helpersLiveData, and it is added to the view model's
                // disposables so onCleared cancels it.
                Single<List<Driver>> observable = helperViewModel.apiService.getHelpers(requestJson)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                ListObserver observer = new ListObserver(helperViewModel, helpersLiveData);
                observable.subscribe(observer);
                disposables.add(observer);
                helpersLiveData.observe(getViewLifecycleOwner(), new HelpersObserver(LiveTrackingFragment.this));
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
        // markerOptions must exist before any GPS record arrives, because GpsRecordObserver writes
        // into it.
        markerOptions = new MarkerOptions();
        // Both arguments are optional. Without "StudentSwipeReport", onMapReady draws no stops and
        // the contact button does nothing.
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

        if (mapView != null)
            mapView.onDestroy();
    }

    @Override
    public void onDetach() {
        // Calls the view model's onCleared directly, which clears and disposes its
        // CompositeDisposable and so cancels requests still pending.
        if (viewModel != null)
            viewModel.onCleared();
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Removing the runnable stops the poll loop while paused. onResume posts it again 30 s
        // later, and because GpsRecordObserver removes pending runs before posting, extra posts
        // collapse into one after the next record.
        handler.removeCallbacks(refreshRunnable);
        if (mapView != null)
            mapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        handler.postDelayed(refreshRunnable, 30 * 1000);
        if (mapView != null)
            mapView.onResume();
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mapView != null)
            mapView.onStart();
    }

    @Override
    public void onStop() {
        // Dismisses any progress indicator left showing by a request still running.
        dismissProgress();
        if (mapView != null)
            mapView.onStop();
        super.onStop();
    }


    // Utility Method
    public final String formatEstimatedTime(String estimatedTime, boolean isConverted) {

        // Turns an "H:M" estimate into text. "1:30" gives "1 hr 30 min", "0:45" gives " 45 min"
        // with a leading space, "0:00" gives "", and null or empty gives "0". With isConverted the
        // duration is replaced by the clock time now plus the estimate, so "1:30" at 10:00 AM
        // gives "11:30 AM". A parse error returns what was built so far: "2" gives "2 hr" because
        // reading the minutes part throws.
        StringBuilder builder = new StringBuilder();
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
        try {
            if (!(TextUtils.isEmpty(estimatedTime))) {

                String[] parts = estimatedTime.split(":");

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

    public final long parseEstimatedMillis(String estimatedTime) {

        // Sums hours and minutes of an "H:M" estimate in milliseconds. "1:30" gives 3600000 +
        // 1800000 = 5400000. Null or empty gives 0, and any parse error resets the total to 0, so
        // "2" returns 0 even though its hours were read.
        long totalMillis = 0;
        try {
            if (!(TextUtils.isEmpty(estimatedTime))) {

                String[] parts = estimatedTime.split(":");

                if (Integer.parseInt(parts[0]) != 0) {
                    totalMillis += Integer.parseInt(parts[0]) * 60 * 60 * 1000;
                }
                if (Integer.parseInt(parts[1]) != 0) {
                    totalMillis += Integer.parseInt(parts[1]) * 60 * 1000;
                }
            }
            return totalMillis;
        } catch (Exception ex) {
            ex.printStackTrace();
            totalMillis = 0;
        }
        return totalMillis;
    }


}
