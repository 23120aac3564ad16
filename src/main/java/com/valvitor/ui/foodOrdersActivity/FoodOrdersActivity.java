/*
 * Runs a delivery provider's screen for a single food or mart order. It loads the order through
 * FoodPresenter, shows pickup and drop on a Google map with a route fetched over Retrofit, and
 * moves the order through its statuses by sending UpdateRequest objects. onCreate reads the
 * request id and types from the intent and either loads the order or, for FROM_TYPE "3", opens the
 * rating sheet at once; setProviderRequest then fills the card, draws the route and starts a
 * Firebase listener on the request node. The end-job button's label is the state shared by that
 * listener, gotoOngoingOrder and orderStatus: each status reply sets the label, and the next tap
 * maps the label to the next status code. Location permission and settings are checked in onStart,
 * updates run until onStop, and Firebase listeners are detached in onDestroy.
 */
package com.valvitor.ui.foodOrdersActivity;

import static android.content.ContentValues.TAG;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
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
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.maps.android.PolyUtil;
import com.valvitor.Config;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.api.ApiInterface;
import com.valvitor.api.RetrofitBase;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ToastMaker;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Common.ConnectivityReceiver;
import com.valvitor.ui.Common.Delegate;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.OurOrdersFM.NewOrderDetails.NewOrderDetailsActivity;
import com.valvitor.ui.TaxiFragment.model.Route;
import com.valvitor.ui.foodOrdersActivity.Model.DriverTracking;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;
import com.valvitor.ui.foodOrdersActivity.Model.ProviderResponse;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateRequest;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateResponse;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodPresenter;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the FoodView that FoodPresenter reports back to, as the callback target for the map
 * fragment, and as a connectivity listener registered in onStart. Presenter replies arrive in
 * setProviderRequest, gotoOngoingOrder, submitRatingSucess and failure.
 */
