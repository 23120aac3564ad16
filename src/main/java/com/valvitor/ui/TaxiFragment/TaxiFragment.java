/*
 * Runs the driver's home map screen: it shows the driver's position, lets the driver switch
 * between online and offline, and writes each location fix to the Firebase Realtime Database.
 * onCreateView injects and attaches the presenter, asks it for the provider's current state,
 * builds a one-second high-accuracy location request and starts loading the map. onStart checks
 * the location permission, then the device location settings, and only then requests updates. Each
 * fix flows through the LocationCallback into onLocationChanged, which uses the static Config
 * driver flags and the stored PROVIDER_TYPE to pick the database node to write and to redraw the
 * marker. The presenter's replies come back through the TaxiView callbacks, which sync the switch
 * and the flags or open the next trip screen.
 */
package com.valvitor.ui.TaxiFragment;

import static android.content.ContentValues.TAG;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.Config;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiPresenter;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiView;
import com.valvitor.ui.TaxiFragment.model.DriverDetails;
import com.valvitor.ui.TaxiFragment.model.FirebaseModel;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

/**
 * Acts as the presenter's TaxiView, as the map callback registered in initMap, and as the
 * LocationListener whose onLocationChanged the LocationCallback calls directly; the
 * GoogleApiClient callbacks are implemented here but do nothing beyond logging.
 */
public class TaxiFragment extends Fragment implements TaxiView, OnMapReadyCallback, GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, LocationListener {
    /**
     * Captured in onCreateView and used as the Context for preferences, intents, services and the
     * progress dialog, so it is null before the view is created.
     */
    private FragmentActivity activity;
    @BindView(R.id.iv_open_nav)
    AppCompatImageView ivOpenNav;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Static and public, so every instance shares these fields and they can be reached as
     * TaxiFragment.switchBtn; each onCreateView overwrites them with the widgets of the newest
     * view.
     */
    public static TextView toolbar_title;
    public static SwitchCompat switchBtn;
    @BindView(R.id.top_lay)
    RelativeLayout topLay;
    /**
     * Filled by DaggerAppComponent in onCreateView, which must run before presenter.attachView or
     * the call would hit a null field.
     */
    @Inject
    TaxiPresenter presenter;
    ProgressUtils progressUtils;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    /**
     * Provider id taken from the first row of signinDetailsDao; it is reloaded before each
     * Firebase write and keeps its old value, possibly null, when that table is empty.
     */
    private String driverId;
    /**
     * Request code passed with the location permission request and matched in
     * onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    private Location mLastLocation;
    private LocationRequest mLocationRequest;
    /**
     * Static, so these are shared across instances; the callback is built in intilaizeLocation and
     * replaced with an equivalent one when the permission is granted.
     */
    public static FusedLocationProviderClient mFusedLocationClient;
    public static LocationCallback mLocationCallback;
    private GoogleMap mGoogleMap;
    private Marker mCurrLocationMarker;
    /**
     * Most recent fix, written on every onLocationChanged and read by getCurrentLocation and
     * updateTrackingLocaiton; null until the first fix arrives.
     */
    private Location mylocation;
    /**
     * Reused for every Firebase write or removal, so it always points at the node touched last.
     */
    private DatabaseReference reference;

