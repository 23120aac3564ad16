/*
 * The app's server API (Retrofit). Each path is named after its method and is relative, so it resolves
 * against the API base URL; getRoute is the Google Directions call, resolved against
 * Config.GOOGLE_BASE_URL (see RetrofitBase). String values go as form fields named after what the
 * callers pass (e.g. PROVIDER_TYPE goes as service_type).
 */
package com.valvitor.api;

import com.valvitor.ui.Earnings.EarningsResponse;
import com.valvitor.ui.GetOnlineStatus;
import com.valvitor.ui.MainActivity.model.CheckResponse;
import com.valvitor.ui.MainActivity.model.DriverExistRequest;
import com.valvitor.ui.OurOrders.Model.HandyManProviderResponse;
import com.valvitor.ui.OurOrders.Model.JobDetailsResponse;
import com.valvitor.ui.OurOrders.Model.ProviderRequest;
import com.valvitor.ui.OurOrders.Model.UpdateResponseHandy;
import com.valvitor.ui.OurOrders.Model.UpdateStatusRequestHandy;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusRequest;
import com.valvitor.ui.OurOrdersFM.Model.UpdateStatusResponse;
import com.valvitor.ui.Signin.Model.SigninRequest;
import com.valvitor.ui.Signin.Model.SigninResponse;
import com.valvitor.ui.StartRide.model.ProviderGetFareResponse;
import com.valvitor.ui.TaxiCashActivity.model.RatingRequest;
import com.valvitor.ui.TaxiCashActivity.model.RatingResponse;
import com.valvitor.ui.TaxiFragment.model.CommonResponse;
import com.valvitor.ui.TaxiFragment.model.RejectRequest;
import com.valvitor.ui.TaxiFragment.model.RejectResponse;
import com.valvitor.ui.TaxiFragment.model.Route;
import com.valvitor.ui.foodOrdersActivity.Model.HandyManRating;
import com.valvitor.ui.foodOrdersActivity.Model.ProviderResponse;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateRequest;
import com.valvitor.ui.foodOrdersActivity.Model.UpdateResponse;
import com.valvitor.ui.handordertrack.model.HandyManResponse;
import com.valvitor.ui.history.model.HistoryResponse;
import com.valvitor.ui.historydetails.model.HistoryDetailsResponse;
import com.valvitor.ui.inbox.model.ChatListResponse;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsRequest;
import com.valvitor.ui.incomingrequest.model.ProviderDetailsResponse;
import com.valvitor.ui.orderhistory.presenter.OrderTrackingResponse;
import com.valvitor.ui.payouts.model.PayoutResponse;
import com.valvitor.ui.register.model.DetailsResponse;
import com.valvitor.ui.register.model.VehicleResponse;
import com.valvitor.ui.transactionhistory.model.TransactionHistoryResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

/**
 * Each method returns a Retrofit Call that runs only when executed or enqueued, and a Call can run
 * only once, so retries need clone(). Form methods leave out null String fields instead of sending
 * them empty. getChatList posts request_id and service_type as form fields, and getRoute sends
 * origin and destination as URL query parameters.
 */
public interface ApiInterface {

    /* Start, sign in, register */

    @FormUrlEncoded
    @POST("checkForceUpdation")
    Call<CommonResponse> checkForceUpdation(@Field("version_code") int appVersionCode,
                                            @Field("device_token") String deviceToken,
                                            @Field("device_type") String deviceType);

    @POST("getSignin")
    Call<SigninResponse> getSignin(@Body SigninRequest signinRequest);

    /**
     * Multipart upload: each map entry becomes a part named by its key, followed by the two file
     * parts, which carry their own part names and file names.
     */
    @Multipart
    @POST("register")
    Call<SigninResponse> register(@PartMap HashMap<String, RequestBody> map, @Part MultipartBody.Part idProof,
                                  @Part MultipartBody.Part profileImage);

    /**
     * Same as register but with only the profile image part; both return a SigninResponse.
     */
    @Multipart
    @POST("registerOnDemand")
    Call<SigninResponse> registerOnDemand(@PartMap HashMap<String, RequestBody> map,
                                          @Part MultipartBody.Part profileImage);

    /**
     * Posts service_type and country as form fields; getVehicels below sends the same two fields
     * to a different path.
     */
    @FormUrlEncoded
    @POST("getDetails")
    Call<DetailsResponse> getDetails(@Field("service_type") String serviceType, @Field("country") String country);

    /**
     * Takes one super_category field and returns the same DetailsResponse type as getDetails.
     */
    @FormUrlEncoded
    @POST("getDetailsSubCategory")
    Call<DetailsResponse> getDetailsSubCategory(@Field("super_category") String superCategory);