public class FoodOrdersActivity extends AppCompatActivity implements OnMapReadyCallback, FoodView, ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.mToolbar)
    Toolbar mToolbar;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.tv_counts)
    AppCompatTextView tvCounts;
    @BindView(R.id.txtOrderId)
    AppCompatTextView txtOrderId;
    @BindView(R.id.txtOrderIdVal)
    AppCompatTextView txtOrderIdVal;
    @BindView(R.id.txtName)
    AppCompatTextView txtName;
    @BindView(R.id.txtNameVal)
    AppCompatTextView txtNameVal;
    @BindView(R.id.txtDate)
    AppCompatTextView txtDate;
    @BindView(R.id.txtTotal)
    AppCompatTextView txtTotal;
    @BindView(R.id.tv_short_address_pickup)
    AppCompatTextView tvShortAddressPickup;
    @BindView(R.id.tv_pickup_address)
    AppCompatTextView tvPickupAddress;
    @BindView(R.id.tv_short_address_des)
    AppCompatTextView tvShortAddressDes;
    @BindView(R.id.tv_drop_address)
    AppCompatTextView tvDropAddress;
    @BindView(R.id.btnAccept)
    AppCompatButton btnAccept;
    @BindView(R.id.btnReject)
    AppCompatButton btnReject;
    @BindView(R.id.acceptLayout)
    LinearLayout acceptLayout;
    @BindView(R.id.completed_status)
    LinearLayout completedStatus;
    @BindView(R.id.btn_end_job)
    AppCompatButton btnEndJob;
    @BindView(R.id.cd_item)
    CardView cdItem;
    @BindView(R.id.food_layout)
    FrameLayout foodLayout;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.select_destination_layout)
    LinearLayout selectDestinationLayout;
    @BindView(R.id.select_pickup_layout)
    LinearLayout selectPickupLayout;
    @BindView(R.id.top_layout)
    FrameLayout topLayout;
    @BindView(R.id.newOrderLayout)
    LinearLayout newOrderLayout;

    /**
     * Assigned only in onMapReady. drawRoute and the driver-location listener use it directly, so
     * they rely on the map having loaded first.
     */
    private GoogleMap mMap;
    /**
     * Pickup holds the restaurant or shop profile's coordinates and drop holds the order's own
     * coordinates. Both are parsed in setProviderRequest before drawRoute places markers at them.
     */
    private LatLng picLatLang, dropLatLang;
    private String request_id;
    /**
     * from_type picks the layout and start path: "3" opens the rating sheet and "2" shows the
     * status button instead of accept/reject. service_type is sent as provider_type on every
     * update and selects the Firebase node, food for "1" and mart for any other value.
     */
    private String from_type, service_type;
    AppCompatButton btn_submit_other_service;
    AppCompatEditText et_comments;
    Polyline line;
    /**
     * Both lists are cleared and refilled on each successful route reply, so they only hold the
     * latest route. route holds the decoded points of the first route's overview polyline.
     */
    List<Route.Routes> routesDetails = new ArrayList<>();
    List<LatLng> route = new ArrayList<>();

    /**
     * The fused client delivers fixes to mLocationCallback using mLocationRequest at high
     * accuracy. Updates start in setLocalUpdateRequest and stop in onStop.
     */
    private FusedLocationProviderClient mFusedLocationClient;
    private Location mLastLocation;
    /**
     * Pickup and drop markers. drawRoute removes the old ones before adding new ones, so repeated
     * replies do not stack markers.
     */
    private Marker mCurrLocationMarker, mDeliveryMarker;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;
    /**
     * Coordinates as "lat,lng" strings, passed to the route API as origin and destination. For
     * example, latitude "12.97" and longitude "77.59" give "12.97,77.59".
     */
    private String newOrigin, newDes;
    /**
     * Retrofit client from RetrofitBase.getDefaultGoogleRetrofit, created in onCreate and used
     * only by drawRoute.
     */
    private ApiInterface apiInterface;

    @Inject
    FoodPresenter foodPresenter;

    /**
     * Latest order status as a string code, set from the loaded order and from each update reply.
     * The order card's click handler reads it, so it is null until setProviderRequest or
     * gotoOngoingOrder has run.
     */
    private String status;
    private BottomSheetDialog mBottomSheetDialogOtherService;
    private View bottomSheetOtherService;
    /**
     * Full order reply, kept for the details screen and for the order id shown in the rating sheet
     * after status "7".
     */
    private ProviderResponse data;
    private String date;
    private RatingBar driverRating;
    /**
     * The star rating is truncated to a whole number but kept as a double, so 4 stars is sent as
     * the string "4.0".
     */
    private double rating;
    private AppCompatTextView tv_date, tv_order_id_complete;

    /**
     * 101 ties the permission prompt to onRequestPermissionsResult, and 100 tags the
     * location-settings resolution dialog started in checkGps.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;
    public static final int REQUEST_CHECK_SETTINGS = 100;

    /**
     * Static flags visible to other classes. ordersActivityIsOpen follows the lifecycle: it is
     * true in onCreate, onStart and onResume and false in onPause and onDestroy.
     * foodOrderActivityIsOpen is set true in onCreate and is not cleared in this class.
     */
    public static boolean ordersActivityIsOpen, foodOrderActivityIsOpen;

    /**
     * referenceCancelByUser points at on_demand_current_request/<food or mart>/<request id>.
     * referencePushCurrentLatLangAsDriver is reused for two paths: on_demand_providers/<provider
     * id> on accept and on_demand_tracking_providers/<provider id> after the rating is submitted.
     */
    private DatabaseReference referenceNewRequestNode,referencePushCurrentLatLangAsDriver,referenceCancelByUser;
    private DatabaseReference reference;
    /**
     * Non-null once driver tracking has started. getDriverLocation uses it as a guard so only one
     * listener is attached, and onDestroy detaches it from reference.
     */
    private ValueEventListener driverLocationListener;
    private Marker driverMarker;
    /**
     * Last device position, written by onLocationChanged.
     */
    private double lat, lang;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_orders);
        ButterKnife.bind(this);

        // Dagger supplies foodPresenter, so attachView must come after injection. It must also
        // come before getProviderRequest below, so the reply has a view to reach.
        DaggerAppComponent.create().inject(this);
        foodPresenter.attachView(this);
        // Publishes this instance through a static field of Delegate and marks the screen open
        // before any network call starts.
        Delegate.foodOrdersActivity = this;
        ordersActivityIsOpen = true;
        apiInterface = RetrofitBase.getDefaultGoogleRetrofit().create(ApiInterface.class);

        // All three values come from the launching intent. A missing REQ_ID_SERVICE leaves
        // request_id null, and then nothing is loaded and only the map and location setup run.
        if (getIntent() != null) {
            Intent intent = getIntent();
            request_id = intent.getStringExtra("REQ_ID_SERVICE");
            from_type = intent.getStringExtra("FROM_TYPE");
            service_type = intent.getStringExtra("REQ_ID_SERVICE_TYPE");
        }

        if (request_id != null) {
            // Whenever REQ_ID_SERVICE is present, FROM_TYPE must be too, because it is compared
            // directly. Value "3" skips loading and goes straight to rating; any other value loads
            // the order, and the reply arrives in setProviderRequest.
            if (from_type.equals("3")) {
                reviewBottomSheetOtherService(request_id);
            } else {
                foodPresenter.getProviderRequest(service_type, request_id);
            }
        }

        // The location client and request are created here, before onStart runs
        // checkLocationPermission, which depends on both.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        mLocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        initMap();

        // Each fix is forwarded to onLocationChanged, which only records latitude and longitude. A
        // result whose last location is null is skipped.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    super.onLocationResult(locationResult);
                    mLastLocation = locationResult.getLastLocation();
                    if (mLastLocation != null)
                        onLocationChanged(mLastLocation);
                    Log.e(TAG, "onLocationResult: " + mLastLocation);
                }
            }
        };

        foodOrderActivityIsOpen = true;
    }

    @Override
    public void onBackPressed() {
        // finishAffinity after the normal back handling closes this activity together with every
        // activity below it in the same task. Back therefore leaves the task instead of returning
        // to an earlier screen.
        super.onBackPressed();
       finishAffinity();
    }

    /**
     * The map loads asynchronously and is handed to onMapReady. The fragment with id map must
     * exist in activity_food_orders, because the lookup result is used directly.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        // Only the fine-location request code is handled. A grant re-checks the permission and
        // then goes on to checkGps. A denial, or an empty result when the prompt was interrupted,
        // shows a toast.
        if (requestCode == MY_PERMISSIONS_REQUEST_LOCATION) {

            if ((grantResults.length > 0) &&
                    (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                if (ContextCompat.checkSelfPermission(this,
                        android.Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

                    checkGps();

                    // Replaces the callback created in onCreate with an equivalent one that also
                    // forwards non-null fixes to onLocationChanged.
                    mLocationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            if (locationResult != null) {
                                super.onLocationResult(locationResult);
                                mLastLocation = locationResult.getLastLocation();
                                Log.e("Nive ", "onLocationResult: " + mLastLocation);
                                if (mLastLocation != null) {
                                    onLocationChanged(mLastLocation);
                                }
                            }
                        }
                    };
                }

            } else {
                Toast.makeText(this, "permission denied", Toast.LENGTH_LONG).show();
            }
        }


    }

    /**
     * Shows a countdown value as plain text, so 15 becomes "15". It is public and is not called
     * from within this class.
     */
    public void showTiming(long time) {
        Log.e("Nive ", "showTiming: " + time);
        tvCounts.setText(String.valueOf(time));
    }

    @Override
    protected void onDestroy() {
        // Clears the open flag, detaches the cancel listener and the driver-tracking listener, and
        // stops the alert timer if one is still set. reference is assigned together with
        // driverLocationListener in getDriverLocation, so checking the listener is enough.
        super.onDestroy();
        Log.e(TAG, "onDestroy:Incoming ");
        ordersActivityIsOpen = false;
        if (referenceCancelByUser != null) {
            referenceCancelByUser.removeEventListener(referenceCancelByUserListner);
        }
        if (driverLocationListener != null) {
            reference.removeEventListener(driverLocationListener);
        }
        if (OnClearFromRecentService.countDownTimer!=null){
            OnClearFromRecentService.stopPlaying();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The shimmer runs until setProviderRequest stops and hides it, so it is visible while the
        // order loads.
        shimmerViewContainer.startShimmerAnimation();
        ordersActivityIsOpen = true;

        // The permission and GPS checks run on every start, which restarts the location updates
        // that onStop removed.
        checkLocationPermission();
        // Registers this screen for connectivity changes, which reach onNetworkConnectionChanged;
        // that method has an empty body.
        App.getInstance().setConnectivityListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the fused updates started by setLocalUpdateRequest; onStart starts them again.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * ordersActivityIsOpen is cleared whenever the screen is paused and set again in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        ordersActivityIsOpen = false;
    }

    @Override
    protected void onResume() {
        ordersActivityIsOpen = true;
        super.onResume();
    }

    /**
     * Reject sends status "8" for this request. The reply comes back through gotoOngoingOrder,
     * which stops the alert timer and opens MainActivity.
     */
    public void rejectFun() {
        UpdateRequest updateRequest = new UpdateRequest();
        updateRequest.setStatus("8");
        updateRequest.setRequest_id(request_id);
        updateRequest.setProvider_type(service_type);

        foodPresenter.getUpdateRequest(updateRequest);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
    }

    /**
     * Fetches a route between the two "lat,lng" strings and redraws only when the reply body
     * exists and its status equals "OK", ignoring case. Any other reply, or a network failure,
     * leaves the map unchanged. picLatLang and dropLatLang must already be set, which
     * setProviderRequest does before calling this.
     */
    private void drawRoute(String newOrigin, String newDes) {
        apiInterface.getRoute(newOrigin, newDes).enqueue(new Callback<Route>() {
            @Override
            public void onResponse(Call<Route> call, Response<Route> response) {
                if (response.body() != null && response.body().getStatus().equalsIgnoreCase("OK")) {

                    // The old line and markers are removed first, so a second reply replaces the
                    // drawing instead of adding to it.
                    if (line != null)
                        line.remove();

                    if (mCurrLocationMarker != null) {
                        mCurrLocationMarker.remove();
                    }

                    if (mDeliveryMarker != null) {
                        mDeliveryMarker.remove();
                    }

                    mCurrLocationMarker = mMap.addMarker(new MarkerOptions()
                            .position(picLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_green))
                            .draggable(false));
                    // The camera animates to pickup and then to drop, both at zoom 16. The second
                    // animation supersedes the first, so the view ends centred on the drop point.
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(picLatLang, 16f));

                    mDeliveryMarker = mMap.addMarker(new MarkerOptions()
                            .position(dropLatLang)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_marker))
                            .draggable(false));
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dropLatLang, 16f));

                    routesDetails.clear();
                    route.clear();
                    routesDetails.addAll(response.body().getRoutes());
                    // Only the first route is drawn. PolyUtil decodes its overview polyline string
                    // into LatLng points, which are set on a new polyline 8 pixels wide in the
                    // primary colour.
                    route.addAll(PolyUtil.decode(routesDetails.get(0).getOverview_polyline().getPoints()));
                    line = mMap.addPolyline(new PolylineOptions()
                            .width(8)
                            .color(getResources().getColor(R.color.colorPrimary)));
                    line.setPoints(route);

                }
            }

            @Override
            public void onFailure(Call<Route> call, Throwable t) {

            }
        });
    }

    /**
     * Records the latest device position in lat and lang; nothing on screen changes.
     */
    public void onLocationChanged(Location location) {
        Log.e(TAG, "onLocationChanged:FO "+location.getLatitude()+" "+location.getLongitude());
        if (location != null) {
            lat = location.getLatitude();
            lang = location.getLongitude();
        }

    }

    /**
     * Lint's missing-permission warning is suppressed. The only caller is checkGps, which is
     * reached only after the permission is granted, or below Android 6.0 where it is granted at
     * install. Updates arrive on the calling thread's looper.
     */
    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {
        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder().
                addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        //StartLocation Listener
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * On Android 6.0 and later, a missing fine-location permission triggers the system prompt with
     * code 101, and both branches make the same request. The flow then resumes in
     * onRequestPermissionsResult. If the permission is already held, or on earlier versions, it
     * goes straight to checkGps.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (ContextCompat.checkSelfPermission(this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                // Should we show an explanation?
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                    Log.e("Nive ", "checkLocationPermission:ACCESS_FINE_LOCATION ");

                } else {
                    // No explanation needed, we can request the permission.
                    Log.e("Nive ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");

                    ActivityCompat.requestPermissions(this,
                            new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);
                }
            } else {
                checkGps();
            }

        } else {
            checkGps();
        }

    }

    /**
     * Checks asynchronously whether device settings satisfy mLocationRequest. On success location
     * updates start, on RESOLUTION_REQUIRED the system dialog is shown with code 100, and any
     * other status code leaves updates off.
     */
    private void checkGps() {
        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder().
                addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);
        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(this)
                        .checkLocationSettings(builder.build());
        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    // All location settings are satisfied. The client can initialize location
                    // requests here.
                    setLocalUpdateRequest();
                } catch (ApiException exception) {
                    if (exception.getStatusCode() == LocationSettingsStatusCodes.RESOLUTION_REQUIRED) {
                        try {
                            // Cast to a resolvable exception.
                            ResolvableApiException resolvable = (ResolvableApiException) exception;
                            // Show the dialog by calling startResolutionForResult().
                            resolvable.startResolutionForResult(
                                    FoodOrdersActivity.this,
                                    REQUEST_CHECK_SETTINGS);
                            Log.e("Nive ", "onComplete: gps");
                        } catch (IntentSender.SendIntentException e) {
                            // Ignore the error.
                        } catch (ClassCastException e) {
                            // Ignore the error.
                        }
                    }
                }

            }
        });
    }

    /**
     * Handles the loaded order in this order: store it and its status, replace the shimmer with
     * the content, choose the button row, attach the cancel listener, derive coordinates, date and
     * text, and finally draw the route.
     */
    @Override
    public void setProviderRequest(ProviderResponse data) {
        this.data = data;
        status = data.getData().getResult().getStatus();
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        // FROM_TYPE "2" shows the end-job status button in place of accept/reject, and any other
        // value shows accept/reject. The cancel listener is attached only when from_type is set.
        if (from_type != null) {
            if (from_type.equals("2")) {
                foodLayout.setVisibility(View.VISIBLE);
                acceptLayout.setVisibility(View.GONE);
                completedStatus.setVisibility(View.VISIBLE);

            } else {
                foodLayout.setVisibility(View.VISIBLE);
                acceptLayout.setVisibility(View.VISIBLE);
                completedStatus.setVisibility(View.GONE);
            }
            listenIfTripIsCanceldByUser(request_id);
        }
        // Latitude and longitude arrive as strings and are parsed with Double.parseDouble. A
        // missing or non-numeric value throws here, before anything is drawn.
        picLatLang = new LatLng(Double.parseDouble(data.getData().getResult().getRestaurant().getProvider_admin_profile().getLat()),
                Double.parseDouble(data.getData().getResult().getRestaurant().getProvider_admin_profile().getLng()));

        dropLatLang = new LatLng(Double.parseDouble(data.getData().getResult().getLat()),
                Double.parseDouble(data.getData().getResult().getLng()));

        //PICKUP
        newOrigin = data.getData().getResult().getRestaurant().getProvider_admin_profile().getLat()+","+data.getData().getResult().getRestaurant().getProvider_admin_profile().getLng();
        //DROP
        newDes = data.getData().getResult().getLat()+","+data.getData().getResult().getLng();

        // Only the text before the first space of created_at is parsed, with pattern yyyy-M-dd. It
        // is reformatted as abbreviated weekday, abbreviated month and two-digit day, with a
        // trailing space. If parsing fails, date keeps its previous value, which is null on first
        // load.
        String[] PartsForDate = this.data.getData().getResult().getCreated_at().split(" ");
        SimpleDateFormat spf = new SimpleDateFormat("EEE MMM dd ");
        Date newDate = null;
        try {
            newDate = new SimpleDateFormat("yyyy-M-dd").parse(PartsForDate[0]);
            date = spf.format(newDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        txtNameVal.setText(data.getData().getResult().getUsers().getUser_profile().getName());
        // The order id is shown with the stored ORDER_PREFIX in front, so prefix "OD" and id 42
        // give "OD42". The total joins "Total: ", the stored CURRENCY, a space and the price.
        txtOrderIdVal.setText(PrefConnect.readString(this, "ORDER_PREFIX", "") + data.getData().getResult().getId());
        txtDate.setText(date);
        txtTotal.setText("Total: " + PrefConnect.readString(this, "CURRENCY", "") + " " + data.getData().getResult().getPrice());
        tvDropAddress.setText(data.getData().getResult().getAddress());
        tvPickupAddress.setText(data.getData().getResult().getRestaurant().getProvider_admin_profile().getAddress());

        Log.e(TAG, "setProviderRequest: " + newOrigin);
        Log.e(TAG, "setProviderRequest: " + newDes);

        drawRoute(newOrigin, newDes);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
    /**
     * Follows this provider's own position at on_demand_tracking_providers/<provider id>, with the
     * id taken from the first stored sign-in row. A second call returns early because the listener
     * field is already set. Each change parses the lat/lng strings and replaces the previous car
     * marker, so at most one car marker is on the map.
     */
    private void getDriverLocation() {
        if (driverLocationListener != null) {
            return;
        }
        reference = FirebaseDatabase.getInstance().getReference("on_demand_tracking_providers")
                .child(App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());
        Log.e(TAG, "getDriverLocation:Provider "+reference);
        driverLocationListener = reference.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    DriverTracking driverTracking = dataSnapshot.getValue(DriverTracking.class);
                    LatLng latLng = new LatLng(Double.parseDouble(driverTracking.getLat()),
                            Double.parseDouble(driverTracking.getLng()));
                    if (driverMarker != null) {
                        driverMarker.remove();
                    }
                    driverMarker = mMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.car_new)));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }

    /**
     * Listens to on_demand_current_request/<food or mart>/<request id>, choosing food when
     * service_type is "1" and mart otherwise. The listener is a field, so onDestroy can detach the
     * same instance.
     */
    private void listenIfTripIsCanceldByUser(String request_id) {
        Log.e(TAG, "listenIfTripIsCanceldByUser: " + request_id);
        String key = "";
        if (service_type.equals("1"))
            key = "food";
        else
            key = "mart";
        referenceCancelByUser = FirebaseDatabase.getInstance().getReference("on_demand_current_request")
                .child(key)
                .child(request_id);
        referenceCancelByUser.addValueEventListener(referenceCancelByUserListner);
    }

    /**
     * Reacts to server-side status changes only when the node's driver_id matches this provider's
     * id, ignoring case. Statuses "9" and "10" end the screen. "11", "4", "5" and "6" set the
     * end-job label that orderStatus later maps to the next status, and "2" or any other value
     * changes nothing. Both status and driver_id must be present, since both are used directly.
     */
    ValueEventListener referenceCancelByUserListner = new ValueEventListener() {
        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {
                String reqStatus = dataSnapshot.child("status").getValue(String.class);
                String driverId = dataSnapshot.child("driver_id").getValue(String.class);
                if (driverId.equalsIgnoreCase(App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id())) {
                    if (reqStatus.equals("10") || reqStatus.equals("9")) {
                        Log.e(TAG, "onDataChange:Print ");
                        // Request cancelled: stop the alert timer and return to the main screen
                        if (OnClearFromRecentService.countDownTimer != null) {
                            OnClearFromRecentService.countDownTimer.cancel();
                            OnClearFromRecentService.countDownTimer = null;
                            OnClearFromRecentService.isRunning = false;
                            OnClearFromRecentService.stopPlaying();
                        }
                        // finish follows startActivity, so this screen leaves the back stack; the
                        // slide animation applies to that transition.
                        Intent intent = new Intent(FoodOrdersActivity.this, MainActivity.class);
                        startActivity(intent);
                        finish();
                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    } else if (reqStatus.equals("11")){
                        Log.e(TAG, "onDataChange: "+reqStatus);
                        // Status "11" from the server has the same effect on tracking and the
                        // label as a local accept in gotoOngoingOrder. The guard in
                        // getDriverLocation stops the two paths from attaching two listeners.
                        getDriverLocation();
                        if (PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", "").equals("1")) {
                            btnEndJob.setText(getResources().getString(R.string.reached_restaraunt));
                        } else {
                            btnEndJob.setText(getResources().getString(R.string.reached_shop));
                        }
                    }else if (reqStatus.equals("2")){

                    }else if (reqStatus.equals("4")){
                        if (PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", "").equals("1")) {
                            btnEndJob.setText(getResources().getString(R.string.food_collected));
                        } else {
                            btnEndJob.setText(getResources().getString(R.string.item_collected));
                        }
                    }else if (reqStatus.equals("5")){
                        if (PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", "").equals("1")) {
                            btnEndJob.setText(getResources().getString(R.string.food_delivered));
                        } else {
                            btnEndJob.setText(getResources().getString(R.string.item_delivered));
                        }
                    }else if (reqStatus.equals("6")){
                        btnEndJob.setText(getResources().getString(R.string.order_completede));
                    }
                }
            }
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };

    @Override
    public void gotoOngoingOrder(UpdateResponse updateResponse) {

        status = updateResponse.getData().getStatus();
        // On accept, this stops the alert timer and deletes this provider's entries in
        // on_demand_providers and on_demand_new_request. It then starts tracking, sets both Config
        // food-driver flags, and swaps the accept/reject row for the end-job button labelled with
        // the first step.
        if (updateResponse.getData().getStatus().equals("11")) {
            if (OnClearFromRecentService.countDownTimer != null) {
                OnClearFromRecentService.countDownTimer.cancel();
                OnClearFromRecentService.countDownTimer = null;
                OnClearFromRecentService.isRunning = false;
                OnClearFromRecentService.stopPlaying();
            }

            removeFirebaseAvailableNode();
            removeAssigningProviderNode();
            getDriverLocation();
            Config.FOOD_DRIVER = true;
            Config.FOOD_DRIVER_TRACKING = true;
            if (PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", "").equals("1")) {
                btnEndJob.setText(getResources().getString(R.string.reached_restaraunt));
            } else {
                btnEndJob.setText(getResources().getString(R.string.reached_shop));
            }
            acceptLayout.setVisibility(View.GONE);
            completedStatus.setVisibility(View.VISIBLE);


        } else if (updateResponse.getData().getStatus().equals("8")) {
            // On reject, this stops the alert timer, deletes only the new-request entry and opens
            // MainActivity; this activity is not finished here.
            if (OnClearFromRecentService.countDownTimer != null) {
                OnClearFromRecentService.countDownTimer.cancel();
                OnClearFromRecentService.countDownTimer = null;
                OnClearFromRecentService.isRunning = false;
                OnClearFromRecentService.stopPlaying();
            }
            removeAssigningProviderNode();
            Intent intent = new Intent(FoodOrdersActivity.this, MainActivity.class);
            startActivity(intent);

        } else if (updateResponse.getData().getStatus().equals("4")) {
            if (PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", "").equals("1")) {
                btnEndJob.setText(getResources().getString(R.string.food_collected));
            } else {
                btnEndJob.setText(getResources().getString(R.string.item_collected));
            }
        } else if (updateResponse.getData().getStatus().equals("5")) {
            if (PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", "").equals("1")) {
                btnEndJob.setText(getResources().getString(R.string.food_delivered));
            } else {
                btnEndJob.setText(getResources().getString(R.string.item_delivered));
            }

        } else if (updateResponse.getData().getStatus().equals("6")) {
            btnEndJob.setText(getResources().getString(R.string.order_completede));
        } else if (updateResponse.getData().getStatus().equals("7")) {

            // Status "7" shows a completion snackbar and opens the rating sheet for this order's
            // id; submitting that sheet leads to submitRatingSucess.
            Constants.snack_bar(parantLayout, "Order Completed", Snackbar.LENGTH_LONG, FoodOrdersActivity.this, "unknown");

            reviewBottomSheetOtherService(data.getData().getResult().getId());


        }
    }

    /**
     * Deletes the whole on_demand_providers/<provider id> node for the provider in the first
     * stored sign-in row.
     */
    private void removeFirebaseAvailableNode() {
        referencePushCurrentLatLangAsDriver = FirebaseDatabase.getInstance().getReference("on_demand_providers")
                .child(App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());

        referencePushCurrentLatLangAsDriver.removeValue();
    }

    /**
     * Called after the rating is accepted. It removes this provider's tracking node and opens
     * MainActivity with FOOD_COMPLETE set to "1".
     */
    @Override
    public void submitRatingSucess() {
        referencePushCurrentLatLangAsDriver = FirebaseDatabase.getInstance().getReference("on_demand_tracking_providers")
                .child(App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());

        referencePushCurrentLatLangAsDriver.removeValue();
        Intent intent=new Intent(FoodOrdersActivity.this,MainActivity.class);
        intent.putExtra("FOOD_COMPLETE","1");
        startActivity(intent);
    }


    @Override
    public void failure(String message) {
        ToastMaker.makeToast(FoodOrdersActivity.this, message);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

    }

    /**
     * Accept sends status "11", reject sends "8", and the end-job button defers to orderStatus.
     * The order card opens details only when status is not "0", "1" or "2".
     */
    @OnClick({R.id.btnAccept, R.id.btnReject, R.id.btn_end_job, R.id.cd_item})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                UpdateRequest updateRequest = new UpdateRequest();
                updateRequest.setStatus("11");
                updateRequest.setRequest_id(request_id);
                updateRequest.setProvider_type(service_type);

                foodPresenter.getUpdateRequest(updateRequest);
                break;
            case R.id.btnReject:
                rejectFun();
                break;


            case R.id.btn_end_job:
                orderStatus();
                break;
            case R.id.cd_item:
                if (status.equals("0") || status.equals("1") || status.equals("2")) {

                } else {
                    Intent intent = new Intent(FoodOrdersActivity.this, NewOrderDetailsActivity.class);
                    // data travels as an intent extra, so ProviderResponse has to be Serializable
                    // or Parcelable for this call to compile.
                    intent.putExtra("NEW_ORDER_DETAILS", data);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Turns the current end-job label into the next status: either reached label sends "4", either
     * collected label "5", either delivered label "6", and the completed label "7". Food and shop
     * wording are both accepted at each step, so the mapping does not depend on PROVIDER_TYPE. Any
     * other label sends nothing.
     */
    private void orderStatus() {

        if (btnEndJob.getText().toString().equals(getResources().getString(R.string.reached_restaraunt)) ||
                btnEndJob.getText().toString().equals(getResources().getString(R.string.reached_shop))) {
            UpdateRequest updateRequest = new UpdateRequest();
            updateRequest.setStatus("4");
            updateRequest.setRequest_id(request_id);
            updateRequest.setProvider_type(service_type);

            foodPresenter.getUpdateRequest(updateRequest);

        } else if (btnEndJob.getText().toString().equals(getResources().getString(R.string.food_collected)) ||
                btnEndJob.getText().toString().equals(getResources().getString(R.string.item_collected))) {
            UpdateRequest updateRequest = new UpdateRequest();
            updateRequest.setStatus("5");
            updateRequest.setRequest_id(request_id);
            updateRequest.setProvider_type(service_type);

            foodPresenter.getUpdateRequest(updateRequest);

        } else if (btnEndJob.getText().toString().equals(getResources().getString(R.string.food_delivered)) ||
                btnEndJob.getText().toString().equals(getResources().getString(R.string.item_delivered))) {
            UpdateRequest updateRequest = new UpdateRequest();
            updateRequest.setStatus("6");
            updateRequest.setRequest_id(request_id);
            updateRequest.setProvider_type(service_type);

            foodPresenter.getUpdateRequest(updateRequest);

        } else if (btnEndJob.getText().toString().equals(getResources().getString(R.string.order_completede))) {

            UpdateRequest updateRequest = new UpdateRequest();
            updateRequest.setStatus("7");
            updateRequest.setRequest_id(request_id);
            updateRequest.setProvider_type(service_type);

            foodPresenter.getUpdateRequest(updateRequest);

        }
    }

    /**
     * Builds a bottom sheet for rating order reqId, showing it as a booking id with the stored
     * ORDER_PREFIX. setCancelable(false) stops back presses and outside taps from closing it.
     */
    public void reviewBottomSheetOtherService(String reqId) {

        mBottomSheetDialogOtherService = new BottomSheetDialog(this);
        bottomSheetOtherService = getLayoutInflater().inflate(R.layout.rating_other_services, null);
        mBottomSheetDialogOtherService.setContentView(bottomSheetOtherService);
        mBottomSheetDialogOtherService.setCancelable(false);

        driverRating = mBottomSheetDialogOtherService.findViewById(R.id.rating);
        et_comments = mBottomSheetDialogOtherService.findViewById(R.id.et_description);
        tv_order_id_complete = mBottomSheetDialogOtherService.findViewById(R.id.tv_booking_id);
        btn_submit_other_service = mBottomSheetDialogOtherService.findViewById(R.id.btn_submit);
        tv_order_id_complete.setText("Booking id :" + PrefConnect.readString(FoodOrdersActivity.this, "ORDER_PREFIX", "") + reqId);

        btn_submit_other_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stars are cast to int, so a half star is dropped: 3.5 becomes 3 and is sent as
                // "3.0". Anything under one whole star counts as zero and is refused before the
                // comments are checked.
                rating = (int) driverRating.getRating();


                if (rating == 0) {
                    ToastMaker.makeToast(FoodOrdersActivity.this, "Please Give Rating!!!");
                } else if (et_comments.getText().toString().isEmpty()) {
                    ToastMaker.makeToast(FoodOrdersActivity.this, "Please Add Comments!!!");
                } else {
                    // rate_type is fixed at "1", and service_type comes from the stored
                    // PROVIDER_TYPE rather than from the intent's service_type.
                    HandyManRating handyManRating = new HandyManRating();
                    handyManRating.setComments(et_comments.getText().toString());
                    handyManRating.setRating(String.valueOf(rating));
                    handyManRating.setRequest_id(reqId);
                    handyManRating.setRate_type("1");
                    handyManRating.setService_type(PrefConnect.readString(FoodOrdersActivity.this, "PROVIDER_TYPE", ""));

                    foodPresenter.sumbitRating(handyManRating);
                }
            }
        });

        mBottomSheetDialogOtherService.show();


    }

    /**
     * Deletes on_demand_new_request/<provider id> for the signed-in provider; it runs on both
     * accept and reject replies.
     */
    private void removeAssigningProviderNode() {
        referenceNewRequestNode = FirebaseDatabase.getInstance().getReference("on_demand_new_request")
                .child(App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());

        referenceNewRequestNode.removeValue();
    }
}
