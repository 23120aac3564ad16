/*
 * RecyclerView adapter that shows one row per TransactionHistoryList entry. The list comes from
 * the caller and is held by reference rather than copied. onCreateViewHolder inflates the row
 * layout, and the ViewHolder binds its views with ButterKnife. onBindViewHolder then fills in the
 * transaction id, date and amount, reading the currency from preferences for each row.
 */
package com.valvitor.ui.transactionhistory.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.transactionhistory.TransactionHistoryActivity;
import com.valvitor.ui.transactionhistory.model.TransactionHistoryList;

import java.util.ArrayList;

public class PayoutHistoryAdapter extends RecyclerView.Adapter<PayoutHistoryAdapter.ViewHolder> {
    TransactionHistoryActivity payoutHistoryActivity;
    ArrayList<TransactionHistoryList> transactionHistoryLists;
    private String date;

    public PayoutHistoryAdapter(TransactionHistoryActivity payoutHistoryActivity, ArrayList<TransactionHistoryList> transactionHistoryLists) {
        this.payoutHistoryActivity = payoutHistoryActivity;
        this.transactionHistoryLists = transactionHistoryLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the root's layout params are resolved.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payouts_history_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Html.fromHtml renders the font tag, so only the "Transaction id:" label appears grey and
        // the id follows in the default colour.
        holder.tvTransId.setText(Html.fromHtml("<font color='#737373'>Transaction id:</font> " + transactionHistoryLists.get(position).getTransaction_id()));
        holder.tvDate.setText("Date: " + transactionHistoryLists.get(position).getTransaction_date());
        // The currency is read at bind time. For example, a stored "USD" and amount 25 show "USD
        // 25"; with nothing stored, the row shows " 25" with a leading space.
        holder.tvRupees.setText(PrefConnect.readString(payoutHistoryActivity,"CURRENCY","") + " "+transactionHistoryLists.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly, so a change to that list shows only after
        // the adapter is notified.
        return transactionHistoryLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_cabs)
        AppCompatImageView ivCabs;
        @BindView(R.id.tv_trans_id)
        AppCompatTextView tvTransId;
        @BindView(R.id.tv_date)
        AppCompatTextView tvDate;
        @BindView(R.id.tv_status)
        AppCompatTextView tvStatus;
        @BindView(R.id.center_layout)
        LinearLayout centerLayout;
        @BindView(R.id.tv_rupees)
        AppCompatTextView tvRupees;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding against itemView fills the annotated fields above when the holder is
            // created, so onBindViewHolder can use them straight away.
            ButterKnife.bind(this, itemView);
        }
    }

}
