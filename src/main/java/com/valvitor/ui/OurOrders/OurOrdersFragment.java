/*
 * Shows a service provider's orders in three tabs on one RecyclerView, keeps a location fix, and
 * reports availability both to the presenter and to a Firebase node keyed by the provider id.
 * onCreateView injects the presenter, asks for the availability state and loads the new-order
 * list; the OurOrdersView callbacks then fill the list, toggle the switch and drive a one-minute
 * refresh timer. The shared status field ("1" new, "2" ongoing, "3" past) must be set before each
 * list request, because setHandyManProviderRequest reads it to pick the adapter. Adapters get this
 * fragment as host, and its public methods start the accept, photo-upload, rating and details
 * flows. Location runs onStart → checkLocationPermission → checkGps → setLocalUpdateRequest →
 * callback → onLocationChanged, which updates lat and lang.
 */
package com.valvitor.ui.OurOrders;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.data.FilePath;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.OurOrders.HandyManAdapter.HandyManNewOrderAdapter;
import com.valvitor.ui.OurOrders.HandyManAdapter.HandyManOngoingAdapter;
import com.valvitor.ui.OurOrders.HandyManAdapter.HandyManPastAdapter;
import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;
import com.valvitor.ui.OurOrders.Model.JobDetailsResponse;
import com.valvitor.ui.OurOrders.Model.ProviderRequest;
import com.valvitor.ui.OurOrders.Model.ProviderResult;
import com.valvitor.ui.OurOrders.Model.UpdateStatusRequestHandy;
import com.valvitor.ui.OurOrders.NewOrderDetails.NewOrdersDetailsFragment;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersPresenter;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersView;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;
import com.valvitor.ui.TaxiFragment.model.FirebaseModel;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static android.content.ContentValues.TAG;

/**
 * Implements OurOrdersView so the attached presenter can push results back. Implements
 * OnMapReadyCallback only so the map fragment in the layout can finish loading.
 */
public class OurOrdersFragment extends Fragment implements OurOrdersView, OnMapReadyCallback {

    private static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 2;
    /**
     * Request code 0, used by checkPermissionsPictures. onRequestPermissionsResult has no case for
     * it, so once access is granted the user must tap the picture again to open the camera.
     */
    public static final int PERMISSION_REQUEST = 0;

