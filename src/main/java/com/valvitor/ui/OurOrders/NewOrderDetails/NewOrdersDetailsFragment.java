/*
 * Fills a details screen from the order in its arguments. Depending on the list status it shows
 * accept/reject buttons, a start/end spinner, or neither. Call, map and chat start other
 * activities with the order's data. Accept and the spinner leave this screen first through
 * backToOrders, then call methods on the OurOrdersFragment it returns. Reject sends its own status
 * request and leaves only after a successful answer. details and status are set once in
 * onCreateView and read by the handlers later.
 */
package com.valvitor.ui.OurOrders.NewOrderDetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valvitor.R;
import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.data.ProgressUtils;
import com.valvitor.injection.module.ApiModule;
import com.valvitor.ui.OurOrders.Model.HandyManProviderDetails;
import com.valvitor.ui.OurOrders.Model.ProviderItemList;
import com.valvitor.ui.OurOrders.Model.UpdateResponseHandy;
import com.valvitor.ui.OurOrders.Model.UpdateStatusRequestHandy;
import com.valvitor.ui.OurOrders.NewOrderDetails.Adapter.ItemAdapter;
import com.valvitor.ui.OurOrders.OurOrdersFragment;
import com.valvitor.ui.inbox.InboxActivity;

import java.util.ArrayList;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*
 * Details of one handyman order, shown by OurOrdersFragment.setHandyManNewOrderDetails in place of
 * the order list (R.id.frame, back stack). Arguments: HANDY_MAN_NEW_ORDER_DETAILS (the order) and
 * STATUS, the list it came from: "1" new (accept / reject), "2" current (start / end job), "3" past.
 */
public class NewOrdersDetailsFragment extends Fragment {

    /**
     * Stays null unless injected; onCreateView then builds it, and only updateOrder uses it.
     */
    @Inject
    ApiInterface apiInterface;

