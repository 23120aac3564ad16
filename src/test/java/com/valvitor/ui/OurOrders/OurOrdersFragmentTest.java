/*
 * Robolectric tests of the handyman orders screen for provider 3, built on the Handy helpers.
 * Handy.signIn seeds a fresh stub server, a position and permissions; newJob needs that server,
 * and open launches MainActivity and waits for the first list, so tests call them in that order.
 * The tests cover the availability switch and its Firebase node, the New, Current and Past tabs,
 * the details screen, accept and reject, starting and ending a job behind a photo, the rating
 * sheet, failure handling and back. Their status checks follow the moves they expect: status 1
 * rows sit on New, accepting sets 2 (Current), rejecting sets 8, starting sets 5, ending sets 7,
 * and rating sets 3 (Past).
 */
package com.valvitor.ui.OurOrders;

import static com.valvitor.ui.OurOrders.Handy.job;
import static com.valvitor.ui.OurOrders.Handy.newJob;
import static com.valvitor.ui.OurOrders.Handy.row;
import static com.valvitor.ui.OurOrders.Handy.seen;
import static com.valvitor.ui.OurOrders.Handy.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.design.widget.BottomSheetDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.android.gms.location.LocationServices;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.OurOrders.HandyManAdapter.HandyManOngoingAdapter;
import com.valvitor.ui.OurOrders.HandyManAdapter.HandyManPastAdapter;
import com.valvitor.ui.OurOrders.NewOrderDetails.NewOrdersDetailsFragment;
import com.valvitor.ui.inbox.InboxActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OurOrdersFragmentTest {

    @After
    public void enableClicks() {
        // Runs after every test, so a test that ends mid-click cannot leave ButterKnife refusing
        // the next test's first tap.
        TestSupport.enableButterKnifeClicks();
    }

    private static String status(String id) {
        // Reads the job's current status string straight from the stub server's store.
        return job(id).get("status").getAsString();
    }

    /** Opens the first row's details and answers the details screen's view of that id. */
    private static android.view.View details(int id) {
        // Tapping the row swaps NewOrdersDetailsFragment into the frame; the idle commits that
        // swap before the lookup below.
        row(0).performClick();
        TestSupport.idleUntil(() -> true);
        return ((NewOrdersDetailsFragment) Handy.activity.getSupportFragmentManager().findFragmentById(R.id.frame)).getView().findViewById(id);
    }

    @Test
    public void switchGoesOnlineWithThePositionAndOffline() throws Exception {
        Handy.signIn();
        newJob("2");
        FirebaseDatabase.getInstance().getReference("handyman_available_drivers/3").setValue("stale");
        OurOrdersFragment f = Handy.open();
        // the opening status answer (offline) takes the stale node down: come after the click's, it would undo it
        TestSupport.idleUntil(() -> !TestSupport.firebaseSnapshot("handyman_available_drivers/3").exists());
        // The provider record starts offline, so the switch opens unchecked.
        assertFalse(f.switchBtn.isChecked());
        // Moves to the Current tab first, so the checks below can prove that going online and the
        // refresh do not replace this list.
        tab(f.radioOngoingOrders);
        f.switchBtn.performClick();
        TestSupport.idleUntil(() -> TestSupport.firebaseSnapshot("handyman_available_drivers/3/category_id").exists());
        // going online, and the minute's refresh of New orders, leave the Current tab's list in place
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        Thread.sleep(300);
        TestSupport.idleUntil(() -> true);
        assertTrue(f.newRecyclerView.getAdapter() instanceof HandyManOngoingAdapter && f.newRecyclerView.isShown());
        DataSnapshot node = TestSupport.firebaseSnapshot("handyman_available_drivers/3");
        // Position values are stored as strings, while service_id comes back from Firebase as a
        // Long.
        assertEquals("-6.2", node.child("lat").getValue());
        assertEquals("106.81", node.child("lng").getValue());
        assertEquals(3L, node.child("service_id").getValue());
        assertEquals("1", Handy.server.store.find("providers", "provider_id", "3").get("available_status").getAsString());
        // A second tap turns the provider offline: the server flag should drop to "0" and the node
        // should go.
        f.switchBtn.performClick();
        TestSupport.idleUntil(() -> "0".equals(Handy.server.store.find("providers", "provider_id", "3").get("available_status").getAsString()));
        assertFalse(TestSupport.firebaseSnapshot("handyman_available_drivers/3").exists());
        assertFalse(f.switchBtn.isChecked());
    }

    @Test
    public void availableProviderIsPublishedAtItsFirstPositionAndLeavingTheListStopsRefreshAndPositions() {
        Handy.signIn();
        // The provider starts online on the server, but with no position and no location
        // permission, so at first nothing can be published.
        Handy.server.store.find("providers", "provider_id", "3").addProperty("available_status", "1");
        newJob("1");
        LocationServices.setLocation(null);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        OurOrdersFragment f = Handy.open();
        TestSupport.idleUntil(() -> f.switchBtn.isChecked());
        // The switch shows online, yet with no position there is still no node.
        assertFalse(TestSupport.firebaseSnapshot("handyman_available_drivers/3").exists());
        // the first start's permission answer reaches the fragment through MainActivity
        ShadowActivity.PermissionsRequest asked = shadowOf(Handy.activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission result is delivered to the activity, which must pass it on to the
        // fragment for publishing to begin.
        Handy.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        LocationServices.setLocation(TestSupport.location(-6.2, 106.81));
        TestSupport.idleUntil(() -> TestSupport.firebaseSnapshot("handyman_available_drivers/3").exists());
        assertEquals("-6.2", TestSupport.firebaseSnapshot("handyman_available_drivers/3/lat").getValue());
        // Captured before leaving the list, so the check after it refers to the very runnable that
        // was scheduled.
        Runnable refresh = f.runnable;
        details(R.id.btnCall);
        // Opening the details screen must remove the pending refresh.
        assertFalse(OurOrdersFragment.handler.hasCallbacks(refresh));
        // Clears LAT, then moves the device; LAT staying empty shows that position updates stopped
        // while the details screen was up.
        PrefConnect.writeString(App.getInstance(), "LAT", "");
        LocationServices.setLocation(TestSupport.location(-6.3, 106.9));
        TestSupport.idleUntil(() -> true);
        assertEquals("", PrefConnect.readString(App.getInstance(), "LAT", ""));
        // Going back should show the list again, reschedule the refresh and resume updates, which
        // then store the new latitude -6.3.
        Handy.activity.onBackPressed();
        TestSupport.idleUntil(() -> f.isVisible() && OurOrdersFragment.handler.hasCallbacks(f.runnable)
                && "-6.3".equals(PrefConnect.readString(App.getInstance(), "LAT", "")));
    }

    @Test
    public void tabsShowTheirOrdersAndAnEmptyTabSaysSo() {
        Handy.signIn();
        OurOrdersFragment f = Handy.open();
        // With no jobs yet, the New tab shows its empty text.
        assertTrue(TestSupport.texts(Handy.activity).contains("No orders"));
        newJob("1");
        newJob("5");
        newJob("3");
        // The jobs were created after the screen opened, so the tab is tapped again to reload
        // them.
        tab(f.radioNewOrders);
        List<String> texts = TestSupport.texts(Handy.activity);
        // The New row shows the status-1 job (VAL1) with its customer, price, address and both
        // buttons.
        for (String t : new String[]{"Cara Customer", "$ 11.00", "VAL1", "7 Garden Lane", "Reject", "Accept"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        tab(f.radioOngoingOrders);
        // Of the three jobs only the status-5 one (VAL2) is on Current, shown with its Start Job
        // and End Job buttons.
        assertEquals(1, f.newRecyclerView.getAdapter().getItemCount());
        assertTrue(TestSupport.texts(Handy.activity).containsAll(java.util.Arrays.asList("VAL2", "Start Job", "End Job")));
        tab(f.radioPastOrders);
        assertTrue(f.newRecyclerView.getAdapter() instanceof HandyManPastAdapter);
        assertTrue(TestSupport.texts(Handy.activity).contains("VAL3"));
    }

    @Test
    public void detailsShowCustomerAddressAndPriceAndCallAndChat() {
        Handy.signIn();
        newJob("1");
        Handy.open();
        android.view.View call = details(R.id.btnCall);
        List<String> texts = TestSupport.texts(Handy.activity);
        // Expects the amounts $10.00, $1.00 and $11.00; the last matches the price the New row
        // shows.
        for (String t : new String[]{"Cara Customer", "VAL1", "5558001", "7 Garden Lane", "$ 10.00", "$ 1.00", "$ 11.00", "Leak repair"}) {
            assertTrue(t + " in " + texts, texts.contains(t));
        }
        call.performClick();
        TestSupport.idleUntil(() -> true);
        Intent dial = shadowOf(Handy.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent is built from the customer phone shown above.
        assertEquals("tel:5558001", dial.getDataString());
        Handy.activity.findViewById(R.id.btnChat).performClick();
        Intent chat = shadowOf(Handy.activity).getNextStartedActivity();
        assertEquals(InboxActivity.class.getName(), chat.getComponent().getClassName());
        // The chat screen gets customer id 1 and request id 1 for the only job.
        assertEquals("1", chat.getStringExtra("USER_ID"));
        assertEquals("1", chat.getStringExtra("REQ_ID"));
    }

    @Test
    public void acceptMovesAnOrderToCurrentAndRejectDropsIt() {
        Handy.signIn();
        String first = newJob("1");
        String second = newJob("1");
        OurOrdersFragment f = Handy.open();
        // On a New row the left button rejects and the right one accepts; reject sets status 8 and
        // leaves one row.
        row(R.id.btn_order_left).performClick();
        TestSupport.idleUntil(() -> status(first).equals("8"));
        assertEquals(1, f.newRecyclerView.getAdapter().getItemCount());
        row(R.id.btn_order_right).performClick();
        // Accepting switches the screen to the Current tab itself, where the accepted job VAL2
        // then shows.
        TestSupport.idleUntil(() -> f.radioOngoingOrders.isChecked() && f.newRecyclerView.getAdapter() instanceof HandyManOngoingAdapter);
        assertEquals("2", status(second));
        assertTrue(TestSupport.texts(Handy.activity).contains("VAL2"));
    }

    @Test
    public void detailsAcceptAndReject() {
        Handy.signIn();
        String first = newJob("1");
        String second = newJob("1");
        OurOrdersFragment f = Handy.open();
        details(R.id.btnReject).performClick();
        // Waits until the details screen has closed and the New list has reloaded with the one
        // remaining job.
        TestSupport.idleUntil(() -> f.isVisible() && status(first).equals("8") && f.newRecyclerView.getAdapter() != null
                && f.newRecyclerView.getAdapter().getItemCount() == 1);
        details(R.id.btnAccept).performClick();
        TestSupport.idleUntil(() -> f.radioOngoingOrders.isChecked() && f.newRecyclerView.getAdapter() instanceof HandyManOngoingAdapter);
        assertEquals("2", status(second));
        assertTrue(TestSupport.texts(Handy.activity).contains("VAL2"));
    }

    @Test
    public void startJobNeedsAPhotoAndUploadsIt() throws Exception {
        Handy.signIn();
        String id = newJob("2");
        OurOrdersFragment f = Handy.open();
        tab(f.radioOngoingOrders);
        // On a Current row the left button opens the start-job picture dialog.
        row(R.id.btn_order_left).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_upload).performClick();
        // Uploading with no picture only shows a warning, and the dialog stays open.
        assertTrue(seen(dialog, "Please Add Image!!!"));
        Handy.photoAndUpload(dialog);
        TestSupport.idleUntil(() -> status(id).equals("5"));
        // The stored picture name is built from the job id, here 1 ("job_1_start.jpg"), and the
        // file is then served under the uploads path.
        assertEquals("job_1_start.jpg", job(id).get("start_job_pic").getAsString());
        assertTrue(Handy.server.store.data.getAsJsonObject("uploads").has("job_1_start.jpg"));
        assertEquals(200, ((HttpURLConnection) new URL("http://" + Config.HOST + "/app/27Halo09//public/uploads/job_1_start.jpg").openConnection()).getResponseCode());
    }

    @Test
    public void endJobNeedsAStartThenAPhotoThenARatingAndMovesToPast() throws Exception {
        Handy.signIn();
        String id = newJob("2");
        OurOrdersFragment f = Handy.open();
        tab(f.radioOngoingOrders);
        // Ending before starting shows a warning instead of a dialog.
        row(R.id.btn_order_right).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(seen(Handy.activity.getWindow().getDecorView(), "You Should Start Job First!!!"));
        row(R.id.btn_order_left).performClick();
        Handy.photoAndUpload(ShadowDialog.getLatestDialog());
        // Waits for status 5 and for the list to reload, so the row used next belongs to the new
        // adapter.
        TestSupport.idleUntil(() -> status(id).equals("5") && f.newRecyclerView.getAdapter() != null);
        row(R.id.btn_order_right).performClick();
        Handy.photoAndUpload(ShadowDialog.getLatestDialog());
        // photoAndUpload has already waited for the dialog to close, so the status is checked at
        // once.
        assertEquals("7", status(id));

        // The rating sheet is picked out from the shown dialogs by its type.
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog).findFirst().get();
        assertTrue(seen(sheet, "Booking Id : VAL1"));
        // Submit checks its fields in order: first the rating, then the comment, then the request
        // itself.
        sheet.findViewById(R.id.btn_submit).performClick();
        assertTrue(seen(sheet, "Please Give Rating!!!"));
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        sheet.findViewById(R.id.btn_submit).performClick();
        assertTrue(seen(sheet, "Please Add Comments!!!"));
        ((EditText) sheet.findViewById(R.id.et_description)).setText("Kind and on time");
        sheet.findViewById(R.id.btn_submit).performClick();
        // A rating that succeeds moves the screen to the Past tab and sets status 3 with the given
        // rating.
        TestSupport.idleUntil(() -> f.radioPastOrders.isChecked() && f.newRecyclerView.getAdapter() instanceof HandyManPastAdapter);
        assertFalse(sheet.isShowing());
        assertEquals("3", status(id));
        assertEquals(4, job(id).get("user_rating").getAsInt());
        assertTrue(TestSupport.texts(Handy.activity).contains("VAL1"));
    }

    @Test
    public void photoWhoseCropIsCancelledIsNoPictureToUpload() throws Exception {
        Handy.signIn();
        String id = newJob("2");
        OurOrdersFragment f = Handy.open();
        tab(f.radioOngoingOrders);
        row(R.id.btn_order_left).performClick();
        Handy.photoAndUpload(ShadowDialog.getLatestDialog());
        TestSupport.idleUntil(() -> status(id).equals("5") && f.newRecyclerView.getAdapter() != null);
        row(R.id.btn_order_right).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.img_final_pic).performClick();
        TestSupport.takePhoto(Handy.activity, 4);
        // Answers the crop request with a cancel, so no picture is set.
        shadowOf(Handy.activity).receiveResult(shadowOf(Handy.activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        dialog.findViewById(R.id.btn_upload).performClick();
        assertTrue(seen(dialog, "Please Add Image!!!"));
        // Nothing was uploaded, so the job stays started.
        assertEquals("5", status(id));
    }

    private static boolean progressShown() {
        // True while any shown progress dialog is still on screen.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog && d.isShowing());
    }

    @Test
    public void failedRatingAndPicturesHideTheProgressAndTheRatingSaysSo() {
        Handy.signIn();
        String id = newJob("7");
        OurOrdersFragment f = Handy.open();
        // The stub server fails every sendRating call from here on.
        Handy.server.failing.add("sendRating");
        // Opens the rating sheet directly for the status-7 job, and waits for its loading progress
        // to close before filling it in.
        f.giveRatingHandyMan(id);
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog).findFirst().get();
        TestSupport.idleUntil(() -> !progressShown());
        ((RatingBar) sheet.findViewById(R.id.rating)).setRating(4);
        ((EditText) sheet.findViewById(R.id.et_description)).setText("Kind and on time");
        sheet.findViewById(R.id.btn_submit).performClick();
        assertTrue(progressShown());
        // After the failure the progress must close and the failure text must show, while the
        // sheet stays up and the status is unchanged.
        TestSupport.idleUntil(() -> !progressShown() && Handy.shows(Handy.activity.getWindow().getDecorView(), "Api Failure"));
        assertTrue(sheet.isShowing());
        assertEquals("7", status(id));
        // The picture load now fails as well; the sheet's progress must still close.
        Handy.server.failing.add("getPictures");
        f.giveRatingHandyMan(id);
        assertTrue(progressShown());
        TestSupport.idleUntil(() -> !progressShown());
    }

    @Test
    public void backOnTheNewTabAsksBeforeLeaving() {
        Handy.signIn();
        Handy.open();
        // Back on the New tab should raise the exit question.
        Handy.activity.onBackPressed();
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(seen(ShadowDialog.getLatestDialog(), "Do you want to exit the app?"));
    }
}
