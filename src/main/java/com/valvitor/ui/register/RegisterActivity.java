/*
 * Runs the sign-up screen where a new provider picks a service type, enters details, adds a
 * cropped profile photo and then either registers at once or continues to a second screen. The
 * service spinner's position decides, through preferences written with PrefConnect, which branch
 * the next button takes: the "ONDEMAND" types fetch a list of stores via the presenter and submit
 * a multipart registration, and the other types validate and hand their fields to
 * RegisterContinueActivity. The country found from the last known location is passed along with
 * each store lookup. Photos come from the gallery or camera, go through the crop screen, and the
 * cropped URI becomes the uploaded file. The presenter reports back through the RegisterView
 * callbacks, which fill the store spinner, show errors or save the server's response and open the
 * main screen.
 */
package com.valvitor.ui.register;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Common.ImageFilePath;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.Model.SigninResponse;
import com.valvitor.ui.Signin.SigninActivity;
import com.valvitor.ui.register.adapter.SpinnerAdapter;
import com.valvitor.ui.register.adapter.SpinnerTypesAdapter;
import com.valvitor.ui.register.model.DetailsResponse;
import com.valvitor.ui.register.model.VehicleResponse;
import com.valvitor.ui.register.presenter.RegisterPresenter;
import com.valvitor.ui.register.presenter.RegisterView;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RegisterActivity extends AppCompatActivity implements RegisterView {
    @BindView(R.id.profileImage)
    CircleImageView profileImage;
    @BindView(R.id.cameraImg)
    CircleImageView cameraImg;
    @BindView(R.id.et_email_id)
    AppCompatEditText etEmailId;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.iv_arrow)
    AppCompatImageView ivArrow;
    @BindView(R.id.iv_arrow_on)
    AppCompatImageView ivArrowOn;
    @BindView(R.id.iv_types)
    AppCompatImageView ivTypes;
    @BindView(R.id.iv_types_on)
    AppCompatImageView ivTypesOn;
    @BindView(R.id.tv_login)
    AppCompatTextView tvLogin;
    @BindView(R.id.btn_next)
    AppCompatButton btn_next;
    @BindView(R.id.sp_types)
    AppCompatSpinner spTypes;
    @BindView(R.id.sp_types_on)
    AppCompatSpinner spTypesOn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    /**
     * Adapter for the service spinner, built from the services string array in loadServiceTypes.
     */
    private SpinnerTypesAdapter adapter_types;
    @BindView(R.id.list_item)
    LinearLayout listItem;
    @BindView(R.id.et_name)
    AppCompatEditText etName;
    @BindView(R.id.et_phone_number)
    AppCompatEditText etPhoneNumber;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.ondemand_layout)
    LinearLayout ondemandLayout;
    /**
     * True once a photo has been chosen; the crop result finally sets it to whether a cropped URI
     * exists, and both submit paths refuse to proceed while it is false.
     */
    private boolean enterPicture = false;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Request code for the gallery pick; the camera capture uses request code 0 instead, which is
     * why onActivityResult has a literal case 0.
     */
    private static final int SELECT_FILE = 1;
    private View bottomSheet;
    /**
     * Request code for the runtime permission request; it shares the value 0 with the camera
     * capture, but the two arrive through different callbacks.
     */
    private static final int PERMISSION_REQUEST = 0;
    private File cameraFile;
    /**
     * File URI the camera writes into; kept across recreation through the saved instance state
     * because the camera result only carries the result code.
     */
    private Uri uriCam;
    private Uri profileURI;
    /**
     * URI of the latest successfully cropped image; callApi turns it into the file that is
     * uploaded.
     */
    private Uri resultUri;
    /**
     * Set from resultUri when submitting; if resultUri is null the value from an earlier submit,
     * if any, is reused.
     */
    private File avatarFile;
    /**
     * Store names shown in the store spinner, rebuilt on each getDetails callback in the same
     * order as the response data.
     */
    private ArrayList<String> detailsList = new ArrayList<>();
    /**
     * Stays null when location permission is missing or no provider yields a geocoded address; it
     * is passed as is to the store lookup.
     */
    private String country_name = null;
    /**
     * Text of the current service spinner item; both validators compare it to the placeholder text
     * in two languages, so it must be set by a spinner selection before the button is pressed.
     */
    String itemSelect_services;
    /**
     * Provider admin id of the store picked in the store spinner; cleared whenever a new store
     * list arrives, so a stale id from another service type can't be submitted.
     */
    private String responseId;


    //To get the provide ID
    private DetailsResponse response;
    /**
     * Supplied by the Dagger component in onCreate; it must be injected before attachView is
     * called on it.
     */
    @Inject
    RegisterPresenter registerPresenter;
    /**
     * Loading indicator shown and hidden by the presenter callbacks; created in onCreate.
     */
    ProgressUtils progressUtils;
    private String providerType;
    private SpinnerAdapter adapter;

    /**
     * The order matters: views are bound and the presenter injected and attached before the
     * spinners get listeners, because selecting a service can call the presenter right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        registerPresenter.attachView(RegisterActivity.this);
        // Restores the camera output URI so a capture that finishes after the activity was
        // recreated can still be found in onActivityResult.
        if (savedInstanceState != null) {
            uriCam = savedInstanceState.getParcelable("uriCam");
        }
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        progressUtils = new ProgressUtils(RegisterActivity.this);
        setUpToolBar();
        loadServiceTypes();
        // Runs only once, at creation; if location permission is granted later, country_name stays
        // null until the screen is opened again.
        getCountry();

        // Listener for the store spinner, which only gets items once getDetails has stored a
        // response, so response is set whenever this fires.
        spTypesOn.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String itemSelect = adapterView.getItemAtPosition(i).toString();
                Log.e("Mira ", "onItemSelected:itemSelect "+itemSelect);
                Log.e("Mira ", "onItemSelected:itemSelectId "+l);

                // Matches by display name rather than position; the loop does not stop at a match,
                // so if two stores share a name the last one's id wins.
                for (int j = 0; j < response.getData().size(); j++) {
                    if (itemSelect.equals(response.getData().get(j).getProvider_admin_profile().getName())) {
                        responseId = response.getData().get(j).getProvider_admin_profile().getProvider_admin_id();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriCam", uriCam);
    }

    /**
     * Resolves country_name from the first location provider whose last known fix geocodes to at
     * least one address; with no fine-location permission it returns without asking and leaves the
     * field unchanged.
     */
    public void getCountry() {
        //To get the country from the location
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Geocoder geocoder = new Geocoder(getApplicationContext());
        List<String> providerList = locationManager.getAllProviders();
        // Providers are tried in the order the LocationManager lists them; a provider with no
        // cached fix, an empty geocoder result or a geocoder IOException moves on to the next one.
        for (String provider : providerList) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            List<Address> addressList = null;
            try {
                addressList = geocoder.getFromLocation(l.getLatitude(),
                        l.getLongitude(), 1);
                if (addressList != null && addressList.size() > 0) {
                    country_name = addressList.get(0).getCountryName();
                    Log.e("Mira ", "getCountry: " + country_name);
                } else {
                    continue;
                }
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }

            // Reached only after a country was stored, ending the search at the first success.
            break;
        }

    }

    /**
     * Fills the service spinner and maps each position to a provider type and a branch mode
     * ("CABS", "ONDEMAND" or "HandyMan") saved in preferences, which onViewClicked and
     * registerSucessOnDemand read later.
     */
    private void loadServiceTypes() {
        String typesName[] = getResources().getStringArray(R.array.services);
        adapter_types = new SpinnerTypesAdapter(RegisterActivity.this, R.layout.spinner_value_layout, typesName);
        spTypes.setAdapter(adapter_types);
        spTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                itemSelect_services = adapterView.getItemAtPosition(i).toString();
                // Position 0 is the placeholder and writes nothing, so preferences from an earlier
                // pick stay as they were; positions 1 to 4 store types "4" to "7", 5 and 6 store
                // "1" and "2", and 7 stores "3".
                switch (i) {
                    case 0:
                        break;
                    case 1:
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "CABS");
                        listItem.setVisibility(View.VISIBLE);
                        ondemandLayout.setVisibility(View.GONE);
                        btn_next.setText(getResources().getString(R.string.next));
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "4");
                        break;
                    case 2:
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "CABS");
                        listItem.setVisibility(View.VISIBLE);
                        ondemandLayout.setVisibility(View.GONE);
                        btn_next.setText(getResources().getString(R.string.next));
                        Log.e("Mira", "onItemSelected:Courier ");
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "5");
                        break;
                    case 3:
                        ondemandLayout.setVisibility(View.GONE);
                        btn_next.setText(getResources().getString(R.string.next));
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "CABS");
                        listItem.setVisibility(View.VISIBLE);
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "6");
                        break;
                    case 4:
                        ondemandLayout.setVisibility(View.GONE);
                        btn_next.setText(getResources().getString(R.string.next));
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "CABS");
                        listItem.setVisibility(View.VISIBLE);
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "7");
                        break;

                    // The two on-demand types show the store chooser, relabel the button to
                    // confirm and fetch stores for the detected country; the answer arrives later
                    // in getDetails.
                    case 5:
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "ONDEMAND");
                        listItem.setVisibility(View.VISIBLE);
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "1");
                        ondemandLayout.setVisibility(View.VISIBLE);

                        btn_next.setText(getResources().getString(R.string.confirm));
                        registerPresenter.getDetails("1", country_name);

                        break;
                    case 6:
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "ONDEMAND");
                        listItem.setVisibility(View.VISIBLE);
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "2");
                        ondemandLayout.setVisibility(View.VISIBLE);
                        registerPresenter.getDetails("2", country_name);
                        btn_next.setText(getResources().getString(R.string.confirm));

                        break;
                    // The HandyMan mode is neither "ONDEMAND" nor "CABS", but onViewClicked only
                    // tests for "ONDEMAND", so this type follows the same validate-and-continue
                    // path as the cab types.
                    case 7:
                        PrefConnect.writeString(RegisterActivity.this, "PUT_LANG", "HandyMan");
                        listItem.setVisibility(View.VISIBLE);
                        PrefConnect.writeString(RegisterActivity.this, "PROVIDER_TYPE", "3");
                        ondemandLayout.setVisibility(View.GONE);
                        btn_next.setText(getResources().getString(R.string.next));
                        break;

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Back navigation starts the sign-in screen as a new activity rather than finishing this one.
     */
    private void setUpToolBar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.register);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorAccent));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(RegisterActivity.this, SigninActivity.class);
                startActivity(i);
            }
        });
    }

    @OnClick({R.id.profileImage, R.id.cameraImg, R.id.btn_next, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.btn_next:
                // The default of a single space is used when no mode has been saved yet, which
                // sends the press to checkValidation.
                String pro_type = PrefConnect.readString(RegisterActivity.this, "PUT_LANG", " ");
                if (pro_type.equals("ONDEMAND")) {
                    callApi();
                } else {
                    checkValidation();


                }
                break;
            case R.id.cameraImg:
                initBottomSheet();
                break;
            case R.id.profileImage:
                initBottomSheet();
                break;
            case R.id.tv_login:
                startActivity(new Intent(RegisterActivity.this, SigninActivity.class));
                break;
        }
    }

    /**
     * Checks fields for the on-demand types in a fixed order and shows one snackbar for the first
     * failure; email is not validated here, unlike checkValidation. When everything passes it
     * builds the text parts and the optional photo part and hands them to registerOnDemand.
     */
    private void callApi() {
        if (itemSelect_services.equals("Select Services") || itemSelect_services.equals("Pilih Layanan")) {
            Constants.snack_bar(parantLayout, "Please Select Service!!!", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
        } else {
            if (etName.getText().toString().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Name", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (etPhoneNumber.getText().toString().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Phone Number", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (etPassword.getText().toString().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Password", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (!enterPicture) {
                Constants.snack_bar(parantLayout, "Enter Profile Picture", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (responseId == null) {
                Constants.snack_bar(parantLayout, "Please Select Store!!!", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else {
                // Each text field becomes its own form part keyed by the server field name; the
                // last name is sent as a single space and the service type is the value saved by
                // the spinner listener.
                HashMap<String, RequestBody> map = new HashMap<>();
                HashMap<String, MultipartBody.Part> imageParts = new HashMap<>();
                map.put("email", createPartFromString(etEmailId.getText().toString()));
                map.put("fname", createPartFromString(etName.getText().toString()));
                map.put("lname", createPartFromString(" "));
                map.put("phone", createPartFromString(etPhoneNumber.getText().toString()));
                map.put("password", createPartFromString(etPassword.getText().toString()));
                map.put("provider_admin_id", createPartFromString(responseId));
                map.put("device_token", createPartFromString(PrefConnect.readString(RegisterActivity.this, "FCM_TOKEN", "")));
                map.put("service_type", createPartFromString(PrefConnect.readString(RegisterActivity.this, "PROVIDER_TYPE", "")));
                map.put("device_type", createPartFromString("android"));

                // Converts the cropped image URI into a file path through ImageFilePath, so the
                // upload reads the cropped file rather than the original photo.
                if (resultUri != null) {
                    String filePath = ImageFilePath.getPath(RegisterActivity.this, resultUri);
                    avatarFile = new File(filePath);
                    Log.e("Mira ", "callRegisterApi:uri ");
                }
                if (avatarFile != null) {
                    Log.e("Mira ", "callRegisterApi:file ");
                    RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), avatarFile);
                    imageParts.put("profile_image", MultipartBody.Part.createFormData("profile_image", avatarFile.getName(), requestBody));
                }
                // If no file was available, imageParts has no entry and null is passed as the
                // image part.
                registerPresenter.registerOnDemand(map, imageParts.get("profile_image"));

            }
        }

    }

    /**
     * Wraps a string as a request body with OkHttp's multipart/form-data media type, the form used
     * for every text field in callApi.
     */
    @NonNull
    public RequestBody createPartFromString(String s) {
        return RequestBody.create(MultipartBody.FORM, s);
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
    public void registerSucess(SigninResponse response) {

    }

    @Override
    public void getSubCategoryList(DetailsResponse response) {

    }

    /**
     * Stores the response so the store spinner listener can look up ids, clears any earlier store
     * choice and replaces the spinner adapter with the new names; for example three stores in the
     * data give three spinner items in the same order.
     */
    @Override
    public void getDetails(DetailsResponse response) {
        this.response = response;
        responseId = null;
        detailsList.clear();
        for (int j = 0; j < response.getData().size(); j++) {
            detailsList.add(response.getData().get(j).getProvider_admin_profile().getName());
        }
        adapter = new SpinnerAdapter(RegisterActivity.this, R.layout.spinner_value_layout, detailsList);
        spTypesOn.setAdapter(adapter);
    }

    @Override
    public void getVehciles(VehicleResponse response) {
        Log.e("Mira ", "getVehciles: ");
    }

    @Override
    public void failure(String message) {
        Constants.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");

    }

    /**
     * Saves currency and order prefix from the registration response, then saves ids that depend
     * on the provider type chosen on this screen before opening the main screen; a null response
     * does nothing.
     */
    @Override
    public void registerSucessOnDemand(SigninResponse response) {
        if (response != null) {
            providerType = PrefConnect.readString(RegisterActivity.this, "PROVIDER_TYPE", "");
            PrefConnect.writeString(RegisterActivity.this, "CURRENCY", response.getData().getCurrency());
            PrefConnect.writeString(RegisterActivity.this, "ORDER_PREFIX", response.getData().getOrder_prefix());
            // Type "3" keeps both a service id (under the vehicle key) and a category id; types
            // "4" to "7" keep the vehicle id; the on-demand types "1" and "2" store neither.
            if (providerType.equals("3")) {
                PrefConnect.writeInteger(RegisterActivity.this, "VECHICLEID", response.getData().getService_id());
                PrefConnect.writeInteger(RegisterActivity.this, "CATEGORY_ID", response.getData().getCategory_id());

            } else if (providerType.equals("4") || providerType.equals("5") || providerType.equals("6") || providerType.equals("7")) {
                PrefConnect.writeInteger(RegisterActivity.this, "VECHICLEID", response.getData().getVehicle_id());
            }
            Intent i = new Intent(RegisterActivity.this, MainActivity.class);
            startActivity(i);

        }
    }

    /**
     * Validates the non-on-demand path and forwards the fields to RegisterContinueActivity; the
     * checks use trimmed text, so whitespace-only input is rejected, but the untrimmed values are
     * what get passed on.
     */
    private void checkValidation() {

        if (itemSelect_services.equals("Select Services") || itemSelect_services.equals("Pilih Layanan")) {
            Constants.snack_bar(parantLayout, "Please Select Service!!!", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
        } else {
            if (etEmailId.getText().toString().trim().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Email Id", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (!etEmailId.getText().toString().trim().matches(Constants.emailPattern)) {
                Constants.snack_bar(parantLayout, "Enter Valid Email Id", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (etName.getText().toString().trim().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Name", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (etPhoneNumber.getText().toString().trim().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Phone Number", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (etPassword.getText().toString().trim().isEmpty()) {
                Constants.snack_bar(parantLayout, "Enter Password", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else if (!enterPicture) {
                Constants.snack_bar(parantLayout, "Enter Profile Picture", Snackbar.LENGTH_LONG, RegisterActivity.this, "unknown");
            } else {
                Log.e("Mira ", "checkValidation: " + etName.getText().toString());
                Log.e("Mira", "checkValidation:etPhoneNumber " + etPhoneNumber.getText().toString());

                Intent i = new Intent(RegisterActivity.this, RegisterContinueActivity.class);
                i.putExtra("EMAIL", etEmailId.getText().toString());
                i.putExtra("NAME", etName.getText().toString());
                i.putExtra("PHONE", etPhoneNumber.getText().toString());
                i.putExtra("PASSWORD", etPassword.getText().toString());
                // The country code from the picker travels as its own extra with a leading plus,
                // separate from the phone number.
                i.putExtra("CCP", ccp.getSelectedCountryCodeWithPlus());
                startActivity(i);
            }
        }
    }

    /**
     * Opens the system image picker on external media; its result returns under SELECT_FILE.
     */
    private void galleryIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_FILE);
    }

    public boolean isCameraPermissionEnabled() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    public boolean isStoragePermissionEnabled() {
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * Only on versions after API 22, where permissions are granted at run time, it asks for
     * storage and camera together when either is missing and returns false. The click handlers
     * ignore that return value, so the picker opens only on a later tap once both are granted.
     */
    private boolean checkPermissions() {
        int currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<String> permissionsNeeded = new ArrayList<String>();

            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
            }
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsNeeded.add("android.permission.CAMERA");
            }
            if (!permissionsNeeded.isEmpty()) {
                String[] permissionsArray = new String[permissionsNeeded.size()];
                permissionsNeeded.toArray(permissionsArray);
                requestPermissions(permissionsArray, PERMISSION_REQUEST);
                return false;
            }
        }
        return true;
    }

    /**
     * Handles three results in sequence: a gallery pick or a camera capture starts the crop
     * screen, and the crop result stores the final image URI, saves it to preferences and shows
     * it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_FILE:
                if (resultCode == RESULT_OK) {
                    profileURI = data.getData();
                    // Tries to turn the picked URI into a file path; when no path can be found the
                    // original content URI is passed to the crop screen unchanged.
                    String selectedImagePath = getRealPathFromURI(profileURI);
                    if (selectedImagePath != null) profileURI = Uri.fromFile(new File(selectedImagePath));
                    // Set before cropping; the crop result overrides it, so a crop that ends
                    // without a URI leaves it false unless an earlier crop succeeded.
                    enterPicture = true;
                    CropImage.activity(profileURI)
                            .start(RegisterActivity.this);

                }
                break;
            case 0: {
                if (resultCode == RESULT_OK) {
                    // The camera returns no data for an EXTRA_OUTPUT capture, so the image is
                    // found through the URI saved before launching it.
                    profileURI = uriCam;
                    String selectedImagePath = getRealPathFromURI(profileURI);
                    if (selectedImagePath != null) profileURI = Uri.fromFile(new File(selectedImagePath));
                    enterPicture = true;
                    CropImage.activity(profileURI)
                            .start(RegisterActivity.this);
                }
                break;
            }
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK) {
                        resultUri = result.getUri();
                        PrefConnect.writeString(RegisterActivity.this, "PROFILE_PIC", String.valueOf(resultUri));

                        try {
                            Picasso.with(RegisterActivity.this).load(resultUri).fit().into(profileImage);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Exception error = result.getError();
                    }
                    // A cancelled or failed crop leaves resultUri at any earlier value; for
                    // example, after one good crop and one cancelled crop the first image still
                    // counts and is still shown.
                    enterPicture = resultUri != null;
                }
                break;
        }
    }

    /**
     * Looks up the media store DATA column for the URI; when the resolver gives no cursor the
     * URI's own path is returned, and it returns null when the row or column is missing. The
     * cursor is closed before returning.
     */
    private String getRealPathFromURI(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String s = cursor.moveToFirst() && idx != -1 ? cursor.getString(idx) : null;
            cursor.close();
            return s;
        }

    }

    /**
     * Builds a fresh bottom sheet on each tap with camera and gallery options; both options
     * require camera and storage permissions, and without them they only trigger the permission
     * request and leave the sheet open.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        bottomSheet = getLayoutInflater().inflate(R.layout.bottom_sheet_select_images, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        AppCompatTextView galleryText = mBottomSheetDialog.findViewById(R.id.tv_gallery);
        AppCompatTextView cameraText = mBottomSheetDialog.findViewById(R.id.tv_camera);
        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCameraPermissionEnabled() && isStoragePermissionEnabled()) {
                    Calendar cal = Calendar.getInstance();
                    // The file name is the current time in milliseconds, placed in the root of
                    // external storage, so each capture normally gets a new file.
                    cameraFile = new File(Environment.getExternalStorageDirectory(), (cal.getTimeInMillis() + ".jpg"));
                    if (!cameraFile.exists()) {
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // An existing file with the same name is deleted and recreated so the
                        // camera writes into an empty file.
                        cameraFile.delete();
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Stored in the field, not a local variable, because onActivityResult reads it
                    // for request code 0 and onSaveInstanceState keeps it across recreation.
                    uriCam = Uri.fromFile(cameraFile);
                    Intent in = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    in.putExtra(MediaStore.EXTRA_OUTPUT, uriCam);
                    startActivityForResult(in, 0);
                    mBottomSheetDialog.dismiss();
                } else {
                    checkPermissions();

                }
            }
        });
        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCameraPermissionEnabled() && isStoragePermissionEnabled()) {
                    galleryIntent();
                    mBottomSheetDialog.dismiss();
                } else {
                    checkPermissions();
                }

            }
        });
        mBottomSheetDialog.show();
    }
}
