/*
 * Chat screen for one request: it shows earlier messages loaded through the injected presenter and
 * exchanges new ones live over a WebSocket. onCreate reads the user, request, image and phone
 * extras, asks the presenter for history when a request id is present, then opens the socket.
 * onOpen registers this device with an init message built from the first stored sign-in record.
 * History entries, sent messages and incoming messages for the same request are all appended to
 * chatMessageArrayList, and each addition is followed by a rebuild of the list through showChat.
 */
package com.valvitor.ui.inbox;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.data.ToastMaker;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Signin.Model.SigninDetails;
import com.valvitor.ui.inbox.adapter.InboxAdapter;
import com.valvitor.ui.inbox.model.ChatList;
import com.valvitor.ui.inbox.presenter.InboxPresenter;
import com.valvitor.ui.inbox.presenter.InboxView;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class InboxActivity extends AppCompatActivity implements InboxView {

  @Inject
  InboxPresenter inboxPresenter;
  @BindView(R.id.iv_back)
  AppCompatImageView ivBack;
  @BindView(R.id.iv_call)
  AppCompatImageView ivCall;
  @BindView(R.id.appBarLayout)
  AppBarLayout appBarLayout;
  @BindView(R.id.et_send_message)
  AppCompatEditText etSendMessage;
  @BindView(R.id.iv_send)
  AppCompatImageView ivSend;
  @BindView(R.id.bottom_layout)
  RelativeLayout bottomLayout;
  @BindView(R.id.rv_chat)
  RecyclerView rvChat;
  @BindView(R.id.img_profile)
  CircleImageView imgProfile;
  @BindView(R.id.tv_name)
  AppCompatTextView tvName;
  @BindView(R.id.tv_req_id)
  AppCompatTextView tvReqId;
  /**
   * Bounce animation loaded in onCreate and replayed on the send button when a message goes out.
   */
  Animation myAnim;
  public String TAG = getClass().getSimpleName();
  /**
   * The single list behind the adapter; history, sent and received messages are appended here in
   * the order they arrive.
   */
  ArrayList<ChatList> chatMessageArrayList = new ArrayList<>();
  /**
   * Stays null if the socket URI fails to parse on first connect, and onResume then tries to
   * connect again.
   */
  private WebSocketClient mWebSocketClient;
  private InboxAdapter adapter;
  private List<SigninDetails> profile;
  /**
   * Copied from the launching intent; any of them is null when its extra was absent.
   */
  private String img_user, user_id, req_id, mob_nbr, user_name;
  ProgressUtils progressUtils;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_inbox);
    ButterKnife.bind(this);
    // Injection must come before attachView, since inboxPresenter is null until injected.
    DaggerAppComponent.create().inject(this);
    inboxPresenter.attachView(this);
    progressUtils = new ProgressUtils(this);
    myAnim = AnimationUtils.loadAnimation(this, R.anim.bounce);
    ivSend.setAnimation(myAnim);
    profile = App.getInstance().signinDetailsDao.queryBuilder().list();
    chatMessageArrayList.clear();

    if (getIntent() != null) {
      Intent intent = getIntent();
      user_id = intent.getStringExtra("USER_ID");
      req_id = intent.getStringExtra("REQ_ID");
      img_user = intent.getStringExtra("IMG_USER");
      user_name = intent.getStringExtra("USER_NAME");
      mob_nbr = intent.getStringExtra("MOB_NBR");

      Log.e(TAG, "onCreate:img_user " + img_user);
    }
    // The header is filled when either a request id or a name arrived. The stored ORDER_PREFIX is
    // prepended only to a non-null request id; for example, prefix "ORD" and id "42" show "ORD42",
    // and a missing id shows an empty label.
    if (req_id != null || user_name != null) {
      tvReqId.setText(req_id != null ? PrefConnect.readString(this, "ORDER_PREFIX", "") + req_id : "");
      tvName.setText(user_name);
      // History is requested only when a request id exists, since getChatList is keyed on it.
      if (req_id != null) callChatApi();
    }

    if (img_user != null) {
      // The image name is saved under IMG_USER before the load is attempted, so it is stored even
      // if the load fails.
      PrefConnect.writeString(this, "IMG_USER", img_user);
      Log.e(TAG, "onCreate:img_user " + img_user);
      try {
        // Picasso shows default_profile when the image cannot be loaded; the try only catches
        // exceptions thrown while building the request.
        Picasso.with(this).load("http://" + com.valvitor.Config.HOST + "/servicejoy/27Halo09//public/uploads/" + img_user)
            .error(R.drawable.default_profile).into(imgProfile);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }


    // The socket is opened on every create, whether or not a request id arrived.
    connectWebSocket();

  }

  /**
   * Sends req_id, which onCreate has already checked for null, with the saved PROVIDER_TYPE, or an
   * empty string if none is saved.
   */
  private void callChatApi() {
    inboxPresenter.getChatList(req_id,
        PrefConnect.readString(this, "PROVIDER_TYPE", ""));
  }

  /**
   * On a malformed URI this logs and returns without replacing mWebSocketClient, so any earlier
   * client is left as it was.
   */
  private void connectWebSocket() {
    Log.e(TAG, "connectWebSocket:is true ");
    URI uri;
    try {
      uri = new URI(com.valvitor.Config.SOCKET_URL);
    } catch (Exception e) {
      e.printStackTrace();
      Log.e(TAG, "connectWebSocket: " + e.toString());
      return;
    }

    // These callbacks run on the WebSocket library's own thread, which is why onMessage moves to
    // the UI thread before it touches the list or the views.
    mWebSocketClient = new WebSocketClient(uri) {
      @Override
      public void onOpen(ServerHandshake s) {
        Log.i("Websocket", "Opened");
        JSONObject jsonObject = new JSONObject();
        try {
          // The init message names this device as Provider_ plus the provider id. This requires at
          // least one stored sign-in record, since get(0) is read directly.
          jsonObject.put("type", "init");
          jsonObject.put("id",
              "Provider_" + App.getInstance().signinDetailsDao.queryBuilder().list().get(0)
                  .getProvider_id());
        } catch (JSONException e) {
          e.printStackTrace();
        }
        mWebSocketClient.send(String.valueOf(jsonObject));
        // The same socket id is also persisted under UNIQUEID_SOCKET.
        PrefConnect.writeString(InboxActivity.this, "UNIQUEID_SOCKET", "Provider_" + App.getInstance().signinDetailsDao.queryBuilder()
                .list().get(0)
                .getProvider_id());
      }

      @Override
      public void onMessage(final String message) {
        final ChatList chatMessage = new ChatList();
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            Log.e(TAG, "message: " + message);
            try {
              // optString turns missing keys into empty strings. A message that is not valid JSON
              // is only logged at this step.
              JSONObject jsonObject = new JSONObject(message);
              chatMessage.setFrom_id(jsonObject.optString("from_id"));
              chatMessage.setMessage(jsonObject.optString("message"));
              chatMessage.setProvider_id(jsonObject.optString("provider_id"));
              chatMessage.setUser_id(jsonObject.optString("user_id"));
              chatMessage.setRequest_id(jsonObject.optString("request_id"));
              chatMessage.setType(jsonObject.optString("type"));
              chatMessage.setTo_id(jsonObject.optString("to_id"));


            } catch (JSONException e) {
              e.printStackTrace();
            }
            // Only messages whose request_id equals this screen's req_id are shown. For example,
            // with req_id "42", request_id "42" is added and "43" is dropped; with no req_id,
            // nothing incoming is added.
            if (req_id != null && req_id.equals(chatMessage.getRequest_id())) {
              chatMessageArrayList.add(chatMessage);
              showChat(chatMessageArrayList);
            }
          }
        });
      }

      @Override
      public void onClose(int i, String s, boolean b) {
        Log.i("Websocket", "Closed " + s);
      }

      @Override
      public void onError(Exception e) {
        Log.i("Websocket", "Error " + e.getMessage());
      }
    };

    // connect returns at once and the handshake finishes in the background, so the send path
    // checks the ready state first.
    mWebSocketClient.connect();
  }

  @OnClick({R.id.iv_back, R.id.iv_call, R.id.iv_send})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;

      case R.id.iv_call:
        // This only opens the dialer with the number filled in, and does nothing without a MOB_NBR
        // extra.
        if (mob_nbr != null) {
          Intent intent = new Intent(Intent.ACTION_DIAL);
          intent.setData(Uri.parse("tel:" + mob_nbr));
          startActivity(intent);
        }

        break;

      case R.id.iv_send:
        // Three cases: whitespace-only text such as "   " is rejected and cleared; empty text
        // brings a prompt; any other text is sent if the socket is open.
        if (etSendMessage.getText().toString().length() > 0 && etSendMessage.getText().toString()
            .trim().matches("")) {
          ToastMaker.makeToast(InboxActivity.this, "Empty spaces are not allowed!!!");
          etSendMessage.setText(null);
        } else if (etSendMessage.getText().toString().isEmpty()) {
          ToastMaker.makeToast(InboxActivity.this, "Please Type Message Here!!!");
        } else {

          view.startAnimation(myAnim);
          Log.e(TAG, "onViewClicked:getReadyStateiv_sendProvider " + mWebSocketClient.getReadyState());
          // The ready state is compared by name, so only OPEN sends. A connecting or closed socket
          // shows a toast and keeps the typed text.
          if (mWebSocketClient.getReadyState().toString().equals("OPEN")) {
            sendMessage();
          } else {
            ToastMaker.makeToast(InboxActivity.this, "Connection Not Established!!!");
          }
        }
        break;
    }
  }


  @Override
  protected void onResume() {
    super.onResume();
    // Reconnects when no client exists yet or the current one has closed, so returning to the
    // screen restores the live connection.
    if (mWebSocketClient == null || mWebSocketClient.isClosed()) connectWebSocket();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (mWebSocketClient != null) mWebSocketClient.close();
  }

  /**
   * Builds the outgoing JSON: ids, PROVIDER_TYPE as service_type, and the typed text. For example,
   * provider 7 and user 12 give from_id "Provider_7" and to_id "User_12".
   */
  private void sendMessage() {
    JSONObject jsonObject = new JSONObject();
    ChatList chatMessage = new ChatList();
    try {
      jsonObject.put("from_id",
          "Provider_" + App.getInstance().signinDetailsDao.queryBuilder().list().get(0)
              .getProvider_id());
      jsonObject.put("provider_id",
          App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());
      jsonObject.put("type", "message");
      jsonObject.put("to_id",
          "User_" + user_id);
      jsonObject.put("user_id", user_id);
      jsonObject.put("request_id", req_id);
      jsonObject.put("service_type", PrefConnect.readString(this, "PROVIDER_TYPE", ""));
      jsonObject.put("message", etSendMessage.getText().toString());

      Log.e(TAG, "sendMessage:user_id " + user_id);
      Log.e(TAG, "sendMessage:provider_id "
          + App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());
      // Without a user id, nothing is sent or shown and the text stays in the box; the payload is
      // still logged below.
      if (user_id != null) {
        mWebSocketClient.send(String.valueOf(jsonObject));
        chatMessage.setFrom_id("Provider_" + App.getInstance().signinDetailsDao.queryBuilder()
            .list().get(0).getProvider_id());
        chatMessage.setMessage(etSendMessage.getText().toString());
        chatMessage.setProvider_id(
            App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id());
        chatMessage.setUser_id(user_id);
        chatMessage.setRequest_id(req_id);
        chatMessage.setType("message");
        chatMessage.setTo_id("User_" + user_id);

        // The sent message is added to the local list straight after send, with the same fields as
        // the payload.
        chatMessageArrayList.add(chatMessage);
        showChat(chatMessageArrayList);
        etSendMessage.setText(null);
      }

      Log.e(TAG, "onClick: " + jsonObject);
    } catch (JSONException e) {
      e.printStackTrace();
    }


  }

  /**
   * Each call builds a new layout manager and a new adapter over the given list.
   */
  private void showChat(ArrayList<ChatList> chatMessage) {


    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    // Anchoring to the end keeps the latest messages visible at the bottom.
    layoutManager.setStackFromEnd(true);
    rvChat.setLayoutManager(layoutManager);
    adapter = new InboxAdapter(this, chatMessage);
    rvChat.setAdapter(adapter);
    adapter.notifyDataSetChanged();
  }

  /**
   * Copies each history entry field by field into a new ChatList and appends it after anything
   * already in the list. Empty history leaves the view unchanged.
   */
  @Override
  public void showHistoryChat(ArrayList<ChatList> chatList) {
    if (chatList.size() > 0) {
      for (int i = 0; i < chatList.size(); i++) {
        ChatList chatMessage = new ChatList();
        chatMessage.setFrom_id(chatList.get(i).getFrom_id());
        chatMessage.setMessage(chatList.get(i).getMessage());
        chatMessage.setProvider_id(chatList.get(i).getProvider_id());
        chatMessage.setUser_id(chatList.get(i).getUser_id());
        chatMessage.setRequest_id(chatList.get(i).getRequest_id());
        chatMessage.setType(chatList.get(i).getType());
        chatMessage.setTo_id(chatList.get(i).getTo_id());
        chatMessageArrayList.add(chatMessage);
      }


      showChat(chatMessageArrayList);
    }

  }

  @Override
  public void showProgress() {
    progressUtils.show();
  }

  @Override
  public void hideProgress() {
    progressUtils.dismiss();
  }
}
