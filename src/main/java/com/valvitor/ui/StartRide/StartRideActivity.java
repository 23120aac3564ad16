/*
 * Runs a provider's active trip screen. The request comes either from a CheckResponse, when
 * CHECKSTATUS is passed, or from the REQ_ID and DRIVER_DETAILS extras. The screen draws the pickup
 * point, drop point and a Directions route on the map, and it moves a vehicle marker from the
 * provider's Firebase tracking node. The PROVIDER_TYPE preference (4 to 7) selects which Firebase
 * nodes are read and written, and the shared static reference carries the node currently in use.
 * The trip button first writes status 2 to the request node; the next press switches tracking to
 * "end" mode, whose position is reverse-geocoded and sent for a fare, and the fare reply writes
 * status 3 and opens the cash screen. A second listener on the request node reacts to status 4
 * with a cancel snackbar, and a WebSocket registers the provider when it opens.
 */
package com.valvitor.ui.StartRide;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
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
import com.valvitor.base.BaseActivity;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.Signin.Model.SigninDetails;
import com.valvitor.ui.StartRide.model.ProviderGetFareResponse;
import com.valvitor.ui.StartRide.presenter.StartRidePresenter;
import com.valvitor.ui.StartRide.presenter.StartRideView;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;
import com.valvitor.ui.TaxiFragment.model.Route;
import com.valvitor.ui.inbox.InboxActivity;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsResponse;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URI;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;


import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Serves as the map callback, the Play services connection callbacks, a fused location listener
 * and the presenter's StartRideView, so the map, the location client and the presenter all report
 * back to this one instance.
 */
