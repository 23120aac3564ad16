/*
 * Holds shared string keys plus one helper that shows a styled Snackbar and can hand control to a
 * screen-specific redirect when the bar closes. snack_bar colours the bar, centres its text, shows
 * it and then registers a callback. On dismissal, the callback checks the value argument: "CASH"
 * in exactly that case calls TaxiCashActivity.snackRedirection, "ride_cancel" in any case calls
 * StartRideActivity.snackRedirection, and any other value only logs.
 */
package com.valvitor;

import android.app.Activity;
import android.os.Build;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;

public class Constants {
    public static final String REQID = "REQID";
    public static final String UNIQUEID_SOCKET = "UNIQUEID_SOCKET";
    public static final String DELIVERYLOC = "DELIVERYLOC";
    public static final String RADIUS = "RADIUS";
    /**
     * Not final, unlike most keys here, so it can be reassigned at runtime.
     */
    public static String DRINKSLIST = "DRINKSLIST";
    public static final String MARTLIST = "MARTLIST";
    public static final String MARTLISTREQUEST = "MARTLISTREQUEST";
    public static final String TAXITYPES = "TAXITYPES";
    public static final String SERVICEID = "SERVICEID";
    public static final String COUNTDOWN = "COUNTDOWN";
    public static final String BUILDERDETAILS = "BUILDERDETAILS";
    public static final String CART_COUNT = "CART_COUNT";
    public static final String RECEIVE_MAIN = "RECEIVE_MAIN";
    public static final String PROVIDER_FARE_DETAILS = "PROVIDER_FARE_DETAILS";
    public static final String COURIER_PROVIDER_FARE_DETAILS = "COURIER_PROVIDER_FARE_DETAILS";
    /**
     * Not final either, so code elsewhere can change this key.
     */
    public static String ADDRESS = "ADDRESS";

    public static final String PROVIDER_REQUEST = "PROVIDER_REQUEST";
    public static final String TIMEOUT = "TIMEOUT";
    public static final String FROM_NEW_ORDER = "FROM_NEW_ORDER";
    public static final String NEW_ORDER_DETAILS = "NEW_ORDER_DETAILS";
    public static final String CCP = "CCP";

    //Job Details

    public static final String CARGA_DRIVER_DETAILS = "CARGA_DRIVER_DETAILS";
    public static final String MOTO_DRIVER_DETAILS = "MOTO_DRIVER_DETAILS";
    public static final String DRIVER_DETAILS = "DRIVER_DETAILS";
    public static final String COURIER_DRIVER_DETAILS = "COURIER_DRIVER_DETAILS";
    public static final String HANDY_MAN_NEW_ORDER_DETAILS = "HANDY_MAN_NEW_ORDER_DETAILS";
    public static final String HANDYMAN_ADDRESS = "HANDYMAN_ADDRESS";
    public static final String USER_PROVIDER_TYPE = "USER_PROVIDER_TYPE";
    public static final String USER_PROVIDER_ID = "USER_PROVIDER_ID";

    public static final String USER_NAME = "USER_NAME";
    public static final String USER_PROFILE_PIC = "USER_PROFILE_PIC";
    public static final String ONGOING = "ONGOING";
    public static final String STATUS_VAL = "STATUS_VAL";
    public static final String REQ_ID = "REQ_ID";
    public static final String IMG_PROVIDER ="IMG_PROVIDER";
    public static final String IMG_USER ="IMG_USER";
    public static final String PROFILE_PIC="PROFILE_PIC";
    public static final String USER_ID ="USER_ID";
    public static final String PROVIDER_ID ="PROVIDER_ID";
    public static final String USER_PHONE_NO = "USER_PHONE_NO";
    public static final String PROVIDER_TYPE = "PROVIDER_TYPE";
    public static final String PROVIDER_ADMIN_ID = "PROVIDER_ADMIN_ID";
    /* Login */
    public static final String MOB_NBR = "MOB_NBR";
    public static final String PASSWORD = "PASSWORD";
    /* Signup */
    public static final String NAME = "NAME";
    public static final String PHONE = "PHONE";
    public static final String EMAIL = "EMAIL";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String LAT = "LAT";
    public static final String LANG = "LANG";
    public static final String ITEM_ID = "ITEM_ID";
    public static final String USER_MAIL = "USER_MAIL";
    public static final String PUT_LANG = "PUT_LANG";
    public static final String GET_LANG = "GET_LANG";
    public static final String LASTLANG = "LASTLANG";
    public static final String emailPattern = "[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+";
    public static final String BACKPRESS = "BACKPRESS";
    public static final String DIALOG_VAL = "DIALOG_VAL";
    public static final String STATUS = "STATUS";
    public static final String OFFLINE_STATUS = "OFFLINE_STATUS";
    public static final String LATLANG = "LATLANG";

    /**
     * type is passed straight to Snackbar.make as the duration. value must not be null, because
     * the dismissal callback calls equals on it and would throw there, after the bar has already
     * been seen.
     */
    public static void snack_bar(View view, String snackString, int type, Activity activity, final String value) {

        Snackbar snack = Snackbar.make(view, snackString, type);
        View sbView = snack.getView();
        sbView.setBackgroundColor(activity.getResources().getColor(R.color.french_blue));
        // Looks up the message TextView inside the Snackbar's own layout, using the design
        // library's id.
        TextView textView = sbView.findViewById(R.id.snackbar_text);

        textView.setTextColor(activity.getResources().getColor(R.color.white));
        // From API 23 (M) up, text alignment centres the message. Below that, horizontal gravity
        // does the centring instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        } else {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        snack.show();
        // The callback only logs when the bar is shown. All of the branching happens on dismissal.
        snack.setCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                Log.e("Nive ", "onShown: ");
            }

            @Override
            public void onDismissed(Snackbar snackBar, int event) {
                super.onDismissed(snackBar, event);
                Log.e("Nive ", "onDismissed: ");
                // The event argument is never examined, so a redirect runs however the bar closes:
                // timeout, swipe or replacement. The match for "CASH" is case-sensitive, so "cash"
                // does nothing, while "RIDE_CANCEL" still reaches the second branch.
                if (value.equals("CASH")) {

                    TaxiCashActivity.snackRedirection();
                } else if (value.equalsIgnoreCase("ride_cancel")) {

                    StartRideActivity.snackRedirection();
                }

            }
        });
    }



}
