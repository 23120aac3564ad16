package com.valvitor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Signin.Model.SigninDetails;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubs.server.StubServer;

/** Starts the stand-in server once and helps tests and the start wait for answers and follow screens, sign a provider in,
 * call endpoints, read Firebase nodes and take pictures. */
public final class TestSupport {
    private static StubServer server;

    private TestSupport() {
    }

    public static synchronized StubServer server() {
        try {
            if (server == null) server = StubServer.startForApp();
            server.store.reset();
            server.failing.clear();
            server.dropping.clear();
            FirebaseDatabase.getInstance().getReference().removeValue();
            forgetFirebaseListeners(); // screens and services of earlier tests must answer none of this test's nodes
            enableButterKnifeClicks();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /** ButterKnife lets clicks through again only once the looper has run; a test may end before that. */
    public static void enableButterKnifeClicks() {
        try {
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The running server's endpoint group of the type. */
    @SuppressWarnings("unchecked")
    public static <T> T endpointGroup(Class<T> type) {
        for (Object group : server.endpoints) if (type.isInstance(group)) return (T) group;
        throw new IllegalStateException(type.getName());
    }

    /** Calls an endpoint as provider providerId's app does, with the given field names and values. */
    public static Object callEndpoint(Function<StubServer.Req, Object> endpoint, String providerId, String... fields) {
        StubServer.Req req = new StubServer.Req();
        req.authId = providerId;
        for (int i = 0; i < fields.length; i += 2) req.fields.put(fields[i], fields[i + 1]);
        return endpoint.apply(req);
    }

    /** providerId signed in as SigninActivity leaves it: its row alone, PROVIDER_TYPE, CURRENCY and ORDER_PREFIX; answers the row. */
    public static SigninDetails signIn(String providerId, String providerType) {
        SigninDetails row = new SigninDetails();
        row.setProvider_id(providerId);
        App.getInstance().signinDetailsDao.deleteAll();
        App.getInstance().signinDetailsDao.insert(row);
        PrefConnect.writeString(App.getInstance(), "PROVIDER_TYPE", providerType);
        PrefConnect.writeString(App.getInstance(), "CURRENCY", "$");
        PrefConnect.writeString(App.getInstance(), "ORDER_PREFIX", "VAL");
        return row;
    }

    /** Forgets the Firebase listeners of screens and services left by earlier tests in this JVM, so they answer none of this test's nodes. */
    private static void forgetFirebaseListeners() {
        try {
            java.lang.reflect.Field registrations = FirebaseDatabase.class.getDeclaredField("registrations");
            registrations.setAccessible(true);
            ((List<?>) registrations.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The node at a Firebase path, as a listener is told it. */
    public static DataSnapshot firebaseSnapshot(String path) {
        DataSnapshot[] got = new DataSnapshot[1];
        DatabaseReference ref = FirebaseDatabase.getInstance().getReference(path);
        ValueEventListener listener = new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                got[0] = snapshot;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        ref.addValueEventListener(listener);
        idleUntil(() -> got[0] != null);
        ref.removeEventListener(listener);
        return got[0];
    }

    public static Location location(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        return location;
    }

    /** Writes a square PNG picture of size pixels to the file (its folder made); answers the file. */
    public static File writePicture(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The camera the activity started: a square picture of size pixels written where it asked and handed back as taken; answers the file. */
    public static File takePhoto(Activity activity, int size) throws IOException {
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        File photo = writePicture(new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), size);
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        return photo;
    }

    /** The crop screen the activity started: its crop button tapped and its result handed back to the activity. */
    public static void cropPicture(Activity activity) {
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        ((ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** Idles the main looper until the condition holds (answers from the server arrive on it). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out waiting");
    }

    /** Waits until an activity is started from the activity (or the application), and answers its intent. */
    public static Intent started(ContextWrapper from) {
        Intent[] started = new Intent[1];
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Waits until the activity starts another one, then creates that one and answers it. */
    public static Activity next(Activity from) {
        return open(started(from));
    }

    @SuppressWarnings("unchecked")
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts of the activity's visible text views, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
