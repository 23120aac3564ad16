/*
 * Shows a driver's live position on a Google map and publishes it to Firebase, using a Google Play
 * services location request of about one update per second. Location setup runs in this order:
 * onStart checks the permission, checkGps confirms device settings, and only then
 * setLocalUpdateRequest registers the callback built in getLocation. Each fix goes to
 * onLocationChanged, which reads the static Config.FOOD_DRIVER and Config.FOOD_DRIVER_TRACKING
 * flags to pick the Firebase node to write. The presenter's status replies set those flags through
 * getStatus and moveDirection, and the toolbar switch sends the online or offline choice back to
 * the presenter.
 */
package com.valvitor.ui.OurOrdersFM;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.os.StrictMode;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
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
import com.valvitor.ui.OurOrdersFM.Model.PushFirebaseDetails;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMPresenter;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMView;
import com.valvitor.ui.foodOrdersActivity.FoodOrdersActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class OurOrdersFMFragment extends Fragment implements OurOrdersFMView, OnMapReadyCallback {
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the location
     * permission prompt.
     */
    private static final int MY_PERMISSIONS_REQUEST_LOCATION = 102;
    /**
     * Request code given to the settings resolution dialog and matched again in onActivityResult.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Key of this driver's child under the Firebase provider nodes, taken from the first stored
     * sign-in row; it stays null when no row exists.
     */
    private String driverId;
    /**
     * Only one position marker is kept: onLocationChanged removes this one before adding the next.
     */
    private Marker mCurrLocationMarker;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private LocationRequest mLocationRequest;
    private GoogleMap mMap;
    private Intent serviceIntent;
    @Inject
    OurOrdersFMPresenter presenter;
    private DatabaseReference reference;
    private Location mLastLocation;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;
    @BindView(R.id.iv_open_nav)
    AppCompatImageView ivOpenNav;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.switchBtn)
    SwitchCompat switchBtn;
    @BindView(R.id.top_lay)
    RelativeLayout topLay;
    ProgressUtils progressUtils;
    Unbinder unbinder;
    private FragmentActivity activity;
    FragmentManager fragmentManager;
    private MarkerOptions markerOptions = new MarkerOptions();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_our_orders_fragment, container, false);
        fragmentManager = getFragmentManager();
        // The presenter must be injected and attached before updateStatus below can use it.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        activity = getActivity();
        progressUtils = new ProgressUtils(activity);
        // Only the first sign-in row is read, so with several rows the rest are ignored.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }
        // Installs a VM policy built with no detections enabled, which replaces whatever VM policy
        // was active for the process.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        // Starts the status request for the stored provider type, with an empty string sent when
        // no PROVIDER_TYPE was saved.
        presenter.updateStatus(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        // Interval and fastest interval are both 1000 ms, so fixes arrive about once per second
        // and never faster.
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000).setFastestInterval(1000);
        // The callback is only created here; updates do not start until onStart has run the
        // permission and settings checks.
        initMap();
        getLocation();
        // Bound fields such as switchBtn stay null until this bind, so view code must not run
        // earlier.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initMap() {
        // The map must be declared as a child fragment with id map in the layout; getMapAsync
        // later hands it to onMapReady.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Permission is checked a second time before any location call that needs it.
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                        // checkGps only starts an asynchronous settings check, so the callback
                        // assigned just below is already in place when setLocalUpdateRequest later
                        // registers mLocationCallback.
                        checkGps();
                        // Replaces the callback from getLocation with one that does the same work.
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {

                                if (locationResult == null) {
                                    return;
                                }

                                super.onLocationResult(locationResult);

                                mLastLocation = locationResult.getLastLocation();
                                if (mLastLocation != null) {
                                    onLocationChanged();
                                }

                                Log.e("Nive ", "onLocationResult: " + mLastLocation);
                            }
                        };
                    }
                } else {

                    // On denial, location updates are never requested; only this toast is shown.
                    Toast.makeText(activity, "permission denied", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void showProgress() {

        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the updates before the views are unbound, so no later fix tries to redraw the
        // marker on a view that is gone.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        unbinder.unbind();
    }

    public void onLocationChanged() {

        Log.e("ContentValues", "onLocationChanged:FMFOOD_DRIVER " + Config.FOOD_DRIVER);
        // FOOD_DRIVER false means the driver is online and waiting for orders, so the position is
        // shown and written to on_demand_providers.
        if (!Config.FOOD_DRIVER) {
            upDateProviderLocation();

            // mMap stays null until onMapReady runs; any exception from the marker or camera calls
            // is caught here, so the Firebase write above has already happened.
            try {

                LatLng latLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());

                if (mCurrLocationMarker != null) {
                    mCurrLocationMarker.remove();
                }
                mCurrLocationMarker = mMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_map)).draggable(false));
                // Zoom level 16 keeps the view at street level around the driver.
                mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Tracking writes are separate from the availability write, so both can happen on the same
        // fix when FOOD_DRIVER is false and tracking is on.
        if (Config.FOOD_DRIVER_TRACKING) {
            upDateProviderTrackingLocation();
        }


    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("Nive ", "onResume:Our ");

    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Until this runs, onLocationChanged cannot draw anything.
        mMap = googleMap;


    }

    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest).setAlwaysShow(true);
        // Fixes go to mLocationCallback on the looper of the calling thread, here the main thread,
        // so the map calls in onLocationChanged run there.
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());


    }

    public void checkLocationPermission() {

        // Below Android M the permission is granted at install time, so the settings check runs
        // straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Both branches send the same request; the rationale case only differs in its log
                // line.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Nive ", "checkLocationPermission:ACCESS_FINE_LOCATION ");
                } else {
                    Log.e("Nive ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    // No explanation needed, we can request the permission.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, MY_PERMISSIONS_REQUEST_LOCATION);
                }
            } else {

                checkGps();
            }
        } else {

            checkGps();
        }

    }


    private void checkGps() {
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        // Asks Play services whether current device settings can meet the high-accuracy request;
        // setAlwaysShow asks for the enable dialog to be shown whenever it is needed.
        Task<LocationSettingsResponse> result = LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    // getResult rethrows a failed check as ApiException; on success, updates start
                    // at once.
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    setLocalUpdateRequest();
                } catch (ApiException e) {
                    switch (e.getStatusCode()) {
                        // Only RESOLUTION_REQUIRED is handled; any other status, such as settings
                        // that cannot be changed, ends here with no location updates.
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                                // Opens the system dialog to turn on location; its result comes
                                // back under REQUEST_CHECK_SETTINGS.
                                resolvableApiException.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                                Log.e("Nive ", "onComplete: gps");
                            } catch (IntentSender.SendIntentException sendIntentException) {
                            } catch (ClassCastException e1) {

                            }
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void onStart() {
        // Runs on every start, so returning to the screen repeats the permission and settings
        // checks.
        checkLocationPermission();

        super.onStart();
    }

    @Override
    public void getStatus(UpdateStatusResponse response) {

        // Status "1" means available: a foreground service is started, the switch is shown on, and
        // clearing FOOD_DRIVER lets onLocationChanged publish positions.
        if (response.getAvailable_status().equals("1")) {

            serviceIntent = new Intent(activity, OnClearFromRecentService.class);
            serviceIntent.putExtra("inputExtra", "Foreground Service Example in Android");
            // The extras pass a text and a timeout of 30 to OnClearFromRecentService.
            serviceIntent.putExtra("timeout", 30);
            ContextCompat.startForegroundService(activity, serviceIntent);
            presenter.getStatus(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
            switchBtn.setChecked(true);

            Config.FOOD_DRIVER = false;
        } else {
            switchBtn.setChecked(false);
            Config.FOOD_DRIVER = true;
            // mMap may still be null if the map has not loaded yet.
            if (mMap != null) {
                mMap.clear();
            }
            // Any other status takes the driver offline: FOOD_DRIVER is set, the map is cleared
            // and the driver's entry under on_demand_providers is deleted.
            removeAvailableNode();
        }
    }

    @Override
    public void moveDirection(CheckResponse response) {
        // Setting both flags stops the availability writes and starts the tracking writes in
        // onLocationChanged.
        Config.FOOD_DRIVER = true;
        Config.FOOD_DRIVER_TRACKING = true;

        removeAvailableNode();
        Log.e("ContentValues", "moveDirection: ");
        Intent intent = new Intent(activity, FoodOrdersActivity.class);
        // The request id comes from the first entry of request_details.
        intent.putExtra("REQ_ID_SERVICE", response.getData().getRequest_details().get(0).getRequest_id());
        intent.putExtra("REQ_ID_SERVICE_TYPE", PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        // FROM_TYPE is "3" only when is_paid is "1" and rate_user is "0"; for example is_paid "1"
        // with rate_user "1" gives "2", as does is_paid "0".
        if (response.getData().getIs_paid().equals("1") && response.getData().getRate_user().equals("0"))
        {
            intent.putExtra("FROM_TYPE", "3");
        }
        else {
            intent.putExtra("FROM_TYPE", "2");
        }
        startActivity(intent);
    }

    public void getLocation() {
        // The callback ignores null results and any result whose last location is null, so
        // onLocationChanged always has a fix to use.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }
                super.onLocationResult(locationResult);
                mLastLocation = locationResult.getLastLocation();
                if (mLastLocation != null) {
                    onLocationChanged();
                }
                Log.e("ContentValues", "onLocationResult: " + mLastLocation);
            }
        };
    }

    @Override
    public void callStatusOfProivder() {


        // Clearing FOOD_DRIVER makes the next fix publish to on_demand_providers again.
        Config.FOOD_DRIVER = false;
    }

    private void removeAvailableNode() {
        reference = FirebaseDatabase.getInstance().getReference("on_demand_providers").child(driverId);

        // Removes the whole child for this driver, so the driver no longer appears under
        // on_demand_providers.
        reference.removeValue();
    }

    public void upDateProviderLocation() {
        Log.e("ContentValues", "upDateProviderLocation:FM " + Config.FOOD_DRIVER);
        // driverId is read again before each write, so a sign-in row saved after onCreateView is
        // still used.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }

        // The timestamp uses the device's default time zone, for example "2000-01-31 14:05:09".
        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        reference = FirebaseDatabase.getInstance().getReference("on_demand_providers");

        PushFirebaseDetails details = new PushFirebaseDetails();


        // Without a fix, nothing is written; with one, setValue replaces the driver's whole child
        // with latitude, longitude, service type and time.
        if (mLastLocation != null) {
            details.setLat(String.valueOf(mLastLocation.getLatitude()));
            details.setLng(String.valueOf(mLastLocation.getLongitude()));
            details.setService_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
            details.setTime_stamp(timestamp);

            reference.child(driverId).setValue(details);
        }

    }

    public void upDateProviderTrackingLocation() {

        String timestamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());


        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }

        // Writes go to on_demand_tracking_providers, under the same driverId key as the
        // availability node.
        reference = FirebaseDatabase.getInstance().getReference("on_demand_tracking_providers");

        PushFirebaseDetails details = new PushFirebaseDetails();


        if (mLastLocation != null) {
            details.setLat(String.valueOf(mLastLocation.getLatitude()));
            details.setLng(String.valueOf(mLastLocation.getLongitude()));
            details.setService_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
            details.setTime_stamp(timestamp);

        }
        reference.child(driverId).setValue(details);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS:
                // Only an accepted dialog leads to a second check; when it is declined, location
                // updates are not started.
                if (resultCode == Activity.RESULT_OK) {
                    checkGps();
                }
                break;

        }

    }


    @OnClick({R.id.iv_open_nav, R.id.switchBtn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_open_nav:

                MainActivity.drawer.openDrawer(Gravity.LEFT);

                break;
            case R.id.switchBtn:

                // status 0 forces the switch off and reports offline whatever the user chose.
                if (MainActivity.status == 0) {
                    switchBtn.setChecked(false);

                    unapprove();
                } else {
                    // The switch has already toggled by the time this click handler runs, so
                    // isChecked gives the state the user just picked.
                    updateOnlineStatus();
                }
                break;

        }
    }

    private void updateOnlineStatus() {
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setService_id(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        // The status sent is "1" for on and "0" for off, together with the stored provider type as
        // service id.
        if (switchBtn.isChecked()) {
            request.setStatus("1");
            presenter.sendStatus(request);

        } else {
            request.setStatus("0");
            presenter.sendStatus(request);
        }
    }

    public void unapprove() {
        switchBtn.setChecked(false);

        // Shows a snackbar on the parent layout, then reports the driver offline.
        Constants.snack_bar(parantLayout, "Please Contact Admin !!!", Snackbar.LENGTH_LONG,
                activity, "unknown");
        UpdateStatusRequest request = new UpdateStatusRequest();
        request.setService_id(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        request.setStatus("0");

        presenter.sendStatus(request);
    }

}
