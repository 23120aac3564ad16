/*
 * A Robolectric run that starts the stub server, launches the app's launcher activity and follows
 * each activity it starts. It then prints the final screen's class name and visible texts and
 * saves a 1080×1920 PNG of that screen. TestSupport.next throws AssertionError when no further
 * activity starts in time, which here means the screen has come to rest.
 */
package com.valvitor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start (README): the stand-in server, App and the launcher activity, routed on until it rests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        TestSupport.server();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.valvitor");
        Activity screen = TestSupport.open(launch);
        // At most five hops, so screens that keep starting one another cannot loop forever.
        for (int i = 0; i < 5; i++) {
            try {
                screen = TestSupport.next(screen);
            } catch (AssertionError resting) {
                break;
            }
        }
        System.out.println("Screen: " + screen.getClass().getName());
        System.out.println("Texts: " + TestSupport.texts(screen));
        View root = screen.getWindow().getDecorView();
        // The decor view is measured and laid out at exactly the bitmap's size, so the draw fills
        // all 1080×1920 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create folders, so target/ must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: target/start.png");
    }
}
