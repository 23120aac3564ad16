package com.valvitor.ui.OurOrders;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubs.server.HandyApi;
import stubs.server.StubServer;

/** Handyman provider 3 signed in on the main screen, and the customer's side of its jobs. */
final class Handy {
    static StubServer server;
    static MainActivity activity;
    static OurOrdersFragment orders;


    private Handy() {
    }

    /** Provider 3 signed in at a position, against a fresh server. */
    static void signIn() {
        server = TestSupport.server();
        TestSupport.signIn("3", "3");
        PrefConnect.writeInteger(App.getInstance(), "VECHICLEID", 3);
        PrefConnect.writeInteger(App.getInstance(), "CATEGORY_ID", 1);
        LocationServices.setLocation(TestSupport.location(-6.2, 106.81));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The main screen on its New tab, once the list answered. */
    static OurOrdersFragment open() {
        activity = Robolectric.setupActivity(MainActivity.class);
        orders = (OurOrdersFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frame);
        TestSupport.idleUntil(() -> orders.newRecyclerView.getAdapter() != null || orders.txtNoVals.isShown());
        return orders;
    }

    static HandyApi jobs() {
        return TestSupport.endpointGroup(HandyApi.class);
    }

    /** A job of customer 1 for provider 3, moved on the server to the given status. */
    static String newJob(String status) {
        String id = jobs().createJob("3", "1", 1);
        job(id).addProperty("status", status);
        return id;
    }

    static JsonObject job(String id) {
        return server.store.find("jobs", "id", id);
    }

    /** Taps a tab and waits for its list (or its empty text). */
    static void tab(View radio) {
        orders.newRecyclerView.setAdapter(null);
        orders.txtNoVals.setVisibility(View.GONE);
        radio.performClick();
        TestSupport.idleUntil(() -> orders.newRecyclerView.getAdapter() != null || orders.txtNoVals.isShown());
    }

    /** A view of the list's first row. */
    static View row(int id) {
        View item = orders.newRecyclerView.findViewHolderForAdapterPosition(0).itemView;
        return id == 0 ? item : item.findViewById(id);
    }

    /** Whether a text view under the root shows the text. */
    static boolean shows(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root.isShown();
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) if (shows(((ViewGroup) root).getChildAt(i), text)) return true;
        }
        return false;
    }

    /** Waits until a text view under the window's root shows the text. */
    static boolean seen(View root, String text) {
        TestSupport.idleUntil(() -> shows(root, text));
        return true;
    }

    static boolean seen(Dialog dialog, String text) {
        return seen(dialog.getWindow().getDecorView(), text);
    }

    /** In the picture dialog: takes a photo with the camera, crops it and uploads it. */
    static void photoAndUpload(Dialog dialog) throws Exception {
        dialog.findViewById(R.id.img_final_pic).performClick();
        TestSupport.takePhoto(activity, 4);
        TestSupport.cropPicture(activity);
        dialog.findViewById(R.id.btn_upload).performClick();
        TestSupport.idleUntil(() -> !dialog.isShowing());
    }
}
