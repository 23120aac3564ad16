/*
 * Drives the second sign-up step directly, setting the prefs and extras the first step would
 * leave. It then checks each service's fields and error messages, lists that fail, and two ways of
 * getting a picture. Handyman (type 3) asks for a category, a sub-category and an hourly price;
 * cabs ask for a vehicle number and a vehicle from a list. Pictures come from Steps.pick, from a
 * content provider without file paths, or from a camera photo taken across a recreated screen.
 * Uploads are compared byte for byte with what the server stored.
 */
package com.valvitor.ui.register;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterContinueActivityTest {
    private StubServer server;

    @Before
    public void start() {
        server = TestSupport.server();
    }

    /** Step 2 as step 1 opens it: the service and profile picture in the prefs, the other details as extras. */
    private RegisterContinueActivity open(String putLang, String type, String phone) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        // The tests pass HandyMan or CABS as PUT_LANG and a type id as PROVIDER_TYPE; PROFILE_PIC
        // is a file URI to a freshly written test picture.
        PrefConnect.writeString(app, "PUT_LANG", putLang);
        PrefConnect.writeString(app, "PROVIDER_TYPE", type);
        PrefConnect.writeString(app, "PROFILE_PIC", Uri.fromFile(TestSupport.writePicture(new File(app.getCacheDir(), "face.png"), 5)).toString());
        Intent step2 = new Intent(app, RegisterContinueActivity.class);
        // A null phone leaves out every step-one extra, as withoutStepOneDetailsItAsksForThem
        // needs.
        if (phone != null) {
            step2.putExtra("EMAIL", "new@example.com").putExtra("NAME", "Hank").putExtra("PHONE", phone)
                    .putExtra("PASSWORD", "pw3").putExtra("CCP", "+62");
        }
        return (RegisterContinueActivity) TestSupport.open(step2);
    }

    @Test
    public void handymanRegistersWithCategoriesAndPrice() throws Exception {
        RegisterContinueActivity c = open("HandyMan", "3", "5553333");
        Steps.until(() -> TestSupport.texts(c).contains("Leak repair"));
        // Choosing the second category loads its sub-categories, among them Wiring.
        c.spTypesSuper.setSelection(1);
        Steps.until(() -> TestSupport.texts(c).contains("Wiring"));
        c.etPricePerhour.setText("12.5");
        byte[] proof = Steps.pick(c, c.imgIdProofPlace, true, 8);
        c.btnRegister.performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(c).getComponent().getClassName());
        // The type is saved as VECHICLEID 3 and the category as CATEGORY_ID 2; the sub-category
        // and price are stored as given.
        assertEquals(3, PrefConnect.readInteger(c, "VECHICLEID", 0));
        assertEquals(2, PrefConnect.readInteger(c, "CATEGORY_ID", 0));
        JsonObject p = server.store.find("providers", "phone", "5553333");
        assertEquals("2", p.get("sub_category").getAsString());
        assertEquals("12.5", p.get("rateperhour").getAsString());
        assertArrayEquals(proof, RegisterActivityTest.upload(server, p, "id_proof"));
    }

    @Test
    public void vehicleStepNamesEachMissingThing() throws Exception {
        // Removes the seeded vehicle of type 6, so the list shows No Vehicles Here.
        server.store.data.getAsJsonArray("vehicles").remove(server.store.find("vehicles", "service_type", "6"));
        RegisterContinueActivity c = open("CABS", "6", "5554444");
        Steps.until(() -> TestSupport.texts(c).contains("No Vehicles Here"));
        // Checked in this order: vehicle number, then image, then vehicle.
        Steps.expect(c, c.btnRegister, "Please Add Vehicle Number!!!");
        c.etVehicleNbr.setText("C 1");
        Steps.expect(c, c.btnRegister, "Please Add Vehicle Image!!!");
        Steps.pick(c, c.imgIdProofPlace, false, 8);
        Steps.expect(c, c.btnRegister, "No Vehicles Here!!!");
    }

    @Test
    public void handymanStepNamesEachMissingThing() throws Exception {
        RegisterContinueActivity c = open("HandyMan", "3", "5554444");
        Steps.until(() -> TestSupport.texts(c).contains("Leak repair"));
        // Handyman asks for the price first, then the picture.
        Steps.expect(c, c.btnRegister, "Please Add Price per/hr!!!");
        c.etPricePerhour.setText("9");
        Steps.expect(c, c.btnRegister, "Please Add Vehicle Image!!!");
    }

    @Test
    public void withoutStepOneDetailsItAsksForThem() throws Exception {
        RegisterContinueActivity c = open("CABS", "4", null);
        // Without step-one extras, the screen asks for them with the message text as it stands.
        Steps.expect(c, c.btnRegister, "Please Add Require DetailsResponse!!!");
    }

    @Test
    public void phoneAlreadyRegisteredShowsTheServersMessage() throws Exception {
        // 5550001 is already registered, so the server answers with the refusal shown.
        RegisterContinueActivity c = open("HandyMan", "3", "5550001");
        Steps.until(() -> TestSupport.texts(c).contains("Leak repair"));
        c.etPricePerhour.setText("9");
        Steps.pick(c, c.imgIdProofPlace, false, 8);
        Steps.expect(c, c.btnRegister, "This phone number is already registered");
    }

    private static boolean progressShows() {
        // The latest dialog is taken to be the progress dialog; tests wait for it to close to know
        // a request has ended.
        return ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void subCategoriesThatFailEndTheProgressAndRegisterAsksForACategory() throws Exception {
        // The sub-category request fails, yet the progress must close and the categories stay;
        // Register then asks for a category.
        server.failing.add("getDetailsSubCategory");
        RegisterContinueActivity c = open("HandyMan", "3", "5553333");
        Steps.until(() -> TestSupport.texts(c).contains("Plumbing") && !progressShows());
        c.etPricePerhour.setText("9");
        Steps.pick(c, c.imgIdProofPlace, false, 8);
        Steps.expect(c, c.btnRegister, "Please Select Category!!!");
    }

    @Test
    public void vehicleListThatFailsEndsTheProgressAndANetworkFailureIsShown() throws Exception {
        // On the first open the vehicle list answer fails, and the test only waits for the
        // progress to close. On the second, the request is dropped and the screen must show Api
        // Failure.
        server.failing.add("getVehicels");
        open("CABS", "4", "5554444");
        Steps.until(() -> !progressShows());
        server.dropping.add("getVehicels");
        RegisterContinueActivity c = open("CABS", "4", "5554444");
        Steps.until(() -> !progressShows() && TestSupport.texts(c).contains("Api Failure"));
    }

    /** A gallery like those of newer devices: its rows name no file path (no _data column); its images are read as streams. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Rows carry only _id, so code looking for a _data path finds none and has to read the
            // picture as a stream through the content resolver.
            MatrixCursor rows = new MatrixCursor(new String[]{"_id"});
            rows.addRow(new Object[]{1});
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private void registerHandyman(RegisterContinueActivity c, byte[] proof) {
        // Drains the started activities (gallery or camera, crop), so the next one checked is the
        // one Register opens.
        while (shadowOf(c).getNextStartedActivity() != null) {
            // the gallery or camera and the crop screen have had their turn
        }
        Steps.until(() -> TestSupport.texts(c).contains("Leak repair"));
        c.etPricePerhour.setText("12.5");
        c.btnRegister.performClick();
        assertEquals(MainActivity.class.getName(), TestSupport.started(c).getComponent().getClassName());
        assertArrayEquals(proof, RegisterActivityTest.upload(server, server.store.find("providers", "phone", "5553333"), "id_proof"));
    }

    @Test
    public void galleryPictureWithoutAFilePathIsUploaded() throws Exception {
        RegisterContinueActivity c = open("HandyMan", "3", "5553333");
        Steps.until(() -> TestSupport.texts(c).contains("Leak repair")); // the category answers in: their progress would cover the picture sheet
        Uri picked = Uri.parse("content://gallery/images/1");
        byte[] picture = Files.readAllBytes(TestSupport.writePicture(new File(c.getCacheDir(), "gallery.png"), 9).toPath());
        // Registers Gallery under the authority "gallery", so the picked URI resolves to it; the
        // picture's bytes come from the input stream supplier.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(c.getContentResolver()).registerInputStreamSupplier(picked, () -> new ByteArrayInputStream(picture));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        c.imgIdProofPlace.performClick();
        // The condition holds at once; the call is used for the idling it does, so the sheet shows
        // before its option is clicked.
        Steps.until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gallery).performClick();
        // Answers the gallery request with the content URI as the picked image.
        shadowOf(c).receiveResult(shadowOf(c).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(picked));
        TestSupport.cropPicture(c);
        registerHandyman(c, picture);
    }

    @Test
    public void photoTakenWhileTheScreenWasRecreatedIsKept() throws Exception {
        RegisterContinueActivity first = open("HandyMan", "3", "5553333");
        // A second screen from the same intent. The camera is launched from it, and then it is
        // recreated.
        ActivityController<RegisterContinueActivity> screen = Robolectric.buildActivity(RegisterContinueActivity.class, first.getIntent()).setup();
        // both screens' category answers in: their progress would cover the picture sheet
        Steps.until(() -> TestSupport.texts(first).contains("Leak repair") && TestSupport.texts(screen.get()).contains("Leak repair"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.get().imgIdProofPlace.performClick();
        Steps.until(() -> true);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The photo is delivered to the recreated instance, and the upload must match it byte for
        // byte.
        RegisterContinueActivity c = screen.recreate().get();
        File photo = TestSupport.takePhoto(c, 10);
        TestSupport.cropPicture(c);
        registerHandyman(c, Files.readAllBytes(photo.toPath()));
    }
}
