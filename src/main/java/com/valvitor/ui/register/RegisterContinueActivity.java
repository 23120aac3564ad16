/*
 * Runs the second step of provider sign-up. It takes the name, email, phone, password and country
 * code passed in the launching Intent, then uses the stored PUT_LANG preference to show either a
 * vehicle section or a category section. onCreate asks RegisterPresenter for vehicles or super
 * categories, and the callbacks getVehciles, getDetails and getSubCategoryList fill spinners whose
 * listeners map the chosen label back to an id. A camera or gallery image passes through the
 * CropImage cropper, and its cropped Uri must exist before onViewClicked calls callRegisterApi.
 * That method packs the text fields, the cropped image and the stored profile picture for
 * presenter.register, and registerSucess then saves response values and opens MainActivity.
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

import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.data.FilePath;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.Model.SigninResponse;
import com.valvitor.ui.register.adapter.SpinnerAdapter;
import com.valvitor.ui.register.model.DetailsResponse;
import com.valvitor.ui.register.model.ProviderDetailsOnDemand;
import com.valvitor.ui.register.model.VehicleList;
import com.valvitor.ui.register.model.VehicleResponse;
import com.valvitor.ui.register.presenter.RegisterPresenter;
import com.valvitor.ui.register.presenter.RegisterView;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Acts as the RegisterView for RegisterPresenter: the presenter is attached in onCreate and
 * reports network results back through the override callbacks near the end of the class.
 */
public class RegisterContinueActivity extends AppCompatActivity implements RegisterView {