public class StartRideActivity extends BaseActivity implements OnMapReadyCallback, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, LocationListener, StartRideView {
    /**
     * Static handle set in onCreate. The static snackRedirection uses it as its Context and to
     * start MainActivity, so that method only works after an instance has been created.
     */
    public static StartRideActivity instance;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @Inject
    StartRidePresenter presenter;
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.rideLayout)
    RelativeLayout rideLayout;
    @BindView(R.id.startRideLayout)
    RelativeLayout startRideLayout;
    /**
     * Current route line, kept so that getDirections can remove the previous line before it draws
     * a new one.
     */
    Polyline line;
    @BindView(R.id.driverLayout)
    RelativeLayout driverLayout;
    /**
     * Request data from the DRIVER_DETAILS extra. Only getFromIntent sets it, and the paths where
     * checkStatus is null read from it.
     */
    ProviderDetailsResponse requestList;
    /**
     * A non-null checkStatus marks a launch that carries a CheckResponse. The branches that choose
     * between the two request sources test checkStatus, except completeTrip, which tests
     * checkResponse itself.
     */
    CheckResponse checkResponse;
    String checkStatus;
    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * Last known location, filled only by getMyLocation.
     */
    private Location mylocation;
    private GoogleApiClient mGoogleApiClient;
    private LatLng latLng;
    private Marker mCurrLocationMarker;
    private Marker mcurrentLocMarker;
    /**
     * Request code for the location-settings resolution dialog. If that dialog comes back
     * cancelled, onActivityResult finishes the screen.
     */
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    private GoogleMap mMap;
    private Handler handler = new Handler();
    Runnable runnable;
    /**
     * Static node handle shared by several steps. checkCancelStatus points it at the request node
     * for the cancel listener, startTrip and completeTrip point it at that node again to write the
     * status, and snackRedirection points it at the tracking node to delete it. Listener removal
     * in the lifecycle methods acts on whichever node it last held.
     */
    private static DatabaseReference reference;
    /**
     * The provider's own tracking node, chosen by PROVIDER_TYPE in moveCarLocation.
     * valueEventListener is attached here.
     */
    private DatabaseReference referenceProivderLoc;
    /**
     * Mode read on every tracking update. "start" moves the vehicle marker; any other value (the
     * button passes "end") takes one position for the fare request.
     */
    private String listenTracking;
    /**
     * Vehicle marker, replaced on each tracking update while in "start" mode.
     */
    private Marker driverMarker;
    /**
     * Pickup and drop points, parsed by setDetails or getFromIntent. getDirections places its
     * markers at these fields.
     */
    private LatLng dropLatLang, pickupLatLang;
    private Geocoder geocoder;
    /**
     * End point of the trip, kept as the raw strings from the tracking node and sent unparsed with
     * the fare request.
     */
    private String endLat, endLang, locality, state, country, zipcode, city;
    /**
     * Provider id from the first stored sign-in record. It is static so that the static
     * snackRedirection can build the tracking path.
     */
    private static String driverId;
    /**
     * Request id of the trip. It is set from the intent, from the CheckResponse or by
     * checkCancelStatus, and valueEventListenerCheck compares snapshot keys against it.
     */
    private String reqId;
    /**
     * Kept so that each directions reply can remove the previous pickup and drop markers before
     * adding new ones.
     */
    Marker pickupMarker, dropMarker;
    RetrofitBase retrofitBase;
    @BindView(R.id.tv_drop_address)
    AppCompatTextView tvDropAddress;
    @BindView(R.id.btnStart)
    AppCompatButton btnStart;
    @BindView(R.id.imgChat)
    AppCompatImageView imgChat;
    @BindView(R.id.imgCall)
    AppCompatImageView imgCall;
    @BindView(R.id.deiverImg)
    CircleImageView deiverImg;
    @BindView(R.id.txtDriverName)
    AppCompatTextView txtDriverName;
    @BindView(R.id.driverRating)
    AppCompatImageView driverRating;
    @BindView(R.id.card_drop)
    CardView cardDrop;
    @BindView(R.id.txtRating)
    AppCompatTextView txtRating;
    private Animation animationSlideInUp, animShow, animHide;
    @BindView(R.id.right_layout)
    LinearLayout rightLayout;
    /**
     * Reused buffers. getDirections clears both before it fills them from a successful reply, so
     * they hold only the latest route.
     */
    List<Route.Routes> routesDetails = new ArrayList<>();
    List<LatLng> route = new ArrayList<>();
    /**
     * Fare reply, stored by getFareDetails just before completeTrip reads it.
     */
    private ProviderGetFareResponse providerGetFareResponse;
    /**
     * Directions service built from RetrofitBase in onCreate; only getDirections uses it.
     */
    ApiInterface apiInterface;
    ProgressUtils progressUtils;

    /**
     * Sets up views, injection and animations, and picks the request source from the intent. It
     * then starts, in this order, the directions request, the Play services client, the WebSocket
     * and the live tracking listener.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_ride);
        ButterKnife.bind(this);

        // The presenter needs its view attached before any fareDetails call. That call can only
        // come later, from the tracking listener in "end" mode.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        retrofitBase = new RetrofitBase();
        apiInterface = retrofitBase.getGoogleApiService();
        // animShow later plays on the ride layout and animationSlideInUp on the drop card as the
        // screen opens.
        animShow = AnimationUtils.loadAnimation(this, R.anim.popup_show);
        animHide = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
        animationSlideInUp = AnimationUtils.loadAnimation(this, R.anim.slide_in_up);
        progressUtils = new ProgressUtils(this);
        // Published before any callback can reach snackRedirection, which reads it.
        instance = this;
        cardDrop.setVisibility(View.VISIBLE);
        cardDrop.startAnimation(animationSlideInUp);
        rideLayout.startAnimation(animShow);

        Log.e(TAG, "onCreate: StartRide");
        // getStringExtra and getSerializableExtra return null for absent extras. A launch without
        // CHECKSTATUS therefore leaves checkStatus null and takes the getFromIntent path.
        if (getIntent() != null) {
            Intent intent = getIntent();
            checkStatus = intent.getStringExtra("CHECKSTATUS");
            checkResponse = (CheckResponse) intent.getSerializableExtra("CHECKRESPONSE");
        }

        initMap(); // before the route is asked for: its answer draws on the map
        if (checkStatus != null) {
            Log.e("Nive ", "onCreate:checkResponse ");
            // With no data object nothing is drawn or filled in, and the button keeps its layout
            // text.
            if (checkResponse.getData() != null) {
                setDetails();
                // A request status of "1" (compared ignoring case) labels the button start_trip;
                // any other status labels it complete_trip. onViewClicked later branches on this
                // label text, so the label is the trip state.
                if (checkResponse.getData().getRequest_status().equalsIgnoreCase("1")) {
                    btnStart.setText(getResources().getString(R.string.start_trip));
                } else {
                    btnStart.setText(getResources().getString(R.string.complete_trip));
                }
            }

        } else {
            getFromIntent();
        }
        buildGoogleApiClient();
        connectWebSocket();
        // Attached last and always in "start" mode, so the vehicle marker follows the tracking
        // node from the first snapshot. The map may still be loading at this point, which
        // valueEventListener allows for.
        moveCarLocation("start");
    }

    /**
     * Ends the screen after a cancellation. It deletes this provider's tracking node for the
     * current PROVIDER_TYPE and opens MainActivity with END_TRIP set to "1". For a type outside 4
     * to 7 no node is deleted. The returned object is the existing static instance.
     */
    public static StartRideActivity snackRedirection() {
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            SigninDetails signinDetails = App.getInstance().signinDetailsDao.queryBuilder().list().get(0);
            driverId = signinDetails.getProvider_id();

        }
        Log.e("Nive ", "snackRedirection: " + driverId);
        // PROVIDER_TYPE is read with an empty default, so an unset preference matches none of the
        // four branches.
        if (PrefConnect.readString(instance, "PROVIDER_TYPE", "").equals("4")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_taxi").child(driverId);
            reference.removeValue();
        } else if (PrefConnect.readString(instance, "PROVIDER_TYPE", "").equals("5")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_courier").child(driverId);
            reference.removeValue();

        } else if (PrefConnect.readString(instance, "PROVIDER_TYPE", "").equals("6")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_cargo").child(driverId);
            reference.removeValue();
        } else if (PrefConnect.readString(instance, "PROVIDER_TYPE", "").equals("7")) {
            reference = FirebaseDatabase.getInstance().getReference("tracking_providers_moto").child(driverId);
            reference.removeValue();
        }
        // The new activity is started from instance, which must still be alive; this method does
        // not finish it.
        Intent intent = new Intent(instance, MainActivity.class);
        intent.putExtra("END_TRIP", "1");
        instance.startActivity(intent);
        instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        return instance;
    }

    /**
     * Stores the mode in listenTracking, then attaches valueEventListener to the tracking node
     * that PROVIDER_TYPE selects (4 taxi, 5 courier, 6 cargo, 7 moto), keyed by driverId. Firebase
     * delivers the node's current value right after a listener is attached, so in "end" mode the
     * fare lookup starts from the last stored position without waiting for a new one.
     */
    private void moveCarLocation(String status) {
        listenTracking = status;
        Log.e(TAG, "moveCarLocation: " + listenTracking);
        // driverId is read again from the first sign-in record on each call. With no record it
        // keeps whatever value it already had.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            Log.e(TAG, "removeAvailableDriversNode: ");
            SigninDetails signinDetails = App.getInstance().signinDetailsDao.queryBuilder().list().get(0);
            driverId = signinDetails.getProvider_id();

        }
        if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("4")) {
            referenceProivderLoc = FirebaseDatabase.getInstance().getReference("tracking_providers_taxi").child(driverId);
        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5")) {
            referenceProivderLoc = FirebaseDatabase.getInstance().getReference("tracking_providers_courier").child(driverId);

        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6")) {
            referenceProivderLoc = FirebaseDatabase.getInstance().getReference("tracking_providers_cargo").child(driverId);

        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("7")) {
            referenceProivderLoc = FirebaseDatabase.getInstance().getReference("tracking_providers_moto").child(driverId);

        }
        // On the button path the same listener object is removed first, so only one registration
        // is active after this call.
        referenceProivderLoc.addValueEventListener(valueEventListener);
    }

    /**
     * Receives every change of the tracking node. The node's contents are read as a User with
     * string latitude and longitude.
     */
    ValueEventListener valueEventListener = new ValueEventListener() {

        @Override
        public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

            if (dataSnapshot.exists()) {
                Log.e(TAG, "onDataChange: Exists");

                User mUser = dataSnapshot.getValue(User.class);
                if (mUser.getLat() == null || mUser.getLng() == null)
                    return; // no complete position yet: wait for the next one

                // Double.parseDouble throws on non-numeric text. For example, "12.97" and "77.59"
                // give LatLng(12.97, 77.59).
                latLng = new LatLng(Double.parseDouble(mUser.getLat()), Double.parseDouble(mUser.getLng()));
                // In "start" mode the old vehicle marker is removed and a new one added at the
                // reported point. Type 7 gets the bike icon and every other type the car icon.
                if (listenTracking.equalsIgnoreCase("start")) {
                    if (mMap == null)
                        return; // the map is not ready yet: the next position draws the marker
                    if (mcurrentLocMarker != null)
                        mcurrentLocMarker.remove();
                    if (driverMarker != null)
                        driverMarker.remove();

                    if (PrefConnect.readString(StartRideActivity.this, "PROVIDER_TYPE", "").equals("7"))
                        driverMarker = mMap.addMarker(new MarkerOptions().position(latLng).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.bike_icon)));
                    else
                        driverMarker = mMap.addMarker(new MarkerOptions().position(latLng).
                                icon(BitmapDescriptorFactory.fromResource(R.drawable.car_marker)));
                } else {

                    // Any mode other than "start" keeps the raw strings as the end point of the
                    // trip.
                    endLat = mUser.getLat();
                    endLang = mUser.getLng();
                    Log.e(TAG, "onDataChange:lang " + endLang);
                    Log.e(TAG, "onDataChange:lat " + endLat);
                    if (endLat != null && endLang != null) {
                        // Detached at the first usable position, so each press of the end button
                        // sends exactly one fare request.
                        referenceProivderLoc.removeEventListener(valueEventListener);
                        getAddress(latLng);
                    }

                }
            } else {

                Log.e(TAG, "onDataChange: Not Exists");
            }

        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {

        }
    };

    /**
     * Reverse-geocodes the end point to a single address line. It then asks the presenter for the
     * fare with the request id, PROVIDER_TYPE, the raw latitude and longitude strings and that
     * address. An exception from the geocoder also leaves the "lat,lng" text in place, for example
     * "12.97,77.59".
     */
    private void getAddress(LatLng latLng) {

        geocoder = new Geocoder(this, Locale.getDefault());
        String address = endLat + "," + endLang; // sent when the geocoder finds no address
        try {
            List<Address> addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1);
            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The request id comes from the CheckResponse's first request detail or from requestList,
        // matching the source onCreate chose.
        if (checkStatus != null)
            presenter.fareDetails(checkResponse.getData().getRequest_details().get(0).getRequest_id(), PrefConnect.readString(this, "PROVIDER_TYPE", ""), endLat, endLang, address);
        else
            presenter.fareDetails(requestList.getRequest_data().getRequest_id(), PrefConnect.readString(this, "PROVIDER_TYPE", ""), endLat, endLang, address);
    }

    /**
     * Opened by connectWebSocket and closed in onDestroy. It stays null if the socket URL cannot
     * be parsed.
     */
    private WebSocketClient mWebSocketClient;

    /**
     * Opens a WebSocket to Config.SOCKET_URL. connect() returns at once, and the callbacks below
     * run later on the library's own thread. A malformed URL is logged and no socket is created.
     */
    private void connectWebSocket() {

        Log.e(TAG, "connectWebSocket:is true ");
        URI uri;
        try {
            uri = new URI(Config.SOCKET_URL);
        } catch (Exception e) {

            e.printStackTrace();
            Log.e(TAG, "connectWebSocket: " + e.toString());
            return;
        }

        mWebSocketClient = new WebSocketClient(uri) {
            @Override
            public void onOpen(ServerHandshake serverHandshake) {
                Log.i("Websocket", "Opened");
                final JSONObject jsonObject = new JSONObject();
                try {
                    String name = "Provider_" + App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();

                    jsonObject.put("type", "init");
                    jsonObject.put("id", name);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                mWebSocketClient.send(String.valueOf(jsonObject));

                PrefConnect.writeString(StartRideActivity.this, "UNIQUEID_SOCKET", "Provider_" + App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());

            }

            @Override
            public void onMessage(final String s) {
                Log.e(TAG, "message: " + s);
            }

            @Override
            public void onClose(int i, String s, boolean b) {
                Log.i("Websocket", "Closed " + s);
            }

            @Override
            public void onError(Exception e) {
                Log.i("Websocket", "Error " + e.toString());
            }
        };
        mWebSocketClient.connect();


    }

    /**
     * Fills the screen from the CheckResponse. Request id and coordinates come from the first
     * request detail; then the route is requested, the rating, drop address, photo and name are
     * filled in, and the cancel listener starts. A null or non-numeric coordinate string makes
     * Double.parseDouble throw.
     */
    private void setDetails() {


        Log.e("Nive ", "setDetails: " + checkResponse.getData().getName());
        reqId = checkResponse.getData().getRequest_details().get(0).getRequest_id();
        pickupLatLang = new LatLng(Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getPickup_lat()),
                Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getPickup_long()));
        // Types 5 and 6 read the drop point from dest_lat and dest_long; all other types read
        // des_lat and des_long.
        if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5") || PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6"))
            dropLatLang = new LatLng(Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getDest_lat()),
                    Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getDest_long()));
        else
            dropLatLang = new LatLng(Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getDes_lat()),
                    Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getDes_long()));
        Log.e(TAG, "setDetails: " + pickupLatLang + "dropLatLang" + dropLatLang);
        getDirections(pickupLatLang, dropLatLang);
        // DecimalFormat("0.00") always prints two decimals with half-even rounding. For example,
        // 4.5 becomes "4.50" and 4.125 becomes "4.12".
        String rating = new DecimalFormat("0.00").format(checkResponse.getData().getRating());

        txtRating.setText(rating);
        tvDropAddress.setText(checkResponse.getData().getRequest_details().get(0).getDest_address());
        // Picasso loads the image in the background and shows the placeholder if the load fails.
        // The catch covers only errors thrown while the request is being built.
        try {
            Picasso.with(this)
                    .load("http://" + Config.HOST + "/servicejoy/27Halo09//public/uploads/" + checkResponse.getData().getId_proof())
                    .error(R.drawable.profile_avatar_placeholder_large)
                    .into(deiverImg);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("Nive ", "setDetails: " + checkResponse.getData().getUser_name());
        txtDriverName.setText(checkResponse.getData().getUser_name());
        Log.e(TAG, "run:checkCancelStatus ");
        // Called last, so reqId is already set when the cancel listener compares keys.
        checkCancelStatus(checkResponse.getData().getRequest_details().get(0).getRequest_id());
    }

    /**
     * Watches the request node for a cancellation. The snapshot key must equal reqId, and its
     * "status" child, converted to text with String.valueOf, must read "4". A stored string "4"
     * and a stored number 4 therefore both match. Statuses 2 and 3, which this screen writes
     * itself, are ignored.
     */
    ValueEventListener valueEventListenerCheck = new ValueEventListener() {

        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            try {

                if (dataSnapshot.exists()) {
                    Log.e(TAG, "onDataChange:taxireqid " + reqId);

                    if (dataSnapshot.getKey().equals(reqId)) {
                        for (DataSnapshot ds : dataSnapshot.getChildren()) {
                            Log.e(TAG, "onDataChange:ds.getKey User cancel" + ds.getKey());
                            if (ds.getKey().equalsIgnoreCase("status")) {
                                Log.e(TAG, "onDataChange:status ");

                                if (String.valueOf(ds.getValue()).equals("4")) {
                                    Log.e(TAG, "onDataChange:UserCanceled ");
                                    // Detached before the snackbar appears, so later writes to the
                                    // node cannot show it again.
                                    reference.removeEventListener(valueEventListenerCheck);
                                    // The "ride_cancel" tag identifies this snackbar to
                                    // Constants.snack_bar, whereas failure passes "unknown".
                                    Constants.snack_bar(parantLayout, getResources().getString(R.string.cancel_req), Snackbar.LENGTH_LONG, StartRideActivity.this, "ride_cancel");
                                }
                            }
                        }
                    }
                } else {
                    Log.e(TAG, "onDataChange:false ");

                }

            } catch (Exception e) {
                Log.e(TAG, "onDataChange: " + e.toString());
            }
        }

        @Override
        public void onCancelled(DatabaseError error) {

        }
    };

    /**
     * For PROVIDER_TYPE 4 to 7, points the shared reference at <type>_current_request/<id> and
     * attaches valueEventListenerCheck there. A null id is only logged, and no listener is
     * attached.
     */
    private void checkCancelStatus(String id) {
        if (id != null) {
            Log.e("Nivi", "getDriverRequest: ");

            Log.e("Nivi", "checkStatus:reqId " + id);
            reqId = id;
            if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("4")) {
                reference = FirebaseDatabase.getInstance().getReference("taxi_current_request").child(id);
            } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5")) {
                reference = FirebaseDatabase.getInstance().getReference("courier_current_request").child(id);

            } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6")) {
                reference = FirebaseDatabase.getInstance().getReference("cargo_current_request").child(id);

            } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("7")) {
                reference = FirebaseDatabase.getInstance().getReference("moto_current_request").child(id);

            }

            reference.addValueEventListener(valueEventListenerCheck);
        } else {
            Log.e(TAG, "StartRideRequestId " + id);
        }

    }

    /**
     * Asks the map fragment for its map. onMapReady later stores it in mMap, which stays null
     * until then.
     */
    private void initMap() {

        SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        fragment.getMapAsync(this);
    }

    /**
     * Used when no CHECKSTATUS was passed. REQ_ID and DRIVER_DETAILS must both be present;
     * otherwise nothing is read and requestList stays null. With both present, it parses pickup
     * and drop the same way setDetails does, requests the route and fills the driver card.
     */
    private void getFromIntent() {

        if (getIntent() != null && getIntent().getStringExtra("REQ_ID") != null && getIntent().getSerializableExtra("DRIVER_DETAILS") != null) {
            reqId = getIntent().getStringExtra("REQ_ID");
            requestList = (ProviderDetailsResponse) getIntent().getSerializableExtra("DRIVER_DETAILS");
            Log.e(TAG, "getFromIntent: " + requestList.getRequest_data().getUser_mobile());
            pickupLatLang = new LatLng(Double.parseDouble(requestList.getRequest_data().getPickup_lat()),
                    Double.parseDouble(requestList.getRequest_data().getPickup_long()));
            if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5") || PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6"))

                dropLatLang = new LatLng(Double.parseDouble(requestList.getRequest_data().getDest_lat()),
                        Double.parseDouble(requestList.getRequest_data().getDest_long()));
            else
                dropLatLang = new LatLng(Double.parseDouble(requestList.getRequest_data().getDes_lat()),
                        Double.parseDouble(requestList.getRequest_data().getDes_long()));

            getDirections(pickupLatLang, dropLatLang);
            // The "4" argument is only written to the log.
            setDriverDetails("4");
        }
    }

    /**
     * Requests a route from the Directions service using "lat,lng" strings; a pickup of (12.97,
     * 77.59) becomes "12.97,77.59". Nothing is sent while App reports the device offline. The
     * markers are placed at pickupLatLang and dropLatLang, which both callers pass in as the
     * arguments.
     */
    private void getDirections(LatLng pickup, LatLng drop) {

        String from = pickup.latitude + "," + pickup.longitude;
        String to = drop.latitude + "," + drop.longitude;
        Log.e(TAG, "getDirections:Pickuplocation " + from);
        Log.e(TAG, "getDirections:DropLocation " + to);

        Log.e(TAG, "getDirections:api " + apiInterface);


        if (App.getInstance().isOnline()) {
            Call<Route> call = apiInterface.getRoute(from, to);
            call.enqueue(new retrofit2.Callback<Route>() {
                @Override
                public void onResponse(Call<Route> call, Response<Route> response) {
                    // response.body() is null for an unsuccessful HTTP reply. Only a parsed body
                    // with status OK is drawn; any other reply leaves the map as it was.
                    if (response.body() != null && response.body().getStatus().equalsIgnoreCase("OK")) {


                        if (line != null) {
                            line.remove();
                        }
                        if (mCurrLocationMarker != null)
                            mCurrLocationMarker.remove();
                        if (pickupMarker != null)
                            pickupMarker.remove();
                        Log.e(TAG, "getFromIntent:pickupMarker " + pickupMarker);
                        Log.e(TAG, "getFromIntent: dropMarker" + dropMarker);

                        // mMap is used without a null check here, so the map must be ready before
                        // the reply arrives.
                        pickupMarker = mMap.addMarker(new MarkerOptions()
                                .position(pickupLatLang)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_green)).draggable(false));
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(pickupLatLang, 16));
                        if (dropMarker != null)
                            dropMarker.remove();

                        dropMarker = mMap.addMarker(new MarkerOptions()
                                .position(dropLatLang)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.drop_marker)).draggable(false));
                        // The second camera move replaces the first, so the camera settles on the
                        // drop point at zoom 16.
                        mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(dropLatLang, 16));

                        // Cleared first so that a repeated call holds and draws only the newest
                        // route.
                        routesDetails.clear();
                        route.clear();
                        routesDetails.addAll(response.body().getRoutes());
                        route.addAll(PolyUtil.decode(routesDetails.get(0).getOverview_polyline().getPoints()));

                        Log.e(TAG, "onResponse:Route " + route);
                        line = mMap.addPolyline(new PolylineOptions().width(5).color(Color.RED));
                        line.setPoints(route);
                    }
                }

                @Override
                public void onFailure(Call<Route> call, Throwable t) {

                    Log.e(TAG, "onResponse:MapException " + t.toString());
                }
            });


        }
    }

    /**
     * Fills the card from requestList: photo, name, rating (rate_user, two decimals as in
     * setDetails) and drop address. It then starts the cancel listener for the request. The status
     * argument is only logged.
     */
    private void setDriverDetails(String status) {
        reqId = requestList.getRequest_data().getRequest_id();
        try {
            Picasso.with(this)
                    .load("http://" + Config.HOST + "/servicejoy/27Halo09//public/uploads/" + requestList.getRequest_data().getProfile_pic())
                    .error(R.drawable.profile_avatar_placeholder_large)
                    .into(deiverImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e(TAG, "setDriverDetails:Profile http://203.0.113.10/servicejoy/27Halo09//public/uploads/" + requestList.getRequest_data().getProfile_image());
        txtDriverName.setText(requestList.getRequest_data().getName());
        String rating = new DecimalFormat("0.00").format(requestList.getRequest_data().getRate_user());

        txtRating.setText(rating);
        tvDropAddress.setText(requestList.getRequest_data().getDest_address());
        Log.e(TAG, "setDriverDetails: " + status);

        checkCancelStatus(requestList.getRequest_data().getRequest_id());
    }

    /**
     * Stores the map for getDirections and the tracking listener. When at least one location
     * permission is granted, the my-location layer is switched off and the normal map type is set.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        Log.e(TAG, "onMapReady: ");
        mMap = googleMap;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // No location permission: leave the map as it is
        } else {
            mMap.setMyLocationEnabled(false);
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
    }

    /**
     * Builds a Play services client for the location API and connects it. onConnected then runs
     * the fine-location permission check.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
        // removeEventListener is detached from whichever node reference holds at this moment.
        if (reference != null)
            reference.removeEventListener(removeEventListener);
    }

    @Override
    public void onStop() {
        super.onStop();


        if (mGoogleApiClient != null)
            mGoogleApiClient.disconnect();
        if (reference != null)
            reference.removeEventListener(removeEventListener);
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        checkPermissions();
    }

    @Override
    public void onConnectionSuspended(int i) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (ContextCompat.checkSelfPermission(StartRideActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {

        }

    }

    /**
     * Handles only the location-settings resolution: if the user cancels that dialog, the screen
     * finishes. Any other result or request code is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS_GPS:
                switch (resultCode) {
                    case RESULT_CANCELED:
                        finish();
                        break;
                    default:
                        break;
                }
                break;
        }
    }


    /**
     * Acts only when the client is connected and fine location is granted. It then reads the last
     * known location, subscribes this activity to high-accuracy updates and checks the device
     * location settings. RESOLUTION_REQUIRED opens the system dialog, whose answer returns to
     * onActivityResult under REQUEST_CHECK_SETTINGS_GPS.
     */
    @SuppressLint("MissingPermission")
    private void getMyLocation() {
        Log.e(TAG, "getMyLocation: ");
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                Log.e(TAG, "getMyLocation:connected ");
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    mylocation = LocationServices.FusedLocationApi
                            .getLastLocation(mGoogleApiClient);
                    LocationRequest locationRequest = new LocationRequest();
                    locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
                    LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest);
                    builder.setAlwaysShow(true);
                    LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, locationRequest, this);

                    PendingResult result = LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
                    result.setResultCallback(new ResultCallback() {
                        @Override
                        public void onResult(@NonNull Result result) {

                            final Status status = result.getStatus();
                            switch (status.getStatusCode()) {
                                case LocationSettingsStatusCodes.SUCCESS:
                                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                                            Manifest.permission.ACCESS_FINE_LOCATION)
                                            == PackageManager.PERMISSION_GRANTED) {
                                        mylocation = LocationServices.FusedLocationApi
                                                .getLastLocation(mGoogleApiClient);
                                        Log.e(TAG, "onResult: " + mylocation.getLatitude() + " , " + mylocation.getLongitude());


                                    }
                                    break;
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        status.startResolutionForResult(StartRideActivity.this, REQUEST_CHECK_SETTINGS_GPS);
                                    } catch (IntentSender.SendIntentException e) {
                                        // Ignore the error.
                                    }
                                    break;
                            }
                        }
                    });


                }
            }
        }
    }


    @Override
    public void onLocationChanged(Location location) {


    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

        Log.e(TAG, "onConnectionFailed: " + connectionResult);
    }

    /**
     * Requests ACCESS_FINE_LOCATION under REQUEST_ID_MULTIPLE_PERMISSIONS when it is missing. The
     * answer arrives in onRequestPermissionsResult.
     */
    private void checkPermissions() {
        int permissionLocation = ContextCompat.checkSelfPermission(StartRideActivity.this,
                Manifest.permission.ACCESS_FINE_LOCATION);

        List<String> listPermissionsNeeded = new ArrayList<>();
        if (permissionLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
            if (!listPermissionsNeeded.isEmpty()) {
                ActivityCompat.requestPermissions(StartRideActivity.this,
                        listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]),
                        REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
        }
    }

    /**
     * Handles the trip button, the call icon and the chat icon. The trip button compares its own
     * label with the start_trip string: a match starts the trip, and anything else ends it.
     */
    @OnClick({R.id.btnStart, R.id.imgCall, R.id.imgChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btnStart:

                if (btnStart.getText().toString().equalsIgnoreCase(getResources().getString(R.string.start_trip))) {
                    startTrip();
                } else {
                    // Removed before moveCarLocation adds it again, so the tracking registration
                    // is not doubled. For types 4 to 7 the node is already set, because onCreate
                    // always calls moveCarLocation.
                    referenceProivderLoc.removeEventListener(valueEventListener);
                    // "end" mode makes the next tracking snapshot trigger getAddress, then the
                    // presenter's fare request, then getFareDetails and completeTrip.
                    moveCarLocation("end");

                }
                break;
            // Opens the dialer with the user's number; ACTION_DIAL only fills in the number and
            // needs no call permission. Types 4 to 7 behave the same, and any other PROVIDER_TYPE
            // does nothing. On the CheckResponse path, a null data object also does nothing.
            case R.id.imgCall:

                if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("4")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + checkResponse.getData().getUser_mobile()));
                            startActivity(callIntent);

                        }
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + requestList.getRequest_data().getUser_mobile()));
                        startActivity(callIntent);
                    }
                } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + checkResponse.getData().getUser_mobile()));
                            startActivity(callIntent);

                        }
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + requestList.getRequest_data().getUser_mobile()));
                        startActivity(callIntent);
                    }
                } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + checkResponse.getData().getUser_mobile()));
                            startActivity(callIntent);

                        }
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + requestList.getRequest_data().getUser_mobile()));
                        startActivity(callIntent);
                    }
                } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("7")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + checkResponse.getData().getUser_mobile()));
                            startActivity(callIntent);

                        }
                    } else {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + requestList.getRequest_data().getUser_mobile()));
                        startActivity(callIntent);
                    }
                }
                break;
            // Opens InboxActivity with USER_ID, REQ_ID, IMG_USER, USER_NAME and MOB_NBR. IMG_USER
            // is the CheckResponse's id_proof on one path and requestList's profile_pic on the
            // other. USER_NAME is read back from the name label filled earlier.
            case R.id.imgChat:
                if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("4")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent intent = new Intent(this, InboxActivity.class);
                            intent.putExtra("USER_ID", checkResponse.getData().getUser_id());
                            intent.putExtra("REQ_ID", checkResponse.getData().getRequest_details().get(0).getRequest_id());
                            intent.putExtra("IMG_USER", checkResponse.getData().getId_proof());
                            intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                            intent.putExtra("MOB_NBR", checkResponse.getData().getUser_mobile());
                            startActivity(intent);

                        }
                    } else {

                        Intent intent = new Intent(this, InboxActivity.class);
                        intent.putExtra("USER_ID", requestList.getRequest_data().getUser_id());
                        intent.putExtra("REQ_ID", requestList.getRequest_data().getRequest_id());
                        intent.putExtra("IMG_USER", requestList.getRequest_data().getProfile_pic());
                        intent.putExtra("MOB_NBR", requestList.getRequest_data().getUser_mobile());
                        intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                        startActivity(intent);
                    }
                } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent intent = new Intent(this, InboxActivity.class);
                            intent.putExtra("USER_ID", checkResponse.getData().getUser_id());
                            intent.putExtra("REQ_ID", checkResponse.getData().getRequest_details().get(0).getRequest_id());
                            intent.putExtra("IMG_USER", checkResponse.getData().getId_proof());
                            intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                            intent.putExtra("MOB_NBR", checkResponse.getData().getUser_mobile());
                            startActivity(intent);

                        }
                    } else {
                        Log.e(TAG, "onViewClicked:getUser_mobile " + requestList.getRequest_data().getUser_mobile());
                        Log.e(TAG, "onViewClicked:getUser_id " + requestList.getRequest_data().getUser_id());

                        // For type 5 the extras are filled inside a try, so the inbox still opens,
                        // possibly with fewer extras, if reading requestList throws.
                        Intent intent = new Intent(this, InboxActivity.class);
                        try {
                            intent.putExtra("USER_ID", requestList.getRequest_data().getUser_id());
                            intent.putExtra("REQ_ID", requestList.getRequest_data().getRequest_id());
                            intent.putExtra("IMG_USER", requestList.getRequest_data().getProfile_pic());
                            intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                            intent.putExtra("MOB_NBR", requestList.getRequest_data().getUser_mobile());

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        startActivity(intent);
                    }
                } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent intent = new Intent(this, InboxActivity.class);
                            intent.putExtra("USER_ID", checkResponse.getData().getUser_id());
                            intent.putExtra("REQ_ID", checkResponse.getData().getRequest_details().get(0).getRequest_id());
                            intent.putExtra("IMG_USER", checkResponse.getData().getId_proof());
                            intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                            intent.putExtra("MOB_NBR", checkResponse.getData().getUser_mobile());
                            startActivity(intent);

                        }
                    } else {

                        Intent intent = new Intent(this, InboxActivity.class);
                        intent.putExtra("USER_ID", requestList.getRequest_data().getUser_id());
                        intent.putExtra("REQ_ID", requestList.getRequest_data().getRequest_id());
                        intent.putExtra("IMG_USER", requestList.getRequest_data().getProfile_pic());
                        intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                        intent.putExtra("MOB_NBR", requestList.getRequest_data().getUser_mobile());
                        startActivity(intent);
                    }
                } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("7")) {
                    if (checkStatus != null) {
                        if (checkResponse.getData() != null) {
                            Intent intent = new Intent(this, InboxActivity.class);
                            intent.putExtra("USER_ID", checkResponse.getData().getUser_id());
                            intent.putExtra("REQ_ID", checkResponse.getData().getRequest_details().get(0).getRequest_id());
                            intent.putExtra("IMG_USER", checkResponse.getData().getId_proof());
                            intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                            intent.putExtra("MOB_NBR", checkResponse.getData().getUser_mobile());
                            startActivity(intent);

                        }
                    } else {

                        Intent intent = new Intent(this, InboxActivity.class);
                        intent.putExtra("USER_ID", requestList.getRequest_data().getUser_id());
                        intent.putExtra("REQ_ID", requestList.getRequest_data().getRequest_id());
                        intent.putExtra("IMG_USER", requestList.getRequest_data().getProfile_pic());
                        intent.putExtra("USER_NAME", txtDriverName.getText().toString());
                        intent.putExtra("MOB_NBR", requestList.getRequest_data().getUser_mobile());
                        startActivity(intent);
                    }
                }

                break;
        }
    }

    /**
     * Marks the trip as started by writing "2" to the status child of
     * <type>_current_request/<request id>. It then relabels the button complete_trip, which makes
     * the next press end the trip. The request id comes from the CheckResponse when checkStatus is
     * set and from reqId otherwise; with checkStatus set but no checkResponse, nothing is written.
     */
    public void startTrip() {
        if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("4")) {
            if (checkStatus != null) {
                if (checkResponse != null) {

                    reference = FirebaseDatabase.getInstance().getReference("taxi_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                    reference.child("status").setValue("2");
                    btnStart.setText(getResources().getString(R.string.complete_trip));

                }
            } else {
                Log.e(TAG, "btnstart ride ");
                reference = FirebaseDatabase.getInstance().getReference("taxi_current_request").child(reqId);
                reference.child("status").setValue("2");
                btnStart.setText(getResources().getString(R.string.complete_trip));
            }
        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5")) {
            if (checkStatus != null) {
                if (checkResponse != null) {
                    reference = FirebaseDatabase.getInstance().getReference("courier_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                    reference.child("status").setValue("2");
                    btnStart.setText(getResources().getString(R.string.complete_trip));

                }
            } else {
                reference = FirebaseDatabase.getInstance().getReference("courier_current_request").child(reqId);
                reference.child("status").setValue("2");
                btnStart.setText(getResources().getString(R.string.complete_trip));
            }
        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6")) {
            if (checkStatus != null) {
                if (checkResponse != null) {
                    reference = FirebaseDatabase.getInstance().getReference("cargo_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                    reference.child("status").setValue("2");
                    btnStart.setText(getResources().getString(R.string.complete_trip));

                }
            } else {
                reference = FirebaseDatabase.getInstance().getReference("cargo_current_request").child(reqId);
                reference.child("status").setValue("2");
                btnStart.setText(getResources().getString(R.string.complete_trip));
            }
        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("7")) {
            if (checkStatus != null) {
                if (checkResponse != null) {
                    reference = FirebaseDatabase.getInstance().getReference("moto_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                    reference.child("status").setValue("2");
                    btnStart.setText(getResources().getString(R.string.complete_trip));

                }
            } else {
                reference = FirebaseDatabase.getInstance().getReference("moto_current_request").child(reqId);
                reference.child("status").setValue("2");
                btnStart.setText(getResources().getString(R.string.complete_trip));
            }
        }
    }

    /**
     * Writes "3" to the request's status child, then finishes this screen and opens
     * TaxiCashActivity with the fare reply and its request id. It relies on
     * providerGetFareResponse, which getFareDetails sets immediately before calling it.
     */
    private void completeTrip() {

        // This method chooses between the CheckResponse and reqId by checking checkResponse for
        // null, not checkStatus.
        if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("4")) {
            if (checkResponse != null) {
                reference = FirebaseDatabase.getInstance().getReference("taxi_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                reference.child("status").setValue("3");
            } else {
                reference = FirebaseDatabase.getInstance().getReference("taxi_current_request").child(reqId);
                reference.child("status").setValue("3");
            }

        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("5")) {
            if (checkResponse != null) {
                reference = FirebaseDatabase.getInstance().getReference("courier_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                reference.child("status").setValue("3");
            } else {
                reference = FirebaseDatabase.getInstance().getReference("courier_current_request").child(reqId);
                reference.child("status").setValue("3");
            }

        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("6")) {
            if (checkResponse != null) {
                reference = FirebaseDatabase.getInstance().getReference("cargo_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                reference.child("status").setValue("3");
            } else {
                reference = FirebaseDatabase.getInstance().getReference("cargo_current_request").child(reqId);
                reference.child("status").setValue("3");
            }

        } else if (PrefConnect.readString(this, "PROVIDER_TYPE", "").equals("7")) {
            if (checkResponse != null) {
                reference = FirebaseDatabase.getInstance().getReference("moto_current_request").child(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                reference.child("status").setValue("3");
            } else {
                reference = FirebaseDatabase.getInstance().getReference("moto_current_request").child(reqId);
                reference.child("status").setValue("3");
            }

        }
        // finish() only schedules the close, so the startActivity call after it still runs from
        // this activity.
        finish();
        Intent intent = new Intent(this, TaxiCashActivity.class);
        intent.putExtra("REQ_ID", providerGetFareResponse.getData().getRequest_id());
        intent.putExtra("PROVIDER_FARE_DETAILS", providerGetFareResponse);
        startActivity(intent);
    }

    /**
     * Back never leaves this screen directly; it always asks through the exit dialog first.
     */
    @Override
    public void onBackPressed() {
        openAlertDialog();

    }

    /**
     * OK closes this activity, and the activities below it in the task that share its affinity,
     * through finishAffinity. Cancel only dismisses the dialog. Nothing is shown once the activity
     * is finishing.
     */
    public void openAlertDialog()
    {
        Log.e(TAG, "openAlertDialog: ");
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(getResources().getString(R.string.exit_app));

        alertDialog.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                        finishAffinity();
                    }
                });

        alertDialog.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.cancel();
                    }
                });
        AlertDialog mAlertDialog = alertDialog.create();
        if (!isFinishing() ) {
            if (!mAlertDialog.isShowing())
                mAlertDialog.show();
        }

    }
    @Override
    protected void onPause() {
        super.onPause();
        if (reference != null)
            reference.removeEventListener(removeEventListener);
    }

    /**
     * Releases what this screen registered: the tracking listener, the cancel listener on
     * whichever node reference now holds, and the WebSocket.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (referenceProivderLoc != null)
            referenceProivderLoc.removeEventListener(valueEventListener);
        if (reference != null)
            reference.removeEventListener(valueEventListenerCheck);
        if (mWebSocketClient != null)
            mWebSocketClient.close();
    }

    /**
     * When the snapshot's key equals driverId, it deletes that node and detaches. A missing node
     * only detaches the listener.
     */
    private ValueEventListener removeEventListener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
            if (dataSnapshot.exists()) {

                if (dataSnapshot.getKey().equals(driverId)) {
                    Log.e(TAG, "onDataChange:true id ");
                    Log.e(TAG, "onDataChange:true id " + reference.child(driverId));
                    reference.removeValue();
                    reference.removeEventListener(removeEventListener);
                }
            } else {

                reference.removeEventListener(removeEventListener);
            }

        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
            Log.e(TAG, "onCancelled: " + databaseError);
        }
    };

    @Override
    public void sucessResponse() {

    }

    /**
     * Presenter callback carrying the fare. The reply must be stored before completeTrip runs,
     * because completeTrip passes it to the cash screen.
     */
    @Override
    public void getFareDetails(ProviderGetFareResponse providerGetFareResponse) {
        this.providerGetFareResponse = providerGetFareResponse;
        Log.e(TAG, "getFareDetails: ");
        completeTrip();
    }

    /**
     * Both progress methods use the ProgressUtils created in onCreate, so they must not be called
     * before onCreate.
     */
    @Override
    public void showProgress() {

        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }

    /**
     * Shows the presenter's error text in a long snackbar tagged "unknown", which differs from the
     * "ride_cancel" tag used for cancellations.
     */
    @Override
    public void failure(String t) {
        Constants.snack_bar(parantLayout, t, Snackbar.LENGTH_LONG, this, "unknown");
    }

    @Override
    public void isNetworkAvailable(boolean b, AlertDialog.Builder builder) {

    }
}
