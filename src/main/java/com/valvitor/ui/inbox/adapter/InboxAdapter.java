/*
 * Binds chat messages to rows of one layout that holds both bubble variants. The constructor reads
 * the provider's own id and the customer's picture name once, so later sign-in or preference
 * changes do not reach an existing adapter. Each bind compares the message's sender with that id,
 * shows one bubble and hides the other. The list is kept by reference, so its owner must call a
 * notify method after changing it.
 */
package com.valvitor.ui.inbox.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.inbox.model.ChatList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/*
 * Chat bubbles: a message whose from_id is this provider's socket id ("Provider_<provider_id>")
 * is drawn on the right; any other on the left with the customer's picture (pref IMG_USER).
 */
public class InboxAdapter extends RecyclerView.Adapter<InboxAdapter.ViewHolder> {
    private final Context context;
    private final ArrayList<ChatList> chatList;
    private final String ownId;
    private final String userImage;

    public InboxAdapter(Context context, ArrayList<ChatList> chatList) {
        this.context = context;
        this.chatList = chatList;
        // The first stored sign-in row wins, so provider id 42 gives "Provider_42". With no row,
        // the saved socket id is used instead.
        ownId = App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0
                ? "Provider_" + App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id()
                : PrefConnect.readString(context, "UNIQUEID_SOCKET", "");
        userImage = PrefConnect.readString(context, "IMG_USER", "");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.inbox_chat_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChatList chat = chatList.get(position);
        // A null from_id counts as another sender, because equals(null) is false.
        boolean mine = ownId.equals(chat.getFrom_id());
        // Both visibilities are set on every bind because rows are recycled. Setting only one
        // would leave the previous message's bubble showing.
        holder.myLayout.setVisibility(mine ? View.VISIBLE : View.GONE);
        holder.userLayout.setVisibility(mine ? View.GONE : View.VISIBLE);
        if (mine) {
            holder.myMessage.setText(chat.getMessage());
        } else {
            holder.userMessage.setText(chat.getMessage());
            // Skipped when no picture name is stored. Otherwise the req_avatar color shows while
            // the image loads and again if the load fails.
            if (!userImage.isEmpty()) {
                Picasso.with(context).load("http://" + com.valvitor.Config.HOST + "/servicejoy/27Halo09//public/uploads/" + userImage)
                        .placeholder(R.color.req_avatar).error(R.color.req_avatar).into(holder.userImage);
            }
        }
    }

    @Override
    public int getItemCount() {
        return chatList.size();
    }

    /**
     * Looks up all five views once per inflated row, so binding does not repeat findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout userLayout, myLayout;
        AppCompatTextView userMessage, myMessage;
        CircleImageView userImage;

        public ViewHolder(View itemView) {
            super(itemView);
            userLayout = itemView.findViewById(R.id.layout_user_message);
            myLayout = itemView.findViewById(R.id.layout_my_message);
            userMessage = itemView.findViewById(R.id.tv_user_message);
            myMessage = itemView.findViewById(R.id.tv_my_message);
            userImage = itemView.findViewById(R.id.img_user_chat);
        }
    }
}