    @BindView(R.id.txtName)
    AppCompatTextView txtName;
    @BindView(R.id.txtNameVal)
    AppCompatTextView txtNameVal;
    @BindView(R.id.txtDate)
    AppCompatTextView txtDate;
    @BindView(R.id.txtOrderId)
    AppCompatTextView txtOrderId;
    @BindView(R.id.txtOrderIdVal)
    AppCompatTextView txtOrderIdVal;
    @BindView(R.id.orderLayout)
    LinearLayout orderLayout;
    @BindView(R.id.call_image)
    AppCompatImageView callImage;
    @BindView(R.id.txtMobileNo)
    AppCompatTextView txtMobileNo;
    @BindView(R.id.btnCall)
    AppCompatButton btnCall;
    @BindView(R.id.callCustomer)
    LinearLayout callCustomer;
    @BindView(R.id.static_map)
    AppCompatImageView staticMap;
    @BindView(R.id.mapLocation)
    AppCompatImageView mapLocation;
    @BindView(R.id.txtLoaction)
    AppCompatTextView txtLoaction;
    @BindView(R.id.txtAddress)
    AppCompatTextView txtAddress;
    @BindView(R.id.print_invoice)
    RelativeLayout printInvoice;
    @BindView(R.id.subText)
    AppCompatTextView subText;
    @BindView(R.id.txtSub)
    AppCompatTextView txtSub;
    @BindView(R.id.Tax)
    AppCompatTextView Tax;
    @BindView(R.id.txtTax)
    AppCompatTextView txtTax;
    @BindView(R.id.Tot)
    AppCompatTextView Tot;
    @BindView(R.id.totTot)
    AppCompatTextView totTot;
    @BindView(R.id.btnAccept)
    AppCompatButton btnAccept;
    @BindView(R.id.btnReject)
    AppCompatButton btnReject;
    @BindView(R.id.txtItem)
    AppCompatTextView txtItem;
    @BindView(R.id.itemRecyclerView)
    RecyclerView itemRecyclerView;
    @BindView(R.id.btnLayout)
    LinearLayout btnLayout;
    @BindView(R.id.statusSpinner)
    AppCompatSpinner statusSpinner;
    @BindView(R.id.btnCancel)
    AppCompatButton btnCancel;
    @BindView(R.id.spinnerLayout)
    LinearLayout spinnerLayout;
    @BindView(R.id.qtyLayout)
    LinearLayout qtyLayout;
    @BindView(R.id.aboveView)
    View aboveView;
    @BindView(R.id.belowView)
    View belowView;
    @BindView(R.id.btnChat)
    AppCompatButton btnChat;
    @BindView(R.id.parant_layout)
    RelativeLayout parantLayout;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * must not be used after that.
     */
    Unbinder unbinder;
    /**
     * Stays null when the arguments are missing or hold no order; setDetails is then skipped and
     * the views keep their layout defaults.
     */
    private HandyManProviderDetails details;
    /**
     * Any value other than "1" or "2", null included, hides both action layouts, because the
     * equals checks are made on the literals.
     */
    private String status;
    private ProgressUtils progressUtils;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_orders_details, container, false);
        unbinder = ButterKnife.bind(this, view);
        progressUtils = new ProgressUtils(getActivity());
        // AppComponent has no inject method for this fragment, so the client is built here.
        if (apiInterface == null) {
            apiInterface = ApiModule.getApiAuthInterface(getActivity());
        }

        if (getArguments() != null) {
            details = (HandyManProviderDetails) getArguments().getSerializable("HANDY_MAN_NEW_ORDER_DETAILS");
            status = getArguments().getString("STATUS");
        }
        if (details != null) {
            setDetails();
        }

        btnLayout.setVisibility("1".equals(status) ? View.VISIBLE : View.GONE);
        spinnerLayout.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
        statusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                // 0 is the prompt; 1 starts the job ("5"), 2 ends it ("3") with the photo dialog, over the
                // Current tab (which the list reloads after the upload).
                if (position > 0) {
                    // backToOrders pops this screen before the list is used, so the calls below
                    // reach the list fragment restored into R.id.frame; if something else is
                    // there, the selection only leaves this screen.
                    OurOrdersFragment orders = backToOrders();
                    if (orders != null) {
                        orders.gotoHandyManOngoingOrder("2");
                        // Example: selecting position 2 passes "3" with this order's id.
                        orders.showDialog(details.getId(), position == 1 ? "5" : "3");
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        return view;
    }

    private void setDetails() {
        // Built once so the sub total, tax and total share the same prefix: the currency text, a
        // space, then an amount such as "40.00".
        String currency = PrefConnect.readString(getActivity(), "CURRENCY", "") + " ";
        txtNameVal.setText(details.getName());
        txtDate.setText(details.getCreated_at());
        txtOrderIdVal.setText(PrefConnect.readString(getActivity(), "ORDER_PREFIX", "") + details.getId());
        txtMobileNo.setText(details.getUser_mobile());
        txtAddress.setText(details.getAddress());
        txtSub.setText(currency + details.getPrice());
        txtTax.setText(currency + details.getTax());
        totTot.setText(currency + details.getBill_amount());

        // A null item list becomes an empty one, so ItemAdapter always gets a list and the section
        // shows no rows.
        ArrayList<ProviderItemList> items = details.getRequest_detail() != null
                ? details.getRequest_detail() : new ArrayList<ProviderItemList>();
        itemRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemRecyclerView.setAdapter(new ItemAdapter(getActivity(), items));
    }

    @OnClick(R.id.btnCall)
    public void onCallViewClicked() {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed and the user still places the call.
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse("tel:" + details.getUser_mobile()));
        startActivity(callIntent);
    }

    @OnClick({R.id.static_map, R.id.btnAccept, R.id.btnReject, R.id.btnChat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.static_map:
                // A geo link of 0,0 with a q of lat,lng(label) asks map apps to show that point
                // under that label; Uri.encode stops spaces and commas in the address from
                // breaking the query. Example: lat 12.9, lng 77.6 and "Main St" give
                // geo:0,0?q=12.9,77.6(Main%20St).
                Intent mapIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("geo:0,0?q=" + details.getLat() + "," + details.getLng() + "(" + Uri.encode(details.getAddress()) + ")"));
                // If no app handles the geo link, the click is ignored instead of startActivity
                // throwing ActivityNotFoundException.
                if (mapIntent.resolveActivity(getActivity().getPackageManager()) != null) {
                    startActivity(mapIntent);
                }
                break;
            case R.id.btnAccept:
                // As the list's Accept: the lists reload New on return, then the answer opens Current.
                OurOrdersFragment orders = backToOrders();
                if (orders != null) {
                    orders.callHandyManAcceptService("2", details.getId());
                }
                break;
            case R.id.btnReject:
                // Unlike accept, reject stays on this screen until the server answers; see
                // updateOrder.
                updateOrder("8");
                break;
            case R.id.btnChat:
                // Passes the customer's id, name, picture and mobile, plus the order id, to
                // InboxActivity under the keys below.
                Intent intent = new Intent(getActivity(), InboxActivity.class);
                intent.putExtra("USER_ID", details.getUser_id());
                intent.putExtra("REQ_ID", details.getId());
                intent.putExtra("IMG_USER", details.getProfile_pic());
                intent.putExtra("USER_NAME", details.getName());
                intent.putExtra("MOB_NBR", details.getUser_mobile());
                startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.btnCancel)
    public void onViewClicked() {
        // popBackStack is asynchronous and nothing follows it here, so unlike backToOrders this
        // needs no immediate pop.
        getFragmentManager().popBackStack();
    }

    /* Reject ("8") the order, then go back to the lists, which reload New without it. */
    private void updateOrder(final String newStatus) {
        // When offline, no request is made, no progress is shown and the screen stays open.
        if (!App.getInstance().isOnline()) {
            App.getInstance().offline();
            return;
        }
        UpdateStatusRequestHandy request = new UpdateStatusRequestHandy();
        request.setStatus(newStatus);
        request.setRequest_id(details.getId());
        request.setProvider_type(PrefConnect.readString(getActivity(), "PROVIDER_TYPE", ""));
        // Shown before enqueue and dismissed in both callbacks, so every outcome closes it.
        progressUtils.show();
        apiInterface.getUpdateRequestHandy(request).enqueue(new Callback<UpdateResponseHandy>() {
            @Override
            public void onResponse(Call<UpdateResponseHandy> call, Response<UpdateResponseHandy> response) {
                progressUtils.dismiss();
                // isAdded covers the user having left while the call ran, when there would be no
                // fragment manager to pop; an unsuccessful answer leaves the user on this screen.
                if (response.isSuccessful() && isAdded()) {
                    backToOrders();
                }
            }

            @Override
            public void onFailure(Call<UpdateResponseHandy> call, Throwable t) {
                // A network failure only closes the progress; the order stays open for another
                // try.
                progressUtils.dismiss();
            }
        });
    }

    /* Leaves the details; the order lists come back and reload. */
    private OurOrdersFragment backToOrders() {
        FragmentManager fragmentManager = getFragmentManager();
        // The immediate pop is needed because with popBackStack the frame would still hold this
        // fragment when findFragmentById runs, and the method would return null.
        fragmentManager.popBackStackImmediate();
        Fragment fragment = fragmentManager.findFragmentById(R.id.frame);
        return fragment instanceof OurOrdersFragment ? (OurOrdersFragment) fragment : null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings once the view is gone.
        unbinder.unbind();
    }
}
