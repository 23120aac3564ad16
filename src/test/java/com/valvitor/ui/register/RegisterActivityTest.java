/*
 * Covers the first sign-up screen and its hand-off to the vehicle step, against a stub server. The
 * service spinner decides which fields are asked for. Food and mart load a store list and ask no
 * email, while taxi goes on to RegisterContinueActivity. Steps.expect checks the message that
 * names the first missing field. Successful runs are checked in the server's providers table,
 * including that the uploaded pictures decode to the bytes that were picked. A LocationManager
 * shadow that throws without permission checks that both steps still open.
 */
package com.valvitor.ui.register;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.Signin.SigninActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.Base64;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {
    private StubServer server;
    private RegisterActivity a;

    @Before
    public void start() {
        server = TestSupport.server();
        // Each test starts on a freshly set-up screen and a server taken from TestSupport.
        a = Robolectric.setupActivity(RegisterActivity.class);
    }

    /** Chooses the service as the user does; for food/mart waits for the stores. */
    private void service(int index, String firstStore) {
        // Setting the spinner position stands for the user's choice. A null firstStore means no
        // store list is awaited, as for taxi or a failed list.
        a.spTypes.setSelection(index);
        Steps.until(() -> firstStore == null || TestSupport.texts(a).contains(firstStore));
    }

    private void fill(String email, String name, String phone, String password) {
        a.etEmailId.setText(email);
        a.etName.setText(name);
        a.etPhoneNumber.setText(phone);
        a.etPassword.setText(password);
    }

    private void expect(String message) {
        Steps.expect(a, a.btn_next, message);
    }

    /** Asks for the name, phone number, password and profile picture in turn, each filled once asked for. */
    private void expectNamePhonePasswordAndPicture() {
        // Each message is checked and then its field filled, so the next check moves on; the order
        // here is the order the screen asks in.
        expect("Enter Name");
        a.etName.setText("Ned");
        expect("Enter Phone Number");
        a.etPhoneNumber.setText("5559876");
        expect("Enter Password");
        a.etPassword.setText("pw");
        expect("Enter Profile Picture");
    }

    static byte[] upload(StubServer server, JsonObject provider, String part) {
        // The providers row holds an upload's name, and the uploads object maps that name to
        // Base64 content, which is decoded here to raw bytes.
        return Base64.getDecoder().decode(server.store.data.getAsJsonObject("uploads").get(provider.get(part).getAsString()).getAsString());
    }

    @Test
    public void martRegistersWithItsStoreAndOpensMain() throws Exception {
        // Position 6 is the mart service, whose store list includes Corner Mart; no email is
        // given.
        service(6, "Corner Mart");
        fill("", "Mia Mart", "5551234", "pw1");
        byte[] face = Steps.pick(a, a.profileImage, false, 5);
        a.btn_next.performClick();
        // Mart registers in one step: Next opens MainActivity and saves the currency and order
        // prefix.
        assertEquals(MainActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
        assertEquals("$", PrefConnect.readString(a, "CURRENCY", ""));
        assertEquals("VAL", PrefConnect.readString(a, "ORDER_PREFIX", ""));
        JsonObject p = server.store.find("providers", "phone", "5551234");
        assertEquals("pw1", p.get("password").getAsString());
        // The mart service is stored as service_id 2, and the store as provider_admin_id "2".
        assertEquals(2, p.get("service_id").getAsInt());
        assertEquals("2", p.get("provider_admin_id").getAsString());
        assertArrayEquals(face, upload(server, p, "profile_image"));
    }

    @Test
    public void taxiTakesTwoStepsAndCanThenSignIn() throws Exception {
        // Position 1 is taxi, which loads no store list.
        service(1, null);
        fill("tia@example.com", "Tia Taxi", "5557777", "pw7");
        byte[] face = Steps.pick(a, a.profileImage, true, 6);
        a.btn_next.performClick();
        // Taxi goes on to the second step, which gets the email as an extra and lists vehicles
        // such as Sedan.
        RegisterContinueActivity c = (RegisterContinueActivity) TestSupport.next(a);
        assertEquals("tia@example.com", c.getIntent().getStringExtra("EMAIL"));
        Steps.until(() -> TestSupport.texts(c).contains("Sedan"));
        c.etVehicleNbr.setText("B 1234 XY");
        byte[] proof = Steps.pick(c, c.imgIdProofPlace, false, 7);
        c.btnRegister.performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(c).getComponent().getClassName());
        // The chosen vehicle is saved in prefs as VECHICLEID 1.
        assertEquals(1, PrefConnect.readInteger(c, "VECHICLEID", 0));
        JsonObject p = server.store.find("providers", "phone", "5557777");
        assertEquals("B 1234 XY", p.get("vehicle_no").getAsString());
        assertArrayEquals(face, upload(server, p, "profile_image"));
        assertArrayEquals(proof, upload(server, p, "id_proof"));

        // The new account then signs in with its phone number and password.
        SigninActivity s = Robolectric.setupActivity(SigninActivity.class);
        ((android.widget.EditText) s.findViewById(R.id.et_phone_number)).setText("5557777");
        ((android.widget.EditText) s.findViewById(R.id.et_password)).setText("pw7");
        s.findViewById(R.id.btn_signin).performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(s).getComponent().getClassName());
    }

    @Test
    public void phoneAlreadyRegisteredShowsTheServersMessage() throws Exception {
        service(5, "Green Kitchen");
        fill("", "Fred", "5550002", "pw");
        Steps.pick(a, a.cameraImg, false, 5);
        // The server's own refusal text is shown, and no screen opens.
        expect("This phone number is already registered");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void eachMissingFieldIsNamed() {
        // With no service chosen, the service is asked for before anything else.
        expect("Please Select Service!!!");
        service(1, null);
        expect("Enter Email Id");
        a.etEmailId.setText("tom@mail");
        // A malformed address gets its own message, apart from a missing one.
        expect("Enter Valid Email Id");
        a.etEmailId.setText("new@example.com");
        expectNamePhonePasswordAndPicture();
    }

    @Test
    public void foodAsksNoEmailButEachOtherField() {
        service(5, "Green Kitchen");
        expectNamePhonePasswordAndPicture();
    }

    @Test
    public void emailWithDigitsHyphensCapitalsAndSubdomainsIsValid() {
        service(1, null);
        // Capitals, digits, hyphens and subdomains pass, so the next check is the name.
        a.etEmailId.setText("Tia.T@Mail-2.example.CO");
        expect("Enter Name");
    }

    @Test
    public void storeListThatFailedAsksForAStore() throws Exception {
        // The store list request fails, so the store layout shows but offers no store. Next asks
        // for one, and nothing is registered.
        server.failing.add("getDetails");
        service(5, null);
        Steps.until(() -> a.ondemandLayout.getVisibility() == View.VISIBLE);
        fill("", "Fred", "5559999", "pw");
        Steps.pick(a, a.profileImage, false, 5);
        expect("Please Select Store!!!");
        assertNull(server.store.find("providers", "phone", "5559999"));
    }

    /** A device's location service: it refuses last known locations to an app without the location permission. */
    @Implements(LocationManager.class)
    public static class DeviceLocationManager extends ShadowLocationManager {
        @Implementation
        @Override
        protected Location getLastKnownLocation(String provider) {
            // Acts like a device: without the fine location permission granted, a
            // SecurityException is thrown in place of a location.
            if (RuntimeEnvironment.getApplication().checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("no location permission");
            }
            return super.getLastKnownLocation(provider);
        }
    }

    @Test
    @Config(shadows = DeviceLocationManager.class)
    public void bothStepsOpenWithoutTheLocationPermission() {
        // No permission is granted here, so any last-location read throws; both screens must still
        // reach their forms.
        service(1, null);
        expect("Enter Email Id");
        RegisterContinueActivity c = Robolectric.setupActivity(RegisterContinueActivity.class);
        Steps.until(() -> TestSupport.texts(c).contains("Sedan"));
    }

    @Test
    public void loginLinkOpensSignIn() {
        // The login link opens the sign-in screen.
        a.tvLogin.performClick();
        assertEquals(SigninActivity.class.getName(), TestSupport.started(a).getComponent().getClassName());
    }
}
