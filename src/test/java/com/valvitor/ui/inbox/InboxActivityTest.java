/*
 * Drives the provider's chat screen for one trip against a stub chat server. It checks the header,
 * stored history, sending, refusals, incoming messages, the socket's lifetime and the call button.
 * Each test signs in as provider 1 and opens InboxActivity with extras for customer 7 and request
 * 12. Where a live socket is needed, it first waits until the activity's private client is open
 * and the server knows the name Provider_1. Messages are checked in two places: in the server's
 * chats store through stored(), and on screen through bubble(), which tells the provider's own
 * bubble from the customer's.
 */
package com.valvitor.ui.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valvitor.R;
import com.valvitor.TestSupport;
import com.valvitor.data.PrefConnect;

import org.java_websocket.WebSocket;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class InboxActivityTest {
    private StubServer server;

    /**
     * Runs before every test. Sockets left open by an earlier test's activities are closed and the
     * name registry is emptied, so a stale client can't hold Provider_1 and take this test's
     * messages.
     */
    @Before
    public void signedInTaxiProvider() {
        server = TestSupport.server();
        server.chat.getConnections().forEach(WebSocket::close);
        server.chat.named.clear();
        // Provider 1 with service type 4, matching the provider_id and service_type the stored
        // messages are checked for.
        TestSupport.signIn("1", "4");
    }

    /**
     * Opens a fully set-up activity for customer 7 and request 12; mobile may be null, to test the
     * call button without a number.
     */
    private InboxActivity open(String mobile) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboxActivity.class)
                .putExtra("USER_ID", "7").putExtra("REQ_ID", "12").putExtra("IMG_USER", "u7.jpg")
                .putExtra("USER_NAME", "Cora Customer").putExtra("MOB_NBR", mobile);
        return Robolectric.buildActivity(InboxActivity.class, intent).setup().get();
    }

    private InboxActivity openConnected() {
        InboxActivity a = open("5559007");
        // The socket connects off the main thread, so this polls until the client reports open and
        // the server has the key Provider_1; a send before then is refused with a toast.
        TestSupport.idleUntil(() -> client(a).isOpen() && server.chat.named.containsKey("Provider_1"));
        return a;
    }

    private static WebSocket client(InboxActivity a) {
        try {
            // mWebSocketClient is private, so it is read by reflection; if the field is renamed,
            // the test fails with IllegalStateException rather than with a null.
            java.lang.reflect.Field f = InboxActivity.class.getDeclaredField("mWebSocketClient");
            f.setAccessible(true);
            return (WebSocket) f.get(a);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The id of the bubble text view showing the text (tv_my_message or tv_user_message), 0 if none shows. */
    private static int bubble(InboxActivity a, String text) {
        // RecyclerView creates no child views until it is measured and laid out, so a 480 by 800
        // layout is forced first; only rows that fit in it are searched.
        a.rvChat.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        a.rvChat.layout(0, 0, 480, 800);
        for (int i = 0; i < a.rvChat.getChildCount(); i++) {
            for (int id : new int[]{R.id.tv_my_message, R.id.tv_user_message}) {
                TextView t = a.rvChat.getChildAt(i).findViewById(id);
                // Each row holds both text views but shows one, so isShown picks the bubble that
                // is actually visible with this text.
                if (t.isShown() && t.getText().toString().equals(text)) return id;
            }
        }
        return 0;
    }

    /** Clicks and idles: ButterKnife lets the next click through only after the main looper ran. */
    private static void click(View v) {
        v.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private List<JsonObject> stored() {
        // Only messages of request 12 are counted, so rows of other trips in the store never
        // change the size checks.
        return server.store.where("chats", "request_id", "12");
    }

    @Test
    public void opensHeaderAvatarAndStoredHistory() {
        // Seeds the history with one message the provider sent, one from customer 7 on the same
        // trip, and one from customer 8 on request 13 that the screen must leave out.
        JsonObject mine = new JsonObject();
        mine.addProperty("from_id", "Provider_1");
        mine.addProperty("provider_id", "1");
        mine.addProperty("user_id", "7");
        mine.addProperty("to_id", "User_7");
        mine.addProperty("request_id", "12");
        mine.addProperty("service_type", "4");
        mine.addProperty("message", "I am at the gate");
        server.store.add("chats", "chat_id", mine);
        server.chat.sendFromCustomer("7", "1", "12", "4", "Coming down");
        server.chat.sendFromCustomer("8", "1", "13", "4", "Other trip");

        InboxActivity a = open("5559007");
        assertEquals("Cora Customer", a.tvName.getText().toString());
        assertEquals("VAL12", a.tvReqId.getText().toString());
        assertEquals("u7.jpg", PrefConnect.readString(a, "IMG_USER", ""));
        // History loads asynchronously; a count of exactly two means request 13's message was
        // filtered out.
        TestSupport.idleUntil(() -> a.chatMessageArrayList.size() == 2);
        assertEquals(R.id.tv_my_message, bubble(a, "I am at the gate"));
        assertEquals(R.id.tv_user_message, bubble(a, "Coming down"));
        assertEquals(0, bubble(a, "Other trip"));
        // no picture under that name on the server: the avatar falls back to the default one
        TestSupport.idleUntil(() -> a.imgProfile.getDrawable() != null // none until the picture's answer
                && shadowOf(a.imgProfile.getDrawable()).getCreatedFromResId() == R.drawable.default_profile);
    }

    @Test
    public void sendShowsAndStoresTheMessage() {
        InboxActivity a = openConnected();
        a.etSendMessage.setText("On my way");
        click(a.ivSend);
        // The sent message reaches the store through the server, so the test waits for the row
        // instead of reading at once.
        TestSupport.idleUntil(() -> stored().size() == 1);
        JsonObject sent = stored().get(0);
        assertEquals("Provider_1", sent.get("from_id").getAsString());
        assertEquals("User_7", sent.get("to_id").getAsString());
        assertEquals("7", sent.get("user_id").getAsString());
        assertEquals("4", sent.get("service_type").getAsString());
        assertEquals("On my way", sent.get("message").getAsString());
        assertEquals(R.id.tv_my_message, bubble(a, "On my way"));
        // The list entry carries the same addressing as the stored row.
        assertEquals("User_7", a.chatMessageArrayList.get(0).getTo_id());
        assertEquals("7", a.chatMessageArrayList.get(0).getUser_id());
        assertEquals("", a.etSendMessage.getText().toString());
    }

    @Test
    public void refusesBlankEmptyAndUnconnected() {
        InboxActivity a = openConnected();
        // Blank text is refused and the field cleared, so the second click sees an empty field and
        // gets a different toast.
        a.etSendMessage.setText("   ");
        click(a.ivSend);
        assertEquals("Empty spaces are not allowed!!!", ShadowToast.getTextOfLatestToast());
        assertEquals("", a.etSendMessage.getText().toString());
        click(a.ivSend);
        assertEquals("Please Type Message Here!!!", ShadowToast.getTextOfLatestToast());

        // The server closes the connections; the client must notice before the send is tried,
        // hence the wait.
        server.chat.getConnections().forEach(WebSocket::close);
        TestSupport.idleUntil(() -> !client(a).isOpen());
        a.etSendMessage.setText("Hello");
        click(a.ivSend);
        assertEquals("Connection Not Established!!!", ShadowToast.getTextOfLatestToast());
        // A refused send neither stores nor shows anything.
        assertTrue(stored().isEmpty());
        assertTrue(a.chatMessageArrayList.isEmpty());
    }

    @Test
    public void receivesTheCustomersMessageWhileOpen() {
        InboxActivity a = openConnected();
        server.chat.sendFromCustomer("7", "1", "12", "4", "Where are you?");
        TestSupport.idleUntil(() -> bubble(a, "Where are you?") == R.id.tv_user_message);
        // The customer's message is stored once; showing it on screen adds no second row.
        assertEquals(1, stored().size());
    }

    @Test
    public void keepsOneSocketOverResumeAndClosesItOnDestroy() {
        // Without picture, name or number extras, the screen must still open and chat.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InboxActivity.class).putExtra("USER_ID", "7").putExtra("REQ_ID", "12");
        ActivityController<InboxActivity> c = Robolectric.buildActivity(InboxActivity.class, intent).setup();
        // After a pause and resume, the screen must still chat over its socket: the customer's
        // later message arrives and shows.
        c.pause().resume();
        TestSupport.idleUntil(() -> client(c.get()).isOpen() && server.chat.named.containsKey("Provider_1"));
        server.chat.sendFromCustomer("7", "1", "12", "4", "Still there?");
        TestSupport.idleUntil(() -> bubble(c.get(), "Still there?") == R.id.tv_user_message);
        // Destroying the activity must close its socket, which the server sees as no connections
        // left.
        c.pause().stop().destroy();
        TestSupport.idleUntil(() -> server.chat.getConnections().isEmpty());
    }

    @Test
    public void callsTheCustomerOnlyWithANumber() {
        InboxActivity a = open("5559007");
        click(a.ivCall);
        // The number goes to the dialer as a tel: URI.
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5559007", dial.getDataString());

        // Without a number, the click starts nothing and leaves the screen open.
        InboxActivity noNumber = open(null);
        click(noNumber.ivCall);
        assertNull(shadowOf(noNumber).getNextStartedActivity());
        assertFalse(noNumber.isFinishing());
        // both sockets up, so the next test's start closes them: one connecting later would take Provider_1's messages
        TestSupport.idleUntil(() -> client(a).isOpen() && client(noNumber).isOpen());
    }
}