    /**
     * The path is the string in the annotation, so renaming the method leaves the URL unchanged
     * while editing the annotation changes it.
     */
    @FormUrlEncoded
    @POST("getVehicels")
    Call<VehicleResponse> getVehicels(@Field("service_type") String serviceType, @Field("country") String country);

    /* Main screen, availability */

    @POST("checkDriverExit")
    Call<GetOnlineStatus> checkDriverExit(@Body DriverExistRequest request);

    /**
     * Form post of service_type only; the reply is parsed as CheckResponse.
     */
    @FormUrlEncoded
    @POST("getStatus")
    Call<CheckResponse> getStatus(@Field("service_type") String serviceType);

    /**
     * Posts an UpdateStatusRequest body, whereas UpdateStatus below posts only a service_type form
     * field; both decode an UpdateStatusResponse.
     */
    @POST("getUpdateStatus")
    Call<UpdateStatusResponse> getUpdateStatus(@Body UpdateStatusRequest updateStatusRequest);

    /**
     * The path keeps the capital U of the method name, and the case is sent exactly as written.
     */
    @FormUrlEncoded
    @POST("UpdateStatus")
    Call<UpdateStatusResponse> UpdateStatus(@Field("service_type") String serviceType);

    /* Earnings, payouts */

    @FormUrlEncoded
    @POST("getEarnings")
    Call<EarningsResponse> getEarnings(@Field("service_type") String serviceType);

    /**
     * Same single service_type field as getEarnings, decoded as a PayoutResponse.
     */
    @FormUrlEncoded
    @POST("getPayoutDetails")
    Call<PayoutResponse> getPayoutDetails(@Field("service_type") String serviceType);

    /**
     * Form post of service_type, decoded as a TransactionHistoryResponse.
     */
    @FormUrlEncoded
    @POST("getTransactionHistory")
    Call<TransactionHistoryResponse> getTransactionHistory(@Field("service_type") String serviceType);

    /* Taxi, courier, cargo, moto requests */

    @POST("getTaxiDriverDetails")
    Call<ProviderDetailsResponse> getTaxiDriverDetails(@Body ProviderDetailsRequest request);

    /**
     * Same body and response types as getTaxiDriverDetails; only the path differs, so one
     * ProviderDetailsRequest can be sent to any of the four paths.
     */
    @POST("getDriverDetailsMoto")
    Call<ProviderDetailsResponse> getDriverDetailsMoto(@Body ProviderDetailsRequest request);

    /**
     * Courier path for the same ProviderDetailsRequest body.
     */
    @POST("getDriverDetailsCourier")
    Call<ProviderDetailsResponse> getDriverDetailsCourier(@Body ProviderDetailsRequest request);

    /**
     * Cargo path for the same ProviderDetailsRequest body.
     */
    @POST("getDriverDetailsCargo")
    Call<ProviderDetailsResponse> getDriverDetailsCargo(@Body ProviderDetailsRequest request);

    /**
     * Both request_id and service_type travel as form fields; the generic CommonResponse is
     * returned.
     */
    @FormUrlEncoded
    @POST("acceptRequest")
    Call<CommonResponse> acceptRequest(@Field("request_id") String requestId, @Field("service_type") String serviceType);

    /**
     * Mixes two encodings: the RejectRequest goes in the body while request_id is appended to the
     * URL as a query parameter, not a form field.
     */
    @POST("getRejectResponse")
    Call<RejectResponse> getRejectResponse(@Body RejectRequest rejectRequest, @Query("request_id") String requestId);

    /**
     * Sends the request id and the destination as four form strings; the coordinates are strings
     * here, so callers format them before the call.
     */
    @FormUrlEncoded
    @POST("getProviderFare")
    Call<ProviderGetFareResponse> getProviderFare(@Field("request_id") String requestId, @Field("dest_lat") String destLat,
                                                  @Field("dest_long") String destLong,
                                                  @Field("dest_address") String destAddress);

    /**
     * Same four fields as getProviderFare on the courier path.
     */
    @FormUrlEncoded
    @POST("getCourierProviderFare")
    Call<ProviderGetFareResponse> getCourierProviderFare(@Field("request_id") String requestId,
                                                         @Field("dest_lat") String destLat,
                                                         @Field("dest_long") String destLong,
                                                         @Field("dest_address") String destAddress);

