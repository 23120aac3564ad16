/*
 * Builds one order row from handyman_order_item and fills it from a HandyManProviderDetails. Texts
 * come straight from the order, with the currency and order-id prefixes read from PrefConnect on
 * each bind. The distance line is worked out from the provider position the adapter passes in. It
 * is hidden when that position or the order's own coordinates are missing or can't be parsed.
 * Button labels and listeners are left to the adapters through the package-visible fields.
 */
package com.valvitor.ui.OurOrders.HandyManAdapter;

import android.content.Context;
import android.location.Location;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;

/*
 * One row of the handyman order lists (new, current, past): customer, total, order id, date,
 * address, distance from the provider's last position, and two action buttons each adapter labels.
 */
class HandyManOrderHolder extends RecyclerView.ViewHolder {
    AppCompatTextView name, total, orderId, date, address, distance;
    LinearLayout buttons;
    AppCompatButton left, right;

    HandyManOrderHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params come from it.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.handyman_order_item, parent, false));
        name = itemView.findViewById(R.id.tv_order_name);
        total = itemView.findViewById(R.id.tv_order_total);
        orderId = itemView.findViewById(R.id.tv_order_id);
        date = itemView.findViewById(R.id.tv_order_date);
        address = itemView.findViewById(R.id.tv_order_address);
        distance = itemView.findViewById(R.id.tv_order_distance);
        buttons = itemView.findViewById(R.id.layout_order_buttons);
        left = itemView.findViewById(R.id.btn_order_left);
        right = itemView.findViewById(R.id.btn_order_right);
    }

    void bind(HandyManProviderDetails order, double lat, double lang) {
        Context context = itemView.getContext();
        name.setText(order.getName());
        total.setText(PrefConnect.readString(context, "CURRENCY", "") + " " + order.getBill_amount());
        orderId.setText(PrefConnect.readString(context, "ORDER_PREFIX", "") + order.getId());
        date.setText(order.getCreated_at());
        address.setText(order.getAddress());

        // Hidden first because rows are reused: otherwise a row bound to an order without
        // coordinates would keep the previous order's distance.
        distance.setVisibility(View.GONE);
        // lat/lang stay 0 until the fragment has had a location fix.
        if (lat != 0 && lang != 0 && order.getLat() != null && order.getLng() != null) {
            // The checks above include null because Double.parseDouble(null) throws
            // NullPointerException, which this catch would not stop.
            try {
                float[] metres = new float[1];
                Location.distanceBetween(lat, lang, Double.parseDouble(order.getLat()), Double.parseDouble(order.getLng()), metres);
                // distanceBetween writes the distance in metres into metres[0]; 2500 m becomes
                // 2.5f as the argument of the req_distance string.
                distance.setText(context.getString(R.string.req_distance, metres[0] / 1000f));
                distance.setVisibility(View.VISIBLE);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
