/*
 * Shows one offered request and turns the provider's answer into Firebase writes and screen
 * changes. onCreate attaches the presenter and, if both extras are present, asks for the trip
 * details. Those details come back through getTripDetails and are kept for the hand-off to
 * StartRideActivity. Accepting stops the service's countdown, then on success takes the provider
 * off the available list and opens the ride. A reject or a reassignment goes through leaveRequest
 * back to MainActivity. The static isOpen flag and Delegate.incomingRequestActivity let other code
 * check whether this screen is showing and reach it.
 */
package com.valvitor.ui.incomingrequest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Common.Delegate;
import com.valvitor.ui.Common.OnClearFromRecentService;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.TaxiFragment.model.RejectRequest;
import com.valvitor.ui.TaxiFragment.model.RejectResponse;
import com.valvitor.ui.incomingrequest.model.ProviderDetails;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsRequest;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsResponse;
import com.valvitor.ui.incomingrequest.presenter.IncomingPresenter;
import com.valvitor.ui.incomingrequest.presenter.IncomingView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

import javax.inject.Inject;

/*
 * Ride request offered to a taxi, courier, cargo or moto provider (types 4-7). Started by
 * OnClearFromRecentService with REQ_ID_SERVICE and REQ_ID_SERVICE_TYPE; the service drives the
 * countdown through showTiming and rejects through rejectFun when it runs out.
 */
public class IncomingRequestActivity extends AppCompatActivity implements IncomingView {

