/*
 * Runs as a foreground service that watches a Firebase node for new requests addressed to the
 * signed-in provider and raises them on screen. onStartCommand stores the timeout, attaches the
 * child listener once to the node chosen by PROVIDER_TYPE, and posts the ongoing notification.
 * When a matching request arrives, the listener launches the request screen, starts a countdown
 * and plays an alarm. Each tick pushes the remaining seconds to the open screen through Delegate,
 * and expiry rejects the request there. The timer, player and isRunning flag are static so screens
 * can see or stop them; onDestroy detaches the listener.
 */
package com.valvitor.ui.Common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.foodOrdersActivity.FoodOrdersActivity;
import com.valvitor.ui.incomingrequest.IncomingRequestActivity;

import static android.content.ContentValues.TAG;

public class OnClearFromRecentService extends Service {

    /**
     * Set true on the first tick and false on finish; with the null check on countDownTimer it
     * keeps a second countdown from starting while one runs.
     */
    public static boolean isRunning = false;
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    /**
     * Null means no countdown is active; onFinish resets it so the next request can start a fresh
     * one.
     */
    public static CountDownTimer countDownTimer;
    /**
     * Static so any class can silence the alarm through stopPlaying without a service instance.
     */
    public static MediaPlayer mp;
    private DatabaseReference newRequestReciveReference,referenceRemove;
    private String driver_id;
    /**
     * Seconds per request, taken from the "timeout" extra; every onStartCommand overwrites it, so
     * the latest start decides the next countdown.
     */
    private int timeout;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e(TAG, "onCreate:service " );
        // Takes the provider id from the first stored sign-in row; with no rows or a null id,
        // driver_id stays null and no snapshot key will match in onChildAdded, because
        // equalsIgnoreCase(null) is false.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size()>0)
        {
            if (App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id()!=null) {
                driver_id = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
            }
        }
    }

    public void mediaPlayerStart() {
        stopPlaying(); // an earlier request's alarm
        mp = MediaPlayer.create(this, R.raw.alarm);
        mp.start();
    }

    /**
     * Stops and releases the player, then nulls it, so calling it when nothing plays does nothing.
     */
    public static void stopPlaying() {
        if (mp != null) {
            mp.stop();
            mp.release();
            mp = null;
        }
    }

    public void setCountDownTimer() {
        Log.e(TAG, "setCountDownTimer:null "+timeout);

        // A timeout of 0, 1 or 2 starts no countdown, and a missing extra reads as 0, yet the
        // alarm still plays; e.g. 30 gives a 30000 ms timer ticking every 1000 ms.
        if (timeout > 2) {
            // A request arriving while a countdown runs keeps the current countdown instead of
            // restarting it.
            if (countDownTimer == null && !isRunning) {
                countDownTimer = new CountDownTimer(timeout * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds, truncated: 29500 ms left shows as 29.
                        long timing = millisUntilFinished / 1000;
                        Log.e("Nive ", "onTick: " + timing);
                        Log.e(TAG, "onTick:Running " + IncomingRequestActivity.isOpen);
                        Log.e(TAG, "onTick:Running Food " + FoodOrdersActivity.ordersActivityIsOpen);
                        isRunning = true;
                        // Types "1" and "2" go to the food orders screen; every other value,
                        // including the empty default, goes to the incoming request screen, the
                        // same split as in onChildAdded.
                        if (!PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("1") &&
                                !PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("2")) {
                            // Timing is pushed only while that screen is open, since Delegate
                            // holds the screen instance.
                            if (IncomingRequestActivity.isOpen) {
                                Delegate.incomingRequestActivity.showTiming(timing);
                            }
                        } else
                        {
                            if (FoodOrdersActivity.ordersActivityIsOpen) {
                                Delegate.foodOrdersActivity.showTiming(timing);
                            }
                        }

                    }

                    @Override
                    public void onFinish() {
                        isRunning = false;
                        countDownTimer.cancel();
                        stopPlaying();

                        // The alarm is stopped first, then the request is rejected through the
                        // screen that matches the provider type.
                        if (!PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("1") &&
                                !PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("2")) {
                            if (Delegate.incomingRequestActivity != null) {
                                Delegate.incomingRequestActivity.rejectFun();
                            }
                        } else
                        {
                            Delegate.foodOrdersActivity.rejectFun();
                        }
                        countDownTimer = null;
                        Log.e("Nive ", "onFinish:setCountDownTimer");
                    }
                }.start();
            }

        }
    }

    /**
     * Only onChildAdded reacts; Firebase also calls it once for each child already under the node
     * when the listener is attached, so pending requests are raised too.
     */
    ChildEventListener childEventListnerNewRequest = new ChildEventListener() {
        @Override
        public void onChildAdded(@NonNull DataSnapshot dataSnapshot, @Nullable String s)
        {

            Log.e(TAG, "onChildAdded:whole "+dataSnapshot.toString());
            Log.e(TAG, "onChildAdded:exists "+dataSnapshot.exists());

            if (dataSnapshot.exists()) {
                // The provider id is read again on each event, so a sign-in made after onCreate is
                // picked up.
                if (App.getInstance().signinDetailsDao.queryBuilder().list().size()>0)
                {
                    if (App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id()!=null) {
                        driver_id = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
                    }
                }

                // Only the child keyed by this provider's id is a request for this device; case is
                // ignored.
                if (dataSnapshot.getKey().toString().equalsIgnoreCase(driver_id)) {


                    for (DataSnapshot child : dataSnapshot.getChildren()) {
                        // Inside that child only the "request_id" entry triggers a screen; its
                        // value travels as a string extra.
                        if (child.getKey().equalsIgnoreCase("request_id")) {

                            Log.e(TAG, "onChildAdded:Value " + child.toString());

                            if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("1")||
                                    PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("2"))
                            {
                                Intent incoming = new Intent(App.getInstance(), FoodOrdersActivity.class);
                                // NEW_TASK is needed because the activity is started from a
                                // service context rather than from an activity.
                                incoming.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                incoming.putExtra("REQ_ID_SERVICE", String.valueOf(child.getValue()));
                                incoming.putExtra("FROM_TYPE", "1");
                                incoming.putExtra("REQ_ID_SERVICE_TYPE", PrefConnect.readString(App.mInstance, "PROVIDER_TYPE",""));
                                startActivity(incoming);

                            }else {
                                Log.e(TAG, "onChildAdded:Incoming ");

                                Intent incoming = new Intent(App.getInstance(), IncomingRequestActivity.class);
                                incoming.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                incoming.putExtra("REQ_ID_SERVICE", String.valueOf(child.getValue()));
                                incoming.putExtra("REQ_ID_SERVICE_TYPE", PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", ""));
                                startActivity(incoming);

                            }
                            // The countdown starts before the alarm; mediaPlayerStart stops any
                            // earlier alarm first, so only one plays.
                            setCountDownTimer();
                            mediaPlayerStart();

                        }
                    }
                }
            }
        }

        @Override
        public void onChildChanged(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
        }

        @Override
        public void onChildRemoved(@NonNull DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(@NonNull DataSnapshot dataSnapshot, @Nullable String s) {
        }

        @Override
        public void onCancelled(@NonNull DatabaseError databaseError) {
        }
    };

    // Listens on the new-request node that belongs to this provider's type
    private void IncomingRequestProivder()
    {

        // Types "1" and "2" share one node; any other type attaches nothing and leaves the
        // reference null, so the next onStartCommand tries again.
        if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("4"))
        {
            Log.e(TAG, "IncomingRequestProivder: 4"+driver_id );
            newRequestReciveReference = FirebaseDatabase.getInstance().getReference("driver_request");
            newRequestReciveReference.addChildEventListener(childEventListnerNewRequest);
            Log.e(TAG, "IncomingRequestProivder:taxi " + newRequestReciveReference);
        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("5"))
        {
            newRequestReciveReference = FirebaseDatabase.getInstance().getReference("courier_driver_request");
            newRequestReciveReference.addChildEventListener(childEventListnerNewRequest);
        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("6"))
        {
            newRequestReciveReference = FirebaseDatabase.getInstance().getReference("cargo_driver_request");
            newRequestReciveReference.addChildEventListener(childEventListnerNewRequest);
        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("7"))
        {
            newRequestReciveReference = FirebaseDatabase.getInstance().getReference("moto_driver_request");
            newRequestReciveReference.addChildEventListener(childEventListnerNewRequest);
        }
        else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("1"))
        {
            newRequestReciveReference = FirebaseDatabase.getInstance().getReference("on_demand_new_request");
            newRequestReciveReference.addChildEventListener(childEventListnerNewRequest);
        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("2"))
        {
            newRequestReciveReference = FirebaseDatabase.getInstance().getReference("on_demand_new_request");
            newRequestReciveReference.addChildEventListener(childEventListnerNewRequest);
        }



    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Defaults to 0 when the extra is absent, which disables the countdown.
        timeout = intent.getIntExtra("timeout", 0);
        if (newRequestReciveReference == null) // the service is started again on each status answer: listen once
            IncomingRequestProivder();
        Log.e("Nive", "Service Started" + timeout);
        // From Android O a channel is created and the notification posted with id 2; older
        // versions build it directly with id 1.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        } else {

            Intent notificationIntent = new Intent(this, MainActivity.class);
            PendingIntent pendingIntent = PendingIntent.getActivity(this,
                    0, notificationIntent, 0);
            // May be null when the starter sends no "inputExtra", leaving the notification without
            // text.
            String input = intent.getStringExtra("inputExtra");
            Notification notification =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setContentTitle("Foreground Service 7777")
                            .setContentText(input)
                            .setContentIntent(pendingIntent)
                            .setPriority(Notification.PRIORITY_MIN)
                            .build();

            startForeground(1, notification);
        }
        // After being killed, the system does not recreate the service until someone starts it
        // again.
        return Service.START_NOT_STICKY;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void createNotificationChannel() {

        String NOTIFICATION_CHANNEL_ID = "com.halo_user";
        String channelName = "My Background Service";
        // IMPORTANCE_NONE keeps the ongoing notification as quiet as possible.
        NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_NONE);
        notificationChannel.setLightColor(Color.BLUE);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        manager.createNotificationChannel(notificationChannel);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle("App is running in background")
                .setPriority(NotificationManager.IMPORTANCE_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
        startForeground(2, notification);

    }


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Silencing the alarm and detaching the listener stops requests from opening screens after
        // the service is gone.
        stopPlaying();
        if (newRequestReciveReference != null)
            newRequestReciveReference.removeEventListener(childEventListnerNewRequest);
        Log.e("Nive", "Service Destroyed");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        Log.e("Nive","END");
        // After stopSelf the provider's online status is cleared according to its type; type "2"
        // and unknown types change nothing.
        stopSelf();



        // Each provider type calls its own MainActivity status method with "Force".
        if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("4"))
        {
            Delegate.theMainActivity.updateNodeStatus("Force");
            Log.e(TAG, "IncomingRequestProivder: 4");

        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("5"))
        {
            Delegate.theMainActivity.updateNodeStatusCourier("Force");
        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("6"))
        {
            Delegate.theMainActivity.updateNodeStatusCargo("Force");
        }else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("7"))
        {
            Delegate.theMainActivity.updateNodeStatusMoto("Force");
        }
        else if (PrefConnect.readString(App.mInstance, "PROVIDER_TYPE", "").equals("1"))
        {
            // For type "1" the provider's entry under on_demand_providers is deleted, keyed by the
            // id last read.
            referenceRemove = FirebaseDatabase.getInstance().getReference("on_demand_providers").child(driver_id);
            referenceRemove.removeValue();

        }



    }
}
