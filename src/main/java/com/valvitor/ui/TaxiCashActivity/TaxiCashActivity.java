/*
 * Shows the invoice for a finished trip and then collects the provider's rating of the customer.
 * The intent supplies the data in one of two ways: a CHECKSTATUS string with a CheckResponse, or a
 * REQ_ID with a ProviderGetFareResponse. With a status, "2" opens the invoice panel and "3" opens
 * the review panel directly; without one, the invoice is filled from the fare response. Submit
 * reads the stars and comment into a RatingRequest and hands it to the injected presenter,
 * choosing the call by the stored PROVIDER_TYPE. The presenter answers through showProgress,
 * hideProgress, sucess and failure, and the static instance lets snackRedirection leave for
 * MainActivity without a reference to the activity.
 */
package com.valvitor.ui.TaxiCashActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.StartRide.model.ProviderGetFareResponse;
import com.valvitor.ui.TaxiCashActivity.model.RatingRequest;
import com.valvitor.ui.TaxiCashActivity.model.RatingResponse;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashPresenter;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashView;

import javax.inject.Inject;

public class TaxiCashActivity extends AppCompatActivity implements TaxiCashView {
    /**
     * Set on every onCreate, so it holds the most recently created activity; snackRedirection
     * depends on it and fails with a NullPointerException if it runs before any onCreate.
     */
    private static TaxiCashActivity instance;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.txtTotalFare)
    AppCompatTextView txtTotalFare;
    @BindView(R.id.txtTotalDistance)
    AppCompatTextView txtTotalDistance;
    @BindView(R.id.layoutDistance)
    LinearLayout layoutDistance;
    @BindView(R.id.imgDot)
    AppCompatImageView imgDot;
    @BindView(R.id.imgLoc)
    AppCompatImageView imgLoc;
    @BindView(R.id.pickUpLoc)
    AppCompatTextView pickUpLoc;
    @BindView(R.id.txtPickUpLoc)
    AppCompatTextView txtPickUpLoc;
    @BindView(R.id.delivLoc)
    AppCompatTextView delivLoc;
    @BindView(R.id.txtDelivLoc)
    AppCompatTextView txtDelivLoc;
    @BindView(R.id.txtRideFare)
    AppCompatTextView txtRideFare;
    @BindView(R.id.txtTaxes)
    AppCompatTextView txtTaxes;
    @BindView(R.id.txtTotal)
    AppCompatTextView txtTotal;
    @BindView(R.id.collectCashLayout)
    ScrollView collectCashLayout;
    @BindView(R.id.txtReview)
    AppCompatTextView txtReview;
    @BindView(R.id.userRating)
    RatingBar userRating;
    @BindView(R.id.reviewLayout)
    LinearLayout reviewLayout;
    @BindView(R.id.btnCollectCash)
    AppCompatButton btnCollectCash;
    @BindView(R.id.rippleCashCollect)
    MaterialRippleLayout rippleCashCollect;
    @BindView(R.id.btnSubmit)
    AppCompatButton btnSubmit;
    @BindView(R.id.rippleSubmit)
    MaterialRippleLayout rippleSubmit;
    @BindView(R.id.et_comments)
    AppCompatEditText etComments;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;

    /**
     * Used only on the path without CHECKSTATUS; it is filled by getFromIntent and read once by
     * setCashDetails.
     */
    private ProviderGetFareResponse providerFareList;
    /**
     * Request id sent with the rating on the path without a status; stays null unless REQ_ID and
     * PROVIDER_FARE_DETAILS are both present.
     */
    private String reqId;

    ProgressUtils progressUtils;
    @Inject
    TaxiCashPresenter presenter;
    /**
     * Read only when checkStatus is non-null. Every read takes request_details element 0, so the
     * list must hold at least one entry.
     */
    CheckResponse checkResponse;
    /**
     * Chooses between the two data sources both here and in submit: non-null means checkResponse
     * supplies the data, null means reqId and providerFareList do.
     */
    String checkStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taxi_cash);
        // Binding must come after setContentView, because the lookup searches the window's views.
        // Every later step touches bound views.
        ButterKnife.bind(this);
        // The presenter field stays null until this call, so attachView on the next line must not
        // move above it.
        DaggerAppComponent.create().inject(this);
        progressUtils = new ProgressUtils(this);
        presenter.attachView(this);
        setUpToolbar();

        instance = this;

        if (getIntent() != null) {
            Intent intent = getIntent();
            checkStatus = intent.getStringExtra("CHECKSTATUS");
            checkResponse = (CheckResponse) intent.getSerializableExtra("CHECKRESPONSE");
            Log.e("TaxiCash", "CASH: " + checkStatus);
        }

        // A status other than "2" or "3", or a CheckResponse without data, changes nothing: the
        // layout keeps its XML visibilities and empty texts.
        if (checkStatus != null) {
            if (checkResponse.getData() != null)
                if (checkStatus.equals("2")) {
                    Log.e("TaxiCash", "checkResponse: " + checkResponse);
                    collectCashLayout.setVisibility(View.VISIBLE);
                    reviewLayout.setVisibility(View.GONE);
                    btnCollectCash.setVisibility(View.VISIBLE);
                    btnSubmit.setVisibility(View.GONE);
                    // The bill amount arrives as a string and is parsed only to format it with two
                    // decimals; for example, "12.5" with CURRENCY "$" shows "$ 12.50". Text that
                    // is not a number throws NumberFormatException and stops onCreate.
                    double Total = Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getBill_amount());
                    txtTotalFare.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + String.format("%.2f", Total));
                    txtTotalDistance.setText(checkResponse.getData().getRequest_details().get(0).getDistance_km() + " Km");
                    txtPickUpLoc.setText(checkResponse.getData().getRequest_details().get(0).getPickup_address());
                    txtDelivLoc.setText(checkResponse.getData().getRequest_details().get(0).getDest_address());
                    // Unlike the total, price and tax are shown exactly as received, with only the
                    // currency prefix added. When CURRENCY is not stored, that prefix is " ".
                    txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + checkResponse.getData().getRequest_details().get(0).getPrice());
                    txtTaxes.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + checkResponse.getData().getRequest_details().get(0).getTax());
                    txtTotal.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + String.format("%.2f", Total));
                    toolbar.setTitle("Invoice");
                } else if (checkStatus.equals("3")) {
                    Log.e("TaxiCash", "Else: " + checkResponse);
                    collectCashLayout.setVisibility(View.GONE);
                    reviewLayout.setVisibility(View.VISIBLE);
                    btnCollectCash.setVisibility(View.GONE);
                    btnSubmit.setVisibility(View.VISIBLE);
                    Log.e("TaxiCash", "Customer Review: ");

                    double Total = Double.parseDouble(checkResponse.getData().getRequest_details().get(0).getBill_amount());
                    txtTotalFare.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + String.format("%.2f", Total));
                    txtTotalDistance.setText(checkResponse.getData().getRequest_details().get(0).getDistance_km() + " Km");
                    toolbar.setTitle("Customer Review");
                }
        } else {
            Log.e("TaxiCash", "getFromIntent else: ");
            getFromIntent();
        }


    }

    /**
     * Starts MainActivity with END_TRIP set to "1", applies the slide animation and finishes the
     * stored activity. It always returns null, so callers use it only for its side effects.
     */
    public static TaxiCashActivity snackRedirection() {
        Intent intent = new Intent(instance, MainActivity.class);
        intent.putExtra("END_TRIP", "1");
        instance.startActivity(intent);
        instance.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        instance.finish();
        return null;
    }

    /**
     * Both extras must be present. If either is missing, nothing is filled and reqId stays null.
     */
    private void getFromIntent() {
        if (getIntent() != null) {
            if (getIntent().getStringExtra("REQ_ID") != null)
                if (getIntent().getSerializableExtra("PROVIDER_FARE_DETAILS") != null) {
                    reqId = getIntent().getStringExtra("REQ_ID");
                    providerFareList = (ProviderGetFareResponse) getIntent().getSerializableExtra("PROVIDER_FARE_DETAILS");
                    setCashDetails();
                    Log.e("TaxiCash", "Else Check: " + reqId + "::: " + providerFareList);
                }
        }
    }

    /**
     * Fills the same invoice fields as the status "2" path, taking them from the fare response's
     * data. The same two-decimal formatting of the bill amount applies, and the same parse failure
     * can occur.
     */
    private void setCashDetails() {
        if (providerFareList != null) {
            double Total = Double.parseDouble(providerFareList.getData().getBill_amount());
            txtTotalFare.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + String.format("%.2f", Total));
            txtTotalDistance.setText(providerFareList.getData().getDistance_km() + " Km");
            txtPickUpLoc.setText(providerFareList.getData().getPickup_address());
            txtDelivLoc.setText(providerFareList.getData().getDest_address());
            txtRideFare.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + providerFareList.getData().getPrice());
            txtTaxes.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + providerFareList.getData().getTax());
            txtTotal.setText(PrefConnect.readString(this, "CURRENCY", " ") + " " + String.format("%.2f", Total));
        }
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.white));
    }

    /**
     * The int cast truncates the RatingBar value, so 3.5 stars becomes 3 and a lone half star
     * becomes 0, which is then rejected as unrated.
     */
    int rating = 0;

    /**
     * Called by the debounced click listeners that the view binding attaches to both buttons.
     */
    @OnClick({R.id.btnCollectCash, R.id.btnSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // This only swaps to the review panel and retitles the toolbar. No request is sent,
            // and the cash step is not recorded here.
            case R.id.btnCollectCash:
                collectCashLayout.setVisibility(View.GONE);
                reviewLayout.setVisibility(View.VISIBLE);
                btnCollectCash.setVisibility(View.GONE);
                btnSubmit.setVisibility(View.VISIBLE);
                toolbar.setTitle("Customer Review");
                break;

            // PROVIDER_TYPE picks the presenter call: "4" calls getRating with "1", "5" calls
            // getRatingCourier, "6" calls getRatingCargo and "7" calls getRating with "2". Any
            // other value, including the "" read when none is stored, makes submit do nothing.
            // Every branch builds the request the same way.
            case R.id.btnSubmit:
                if (PrefConnect.readString(TaxiCashActivity.this, "PROVIDER_TYPE", "").equals("4")) {
                    rating = (int) userRating.getRating();
                    // Zero stars stops the submission and shows the rate_user message, so no
                    // request leaves without a rating of at least 1.
                    if (rating == 0) {
                        Constants.snack_bar(parantLayout, getResources().getString(R.string.rate_user),
                                0, TaxiCashActivity.this, "unknown");
                    } else {
                        // The request id follows the data source chosen in onCreate: with a status
                        // it is request_details[0]'s id, otherwise it is reqId from the intent.
                        if (checkStatus != null) {
                            // When the CheckResponse has no data, the tap is silently ignored.
                            if (checkResponse.getData() != null) {
                                RatingRequest ratingRequest = new RatingRequest();
                                ratingRequest.setRequest_id(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                                ratingRequest.setRating(String.valueOf(rating));
                                // An empty comment is sent as a single space, so the comments
                                // field is never an empty string.
                                if (etComments.getText().toString().isEmpty()) {
                                    ratingRequest.setComments(" ");
                                } else {
                                    ratingRequest.setComments(etComments.getText().toString());
                                }
                                // The second argument is "1" here and "2" in the PROVIDER_TYPE "7"
                                // branch; these are the only values this activity passes.
                                presenter.getRating(ratingRequest, "1");
                            }
                        } else {
                            RatingRequest ratingRequest = new RatingRequest();
                            ratingRequest.setRequest_id(reqId);
                            ratingRequest.setRating(String.valueOf(rating));
                            if (etComments.getText().toString().isEmpty()) {
                                ratingRequest.setComments(" ");
                            } else {
                                ratingRequest.setComments(etComments.getText().toString());
                            }
                            presenter.getRating(ratingRequest, "1");
                        }
                    }
                } else if (PrefConnect.readString(TaxiCashActivity.this, "PROVIDER_TYPE", "").equals("5")) {
                    rating = (int) userRating.getRating();
                    if (rating == 0) {
                        Constants.snack_bar(parantLayout, getResources().getString(R.string.rate_user),
                                0, TaxiCashActivity.this, "unknown");
                    } else {
                        if (checkStatus != null) {
                            // Same request building as the type "4" branch; only the presenter
                            // call differs.
                            if (checkResponse.getData() != null) {
                                RatingRequest ratingRequest = new RatingRequest();
                                ratingRequest.setRequest_id(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                                ratingRequest.setRating(String.valueOf(rating));
                                if (etComments.getText().toString().isEmpty()) {
                                    ratingRequest.setComments(" ");
                                } else {
                                    ratingRequest.setComments(etComments.getText().toString());
                                }
                                presenter.getRatingCourier(ratingRequest);
                            }
                        } else {
                            RatingRequest ratingRequest = new RatingRequest();
                            ratingRequest.setRequest_id(reqId);
                            ratingRequest.setRating(String.valueOf(rating));
                            if (etComments.getText().toString().isEmpty()) {
                                ratingRequest.setComments(" ");
                            } else {
                                ratingRequest.setComments(etComments.getText().toString());
                            }
                            presenter.getRatingCourier(ratingRequest);
                        }
                    }
                } else if (PrefConnect.readString(TaxiCashActivity.this, "PROVIDER_TYPE", "").equals("6")) {
                    rating = (int) userRating.getRating();
                    if (rating == 0) {
                        Constants.snack_bar(parantLayout, getResources().getString(R.string.rate_user),
                                0, TaxiCashActivity.this, "unknown");
                    } else {
                        if (checkStatus != null) {
                            // Same request building as the other branches; the call goes to
                            // getRatingCargo.
                            if (checkResponse.getData() != null) {
                                RatingRequest ratingRequest = new RatingRequest();
                                ratingRequest.setRequest_id(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                                ratingRequest.setRating(String.valueOf(rating));
                                if (etComments.getText().toString().isEmpty()) {
                                    ratingRequest.setComments(" ");
                                } else {
                                    ratingRequest.setComments(etComments.getText().toString());
                                }
                                presenter.getRatingCargo(ratingRequest);
                            }
                        } else {
                            RatingRequest ratingRequest = new RatingRequest();
                            ratingRequest.setRequest_id(reqId);
                            ratingRequest.setRating(String.valueOf(rating));
                            if (etComments.getText().toString().isEmpty()) {
                                ratingRequest.setComments(" ");
                            } else {
                                ratingRequest.setComments(etComments.getText().toString());
                            }
                            presenter.getRatingCargo(ratingRequest);
                        }
                    }
                } else if (PrefConnect.readString(TaxiCashActivity.this, "PROVIDER_TYPE", "").equals("7")) {
                    rating = (int) userRating.getRating();
                    if (rating == 0) {
                        Constants.snack_bar(parantLayout, getResources().getString(R.string.rate_user),
                                0, TaxiCashActivity.this, "unknown");
                    } else {
                        if (checkStatus != null) {
                            // Same as the type "4" branch, except that getRating receives "2".
                            if (checkResponse.getData() != null) {
                                RatingRequest ratingRequest = new RatingRequest();
                                ratingRequest.setRequest_id(checkResponse.getData().getRequest_details().get(0).getRequest_id());
                                ratingRequest.setRating(String.valueOf(rating));
                                if (etComments.getText().toString().isEmpty()) {
                                    ratingRequest.setComments(" ");
                                } else {
                                    ratingRequest.setComments(etComments.getText().toString());
                                }
                                presenter.getRating(ratingRequest, "2");
                            }
                        } else {
                            RatingRequest ratingRequest = new RatingRequest();
                            ratingRequest.setRequest_id(reqId);
                            ratingRequest.setRating(String.valueOf(rating));
                            if (etComments.getText().toString().isEmpty()) {
                                ratingRequest.setComments(" ");
                            } else {
                                ratingRequest.setComments(etComments.getText().toString());
                            }
                            presenter.getRating(ratingRequest, "2");
                        }
                    }
                }

                break;
        }
    }

    /**
     * super.onBackPressed is never called, so back never closes this screen directly. On the
     * review panel it asks for confirmation; on the invoice panel the press does nothing.
     */
    @Override
    public void onBackPressed() {
        if (reviewLayout.getVisibility() == View.VISIBLE) {
            openAlertDialog();
        }
    }

    /**
     * OK runs finishAffinity, which closes this activity and those below it with the same affinity
     * in the task. Cancel only closes the dialog.
     */
    public void openAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.exit_app));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                        finishAffinity();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
        AlertDialog alertDialog = builder.create();
        // The dialog is shown only while the activity is still running, because showing a dialog
        // for a finishing activity can fail with a window token error.
        if (!isFinishing()) {
            if (!alertDialog.isShowing()) {
                alertDialog.show();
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

    /**
     * Compares the status as the strings "true" and "false"; any other value shows nothing. A
     * successful submit passes the tag "CASH" to snack_bar, and a rejected one passes "unknown".
     * getData() is read without a null check.
     */
    @Override
    public void sucess(RatingResponse response) {
        if (response != null) {
            if (response.getData().getStatus().equals("true")) {
                Constants.snack_bar(parantLayout, response.getData().getMessage(),
                        0, TaxiCashActivity.this, "CASH");
            } else if (response.getData().getStatus().equals("false")) {
                Constants.snack_bar(parantLayout, response.getData().getMessage(),
                        0, TaxiCashActivity.this, "unknown");
            }
        }
    }

    @Override
    public void failure(String message) {
        Constants.snack_bar(parantLayout, message, Snackbar.LENGTH_LONG, TaxiCashActivity.this, "unknown");
    }
}