    private final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA};

    Unbinder unbinder;
    @BindView(R.id.iv_open_nav)
    AppCompatImageView ivOpenNav;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.top_lay)
    RelativeLayout topLay;
    @BindView(R.id.radio_new_orders)
    RadioButton radioNewOrders;
    @BindView(R.id.radio_ongoing_orders)
    RadioButton radioOngoingOrders;
    @BindView(R.id.radio_past_orders)
    RadioButton radioPastOrders;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;
    /**
     * Filled by the DaggerAppComponent in onCreateView. It is null until that injection runs, so
     * no presenter call may come before it.
     */
    @Inject
    OurOrdersPresenter presenter;

    /**
     * A single list serves all three tabs. setHandyManProviderRequest swaps in a new adapter for
     * whichever tab is active.
     */
    RecyclerView newRecyclerView;

    HandyManNewOrderAdapter handyManNewOrderAdapter;
    HandyManOngoingAdapter handyManOngoingAdapter;
    HandyManPastAdapter handyManPastAdapter;

    NewOrdersDetailsFragment newOrdersDetailsFragment;
    FragmentManager fragmentManager;


    private boolean sentToSettings = false;
    private boolean ongoing = false;

    /**
     * Request code for the fine-location request made in checkLocationPermission. It is the only
     * code that onRequestPermissionsResult acts on.
     */
    public static final int MY_PERMISSIONS_REQUEST_LOCATION = 101;

    Activity activity;
    /**
     * Shared request object, reused by the refresh timer, the availability switch and the
     * post-upload reload. Each of these overwrites its status and provider type before sending it.
     */
    private ProviderRequest request = new ProviderRequest();
    /**
     * Tab selector shared by requests and responses: "1" new, "2" ongoing, "3" past. Any other
     * value, or null, makes setHandyManProviderRequest ignore the response.
     */
    private String status;
    private ProviderResult newOrderList;
    private HandyManProviderDetails handyManNewOrderList;
    ProgressUtils progressUtils;
    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;

    /**
     * Latest latitude and longitude from onLocationChanged. A value of 0 means no fix yet, and
     * both the Firebase publishing and the first-fix check test for it. The adapters receive the
     * values as they stand when each adapter is built.
     */
    private double lat, lang;
    private Location mylocation;
    RatingBar ratingBar;
    AppCompatEditText et_description;
    AppCompatButton btn_submit;
    /**
     * The first sheet is the rating sheet built in giveRatingHandyMan.
     */
    private BottomSheetDialog mBottomSheetDialog,mBottomSheetDialogOtherServices;
    private View bottomSheet,bottomSheetOtherServices;
    private String otherReqId;
    AppCompatTextView tv_booking_id;


    private Location mLastLocation;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationRequest mLocationRequest;
    private LocationCallback mLocationCallback;

    /**
     * Request code for the location-settings resolution dialog started in checkGps.
     * onActivityResult has no branch for it, so that dialog's answer falls through its default
     * case with no effect.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    private GoogleApiClient mGoogleApiClient;
    AppCompatImageView img_before_service, img_after_service, img_upload_pic, img_final_picl;
    AppCompatButton btn_upload;
    /**
     * Empty file the camera app writes into. It is recreated on each tap of the picture.
     */
    private File cameraFile;
    private Uri profileURI;
    /**
     * Value of the "BACKPRESS" argument, or null when the fragment has no arguments.
     */
    String bacPress;
    AppCompatTextView txtNoVals;
    SwitchCompat switchBtn;


    /**
     * Reused for each Firebase write or removal under "handyman_available_drivers".
     */
    private DatabaseReference reference;
    /**
     * Photo-upload dialog from showDialog. It is null until that method first runs, which is why
     * failurePics and sucessUploadPics check it.
     */
    private Dialog dialog;
    /**
     * Image file resolved from resultUri. When resultUri is null it keeps its last value, so a
     * later upload sends the previous file, or no part at all if none was ever set.
     */
    private File avatarFile;
    /**
     * Request id of the job whose photo dialog or rating sheet is open. getPictures and
     * submitRatingSucess read it after the presenter answers.
     */
    private String handyReqId;
    /**
     * URI of the cropped image, set only when the crop screen returns OK.
     */
    private Uri resultUri;
    private int adapterPosition;
    /**
     * Provider id from the first stored sign-in row, used as the child key under
     * "handyman_available_drivers". It stays null when no row exists.
     */
    private String key;

    private String driverId;
    /**
     * Order matters here. Views are bound before they are used, the presenter is injected before
     * attachView, and activity is read before ProgressUtils and the location client need it. The
     * availability query and the first list load go out last, once every field they touch is
     * ready.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_our_orders_fragment_handy, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The parent manager, not the child one, so setHandyManNewOrderDetails replaces a
        // container outside this fragment's own layout.
        fragmentManager = getFragmentManager();

        newRecyclerView = view.findViewById(R.id.newRecyclerView);
        switchBtn = view.findViewById(R.id.switchBtn);

        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        activity = getActivity();
        progressUtils = new ProgressUtils(activity);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        txtNoVals = view.findViewById(R.id.txtNoVals);
        // Queries the sign-in table twice: once to test for a row, once to read the provider id
        // from the first row.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size()>0)
        {
            Log.e(TAG, "removeAvailableDriversNode: " );
           driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
        }

        // Replaces the layout's label for the middle tab at runtime.
        radioOngoingOrders.setText("Current Orders");
        // Builds a high-accuracy request asking for updates every 1000 ms. Updates start only
        // after checkGps confirms the device settings.
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(activity);
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(1000)
                .setFastestInterval(1000);
        initMap();

        // Callback registered by setLocalUpdateRequest. It ignores null results and null last
        // locations, and passes every real fix to onLocationChanged.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult != null) {
                    super.onLocationResult(locationResult);
                    mLastLocation = locationResult.getLastLocation();

                    if (mLastLocation!=null)
                    {
                        onLocationChanged(mLastLocation);
                    }
                    Log.e(TAG, "onLocationResult: " + mLastLocation);
                }
            }


        };

        // checkAvialbility and loadNewOrders both go out asynchronously. loadNewOrders sets status
        // to "1", so whichever list reply arrives is routed to the new-order adapter unless a tab
        // click changes status first.
        checkAvialbility();
        getArgumentsCheckBacPressed();

        init();
        loadNewOrders();


        return view;
    }

    private void initMap() {

        // Looks up the map declared under R.id.map in this fragment's layout. Without that view
        // the cast yields null and getMapAsync throws.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(OurOrdersFragment.this);

    }

    private void checkAvialbility() {

        // Sends the stored provider type, or "" if none is stored, to the presenter's availability
        // query. getStatus, the view callback carrying an UpdateStatusResponse, applies the
        // answer.
        presenter.updateStatus(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
    }

    /**
     * Opens MainActivity's alert dialog when the arguments carry BACKPRESS "5" and the new-orders
     * tab is checked. This runs inside onCreateView, so the checked state is the layout's initial
     * one. The cast requires the host activity to be MainActivity.
     */
    private void getArgumentsCheckBacPressed() {
        if (getArguments() != null) {


            bacPress = getArguments().getString("BACKPRESS");


            if (bacPress != null) {

                if (bacPress.equals("5")) {
                    if (radioNewOrders.isChecked()) {

                        Log.e(TAG, "getArgumentsCheckBacPressed: ");
                        ((MainActivity) activity).openAlertDialog();

                    } else {

                        Log.e("Nive ", "getArgumentsCheckBacPressed:else ");
                    }
                }
            }
        }
    }

    /**
     * Only code 101 is handled. After a grant it checks the GPS settings and installs a fresh
     * location callback with the same behaviour as the one built in onCreateView. onStop removes
     * whichever callback the field holds at that moment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_LOCATION: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // Permission was granted: check GPS settings and listen for location updates.
                    if (ContextCompat.checkSelfPermission(activity,
                            Manifest.permission.ACCESS_FINE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        checkGps();
                        mLocationCallback = new LocationCallback() {
                            @Override
                            public void onLocationResult(LocationResult locationResult) {
                                if (locationResult != null) {
                                    super.onLocationResult(locationResult);
                                    mLastLocation = locationResult.getLastLocation();

                                    Log.e("Nive ", "onLocationResult: " + mLastLocation);

                                    if (mLastLocation!=null)
                                    {
                                        onLocationChanged(mLastLocation);
                                    }
                                }
                            }


                        };

                    }
                } else {
                    Toast.makeText(activity, "permission denied",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }

    /**
     * Builds its own request rather than using the field, and sets status to "1" first so the
     * reply fills the new-order tab.
     */
    private void loadNewOrders() {


        ProviderRequest request = new ProviderRequest();

        status = "1";
        request.setStatus(status);
        request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
        presenter.getHandyManProviderRequest(request);

    }

    /**
     * Stops location updates each time the fragment stops. onStart asks for them again through
     * checkLocationPermission.
     */
    @Override
    public void onStop() {
        super.onStop();
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
        if (mGoogleApiClient != null) {
            mGoogleApiClient.disconnect();
        }
    }

    /**
     * Fixed size and no item animator, because whole adapters are swapped on every tab change
     * rather than items being animated.
     */
    private void init() {

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(activity);
        newRecyclerView.setLayoutManager(mLayoutManager);
        newRecyclerView.setHasFixedSize(true);
        newRecyclerView.setItemAnimator(null);
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }

    /**
     * The handler is static and the runnable reads bound views, so the pending refresh is removed
     * before unbind clears those views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }
        unbinder.unbind();
    }

    /**
     * Each tab sets status before sending the request, so the reply is drawn with that tab's
     * adapter. The provider type is read again inside each case, which makes the earlier null
     * check only a first pass.
     */
    @OnClick({R.id.radio_new_orders, R.id.radio_ongoing_orders, R.id.radio_past_orders,R.id.iv_open_nav})
    public void onViewClicked(View view) {


        ProviderRequest request = new ProviderRequest();

        if (PrefConnect.readString(activity, "PROVIDER_TYPE", "") != null) {

            request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));


        }

        switch (view.getId()) {
            case R.id.radio_new_orders:


                status = "1";
                request.setStatus(status);
                request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
                presenter.getHandyManProviderRequest(request);

                break;
            case R.id.radio_ongoing_orders:

                status = "2";
                request.setStatus(status);
                request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));

                presenter.getHandyManProviderRequest(request);
                break;
            case R.id.radio_past_orders:

                status = "3";
                request.setStatus(status);
                request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));

                presenter.getHandyManProviderRequest(request);

                break;
            case R.id.iv_open_nav:
                // Uses MainActivity's static drawer field, so MainActivity must already have
                // created it.
                MainActivity.drawer.openDrawer(Gravity.LEFT);
                break;
        }
    }


    /**
     * The adapter is chosen from the status field when the reply arrives, not from the request
     * that produced it. A null list leaves the current adapter in place. An empty list hides the
     * RecyclerView and shows txtNoVals. Each non-empty reply builds a new adapter that carries the
     * current lat and lang, which are 0 before the first fix.
     */
    @Override
    public void setHandyManProviderRequest(ArrayList<HandyManProviderDetails> handyManProviderDetails) {

        if (handyManProviderDetails != null) {
            if (status != null) {
                if (status.equals("1")) {
                    if (handyManProviderDetails.size() > 0) {

                        newRecyclerView.setVisibility(View.VISIBLE);
                        txtNoVals.setVisibility(View.GONE);
                        handyManNewOrderAdapter = new HandyManNewOrderAdapter(this, handyManProviderDetails,lat,lang);
                        newRecyclerView.setAdapter(handyManNewOrderAdapter);

                    } else {
                        newRecyclerView.setVisibility(View.GONE);
                        txtNoVals.setVisibility(View.VISIBLE);
                    }
                } else if (status.equals("2")) {
                    if (handyManProviderDetails.size() > 0) {

                        newRecyclerView.setVisibility(View.VISIBLE);
                        txtNoVals.setVisibility(View.GONE);
                        handyManOngoingAdapter = new HandyManOngoingAdapter(this,handyManProviderDetails,lat,lang);
                        newRecyclerView.setAdapter(handyManOngoingAdapter);

                    } else {
                        newRecyclerView.setVisibility(View.GONE);
                        txtNoVals.setVisibility(View.VISIBLE);
                    }
                } else if (status.equals("3")) {
                    if (handyManProviderDetails.size() > 0) {

                        newRecyclerView.setVisibility(View.VISIBLE);
                        txtNoVals.setVisibility(View.GONE);
                        handyManPastAdapter = new HandyManPastAdapter(this, handyManProviderDetails,lat,lang);
                        newRecyclerView.setAdapter(handyManPastAdapter);

                    } else {
                        newRecyclerView.setVisibility(View.GONE);
                        txtNoVals.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    private Dialog dialogRating;
    /**
     * Star count last read from the rating sheet, as a whole number.
     */
    int rating = 0;

    /**
     * Opens a non-cancelable rating sheet for a finished job. It then asks the presenter for the
     * job's before and after pictures, which getPictures draws into the views found here. Those
     * view fields must therefore be set before the request goes out.
     */
    public void giveRatingHandyMan(String request) {


        handyReqId = request;
        mBottomSheetDialog = new BottomSheetDialog(activity);
        bottomSheet = getLayoutInflater().inflate(R.layout.rating_screen_dialog, null);

        mBottomSheetDialog.setContentView(bottomSheet);
        mBottomSheetDialog.setCancelable(false);

        ratingBar = mBottomSheetDialog.findViewById(R.id.rating);
        tv_booking_id = mBottomSheetDialog.findViewById(R.id.tv_booking_id);
        img_before_service = mBottomSheetDialog.findViewById(R.id.img_before_service);
        img_after_service = mBottomSheetDialog.findViewById(R.id.img_after_service);
        et_description = mBottomSheetDialog.findViewById(R.id.et_description);
        btn_submit = mBottomSheetDialog.findViewById(R.id.btn_submit);


        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The cast truncates: 3.5 stars becomes 3, and 0.5 becomes 0, which triggers the
                // "Please Give Rating" message.
                rating = (int) ratingBar.getRating();

                if (rating == 0) {
                    Constants.snack_bar(btn_submit, "Please Give Rating!!!", Snackbar.LENGTH_LONG, activity, "unknown");


                } else if (et_description.getText().toString().isEmpty()) {

                    Constants.snack_bar(btn_submit, "Please Add Comments!!!", Snackbar.LENGTH_LONG, activity, "unknown");


                } else {

                    // Submitted with rate type "1" and the stored provider type as service type.
                    // submitRatingSucess handles the success.
                    HandyManRating handyManRating = new HandyManRating();
                    handyManRating.setComments(et_description.getText().toString());
                    handyManRating.setRating(String.valueOf(rating));
                    handyManRating.setRequest_id(handyReqId);
                    handyManRating.setRate_type("1");
                    handyManRating.setService_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
                    presenter.sumbitRating(handyManRating);
                }
            }
        });


        mBottomSheetDialog.show();


        presenter.getPictures(handyReqId);


    }

    /**
     * Stops the refresh timer, which only getStatus starts again. "2" or "3" moves the radio group
     * to that tab and reloads it. Any other value only redraws the existing new-order adapter and
     * sets the empty label from its item count.
     */
    @Override
    public void gotoHandyManOngoingOrder(String position) {


        if (runnable != null) {
            handler.removeCallbacks(runnable);
        }

        if (position.equals("2")) {

            radioOngoingOrders.setChecked(true);
            radioNewOrders.setChecked(false);
            radioPastOrders.setChecked(false);

            ProviderRequest request = new ProviderRequest();

            if (PrefConnect.readString(activity, "PROVIDER_TYPE", "") != null) {

                request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));


            }
            status = "2";
            request.setStatus(status);
            presenter.getHandyManProviderRequest(request);
        } else if (position.equals("3")) {

            radioPastOrders.setChecked(true);
            radioNewOrders.setChecked(false);
            radioOngoingOrders.setChecked(false);

            ProviderRequest request = new ProviderRequest();

            if (PrefConnect.readString(activity, "PROVIDER_TYPE", "") != null) {

                request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));


            }
            status = "3";
            request.setStatus(status);
            presenter.getHandyManProviderRequest(request);
        } else {

            if (handyManNewOrderAdapter != null) {
                handyManNewOrderAdapter.notifyDataSetChanged();

                if (handyManNewOrderAdapter.getItemCount() == 0) {
                    txtNoVals.setVisibility(View.VISIBLE);
                } else {
                    txtNoVals.setVisibility(View.GONE);
                }
            }

        }


    }

    /**
     * Acts only when the response status is the string "true". Available "1" publishes the
     * position (for provider type "3", once a fix exists), checks the switch and starts the
     * refresh timer. Any other value removes this provider's Firebase entry and unchecks the
     * switch.
     */
    @Override
    public void getStatus(UpdateStatusResponse body) {

        if (body.getStatus().equals("true")) {

            if (body.getAvailable_status().equals("1")) {

                // With no fix yet (0,0) nothing is written here. onLocationChanged calls
                // checkAvialbility again on the first fix so this branch can publish.
                if (lat != 0 && lang != 0 && PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("3")) {
                    reference = FirebaseDatabase.getInstance().getReference("handyman_available_drivers");
                    FirebaseModel firebaseModel = new FirebaseModel();
                    firebaseModel.setLat("" + lat);
                    firebaseModel.setLng("" + lang);
                    firebaseModel.setService_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
                    firebaseModel.setCategory_id(PrefConnect.readInteger(activity, "CATEGORY_ID", 0));
                    // setValue replaces the whole child for driverId with the current lat, lng,
                    // service id and category id.
                    reference.child(driverId).setValue(firebaseModel);
                }
                // setChecked on the switch does not fire its click handler, so this does not send
                // a new status to the presenter.
                switchBtn.setChecked(true);

                // Refreshes the new orders list every minute while available (and the New tab shows).
                if (runnable != null) {
                    // Removing the old runnable first keeps repeated getStatus calls, such as the
                    // one after the first fix, from stacking two timers.
                    handler.removeCallbacks(runnable);
                }
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        Log.e(TAG, "run:API ");
                        // The null check covers a tick that runs after unbind has cleared the
                        // bound views. On other tabs the tick skips the fetch but still
                        // reschedules itself.
                        if (radioNewOrders != null && radioNewOrders.isChecked()) {
                        status = "1";
                        request.setStatus(status);
                        request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
                        presenter.getHandyManProviderRequest(request);
                        }
                        // Reschedules itself every 60000 ms until removed in onDestroyView or
                        // gotoHandyManOngoingOrder.
                        handler.postDelayed(runnable, 60000);

                    }
                };

                // The first run comes after 500 ms, then one run per minute.
                handler.postDelayed(runnable, 500);


            } else {
                reference = FirebaseDatabase.getInstance().getReference("handyman_available_drivers").child(driverId);
                reference.removeValue();
                switchBtn.setChecked(false);

            }

        }

    }

    /**
     * enterStartJob is set when showDialog opens with status "5" and is never cleared in this
     * class. A later "3" dialog on this instance can therefore open for any job.
     */
    private boolean enterStartJob = false, alreadyStartedJob = false;
    /**
     * True only after a crop succeeds. It is cleared when an upload finishes or fails, so each
     * upload needs a new picture.
     */
    private boolean enterCam = false;

    /**
     * Response status "7" closes the photo dialog and opens the rating sheet for the same
     * handyReqId. Any other status reloads the ongoing list without moving the radio buttons.
     */
    @Override
    public void sucessUploadPics(CommonResponse body) {
        enterCam = false;

        if (body.getStatus().equals("7")) {

            dialog.dismiss();

            giveRatingHandyMan(handyReqId);
        } else {

            status = "2";
            request.setStatus(status);
            request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
            presenter.getHandyManProviderRequest(request);

            if (dialog != null) {

                dialog.dismiss();

            }


        }

    }

    @Override
    public void getPictures(JobDetailsResponse response) {
        // Prefix and id are joined directly: prefix "ORD" with id "42" shows "Booking Id : ORD42".
        tv_booking_id.setText("Booking Id : " + PrefConnect.readString(activity, "ORDER_PREFIX", "") + handyReqId);

        // Each image load sits in its own try, so a failure building the first request still lets
        // the second picture load.
        try {
            Picasso.with(activity)
                    .load("http://" + com.valvitor.Config.HOST + "/app/27Halo09//public/uploads/" + response.getStart_job_pic())
                    .into(img_before_service);
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            Picasso.with(activity)
                    .load("http://" + com.valvitor.Config.HOST + "/app/27Halo09//public/uploads/" + response.getEnd_job_pic())
                    .into(img_after_service);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only provider type "3" moves the job on, by sending status "3" for handyReqId and closing
     * the sheet. The " " default never equals "3", so a missing preference leaves the sheet open.
     */
    @Override
    public void submitRatingSucess() {

        if (PrefConnect.readString(activity, "PROVIDER_TYPE", " ").equals("3")) {


            callHandyManAcceptService("3", handyReqId);
            mBottomSheetDialog.dismiss();
        }


    }

    /**
     * Resets enterCam only when the dialog is still showing. Otherwise the last picture stays
     * marked as ready.
     */
    @Override
    public void failurePics() {

        if (dialog != null) {

            if (dialog.isShowing()) {
                dialog.dismiss();
                enterCam = false;
            }
        }

    }

    @Override
    public void showMessage(String message) {
        Constants.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, activity, "unknown");
    }


    /**
     * Passes the order as a Serializable plus the status string. It replaces the R.id.frame
     * container and goes on the back stack, so Back returns to this list.
     */
    public void setHandyManNewOrderDetails(HandyManProviderDetails handyManProviderDetails, String position) {

        newOrdersDetailsFragment = new NewOrdersDetailsFragment();
        handyManNewOrderList = handyManProviderDetails;

        Bundle bundle = new Bundle();
        bundle.putSerializable("HANDY_MAN_NEW_ORDER_DETAILS", handyManProviderDetails);
        bundle.putString("STATUS", position);


        newOrdersDetailsFragment.setArguments(bundle);
        fragmentManager
                .beginTransaction()
                .replace(R.id.frame, newOrdersDetailsFragment)
                .addToBackStack(null).commit();
    }

    /**
     * The position string is sent as the new job status and is also passed to the presenter, which
     * uses it when handling the reply.
     */
    public void callHandyManAcceptService(String position, String request) {
        ongoing = true;



        // The request id and the provider type travel together so the server can identify the job.
        UpdateStatusRequestHandy statusRequest = new UpdateStatusRequestHandy();
        statusRequest.setStatus(position);
        statusRequest.setRequest_id(request);

        if (PrefConnect.readString(activity, "PROVIDER_TYPE", "") != null) {

            statusRequest.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));


        }

        presenter.getHandyManUpdateRequest(statusRequest, position);


    }

    /**
     * One static handler is shared by every instance of this fragment. Only the instance's current
     * runnable is removed, in onDestroyView or gotoHandyManOngoingOrder.
     */
    public static Handler handler = new Handler();
    public Runnable runnable;

    /**
     * Builds a full-screen, transparent, non-cancelable dialog in which a job photo is taken,
     * cropped and uploaded with the given status. Status "5" marks the job as started. Status "3"
     * before any "5" shows a message and dismisses the dialog right after showing it.
     */
    public void showDialog(String request, String status) {

        if (status.equals("5")) {
            enterStartJob = true;
        }

        handyReqId = request;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.pic_upload_dialog);
        Window window = dialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        img_upload_pic = dialog.findViewById(R.id.img_upload_pic);
        img_final_picl = dialog.findViewById(R.id.img_final_pic);
        btn_upload = dialog.findViewById(R.id.btn_upload);


        img_final_picl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both camera and storage permission are needed because the photo goes to a new
                // file in external storage. If either is missing, a permission request is made
                // instead and nothing opens.
                if (isCameraPermissionEnabled() && isStoragePermissionEnabled()) {
                    Calendar cal = Calendar.getInstance();
                    // Named after the current time in milliseconds, so a value of 123456789 gives
                    // "123456789.jpg" in the storage root.
                    cameraFile = new File(Environment.getExternalStorageDirectory(), cal.getTimeInMillis() + ".jpg");
                    if (!cameraFile.exists()) {
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An existing file with that name is deleted and recreated, so the camera
                        // always writes into an empty file. A failed createNewFile is only logged.
                        cameraFile.delete();
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }


                    uriCam = Uri.fromFile(cameraFile);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCam);
                    startActivityForResult(intent, REQUEST_CAMERA);

                } else {
                    checkPermissionsPictures();
                }

            }
        });


        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // The listener captures this method's status and request parameters, not the
                // status field, so the upload always uses the values the dialog was opened with.
                if (!enterCam) {

                    Constants.snack_bar(btn_upload, "Please Add Image!!!", Snackbar.LENGTH_LONG, activity, "unknown");

                } else {
                    callUploadJobPic(status, request);

                }
            }
        });


        dialog.show();

        if (status.equals("3")) {
            if (!enterStartJob) {
                Constants.snack_bar(parantLayout, "You Should Start Job First!!!", Snackbar.LENGTH_LONG, activity, "unknown");
                dialog.dismiss();
            }

        }

    }

    /**
     * Sends status and request_id as text parts and the photo as the "job_picture" file part. When
     * no file has been resolved, the part passed on is null.
     */
    public void callUploadJobPic(String status, String reqId) {

        HashMap<String, RequestBody> updateMap = new HashMap<>();
        HashMap<String, MultipartBody.Part> imageMap = new HashMap<>();

        updateMap.put("status", createPartFromString(status));
        updateMap.put("request_id", createPartFromString(reqId));


        if (resultUri != null) {
            avatarFile = FilePath.getPath(activity, resultUri);
        }

        if (avatarFile != null) {
            RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
            MultipartBody.Part file = MultipartBody.Part.createFormData("job_picture", avatarFile.getName(), fileBody);
            imageMap.put("job_picture", file);
        }
        Log.e(TAG, "callUploadJobPic:Check Picture " + imageMap.get("job_picture"));
        presenter.uploadJobPic(updateMap, imageMap.get("job_picture"));
    }

    /**
     * Wraps a string as a form-encoded text part, logging the value first.
     */
    @NonNull
    public RequestBody createPartFromString(String descriptionString) {
        Log.e("assign", descriptionString);
        return RequestBody.create(MultipartBody.FORM, descriptionString);
    }

    private static final int REQUEST_CAMERA = 0, SELECT_FILE = 1;
    /**
     * Output URI of the last camera launch, read when REQUEST_CAMERA returns.
     */
    Uri uriCam = null;

    /**
     * Camera and gallery results are turned into file URIs and handed to the crop screen with this
     * fragment as target. The crop result then comes back here through the default branch. Only a
     * successful crop sets resultUri and enterCam and shows the preview.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CAMERA:
                if (resultCode == Activity.RESULT_OK) {

                    profileURI = uriCam;

                    // The path is resolved and wrapped again as a file URI before cropping. A
                    // cancelled capture leaves the earlier picture untouched.
                    String filePath = getRealPathFromURI(profileURI);
                    File file = new File(filePath);
                    profileURI = Uri.fromFile(file);

                    CropImage.activity(profileURI).start(activity, this);

                }
                break;
            case SELECT_FILE:
                if (resultCode == Activity.RESULT_OK) {
                    Log.e(TAG, "onActivityResult: ");
                    // Gallery picks return a content URI in data. The real path is read from the
                    // media store before cropping.
                    profileURI = data.getData();

                    String filePath = getRealPathFromURI(profileURI);

                    File file = new File(filePath);
                    profileURI = Uri.fromFile(file);


                    CropImage.activity(profileURI).start(activity, this);
                }
                break;
            default:
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);

                    if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                        if (resultCode == Activity.RESULT_OK) {
                            resultUri = result.getUri();
                            enterCam = true;

                            try {
                                Picasso.with(activity).load(resultUri)
                                        .fit().into(img_final_picl);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                            // On a crop error the library's message is shown under the upload
                            // button, and the earlier picture state is kept.
                            Exception error = result.getError();
                            Constants.snack_bar(btn_upload, String.valueOf(error.getMessage()), Snackbar.LENGTH_LONG, activity, "unknown");
                        }
                    }
                }
                break;
        }
    }

    // Use Android M runtime permissions
    private boolean checkPermissionsPictures() {
        // version is M or higher
        int ver = Build.VERSION.SDK_INT;
        // Runtime checks only apply above API 22. Older devices return true because install-time
        // grants already cover both permissions.
        if (ver > Build.VERSION_CODES.LOLLIPOP_MR1) {

            ArrayList<String> permissionList = new ArrayList<String>();
            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                permissionList.add(Manifest.permission.CAMERA);
            }


            if (permissionList.size() > 0) {
                String[] permissions = new String[permissionList.size()];
                permissionList.toArray(permissions);

                // Requests only the permissions still denied, with code 0, and returns false to
                // show that a request was made.
                requestPermissions(permissions, PERMISSION_REQUEST);
                return false;
            }

        }
        return true;
    }

    /**
     * On devices below API 23 this reports granted whenever the manifest declares the permission.
     */
    public boolean isCameraPermissionEnabled() {
        return (ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED)
                ;
    }

    public boolean isStoragePermissionEnabled() {
        return (ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    /**
     * For a content URI it reads the DATA column from the first row. When the resolver returns no
     * cursor, the URI's own path is used instead.
     */
    private String getRealPathFromURI(Uri contentURI) {
        String result;
        Cursor cursor = activity.getContentResolver().query(contentURI, null, null, null, null);
        if (cursor == null) {
            result = contentURI.getPath();
        } else {
            cursor.moveToFirst();
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            result = cursor.getString(idx);
            cursor.close();
        }
        return result;
    }

    /**
     * The map is loaded but nothing is drawn or stored here.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {


    }


    /**
     * The caller must already hold location permission, which is why the lint check is suppressed.
     * Updates arrive on the looper of the calling thread, which is the main thread when called
     * from checkGps's completion listener.
     */
    @SuppressLint("MissingPermission")
    private void setLocalUpdateRequest() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest).setAlwaysShow(true);

        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.myLooper());
    }

    /**
     * Whether or not a rationale is due, the same request with code 101 is made and no explanation
     * is shown. With permission already granted, or below API 23, it goes straight to checkGps.
     */
    public void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.ACCESS_FINE_LOCATION)) {


                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            MY_PERMISSIONS_REQUEST_LOCATION);

                    Log.e("Nive ", "checkLocationPermission:ACCESS_FINE_LOCATION ");

                } else {

                    Log.e("Nive ", "checkLocationPermission:MY_PERMISSIONS_REQUEST_LOCATION ");
                    ActivityCompat.requestPermissions(activity,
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

    /**
     * Asks Play services whether the device settings meet mLocationRequest. If they do, updates
     * start. If the user can fix them, the system dialog opens with code 100. If they cannot be
     * changed, nothing happens and no updates run.
     */
    private void checkGps() {

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(mLocationRequest);
        builder.setAlwaysShow(true);

        Task<LocationSettingsResponse> result =
                LocationServices.getSettingsClient(activity).checkLocationSettings(builder.build());

        result.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    LocationSettingsResponse response = task.getResult(ApiException.class);
                    // All location settings are satisfied. The client can initialize location
                    // requests here.


                    setLocalUpdateRequest();

                } catch (ApiException exception) {
                    switch (exception.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the
                            // user a dialog.
                            try {
                                // Cast to a resolvable exception.
                                ResolvableApiException resolvable = (ResolvableApiException) exception;
                                // Show the dialog by calling startResolutionForResult().
                                resolvable.startResolutionForResult(activity, REQUEST_CHECK_SETTINGS);
                                Log.e("Nive ", "onComplete: gps");


                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                            } catch (ClassCastException e) {
                                // Ignore, should be an impossible error.
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            break;
                    }
                }
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs the permission and GPS check on every start, matching onStop, which removes the
     * updates.
     */
    @Override
    public void onStart() {
        checkLocationPermission();
        super.onStart();
    }

    /**
     * Saves the fix to preferences as strings and keeps it in lat and lang for the adapters and
     * the Firebase entry. Calls without a location or before activity is set are ignored.
     */
    public void onLocationChanged(Location location) {

        if (location != null) {

            if (activity != null) {

                PrefConnect.writeString(activity, "LAT", String.valueOf(location.getLatitude()));
                PrefConnect.writeString(activity, "LANG", String.valueOf(location.getLongitude()));

                // Computed before lat and lang are overwritten. Starting from 0,0, a fix of 12.9,
                // 80.2 makes it true, and every later fix makes it false. A real fix at exactly
                // 0,0 would also count as no fix.
                boolean firstFix = lat == 0 && lang == 0;
                lat = location.getLatitude();
                lang = location.getLongitude();

                // Available before the first position: getStatus published nothing, so publish now.
                if (firstFix && switchBtn.isChecked()) {
                    checkAvialbility();
                }



            }

        }


    }

    /**
     * By the time a click is delivered, the switch has already toggled, so isChecked gives the
     * state the user just chose. On sends status "1" with the provider type as service id,
     * publishes the position for type "3" and reloads new orders if that tab is shown. Off removes
     * the Firebase entry and sends status "0".
     */
    @OnClick(R.id.switchBtn)
    public void onViewClicked() {

        UpdateStatusRequest statusRequest = new UpdateStatusRequest();
        statusRequest.setService_id(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));

        if (switchBtn.isChecked()) {

            statusRequest.setStatus("1");




            presenter.sendStatus(statusRequest);




                if (lat!=0 &&
                        lang!=0 && PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("3")) {

                    reference = FirebaseDatabase.getInstance().getReference("handyman_available_drivers");
                    FirebaseModel firebaseModel = new FirebaseModel();
                    firebaseModel.setLat("" + lat);
                    firebaseModel.setLng("" + lang);
                    firebaseModel.setService_id(PrefConnect.readInteger(activity, "VECHICLEID", 0));
                    // This write has no category id, and setValue replaces the whole child, so any
                    // category id written by getStatus is dropped.
                    reference.child(driverId).setValue(firebaseModel);
            }

            if (PrefConnect.readString(activity, "PROVIDER_TYPE", "")!=null)
            {

                if (PrefConnect.readString(activity, "PROVIDER_TYPE", "").equals("3") && radioNewOrders.isChecked()) {
                    Log.e("kowsi", "handyman: "+PrefConnect.readString(activity, "PROVIDER_TYPE", "") );

                    status = "1";
                    request.setStatus(status);
                    request.setProvider_type(PrefConnect.readString(activity, "PROVIDER_TYPE", ""));
                    presenter.getHandyManProviderRequest(request);
                }
            }


        }
        else {

            // Removes only this provider's child, keyed by driverId, before telling the presenter
            // it is unavailable.
            reference = FirebaseDatabase.getInstance().getReference("handyman_available_drivers").child(driverId);
            reference.removeValue();
            statusRequest.setStatus("0");
            presenter.sendStatus(statusRequest);
        }
    }



}
