/*
 * Tests the welcome screen. It covers the language sheet opened from the flag, the continue button
 * choosing its next screen by whether a SigninDetails row exists, and the no-internet dialog
 * driven by connectivity broadcasts. The helpers read which drawable resource an ImageView was
 * built from, and open the sheet, waiting until its list has bound its two rows.
 */
package com.valvitor.ui.Welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MenuList.MenuListActivity;
import com.valvitor.ui.Signin.Model.SigninDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /** The drawable resource an image view shows. */
    private static int shown(ImageView v) {
        // getCreatedFromResId returns the resource id the drawable was loaded from, so assertions
        // can compare against R.drawable ids.
        return org.robolectric.Shadows.shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    /** Opens the language sheet from the flag and answers its list. */
    private static RecyclerView sheet(WelcomeActivity welcome) {
        welcome.ivImgFlag.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The sheet's rows are bound after it opens, so this waits for both before rows 0 and 1
        // are indexed.
        TestSupport.idleUntil(() -> ((RecyclerView) dialog.findViewById(R.id.rv_lang)).getChildCount() == 2);
        return dialog.findViewById(R.id.rv_lang);
    }

    private static int tick(RecyclerView list, int row) {
        // tic_yello marks the chosen language's row and tic marks the other.
        return shown(list.getChildAt(row).findViewById(R.id.iv_tic));
    }

    @Test
    public void choosingIndonesianMovesTheTickAndChangesFlagAndTexts() {
        Start.fresh();
        // With no saved language the screen stores "en" and shows the English flag and texts.
        PrefConnect.writeString(App.getInstance(), "LASTLANG", "");
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        assertEquals("en", PrefConnect.readString(welcome, "LASTLANG", ""));
        assertEquals(R.drawable.flag_round, shown(welcome.ivImgFlag));
        assertTrue(TestSupport.texts(welcome).contains("Welcome"));
        RecyclerView list = sheet(welcome);
        assertEquals(R.drawable.tic_yello, tick(list, 0));
        assertEquals(R.drawable.tic, tick(list, 1));

        Dialog chooser = ShadowDialog.getLatestDialog();
        // Choosing row 1 saves "in", closes the sheet and finishes the screen so that a new one
        // starts in that language.
        list.getChildAt(1).performClick();
        assertEquals("in", PrefConnect.readString(welcome, "LASTLANG", ""));
        assertTrue(welcome.isFinishing());
        assertFalse(chooser.isShowing());
        WelcomeActivity again = (WelcomeActivity) TestSupport.next(welcome);
        assertEquals(R.drawable.us, shown(again.ivImgFlag));
        assertTrue(TestSupport.texts(again).containsAll(java.util.Arrays.asList("Bahasa", "Selamat Datang", "Mulai")));
        // On the restarted screen the tick has moved to row 1.
        list = sheet(again);
        assertEquals(R.drawable.tic, tick(list, 0));
        assertEquals(R.drawable.tic_yello, tick(list, 1));
    }

    @Test
    public void continueOpensTheServicesOrTheMainScreenOfTheSignedInProvider() {
        Start.fresh();
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        welcome.btnSignIn.performClick();
        assertEquals(MenuListActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());

        // A row holding only a provider id is enough for continue to open the main screen.
        SigninDetails me = new SigninDetails();
        me.setProvider_id("1");
        App.getInstance().signinDetailsDao.insert(me);
        TestSupport.idleUntil(() -> true);
        welcome.btnSignIn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theNoInternetDialogShowsOnceAndGoesWhenTheNetworkIsBack() {
        Start.fresh();
        WelcomeActivity welcome = Robolectric.setupActivity(WelcomeActivity.class);
        ConnectivityManager cm = (ConnectivityManager) welcome.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        // There is no active network, and the broadcast is sent twice to check that a second one
        // does not stack another dialog.
        shadowOf(cm).setActiveNetworkInfo(null);
        welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> true);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).count());
        // With the original network back, one more broadcast dismisses the dialog.
        shadowOf(cm).setActiveNetworkInfo(online);
        welcome.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        TestSupport.idleUntil(() -> true);
        assertFalse(offline.isShowing());
    }
}