    /**
     * Same four fields on the cargo path.
     */
    @FormUrlEncoded
    @POST("getCargoProviderFare")
    Call<ProviderGetFareResponse> getCargoProviderFare(@Field("request_id") String requestId,
                                                       @Field("dest_lat") String destLat,
                                                       @Field("dest_long") String destLong,
                                                       @Field("dest_address") String destAddress);

    /**
     * Same four fields on the moto path; all four fare calls decode a ProviderGetFareResponse.
     */
    @FormUrlEncoded
    @POST("getMotoProviderFare")
    Call<ProviderGetFareResponse> getMotoProviderFare(@Field("request_id") String requestId,
                                                      @Field("dest_lat") String destLat,
                                                      @Field("dest_long") String destLong,
                                                      @Field("dest_address") String destAddress);

    /**
     * One RatingRequest body type serves this and the three service-specific rating paths below.
     */
    @POST("getRating")
    Call<RatingResponse> getRating(@Body RatingRequest ratingRequest);

    /**
     * Moto variant of getRating.
     */
    @POST("getRatingMoto")
    Call<RatingResponse> getRatingMoto(@Body RatingRequest ratingRequest);

    /**
     * Courier variant of getRating.
     */
    @POST("getRatingCourier")
    Call<RatingResponse> getRatingCourier(@Body RatingRequest ratingRequest);

    /**
     * The mixed-case path is sent exactly as written in the annotation.
     */
    @POST("getRatingCaRGO")
    Call<RatingResponse> getRatingCaRGO(@Body RatingRequest ratingRequest);

    /* History */

    @FormUrlEncoded
    @POST("getDriverHistory")
    Call<HistoryResponse> getDriverHistory(@Field("service_type") String serviceType);

    /**
     * Posts provider_id with request_id, unlike getHistoryDetail below, which posts service_type
     * with request_id and decodes a different response.
     */
    @FormUrlEncoded
    @POST("getHistoryDetails")
    Call<HistoryDetailsResponse> getHistoryDetails(@Field("provider_id") String providerId,
                                                   @Field("request_id") String requestId);

    /**
     * Differs from getHistoryDetails by one letter in the path; the response type is
     * OrderTrackingResponse.
     */
    @FormUrlEncoded
    @POST("getHistoryDetail")
    Call<OrderTrackingResponse> getHistoryDetail(@Field("service_type") String serviceType,
                                                 @Field("request_id") String requestId);

    /**
     * Same two fields as getHistoryDetail, decoded as a HandyManResponse.
     */
    @FormUrlEncoded
    @POST("getHistoryDetailsHandy")
    Call<HandyManResponse> getHistoryDetailsHandy(@Field("service_type") String serviceType,
                                                  @Field("request_id") String requestId);

    /* Food and mart orders */

    @FormUrlEncoded
    @POST("getProviderRequest")
    Call<ProviderResponse> getProviderRequest(@Field("service_type") String serviceType,
                                              @Field("request_id") String requestId);

    /**
     * Body-based update whose reply is an UpdateResponse.
     */
    @POST("getUpdateRequest")
    Call<UpdateResponse> getUpdateRequest(@Body UpdateRequest updateRequest);

    /**
     * Sends a HandyManRating body and expects the generic CommonResponse.
     */
    @POST("sendRating")
    Call<CommonResponse> sendRating(@Body HandyManRating handyManRating);

    /* Handyman jobs */

    @POST("getHandyManProviderRequest")
    Call<HandyManProviderResponse> getHandyManProviderRequest(@Body ProviderRequest providerRequest);

    /**
     * Handyman counterpart of getUpdateRequest with its own request and response types.
     */
    @POST("getUpdateRequestHandy")
    Call<UpdateResponseHandy> getUpdateRequestHandy(@Body UpdateStatusRequestHandy updateStatusRequestHandy);

    /**
     * Multipart like register: map entries become named text parts and jobPicture is a single file
     * part.
     */
    @Multipart
    @POST("updateJobPictures")
    Call<CommonResponse> updateJobPictures(@PartMap HashMap<String, RequestBody> map,
                                           @Part MultipartBody.Part jobPicture);

    /**
     * Fetches job pictures by request_id alone, decoded as JobDetailsResponse.
     */
    @FormUrlEncoded
    @POST("getPictures")
    Call<JobDetailsResponse> getPictures(@Field("request_id") String requestId);

    /* Chat */

    @FormUrlEncoded
    @POST("getChatList")
    Call<ChatListResponse> getChatList(@Field("request_id") String requestId, @Field("service_type") String serviceType);

    /* Google Directions (on Config.GOOGLE_BASE_URL) */

    @GET("directions/json")
    Call<Route> getRoute(@Query("origin") String origin, @Query("destination") String destination);
}