    /**
     * Filled by Dagger in onCreate, which must happen before attachView and before any presenter
     * request is made.
     */
    @Inject
    RegisterPresenter presenter;
    @BindView(R.id.iv_types)
    AppCompatImageView ivTypes;
    @BindView(R.id.iv_arrow)
    AppCompatImageView ivArrow;
    @BindView(R.id.sp_types)
    AppCompatSpinner spTypes;
    @BindView(R.id.et_vehicle_nbr)
    AppCompatEditText etVehicleNbr;
    @BindView(R.id.tv_upload_doc)
    AppCompatTextView tvUploadDoc;
    @BindView(R.id.img_upload)
    AppCompatImageView imgUpload;
    @BindView(R.id.img_id_proof_place)
    AppCompatImageView imgIdProofPlace;
    @BindView(R.id.btn_register)
    AppCompatButton btnRegister;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;
    @BindView(R.id.vechile_layout)
    LinearLayout vechileLayout;
    @BindView(R.id.et_price_perhour)
    AppCompatEditText etPricePerhour;
    @BindView(R.id.iv_types_super)
    AppCompatImageView ivTypesSuper;
    @BindView(R.id.iv_arrow_super)
    AppCompatImageView ivArrowSuper;
    @BindView(R.id.sp_types_super)
    AppCompatSpinner spTypesSuper;
    @BindView(R.id.iv_types_sub)
    AppCompatImageView ivTypesSub;
    @BindView(R.id.iv_arrow_sub)
    AppCompatImageView ivArrowSub;
    @BindView(R.id.sp_types_sub)
    AppCompatSpinner spTypesSub;
    @BindView(R.id.handy_layout)
    LinearLayout handyLayout;
    /**
     * Created in onCreate and driven by the presenter through showProgress and hideProgress.
     */
    ProgressUtils progressUtils;
    private BottomSheetDialog mBottomSheetDialog;
    private View bottomSheet;
    /**
     * Passed to requestPermissions in checkPermissions.
     */
    private static final int PERMISSION_REQUEST = 0;
    /**
     * Request code for the gallery picker; the camera uses the literal 0, so onActivityResult
     * tells the two apart by these values.
     */
    private static final int SELECT_FILE = 1;
    /**
     * uriCam points at the empty file the camera app writes into. It is saved in
     * onSaveInstanceState so the path survives if the activity is recreated while the camera is
     * open.
     */
    private File cameraFile;
    private Uri uriCam,profileURI;
    private File idProofFile, profileImageFile;
    /**
     * Stays null until the vehicle spinner listener finds a vehicle whose label matches the
     * selection; a null value blocks registration with the "No Vehicles Here" message.
     */
    private String itemId = null;
    private String supercategoryId;
    private String subCategoryId;
    private String providerType;
    private VehicleResponse vehicleResponse;
    /**
     * response holds super categories and responseSub holds sub categories; the spinner listeners
     * scan them to turn a selected label into an id.
     */
    private DetailsResponse response,responseSub;
    private SpinnerAdapter adapter;
    /**
     * arrayList is reused for both vehicle labels and super category labels, and arrayListSuper
     * holds sub category labels. Each is cleared before refilling, so labels never accumulate
     * across responses.
     */
    private ArrayList<String> arrayList=new ArrayList<>();
    private ArrayList<String> arrayListSuper=new ArrayList<>();
    /**
     * Uri of the cropped image. It is null until the cropper returns RESULT_OK, and both
     * validation branches in onViewClicked require it.
     */
    private Uri resultUri=null;
    /**
     * Set by getCountry and sent with the vehicle and category requests; it stays null when
     * location permission is missing or no provider yields an address.
     */
    private String country_name=null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_continue);
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        // Restores the camera target so that request code 0 in onActivityResult can still find the
        // photo after the activity is recreated.
        if (savedInstanceState != null) {
            uriCam = savedInstanceState.getParcelable("uriCam");
        }
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        progressUtils=new ProgressUtils(this);
        setUpToolBar();
        // Runs before the presenter requests below so that country_name is already filled in when
        // it is passed to them.
        getCountry();

        // Each extra is copied only when present. If any one is missing, its field stays null and
        // the register button only shows the required-details snackbar.
        if (getIntent() != null) {
            if (getIntent().getStringExtra("EMAIL") != null) {
                email_id=getIntent().getStringExtra("EMAIL");
            }
            if (getIntent().getStringExtra("NAME") != null) {
                name=getIntent().getStringExtra("NAME");
            }
            if (getIntent().getStringExtra("PHONE") != null) {
                phone_nbr=getIntent().getStringExtra("PHONE");
            }
            if (getIntent().getStringExtra("PASSWORD") != null) {
                password=getIntent().getStringExtra("PASSWORD");
            }
            if (getIntent().getStringExtra("CCP") != null) {
                ccp=getIntent().getStringExtra("CCP");
            }

            Log.e("Nive", "onCreate: "+email_id );
            Log.e("Nive", "onCreate:name "+name );
            Log.e("Nive", "onCreate:phone_nbr "+phone_nbr );
        }

        // With PUT_LANG equal to CABS, the vehicle section is shown and vehicles are fetched for
        // the stored provider type. Any other value shows the category section and fetches super
        // categories with the fixed argument "3".
        if(PrefConnect.readString(RegisterContinueActivity.this,"PUT_LANG","").equals("CABS")){
            vechileLayout.setVisibility(View.VISIBLE);
            handyLayout.setVisibility(View.GONE);
            presenter.getVehicels(PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE",""),country_name);
        }else {
            vechileLayout.setVisibility(View.GONE);
            handyLayout.setVisibility(View.VISIBLE);
            presenter.getDetails("3",country_name);
        }
        Log.e("Nive", "onCreate: "+PrefConnect.readString(RegisterContinueActivity.this,"PUT_LANG","") );

        // Turns the selected label back into a vehicle id by scanning vehicleResponse. It compares
        // the same field that getVehciles used to build the labels, and on duplicate labels the
        // last match wins. The "No Vehicles Here" placeholder matches nothing, so itemId keeps its
        // previous value.
        spTypes.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String itemSelect = parent.getItemAtPosition(position).toString();
                Log.e("Nive ", "onItemSelected:itemSelect "+itemSelect );
                Log.e("Nive ", "onItemSelected:itemSelectId "+id );
                // Provider types 4 and 7 are listed by vehicle type and all others by vehicle
                // name, which mirrors the branch in getVehciles.
                if(PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE","").equals("4")||PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE","").equals("7")) {
                    for (int i = 0; i < vehicleResponse.getData().size(); i++) {
                        if (itemSelect.equals(vehicleResponse.getData().get(i).getVehicle_type())) {
                            itemId = vehicleResponse.getData().get(i).getId();
                        }
                    }
                    Log.e("Nive ", "onItemSelected:itemId" + itemId);
                }else{
                    for (int i = 0; i < vehicleResponse.getData().size(); i++) {
                        if (itemSelect.equals(vehicleResponse.getData().get(i).getVehicle_name())) {
                            itemId = vehicleResponse.getData().get(i).getId();
                        }
                    }
                    Log.e("Nive ", "onItemSelected:itemIdElse "+ itemId);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Every super category whose name equals the selection stores its id and asks the
        // presenter for its sub categories; the answer arrives in getSubCategoryList.
        spTypesSuper.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                String superCategorySelect = parent.getItemAtPosition(position).toString();
                for (int i = 0; i < response.getData().size(); i++) {
                    Log.e("Nive ", "onItemSelected:supercategory Response "+response.getData().get(i).getService_name() );
                    if (superCategorySelect.equals(response.getData().get(i).getService_name())) {
                        supercategoryId = response.getData().get(i).getId();
                        presenter.getSubCategory(supercategoryId);
                    }
                }
                Log.e("Nive ", "onItemSelected:supercategoryId "+supercategoryId);
                Log.e("Nive ", "onItemSelected:supercategory type "+superCategorySelect);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Resolves the sub category id from responseSub by category name. getSubCategoryList
        // clears subCategoryId first, so an id left from an earlier super category does not
        // survive a reload.
        spTypesSub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String subCategorySelect = parent.getItemAtPosition(position).toString();
                for (int i = 0; i < responseSub.getData().size(); i++) {
                    if (subCategorySelect.equals(responseSub.getData().get(i).getCategory_name())) {
                        subCategoryId = responseSub.getData().get(i).getId();
                    }
                }
                Log.e("Nive ", "onItemSelected:subcategoryId "+subCategoryId);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("uriCam", uriCam);
    }

    /**
     * Returns at once without fine location permission, leaving country_name unchanged. Otherwise
     * it walks every location provider's last known fix, and the first fix that geocodes to at
     * least one address sets the country and ends the loop. An IOException from the geocoder only
     * moves on to the next provider.
     */
    public void getCountry() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationManager locationManager = (LocationManager)getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        Geocoder geoCoder = new Geocoder(getApplicationContext());
        for (String provider : locationManager.getAllProviders()) {
            Location currentLocation = locationManager.getLastKnownLocation(provider);
            if (currentLocation != null) {
                try {
                    List<Address> location = geoCoder.getFromLocation(currentLocation.getLatitude(), currentLocation.getLongitude(), 1);
                    if (location != null && location.size() > 0) {
                        Address address = location.get(0);
                        country_name = address.getCountryName();
                        Log.e("Nive ", "getCountry: "+country_name );
                        break;
                    }
                }catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds a new bottom sheet on each tap of the image placeholder. Each option needs both
     * camera and storage permission; without them checkPermissions only asks for them, and the
     * user has to tap again after granting.
     */
    public void initBottomSheet() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        bottomSheet = getLayoutInflater().inflate(R.layout.bottom_sheet_select_images, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        AppCompatTextView galleryText = mBottomSheetDialog.findViewById(R.id.tv_gallery);
        AppCompatTextView cameraText = mBottomSheetDialog.findViewById(R.id.tv_camera);

        cameraText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCameraPermissionEnabled() && isStoragePermissionEnabled()) {
                    final java.util.Calendar cal = java.util.Calendar.getInstance();
                    // The photo file sits in the external storage root and is named after the
                    // current time in milliseconds, so each capture gets a fresh name.
                    cameraFile = new File(Environment.getExternalStorageDirectory(), cal.getTimeInMillis()+".jpg");

                    // Makes sure an empty file exists for the camera to write into; a file that
                    // already has the same name is deleted and recreated first.
                    if(!cameraFile.exists()){
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    else{
                        cameraFile.delete();
                        try {
                            cameraFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // Kept in a field because the camera result intent does not need to carry the
                    // Uri; case 0 in onActivityResult reads uriCam instead.
                    uriCam = Uri.fromFile(cameraFile);
                    Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, uriCam);
                    startActivityForResult(intent, 0);
                    mBottomSheetDialog.dismiss();
                } else {
                    checkPermissions();
                }
            }
        });

        galleryText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    private void setUpToolBar() {
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setTitle(R.string.register);
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorAccent));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    String name;
    String email_id;
    String phone_nbr;
    String ccp;
    String password;

    /**
     * Handles both the register button and the image placeholder. For registration it checks the
     * launching extras first, then runs the branch-specific checks in a fixed order, and the first
     * failing check shows its snackbar and stops.
     */
    @OnClick({R.id.btn_register, R.id.img_id_proof_place})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_register:
                // All five values come from the launching Intent, so a missing extra blocks both
                // branches before any field is checked.
                if(name!=null&&email_id!=null&&phone_nbr!=null&&password!=null&&ccp!=null) {
                    if(PrefConnect.readString(RegisterContinueActivity.this,"PUT_LANG","").equals("CABS")) {
                            // CABS order: the vehicle number, then the cropped image, then a
                            // resolved vehicle id.
                            if (etVehicleNbr.getText().toString().isEmpty()) {
                                Constants.snack_bar(parantLayout, "Please Add Vehicle Number!!!", Snackbar.LENGTH_LONG, RegisterContinueActivity.this, "unknown");

                            }else if (resultUri==null) {
                                Constants.snack_bar(parantLayout, "Please Add Vehicle Image!!!", Snackbar.LENGTH_LONG, RegisterContinueActivity.this, "unknown");

                            }else if(itemId==null){
                                Constants.snack_bar(parantLayout, "No Vehicles Here!!!", Snackbar.LENGTH_LONG, RegisterContinueActivity.this, "unknown");

                            }else{
                                callRegisterApi();
                            }
                    }else if(PrefConnect.readString(RegisterContinueActivity.this,"PUT_LANG","").equals("HandyMan")){
                          // HandyMan order: the hourly price, then the cropped image, then both
                          // category ids.
                          if(etPricePerhour.getText().toString().isEmpty()) {
                              Constants.snack_bar(parantLayout, "Please Add Price per/hr!!!", Snackbar.LENGTH_LONG, RegisterContinueActivity.this, "unknown");
                          }else  if(resultUri==null) {
                                Constants.snack_bar(parantLayout, "Please Add Vehicle Image!!!", Snackbar.LENGTH_LONG, RegisterContinueActivity.this, "unknown");
                            }else if(supercategoryId==null||subCategoryId==null){
                                Constants.snack_bar(parantLayout, "Please Select Category!!!", Snackbar.LENGTH_LONG, RegisterContinueActivity.this, "unknown");
                            }else{
                                callRegisterApi();
                            }

                        }
                }else{
                    Constants.snack_bar(parantLayout,"Please Add Require DetailsResponse!!!",0,RegisterContinueActivity.this,"unknown");

                }
                break;
            case R.id.img_id_proof_place:
                initBottomSheet();
                break;
        }
    }

    /**
     * Builds the text parts keyed by server field name plus up to two file parts, then hands
     * everything to presenter.register. It relies on onViewClicked having already checked the
     * fields for the current branch.
     */
    private void callRegisterApi() {
        HashMap<String, RequestBody> map = new HashMap<>();
        HashMap<String, MultipartBody.Part> map1 = new HashMap<>();

        map.put("email", createPartFromString(email_id));
        map.put("fname", createPartFromString(name));
        // The last name is always sent as a single space.
        map.put("lname", createPartFromString(" "));
        map.put("phone", createPartFromString(phone_nbr));
        map.put("password", createPartFromString(password));
        // The device token and service type come from stored preferences rather than from this
        // screen.
        map.put("device_token", createPartFromString(PrefConnect.readString(RegisterContinueActivity.this, "FCM_TOKEN", "")));
        map.put("device_type", createPartFromString("android"));
        map.put("service_type", createPartFromString(PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE", "")));

        // This branch must match the one in onViewClicked: CABS sends the vehicle number and
        // vehicle id, and every other value sends both category ids and the hourly rate.
        if(PrefConnect.readString(RegisterContinueActivity.this,"PUT_LANG","").equals("CABS")) {
            map.put("vehicle_no", createPartFromString(etVehicleNbr.getText().toString()));
            map.put("vehicle_type", createPartFromString(itemId));
        }else{//Handy Man
            map.put("super_category", createPartFromString(supercategoryId));
            map.put("sub_category", createPartFromString(subCategoryId));
            map.put("rateperhour", createPartFromString(etPricePerhour.getText().toString()));
        }

        Log.e("Nive ", "callRegisterApi:profileURI "+resultUri );
        Log.e("Nive ", "callRegisterApi: "+ PrefConnect.readString(RegisterContinueActivity.this, "PROFILE_PIC","") );
      /***image upload***/
        if (resultUri != null&&PrefConnect.readString(RegisterContinueActivity.this, "PROFILE_PIC","")!=null) {
            idProofFile = FilePath.getPath(this, resultUri);
            profileImageFile = FilePath.getPath(this, Uri.parse(PrefConnect.readString(RegisterContinueActivity.this, "PROFILE_PIC","")));
            Log.e("Nive ", "callRegisterApi:uri " );
        }

        Log.e("Nive ", "callRegisterApi:profileImageFile "+profileImageFile );
        Log.e("Nive ", "callRegisterApi:idProofFile "+idProofFile );
        // Both file parts are added only when both Files resolved. Otherwise map1 stays empty, and
        // both map1.get calls below pass null to presenter.register.
        if (idProofFile != null&&profileImageFile!=null) {
            Log.e("Nive ", "callRegisterApi:file " );
            // create RequestBody instance from file
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), idProofFile);
            // Uses the form field names id_proof and profile_image, with each file's own name as
            // the upload file name.
            MultipartBody.Part multipartBody = MultipartBody.Part.createFormData("id_proof", idProofFile.getName(), requestFile);

            RequestBody requestFile1 = RequestBody.create(MediaType.parse("multipart/form-data"), profileImageFile);
            MultipartBody.Part multipartBody1 = MultipartBody.Part.createFormData("profile_image", profileImageFile.getName(), requestFile1);

            map1.put("id_proof", multipartBody);
            map1.put("profile_image",multipartBody1);
        }
        Log.e("Nive ", "callRegisterApi: "+map1.size());
     presenter.register(map, map1.get("id_proof"),map1.get("profile_image"));
    }

    /**
     * Wraps a plain string as a form-typed request body; for example, "android" becomes the
     * device_type part.
     */
    @NonNull
    public RequestBody createPartFromString(String value) {
        return RequestBody.create(MultipartBody.FORM, value);
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }


    private void galleryIntent() {
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent,SELECT_FILE);
    }

    /**
     * True only when the CAMERA permission is granted.
     */
    public boolean isCameraPermissionEnabled() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * True only when WRITE_EXTERNAL_STORAGE is granted; the camera flow needs it to create the
     * file in external storage.
     */
    public boolean isStoragePermissionEnabled() {
        int result = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (result == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runtime requests apply only above API 22. There it collects whichever of storage and camera
     * are denied, asks for them together and returns false. On older versions, or when nothing is
     * missing, it returns true. The callers ignore the returned value.
     */
    private boolean checkPermissions() {
        int result;
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
            List<String> listPermissionsNeeded = new ArrayList<>();
            result = ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (result == PackageManager.PERMISSION_DENIED) {
                listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            result = ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            if (result == PackageManager.PERMISSION_DENIED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            }
            if (listPermissionsNeeded.size() > 0) {
                String[] permission = new String[listPermissionsNeeded.size()];
                listPermissionsNeeded.toArray(permission);
                requestPermissions(permission, PERMISSION_REQUEST);
                return false;
            }
        }
        return true;
    }

    /**
     * Both image sources go through the same path: resolve the picked Uri to a file Uri when
     * possible, then start the cropper. Its result comes back under
     * CROP_IMAGE_ACTIVITY_REQUEST_CODE, and that result alone sets resultUri.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {

            case 0:
                if (resultCode == RESULT_OK) {
                    // The camera result intent is not read; the photo is taken from the Uri stored
                    // when the capture started.
                    profileURI = uriCam;
                    String filepath = getRealPathFromURI(profileURI);
                    if (filepath != null) profileURI = Uri.fromFile(new File(filepath));

                    CropImage.activity(profileURI).start(RegisterContinueActivity.this);

                    Log.e("Nive ", "onActivityResult:profileURI "+profileURI );
                    try {
                        // Shows the uncropped photo right away; the crop result later replaces
                        // this preview with the cropped image.
                        Picasso.with(this).load(profileURI).fit().into(imgIdProofPlace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Hides the upload icon and hint once an image is chosen, so the placeholder
                    // shows only the preview.
                    imgUpload.setVisibility(View.GONE);
                    tvUploadDoc.setVisibility(View.GONE);
                }

                break;
            case SELECT_FILE:
                if (resultCode == RESULT_OK) {
                    profileURI = data.getData();
                    String filepath = getRealPathFromURI(profileURI);
                    if (filepath != null) profileURI = Uri.fromFile(new File(filepath));
                    CropImage.activity(profileURI).start(RegisterContinueActivity.this);
                    imgUpload.setVisibility(View.GONE);
                    tvUploadDoc.setVisibility(View.GONE);
                }

                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                if(requestCode==CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE){
                    CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    if (resultCode == RESULT_OK) {

                        // This Uri is what the validation checks and what callRegisterApi uploads
                        // as the id proof.
                        resultUri = result.getUri();
                        try {
                            Picasso.with(RegisterContinueActivity.this).load(resultUri).fit().into(imgIdProofPlace);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                        Exception error = result.getError();
                    }
                }
                break;
        }
    }

    /**
     * A null cursor from the resolver falls back to the Uri's own path. Otherwise it returns the
     * MediaStore DATA column of the first row, or null when there are no rows or no such column,
     * and the cursor is always closed.
     */
    private String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            String path = cursor.moveToFirst() && index != -1 ? cursor.getString(index) : null;
            cursor.close();
            return path;
        }
    }

    @Override
    public void registerSucessOnDemand(SigninResponse response) {

    }

    /**
     * Stores the response before building labels so that the spinner listener can map a selection
     * back to an id. The list is rebuilt only when status is "true".
     */
    @Override
    public void getVehciles(VehicleResponse response) {
        vehicleResponse=response;
        Log.e("Nive Con", "getVehciles: ");
        if(response.getStatus().equals("true")){
            arrayList.clear();

            if(PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE","").equals("4") || PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE","").equals("7")) {
                for (int i = 0; i < response.getData().size(); i++) {
                    arrayList.add(response.getData().get(i).getVehicle_type());
                }
            }else{
                for (int i = 0; i < response.getData().size(); i++) {
                    arrayList.add(response.getData().get(i).getVehicle_name());
                }
            }
            // An empty result still gives the spinner one placeholder entry. That entry matches no
            // vehicle, so itemId stays null and registering shows "No Vehicles Here".
            if(arrayList.size()<=0){
                arrayList.add("No Vehicles Here");
            }

            adapter = new SpinnerAdapter(RegisterContinueActivity.this, R.layout.spinner_value_layout, arrayList);
            spTypes.setAdapter(adapter);

        }
    }

    /**
     * A null response is ignored. Otherwise it stores the currency and order prefix for every
     * provider type. Type 3 stores the service id under VECHICLEID plus the category id, and types
     * 4 to 7 store the vehicle id under VECHICLEID, before MainActivity is opened.
     */
    @Override
    public void registerSucess(SigninResponse response) {
        if(response!=null){
            providerType=PrefConnect.readString(RegisterContinueActivity.this, "PROVIDER_TYPE","");
            PrefConnect.writeString(RegisterContinueActivity.this, "CURRENCY", response.getData().getCurrency());
            PrefConnect.writeString(RegisterContinueActivity.this, "ORDER_PREFIX", response.getData().getOrder_prefix());
            if(providerType.equals("3")){
                PrefConnect.writeInteger(RegisterContinueActivity.this, "VECHICLEID", response.getData().getService_id());
                PrefConnect.writeInteger(RegisterContinueActivity.this, "CATEGORY_ID", response.getData().getCategory_id());
            }else if(providerType.equals("4")||providerType.equals("5")||providerType.equals("6")||providerType.equals("7")){
                PrefConnect.writeInteger(RegisterContinueActivity.this, "VECHICLEID", response.getData().getVehicle_id());
            }
            startActivity(new Intent(RegisterContinueActivity.this, MainActivity.class));
        }
    }

    /**
     * Fills the super category spinner from service names. Once the spinner reports a selection,
     * its listener resolves the id and fetches the matching sub categories.
     */
    @Override
    public void getDetails(DetailsResponse response) {//superCategory
        this.response=response;
        arrayList.clear();
        for (int i = 0; i < response.getData().size(); i++) {
            arrayList.add(response.getData().get(i).getService_name());
        }
        adapter = new SpinnerAdapter(RegisterContinueActivity.this, R.layout.spinner_value_layout, arrayList);
        spTypesSuper.setAdapter(adapter);
    }

    /**
     * Clears subCategoryId before refilling, so the HandyMan check fails until a sub category from
     * the new list is selected.
     */
    @Override
    public void getSubCategoryList(DetailsResponse response) {
        responseSub=response;
        subCategoryId=null;
        arrayListSuper.clear();
        for (int i = 0; i < response.getData().size(); i++) {
            arrayListSuper.add(response.getData().get(i).getCategory_name());
        }
        adapter = new SpinnerAdapter(RegisterContinueActivity.this, R.layout.spinner_value_layout, arrayListSuper);
        spTypesSub.setAdapter(adapter);
    }

    /**
     * Shows the presenter's error message in a snackbar on the root layout.
     */
    @Override
    public void failure(String msg) {
        Constants.snack_bar(parantLayout,msg,0,RegisterContinueActivity.this,"unknown");

    }

}
