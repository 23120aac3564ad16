/*
 * Drives the sign-in screen under Robolectric. Each case resets the server and the sign-in table
 * through Start.fresh, picks a service with the PROVIDER_TYPE preference, then types a phone and
 * password and taps sign in. On success the test checks the started screen, the single
 * SigninDetails row and the preferences the screen wrote. On refusal it checks the message shown,
 * and that no screen started and no row was stored.
 */
package com.valvitor.ui.Signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.valvitor.TestSupport;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.Model.SigninDetails;
import com.valvitor.ui.Welcome.Start;
import com.valvitor.ui.register.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SigninActivityTest {

    /** The sign-in screen of a service, nobody signed in, with the phone and password typed and sent. */
    private static SigninActivity signIn(String type, String phone, String password) {
        // Start.fresh empties the sign-in table, so the row count checked after a success counts
        // only this sign-in.
        Start.fresh();
        // The service type is written before the screen is built, so it is in place both at
        // creation and at the click.
        PrefConnect.writeString(App.getInstance(), "PROVIDER_TYPE", type);
        SigninActivity screen = Robolectric.setupActivity(SigninActivity.class);
        screen.etPhoneNumber.setText(phone);
        screen.etPassword.setText(password);
        screen.btnSignin.performClick();
        return screen;
    }

    private static void shows(SigninActivity screen, String message) {
        // The server's answer comes back asynchronously, so this waits until the message appears
        // among the screen's texts rather than asserting at once.
        TestSupport.idleUntil(() -> TestSupport.texts(screen).contains(message));
        // A refusal must neither open another screen nor leave a sign-in row behind.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(App.getInstance().signinDetailsDao.queryBuilder().list().isEmpty());
    }

    @Test
    public void signInStoresTheProviderAndItsPrefsAndOpensTheMainScreen() {
        // Provider 3 of the seed: it expects currency "$", order prefix "VAL", vehicle 3 and
        // category 1 in the preferences.
        SigninActivity screen = signIn("3", "5550003", "secret3");
        assertEquals(MainActivity.class.getName(), TestSupport.started(screen).getComponent().getClassName());
        List<SigninDetails> rows = App.getInstance().signinDetailsDao.queryBuilder().list();
        assertEquals(1, rows.size());
        assertEquals("3", rows.get(0).getProvider_id());
        assertEquals("$", PrefConnect.readString(screen, "CURRENCY", ""));
        assertEquals("VAL", PrefConnect.readString(screen, "ORDER_PREFIX", ""));
        assertEquals(3, PrefConnect.readInteger(screen, "VECHICLEID", 0));
        assertEquals(1, PrefConnect.readInteger(screen, "CATEGORY_ID", 0));

        // This second sign-in starts from a fresh server again, and for service "4" the stored
        // vehicle id becomes 1.
        screen = signIn("4", "5550001", "secret1");
        assertEquals(MainActivity.class.getName(), TestSupport.started(screen).getComponent().getClassName());
        assertEquals(1, PrefConnect.readInteger(screen, "VECHICLEID", 0));
    }

    @Test
    public void wrongPasswordOrServiceShowsTheServersMessage() {
        // The same phone with the wrong password, and then with the right password under another
        // service, gets two different server messages.
        shows(signIn("4", "5550001", "wrong"), "Invalid phone number or password");
        shows(signIn("3", "5550001", "secret1"), "This account is not registered for this service");
    }

    @Test
    public void emptyFieldsAreRefusedAndTheRegisterLinkOpensRegistration() {
        // An empty phone number is refused before any request, with its own message.
        SigninActivity screen = signIn("4", "", "secret1");
        shows(screen, "Enter Phone Number");
        // A password of one space counts as missing and gets the password message.
        screen = signIn("4", "5550001", " ");
        shows(screen, "Enter Password");
        // The register link still works on a screen that has just refused a sign-in.
        screen.tvRegister.performClick();
        assertEquals(RegisterActivity.class.getName(), TestSupport.started(screen).getComponent().getClassName());
    }
}