    public static Intent serviceIntent;
    /**
     * Time of the last status response handled in getStatus, on the elapsedRealtime clock;
     * responses arriving less than 1000 ms after it are dropped.
     */
    private long mLastClickTime = 0;
    private DriverDetails reqData = new DriverDetails();
    /**
     * Request code passed to startResolutionForResult when the location settings dialog has to be
     * shown.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    private String reqId;
    /**
     * Set on the first marker drawn so the pulsing ground overlay is added only once per fragment
     * instance.
     */
    private boolean isLocationReceived = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_taxi_fragment, container, false);
        // Injection has to come before attachView, and attachView before callRequestApi and
        // updateStatus below, because both go through the presenter.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        activity = getActivity();
        // Binds the @BindView fields and wires the @OnClick handler onViewClicked to the switch
        // and the two image buttons.
        ButterKnife.bind(this, view);
        toolbar_title = view.findViewById(R.id.toolbar_title);
        switchBtn = view.findViewById(R.id.switchBtn);
        // Returning true only for ACTION_MOVE consumes drags, so the thumb cannot be slid; taps
        // pass through and reach the click handler, which is where status changes are sent.
        switchBtn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                return action == MotionEvent.ACTION_MOVE;
            }
        });
        // When the sign-in table is empty driverId stays null here and is looked up again before
        // each write.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        progressUtils = new ProgressUtils(activity);
        // Both presenter calls run before the map or location are ready; their replies arrive
        // later through getStatus, sucess or callStatusOfProivder.
        callRequestApi();
        presenter.updateStatus(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        // Every second at high accuracy, with the fastest interval equal to the normal one, so
        // fixes arrive at most once per second; checkGps checks the settings against this same
        // request.
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setInterval(1000);
        mLocationRequest.setFastestInterval(1000);
        // The map loads asynchronously; mGoogleMap stays null until onMapReady, and the marker
        // helpers depend on it.
        initMap();
        // The callback must exist before onStart leads to requestLocationUpdates, which is why it
        // is built here in onCreateView.
        intilaizeLocation();
        // Connectivity is checked only once, at view creation; with no network the switch is
        // forced off and disabled so the driver cannot go online from this view.
        if (isNetworkAvailable()) {
            Log.e(TAG, "onCreate:true ");
            switchBtn.setEnabled(true);
        } else {
            Log.e(TAG, "onCreate:false");
            switchBtn.setChecked(false);
            switchBtn.setEnabled(false);
        }
        return view;
    }

    /**
     * Returns false when there is no active network at all, as well as when one exists but is not
     * connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @Override
    public void getStatus(UpdateStatusResponse body) {
        // A response without available_status is ignored as a whole, including the service start
        // below.
        if (body.getAvailable_status() != null) {
            Log.e(TAG, "getStatus:getTimeout " + body.getTimeout());
            // A non-zero timeout starts OnClearFromRecentService in the foreground with that
            // timeout as an extra; a zero timeout starts nothing.
            if (body.getTimeout() != 0) {
                serviceIntent = new Intent(activity, OnClearFromRecentService.class);
                serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
                serviceIntent.putExtra("timeout", body.getTimeout());
                ContextCompat.startForegroundService(activity, serviceIntent);
            }
            // Only a status of "true" changes the switch and flags; any other value leaves the
            // current state as it is.
            if (body.getStatus().equals("true")) {
                if (body.getAvailable_status().equals("1")) {
                    // Debounce: with mLastClickTime at 5000 ms, a response at 5600 ms returns here
                    // (600 < 1000) while one at 6100 ms goes on and stores 6100. Since the field
                    // starts at 0, the first response passes unless the device booted less than a
                    // second ago.
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    // Sets the Config flag that matches the stored provider type;
                    // onLocationChanged reads these flags to decide whether fixes go to an
                    // available-drivers node.
                    if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
                        Config.TAXI_DRIVER = true;
                    } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
                        Config.COURIER_DRIVER = true;
                    } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
                        Config.CARGO_DRIVER = true;
                    } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
                        Config.MOTO_DRIVER = true;
                    }
                    // setChecked does not fire the click listener, so syncing the switch from the
                    // server does not send another status request.
                    switchBtn.setChecked(true);
                } else {
                    if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                        return;
                    }
                    mLastClickTime = SystemClock.elapsedRealtime();
                    Log.e(TAG, "getStatus:false ");
                    // Going offline from the server side clears the flag and the map, but does not
                    // remove the driver's available-drivers node as the switch does.
                    switchBtn.setChecked(false);
                    if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
                        Config.TAXI_DRIVER = false;
                    } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
                        Config.COURIER_DRIVER = false;
                    } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
                        Config.CARGO_DRIVER = false;
                    } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
                        Config.MOTO_DRIVER = false;
                    }
                    if (mGoogleMap != null) {
                        mGoogleMap.clear();
                    }
                }
            }
        }
    }

    private void intilaizeLocation() {
        // Forwards the last location of each batch to onLocationChanged; null results and null
        // locations are skipped.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                super.onLocationResult(locationResult);
                mLastLocation = locationResult.getLastLocation();
                if (mLastLocation != null) {
                    onLocationChanged(mLastLocation);
                }
                Log.e(TAG, "onLocationResult: " + mLastLocation);
            }
        };
    }

    private void initMap() {
        // The map is a child fragment of this fragment's layout, so it is looked up through
        // getChildFragmentManager.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    @Override
    public void sucess(CheckResponse body) {
        if (body.getData() != null) {
            if (body.getStatus().equals("true")) {
                if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
                    // Statuses "1" and "2" open StartRideActivity with CHECKSTATUS "1"; the whole
                    // response goes along as an extra, so CheckResponse must be serializable or
                    // parcelable for putExtra to accept it.
                    if (body.getData().getStatus().equals("1") || body.getData().getStatus().equals("2")) {
                        Intent i = new Intent(activity, StartRideActivity.class);
                        i.putExtra("CHECKSTATUS", "1");
                        i.putExtra("CHECKRESPONSE", body);
                        startActivity(i);
                    } else if (body.getData().getStatus().equals("3")) {
                        // The branches are tried in order: is_paid "0" gives CHECKSTATUS "2";
                        // otherwise rate_user "0" gives CHECKSTATUS "3". For example is_paid "1"
                        // with rate_user "0" takes the second branch and opens TaxiCashActivity
                        // with "3".
                        if (body.getData().getRequest_details().get(0).getIs_paid().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "2");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getIs_paid().equals("1") && body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        }
                    }
                } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
                    // Same routing as the branch for provider type 4, with extra log lines.
                    if (body.getData().getStatus().equals("1") || body.getData().getStatus().equals("2")) {
                        Intent i = new Intent(activity, StartRideActivity.class);
                        i.putExtra("CHECKSTATUS", "1");
                        i.putExtra("CHECKRESPONSE", body);
                        startActivity(i);
                    } else if (body.getData().getStatus().equals("3")) {
                        if (body.getData().getRequest_details().get(0).getIs_paid().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "2");
                            i.putExtra("CHECKRESPONSE", body);
                            Log.e(TAG, "sucess: CHECKSTATUS");
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            Log.e(TAG, "sucess: CHECKSTATUS");
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getIs_paid().equals("1") && body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            Log.e(TAG, "sucess: CHECKSTATUS");
                            startActivity(i);
                        }
                    }
                } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
                    // Same routing as the branch for provider type 4.
                    if (body.getData().getStatus().equals("1") || body.getData().getStatus().equals("2")) {
                        Intent i = new Intent(activity, StartRideActivity.class);
                        i.putExtra("CHECKSTATUS", "1");
                        i.putExtra("CHECKRESPONSE", body);
                        startActivity(i);
                    } else if (body.getData().getStatus().equals("3")) {
                        if (body.getData().getRequest_details().get(0).getIs_paid().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "2");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getIs_paid().equals("1") && body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        }
                    }
                } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
                    // Same routing as the branch for provider type 4.
                    if (body.getData().getStatus().equals("1") || body.getData().getStatus().equals("2")) {
                        Intent i = new Intent(activity, StartRideActivity.class);
                        i.putExtra("CHECKSTATUS", "1");
                        i.putExtra("CHECKRESPONSE", body);
                        startActivity(i);
                    } else if (body.getData().getStatus().equals("3")) {
                        if (body.getData().getRequest_details().get(0).getIs_paid().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "2");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        } else if (body.getData().getRequest_details().get(0).getIs_paid().equals("1") && body.getData().getRequest_details().get(0).getRate_user().equals("0")) {
                            Intent i = new Intent(activity, TaxiCashActivity.class);
                            i.putExtra("CHECKSTATUS", "3");
                            i.putExtra("CHECKRESPONSE", body);
                            startActivity(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the status query only for stored types 4 to 7; an empty or other value sends nothing.
     */
    private void callRequestApi() {
        if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
            presenter.getStatus("4");
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
            presenter.getStatus("5");
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
            presenter.getStatus("6");
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
            presenter.getStatus("7");
        }
    }

    /**
     * Lets the presenter trigger a fresh status update with the stored provider type.
     */
    @Override
    public void callStatusOfProivder() {
        presenter.updateStatus(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
    }

    /**
     * Runs only after checkGps has confirmed the settings, which in turn runs only once the fine
     * location permission is granted.
     */
    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest)
                .setAlwaysShow(true);
        // Looper.myLooper() is the main looper here because Task completion listeners added
        // without an executor run on the main thread, so location callbacks also arrive on the
        // main thread.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    // Check location permission is given by user or not //
    public void checkLocationPermission() {
        // Below API 23 permissions are granted at install time, so the code goes straight to
        // checking the settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getActivity(),
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Both branches request the same permission with the same request code; they
                // differ only in the log line.
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(),
                        android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Tracker ", "checkLocationPermission:ACCESS_FINE_LOCATION ");
                } else {
                    Log.e("Tracker ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    ActivityCompat.requestPermissions(getActivity(),
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }
            } else {
                checkGps();
            }
        } else {
            checkGps();
        }
    }

    // check gps is enabled or not //
    private void checkGps() {
        // Asks the settings client whether the device settings satisfy mLocationRequest; success
        // starts location updates, and RESOLUTION_REQUIRED shows the system dialog.
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(getActivity()).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult throws ApiException when the settings check failed, which moves
                    // control into the catch block.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    setLocalUpdateRequest();
                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // The dialog result is reported with REQUEST_CHECK_SETTINGS to the
                                // activity's onActivityResult, not handled in this method.
                                resolvable.startResolutionForResult(getActivity(), REQUEST_CHECK_SETTINGS);
                                Log.e("Tracker ", "onComplete: gps");
                            } catch (IntentSender.SendIntentException e) {
                            } catch (ClassCastException e) {
                            }
                            break;
                        // When the settings cannot be changed, nothing is requested and no
                        // location updates start.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onStart() {
        // Runs on every start, so each return to the foreground repeats the permission and
        // settings checks and requests updates again.
        checkLocationPermission();
        super.onStart();
    }

    private void setMarker(Location location) {
        // Any exception, such as a null map before onMapReady, is caught and printed, so the fix
        // is simply not drawn.
        try {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Only one position marker is kept: the previous one is removed before the new one is
            // added.
            if (mCurrLocationMarker != null) {
                mCurrLocationMarker.remove();
            }
            MarkerOptions markerOptions = new MarkerOptions().position(latLng);
            if (!isLocationReceived) {
                if (location != null)
                    addOverlay(location.getLatitude(), location.getLongitude());
                isLocationReceived = true;
            }
            mCurrLocationMarker = mGoogleMap.addMarker(new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.drawable.circle_map)));
            // Every fix recentres the camera at zoom level 16, so the map follows the driver.
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void addOverlay(double lat, double lng) {
        // With no map yet nothing is added, and isLocationReceived is still set by the caller.
        if (mGoogleMap != null) {
            // The overlay starts 200 metres wide, at 0.8 transparency, with a z-index of 5 so it
            // is drawn above default-level layers; the animation then replaces the width and
            // transparency.
            GroundOverlay groundOverlay = mGoogleMap.addGroundOverlay(new GroundOverlayOptions()
                    .position(new LatLng(lat, lng), 200)
                    .transparency(0.8f)
                    .zIndex(5.0f)
                    .image(BitmapDescriptorFactory
                            .fromBitmap(drawableToBitmap(getResources().getDrawable(R.drawable.map_overlay)))));
            startOverlayAnimation(groundOverlay);
        }
    }

    private void startOverlayAnimation(final GroundOverlay groundOverlay) {
        // Pulses the overlay: over 3000 ms its width grows linearly from 0 to 400 metres while its
        // transparency goes from 0 to 1, then both restart without end. At 1500 ms the width is
        // 200 metres and the transparency 0.5.
        AnimatorSet animatorSet = new AnimatorSet();
        ValueAnimator sizeAnimator = ValueAnimator.ofInt(0, 400);
        sizeAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sizeAnimator.setRepeatMode(ValueAnimator.RESTART);
        sizeAnimator.setInterpolator(new LinearInterpolator());
        sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Integer newRadius = (Integer) valueAnimator.getAnimatedValue();
                groundOverlay.setDimensions(newRadius);
            }
        });
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ValueAnimator.RESTART);
        alphaAnimator.setInterpolator(new LinearInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Float newAlpha = (Float) valueAnimator.getAnimatedValue();
                groundOverlay.setTransparency(newAlpha);
            }
        });
        // Setting the duration on the set applies it to both child animators, so the width and the
        // fade stay in step.
        animatorSet.setDuration(3000);
        animatorSet.playTogether(sizeAnimator, alphaAnimator);
        animatorSet.start();
    }

    /**
     * Reuses the bitmap of a BitmapDrawable; otherwise it draws the drawable into a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            if (bitmapDrawable.getBitmap() != null) {
                return bitmapDrawable.getBitmap();
            }
        }

        Bitmap bitmap;
        // Drawables without an intrinsic size report -1, so a 1x1 bitmap is used to avoid an
        // invalid bitmap size.
        if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "onConnectionFailed: " + connectionResult);
    }

    @Override
    public void onMapReady(final GoogleMap googleMap) {
        Log.e(TAG, "onMapReady: ");
        // The map is stored before the permission check, so the marker helpers can use it even
        // when permission is missing.
        mGoogleMap = googleMap;
        // Returns only when neither fine nor coarse location is granted; in that case the map type
        // is not set here.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The built-in location dot is turned off because setMarker draws its own marker.
        mGoogleMap.setMyLocationEnabled(false);
        mGoogleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
    }

    //  permission is accepted or denied //
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // An empty grantResults array counts as a denial.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(getActivity(),
                            android.Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        // checkGps completes asynchronously on the main thread, so the callback
                        // assigned right after it is already in place when setLocalUpdateRequest
                        // runs.
                        checkGps();
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                if (locationResult == null) {
                                    return;
                                }
                                super.onLocationResult(locationResult);
                                mLastLocation = locationResult.getLastLocation();
                                Log.e("Tracker ", "onLocationResult: " + mLastLocation);
                                if (mLastLocation != null) {
                                    onLocationChanged(mLastLocation);
                                }
                            }
                        };
                    }
                } else {
                    // A denial only shows a toast; the next onStart asks again.
                    Toast.makeText(getActivity(), "permission denied", Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
    /**
     * Redraws the marker from the last known fix when the current-location button is tapped; it
     * returns without doing anything before the first fix.
     */
    private void getCurrentLocation() {
        Log.e(TAG, "getCurrentLocation: ");
        // No fix received yet
        if (mylocation == null) {
            return;
        }
        LatLng latLng = new LatLng(mylocation.getLatitude(), mylocation.getLongitude());
        if (mCurrLocationMarker != null) {
            mCurrLocationMarker.remove();
        }
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        if (!isLocationReceived) {
            if (mylocation != null)
                addOverlay(mylocation.getLatitude(), mylocation.getLongitude());
            isLocationReceived = true;
        }
        markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_map));
        mCurrLocationMarker = mGoogleMap.addMarker(markerOptions);
        Log.e(TAG, "getCurrentLocation: " + latLng);
        // The marker is always redrawn, but the camera moves only when the stored OFFLINE_STATUS
        // flag is true.
        if (PrefConnect.readBoolean(activity, "OFFLINE_STATUS", false)) {
            mGoogleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));
            if (PrefConnect.readString(activity, "PROVIDER_TYPE", "") != null) {
                if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
                    Log.e(TAG, "update loc:if ");
                }
            } else {
                Log.e(TAG, "update loc:else ");
            }
        }
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }

    /*remove from available_drivers tree if provider go offline*/
    public void removeAvailableDriversNode(String s) {
        // Maps the provider type to its available-drivers node and deletes this driver's child;
        // any other type deletes nothing but the map is still cleared.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            Log.e(TAG, "removeAvailableDriversNode: ");
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        if (s.equalsIgnoreCase("4")) {
            reference = FirebaseDatabase.getInstance().getReference("available_drivers").child(driverId);
            reference.removeValue();
        } else if (s.equalsIgnoreCase("7")) {
            reference = FirebaseDatabase.getInstance().getReference("moto_available_drivers").child(driverId);
            reference.removeValue();
        } else if (s.equalsIgnoreCase("5")) {
            reference = FirebaseDatabase.getInstance().getReference("courier_available_drivers").child(driverId);
            reference.removeValue();
        } else if (s.equalsIgnoreCase("6")) {
            reference = FirebaseDatabase.getInstance().getReference("cargo_available_drivers").child(driverId);
            reference.removeValue();
        }
        if (mGoogleMap != null) {
            mGoogleMap.clear();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /*update provider location to firebase*/

    private void updateProviderLocationTaxi(Location location) {
        mylocation = location;
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        reference = FirebaseDatabase.getInstance().getReference("available_drivers");
        FirebaseModel model = new FirebaseModel();
        model.setLat(mylocation.getLatitude() + "");
        model.setLng(mylocation.getLongitude() + "");
        model.setVehicle_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
        model.setTime_stamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reference.child(driverId).setValue(model);
    }

    /**
     * Writes the same record as updateProviderLocationTaxi, under moto_available_drivers.
     */
    private void updateProviderLocationMoto(Location location) {
        mylocation = location;
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        reference = FirebaseDatabase.getInstance().getReference("moto_available_drivers");
        FirebaseModel model = new FirebaseModel();
        model.setLat(mylocation.getLatitude() + "");
        model.setLng(mylocation.getLongitude() + "");
        model.setVehicle_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
        model.setTime_stamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reference.child(driverId).setValue(model);
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored first because updateTrackingLocaiton reads mylocation, not its argument.
        mylocation = location;
        Log.e(TAG, "onLocationChanged:TAXI_DRIVER " + Config.TAXI_DRIVER);
        Log.e(TAG, "onLocationChanged:MOTO_DRIVER " + Config.MOTO_DRIVER);
        Log.e(TAG, "onLocationChanged:COURIER_DRIVER " + Config.COURIER_DRIVER);
        Log.e(TAG, "onLocationChanged:CARGO_DRIVER " + Config.CARGO_DRIVER);
        if (Config.TAXI_DRIVER) {
            updateProviderLocationTaxi(location);
            // The marker is drawn only while a driver flag is set, so an offline driver's position
            // is not shown here.
            setMarker(location);
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
            updateTrackingLocaiton("4");
        }
        if (Config.MOTO_DRIVER) {
            updateProviderLocationMoto(location);
            setMarker(location);
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
            updateTrackingLocaiton("7");
        }
        if (Config.COURIER_DRIVER) {
            updateProviderLocationCourier(location);
            setMarker(location);
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
            updateTrackingLocaiton("5");
        }
        if (Config.CARGO_DRIVER) {
            updateProviderLocationCargo(location);
            setMarker(location);
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
            updateTrackingLocaiton("6");
        }
    }

    /**
     * Writes the same record as updateProviderLocationTaxi, under cargo_available_drivers.
     */
    private void updateProviderLocationCargo(Location location) {
        mylocation = location;
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        reference = FirebaseDatabase.getInstance().getReference("cargo_available_drivers");
        FirebaseModel model = new FirebaseModel();
        model.setLat(mylocation.getLatitude() + "");
        model.setLng(mylocation.getLongitude() + "");
        model.setVehicle_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
        model.setTime_stamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reference.child(driverId).setValue(model);
    }

    /**
     * Writes the same record as updateProviderLocationTaxi, under courier_available_drivers.
     */
    private void updateProviderLocationCourier(Location location) {
        mylocation = location;
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        reference = FirebaseDatabase.getInstance().getReference("courier_available_drivers");
        FirebaseModel model = new FirebaseModel();
        model.setLat(mylocation.getLatitude() + "");
        model.setLng(mylocation.getLongitude() + "");
        model.setVehicle_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
        model.setTime_stamp(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        reference.child(driverId).setValue(model);
    }

    /**
     * Writes the last fix to the tracking node for the given type; unlike the available-drivers
     * records, this one carries no timestamp.
     */
    public void updateTrackingLocaiton(String driverType) {
        Log.e(TAG, "updateTrackingLocaiton: " +driverType+" " + mylocation);
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        // Before the first fix nothing is written.
        if (mylocation != null) {
            if (driverType.equals("4")) {
                reference = FirebaseDatabase.getInstance().getReference("tracking_providers_taxi");
            } else if (driverType.equals("5")) {
                reference = FirebaseDatabase.getInstance().getReference("tracking_providers_courier");
            } else if (driverType.equals("6")) {
                reference = FirebaseDatabase.getInstance().getReference("tracking_providers_cargo");
            } else if (driverType.equals("7")) {
                reference = FirebaseDatabase.getInstance().getReference("tracking_providers_moto");
            }
            FirebaseModel model = new FirebaseModel();
            model.setLat(mylocation.getLatitude() + "");
            model.setLng(mylocation.getLongitude() + "");
            model.setVehicle_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
            reference.child(driverId).setValue(model);
        }
    }

    @OnClick({R.id.switchBtn, R.id.iv_current_location, R.id.iv_open_nav})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switchBtn:
                // A MainActivity.status of 0 blocks going online: the switch is reset and
                // unapprove sends an offline status.
                if (MainActivity.status == 0) {
                    switchBtn.setChecked(false);
                    unapprove();
                } else {
                    // Going online only sets the flag and sends status "1"; the Firebase record is
                    // written on the next location fix.
                    if (switchBtn.isChecked()) {
                        Log.e(TAG, "onViewClicked:true ");
                        if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
                            Config.TAXI_DRIVER = true;
                        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
                            Config.COURIER_DRIVER = true;
                        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
                            Config.CARGO_DRIVER = true;
                        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
                            Config.MOTO_DRIVER = true;
                        }
                        UpdateStatusRequest request = new UpdateStatusRequest();
                        request.setService_id(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
                        request.setStatus("1");
                        presenter.sendStatus(request);
                    } else {
                        Log.e(TAG, "onViewClicked:false ");
                        // Going offline removes the available-drivers node before sending status
                        // "0", so the database entry is gone even if that request fails.
                        if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
                            Config.TAXI_DRIVER = false;
                            removeAvailableDriversNode("4");
                        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
                            Config.COURIER_DRIVER = false;
                            removeAvailableDriversNode("5");
                        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
                            Config.CARGO_DRIVER = false;
                            removeAvailableDriversNode("6");
                        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
                            Config.MOTO_DRIVER = false;
                            removeAvailableDriversNode("7");
                        }
                        UpdateStatusRequest request = new UpdateStatusRequest();
                        request.setService_id(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
                        request.setStatus("0");
                        presenter.sendStatus(request);
                    }
                }
                break;
            case R.id.iv_current_location:
                getCurrentLocation();
                break;
            case R.id.iv_open_nav:
                // Opens the static drawer held by MainActivity, so that activity must have set it.
                MainActivity.drawer.openDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Forces the driver offline: unchecks the switch, shows the contact-admin snackbar, clears the
     * flag, removes the Firebase node and sends status "0", the same steps as turning the switch
     * off.
     */
    public void unapprove() {
        switchBtn.setChecked(false);
        Constants.snack_bar(parantLayout, "Please Contact Admin !!!", Snackbar.LENGTH_LONG, activity, "unknown");
        if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("4")) {
            Config.TAXI_DRIVER = false;
            removeAvailableDriversNode("4");
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("5")) {
            Config.COURIER_DRIVER = false;
            removeAvailableDriversNode("5");
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("6")) {
            Config.CARGO_DRIVER = false;
            removeAvailableDriversNode("6");
        } else if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("7")) {
            Config.MOTO_DRIVER = false;
            removeAvailableDriversNode("7");
        }
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setService_id(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        request.setStatus("0");
        presenter.sendStatus(request);
    }
}