    @BindView(R.id.mapImg)
    AppCompatImageView mapImg;
    @BindView(R.id.deiverImg)
    CircleImageView deiverImg;
    @BindView(R.id.txtDriverName)
    AppCompatTextView txtDriverName;
    @BindView(R.id.driverRating)
    AppCompatImageView driverRating;
    @BindView(R.id.txtRating)
    AppCompatTextView txtRating;
    @BindView(R.id.pickUp)
    AppCompatTextView pickUp;
    @BindView(R.id.txtPickUpLoc)
    AppCompatTextView txtPickUpLoc;
    @BindView(R.id.drop)
    AppCompatTextView drop;
    @BindView(R.id.txtDropLoc)
    AppCompatTextView txtDropLoc;
    @BindView(R.id.btnAccept)
    AppCompatButton btnAccept;
    @BindView(R.id.tv_counts)
    AppCompatTextView tvCounts;
    @BindView(R.id.btnReject)
    AppCompatButton btnReject;
    @BindView(R.id.thumbnail)
    View thumbnail;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.shimmer_view_container)
    ShimmerFrameLayout shimmerViewContainer;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;

    @Inject
    IncomingPresenter presenter;

    /**
     * It is set true in onCreate, onStart and onResume and false in onPause and onDestroy, so it
     * is true only while a screen is in the foreground. Because it is static, it reflects the last
     * instance that changed it.
     */
    public static boolean isOpen;

    /**
     * Both values come from the starting Intent. Switching on a null String throws
     * NullPointerException, so the accept and leave paths need serviceType to be set.
     */
    private String requestId, serviceType;
    /**
     * Kept from getTripDetails so acceptRequestSucess can pass it on. It stays null if no details
     * arrived, and the ride screen then gets a null DRIVER_DETAILS extra.
     */
    private ProviderDetailsResponse providerDetailsResponse;
    private ProgressUtils progressUtils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_incoming_request);
        ButterKnife.bind(this);

        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressUtils = new ProgressUtils(this);
        // Registered before the extras are read, so the service can reach this instance at once.
        Delegate.incomingRequestActivity = this;
        isOpen = true;

        if (getIntent() != null) {
            requestId = getIntent().getStringExtra("REQ_ID_SERVICE");
            serviceType = getIntent().getStringExtra("REQ_ID_SERVICE_TYPE");
        }

        // Without both ids the shimmer placeholder stays up, because only getTripDetails hides it.
        if (requestId != null && serviceType != null) {
            ProviderDetailsRequest providerDetailsRequest = new ProviderDetailsRequest();
            providerDetailsRequest.setRequest_id(requestId);
            presenter.setTripDetails(providerDetailsRequest, serviceType);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        shimmerViewContainer.startShimmerAnimation();
        isOpen = true;
    }

    @Override
    protected void onResume() {
        isOpen = true;
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isOpen = false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isOpen = false;
        // The identity check stops an older instance, destroyed after a newer one was created,
        // from clearing the newer registration.
        if (Delegate.incomingRequestActivity == this) {
            Delegate.incomingRequestActivity = null;
        }
        // Stops the service's sound if a countdown is still set when the screen closes without an
        // answer. stopTimer nulls the timer on accept or leave, so this branch is skipped on those
        // paths.
        if (OnClearFromRecentService.countDownTimer != null) {
            OnClearFromRecentService.stopPlaying();
        }
    }

    /**
     * Writes the number as plain text, for example 15 shows as "15", with no unit or padding.
     */
    public void showTiming(long time) {
        tvCounts.setText(String.valueOf(time));
    }

    @OnClick({R.id.btnAccept, R.id.btnReject})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAccept:
                stopTimer(); // so the countdown can't reject it while the answer is on its way
                presenter.acceptRequest(requestId, serviceType);
                break;
            case R.id.btnReject:
                // This is the same path the service takes on timeout, so a manual reject and an
                // expired offer send identical requests.
                rejectFun();
                break;
        }
    }

    /**
     * Only service_type goes into the body; the request id reaches the presenter as a separate
     * argument.
     */
    public void rejectFun() {
        RejectRequest rejectRequest = new RejectRequest();
        rejectRequest.setService_type(serviceType);
        presenter.callRejectService(rejectRequest, requestId);
    }

    @Override
    public void getTripDetails(ProviderDetailsResponse providerDetailsResponse) {
        this.providerDetailsResponse = providerDetailsResponse;
        // The placeholder is swapped for the content before the null check, so a response without
        // request data shows the empty layout rather than the shimmer.
        shimmerViewContainer.stopShimmerAnimation();
        shimmerViewContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        ProviderDetails details = providerDetailsResponse.getRequest_data();
        if (details == null) {
            return;
        }
        txtDriverName.setText(details.getName());
        // Formats the rating with two decimals, for example 4.5 becomes "4.50" and 3 becomes
        // "3.00".
        txtRating.setText(new DecimalFormat("0.00").format(details.getRate_user()));
        txtPickUpLoc.setText(details.getPickup_address());
        txtDropLoc.setText(details.getDest_address());
        // Any exception while building the image request is only printed, so the rest of the
        // screen stays usable. A failed download shows profile_avatar_placeholder_large instead.
        try {
            Picasso.with(this)
                    .load("http://" + Config.HOST + "/servicejoy/27Halo09//public/uploads/" + details.getProfile_pic())
                    .error(R.drawable.profile_avatar_placeholder_large)
                    .into(deiverImg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void acceptRequestSucess() {
        // stopTimer null-checks the timer, so running it again after the button did is harmless.
        stopTimer();
        // Off the available list, so TaxiFragment writes the tracking node that StartRide reads.
        switch (serviceType) {
            case "5":
                Config.COURIER_DRIVER = false;
                break;
            case "6":
                Config.CARGO_DRIVER = false;
                break;
            case "7":
                Config.MOTO_DRIVER = false;
                break;
            // Type "4" and any unlisted value are treated as taxi, matching firebaseNodes.
            default:
                Config.TAXI_DRIVER = false;
                break;
        }
        // Index 0 is the available-drivers node, 1 the driver-request node and 2 the
        // current-request node. The provider's entry is removed from the first two, then status
        // "1" is written under current-request/<requestId>.
        String[] nodes = firebaseNodes();
        removeOwnNode(nodes[0]);
        removeOwnNode(nodes[1]);
        FirebaseDatabase.getInstance().getReference(nodes[2]).child(requestId).child("status").setValue("1");

        Intent intent = new Intent(this, StartRideActivity.class);
        intent.putExtra("REQ_ID", requestId);
        intent.putExtra("DRIVER_DETAILS", providerDetailsResponse);
        startActivity(intent);
        // finish follows startActivity, so going back from the ride does not return to this offer.
        finish();
    }

    @Override
    public void successRejectResponse(RejectResponse rejectResponse) {
        leaveRequest();
    }

    @Override
    public void reassignNoProvider() {
        leaveRequest();
    }

    /**
     * Stops the countdown, removes the provider only from the driver-request node and returns to
     * MainActivity. The available-drivers entry and the *_DRIVER flags are left unchanged, unlike
     * when accepting.
     */
    private void leaveRequest() {
        stopTimer();
        removeOwnNode(firebaseNodes()[1]);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /* Available-drivers, driver-request and current-request node names of this service type. */
    private String[] firebaseNodes() {
        // "7" gives the three MOTO names, while "4" or any unlisted value such as "9" gives the
        // taxi names.
        switch (serviceType) {
            case "5":
                return new String[]{Config.COURIER_AVAILABE_DRIVERS, Config.COURIER_DRIVER_REQUEST, Config.COURIER_CURRENT_REQUEST};
            case "6":
                return new String[]{Config.CARGO_AVAILABE_DRIVERS, Config.CARGO_DRIVER_REQUEST, Config.CARGO_CURRENT_REQUEST};
            case "7":
                return new String[]{Config.MOTO_AVAILABE_DRIVERS, Config.MOTO_DRIVER_REQUEST, Config.MOTO_CURRENT_REQUEST};
            default:
                return new String[]{Config.TAXI_AVAILABLE_DRIVERS, Config.TAXI_DRIVER_REQUESTS, Config.TAXI_CURRENT_REQUEST};
        }
    }

    private void removeOwnNode(String node) {
        // The first stored sign-in row is taken as the provider. With no row, or with a null
        // provider id, nothing is removed and no error is raised.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            String driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
            if (driverId != null) {
                FirebaseDatabase.getInstance().getReference(node).child(driverId).removeValue();
            }
        }
    }

    /**
     * Nulling the shared timer reference makes the check in onDestroy skip a second stopPlaying.
     * isRunning is set false even when no timer existed.
     */
    private void stopTimer() {
        if (OnClearFromRecentService.countDownTimer != null) {
            OnClearFromRecentService.countDownTimer.cancel();
            OnClearFromRecentService.countDownTimer = null;
        }
        OnClearFromRecentService.isRunning = false;
        OnClearFromRecentService.stopPlaying();
    }

    @Override
    public void showProgress() {
        progressUtils.show();
    }

    @Override
    public void hideProgress() {
        progressUtils.dismiss();
    }
}
