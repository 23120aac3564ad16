/*
 * Shows a provider's earnings screen. onCreate binds the views, sets up the toolbar, prepares
 * empty chart lists and starts getEarnings, which requests data with the stored "PROVIDER_TYPE"
 * preference. Only when the asynchronous reply reports success does the callback fill in total
 * earnings, today's earnings, today's trips and a bar chart with one bar per day entry. Leaving
 * through the toolbar arrow or the back button re-checks the home item in MainActivity's static
 * navigation view before finishing. Connectivity changes are shown as a snackbar anchored on
 * parantLayout.
 */
package com.valvitor.ui.Earnings;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.valvitor.Constants;
import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.injection.module.ApiModule;
import com.valvitor.ui.Common.ConnectivityReceiver;
import com.valvitor.ui.MainActivity.MainActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EarningsActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    Toolbar toolbar;
    BarDataSet Bardataset;
    /**
     * Parallel lists: index i holds the bar value and its day label, so the two must be appended
     * together to stay the same length.
     */
    ArrayList<BarEntry> BARENTRY;
    ArrayList<String> BarEntryLabels;
    BarData BARDATA;
    BarChart chart;
    TextView earningsToday, tripsToday, earning_total;
    /**
     * The only view bound by ButterKnife; it is the snackbar anchor in onNetworkConnectionChanged.
     */
    @BindView(R.id.parant_layout)
    LinearLayout parantLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        // Must follow setContentView, because binding looks up parant_layout in the inflated
        // layout.
        ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        chart = findViewById(R.id.weeklyChart);
        earningsToday = findViewById(R.id.earnings_today);
        tripsToday = findViewById(R.id.totalTrips);
        earning_total = findViewById(R.id.earning_total);

        setUpToolbar();
        com.valvitor.app.App.getInstance().setConnectivityListener(this);

        // The lists are created before getEarnings so the later callback has somewhere to append.
        BARENTRY = new ArrayList<BarEntry>();

        BarEntryLabels = new ArrayList<String>();

        getEarnings();

    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (isConnected) {
            Constants.snack_bar(parantLayout, "Good Internet Connection!!!", Snackbar.LENGTH_LONG, EarningsActivity.this, "unknown");
        } else {
            Constants.snack_bar(parantLayout, "Not Connected to  Internet Connection!!!", Snackbar.LENGTH_LONG, EarningsActivity.this, "unknown");
        }
    }

    private void getEarnings() {

        // The call is enqueued, so onCreate returns at once and the views are filled only when
        // onResponse runs.
        Call<EarningsResponse> call1 = ApiModule.getApiAuthInterface(EarningsActivity.this).getEarnings(PrefConnect.readString(EarningsActivity.this, "PROVIDER_TYPE", ""));
        call1.enqueue(new Callback<EarningsResponse>() {
            @Override
            public void onResponse(Call<EarningsResponse> call, Response<EarningsResponse> response) {
                if (response.isSuccessful()) {
                    // Only a body whose success string equals "true", ignoring case, updates the
                    // screen.
                    if (response.body().getSuccess().equalsIgnoreCase("true")) {

                        if (response.body().getTotal_earnings() != null) {
                            // "%.2f" rounds to two places; with no stored currency the default " "
                            // gives " " + " " + "1234.50" for a value of "1234.5".
                            double val = Double.parseDouble(response.body().getTotal_earnings());
                            earning_total.setText(PrefConnect.readString(EarningsActivity.this, "CURRENCY", " ") + " " + String.format("%.2f", val));
                        } else {
                            // A missing total shows as a plain "0", not "0.00".
                            earning_total.setText(PrefConnect.readString(EarningsActivity.this, "CURRENCY", " ") + " " + "0");
                        }
                        if (response.body().getToday_earnings() != null) {
                            double val = Double.parseDouble(response.body().getToday_earnings());
                            Log.e("Kora ", "onResponse:val1 " + val);

                            Log.e("Kora ", "onResponse:val1 " + String.format("%.2f", val));
                            earningsToday.setText(PrefConnect.readString(EarningsActivity.this, "CURRENCY", " ") + " " + String.format("%.2f", val));
                        } else {
                            earningsToday.setText(PrefConnect.readString(EarningsActivity.this, "CURRENCY", " ") + " " + "0");
                        }

                        if (response.body().getToday_trip() != null) {
                            // The trip count is shown as sent, followed by the localized trips
                            // word.
                            tripsToday.setText(response.body().getToday_trip() + " " + getResources().getString(R.string.trips));
                        } else {
                            tripsToday.setText("0 " + getResources().getString(R.string.trips));
                        }

                        // Each entry becomes a bar at x index i; a null total becomes 0, so its
                        // day still gets a bar and label. For example, totals ["12.5", null] give
                        // a 12.5 bar at 0 and an empty bar at 1.
                        for (int i = 0; i < response.body().getEarnings().size(); i++) {
                            if (response.body().getEarnings().get(i).getTotal() == null) {
                                BARENTRY.add(new BarEntry(Float.parseFloat("0"), i));
                                BarEntryLabels.add(response.body().getEarnings().get(i).getDay());
                            } else {
                                BARENTRY.add(new BarEntry(Float.parseFloat(response.body().getEarnings().get(i).getTotal()), i));
                                BarEntryLabels.add(response.body().getEarnings().get(i).getDay());

                            }
                        }


                        Bardataset = new BarDataSet(BARENTRY, "This Week Earnings");

                        // Labels are matched to bars by the same x index used above.
                        BARDATA = new BarData(BarEntryLabels, Bardataset);

                        Bardataset.setColors(ColorTemplate.COLORFUL_COLORS);

                        chart.setData(BARDATA);

                        chart.setDescription("");

                        // Bars grow vertically over 3000 milliseconds.
                        chart.animateY(3000);
                    }
                }

            }

            @Override
            public void onFailure(Call<EarningsResponse> call, Throwable t) {
                Constants.snack_bar(parantLayout, "Api Failure", Snackbar.LENGTH_LONG, EarningsActivity.this, "unknown");
            }
        });
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the home selection in the shared navigation menu so the drawer no
                // longer shows this screen as current.
                MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
                EarningsActivity.this.finish();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Same home re-check as the toolbar arrow, so both exits leave the menu in the same state.
        MainActivity.navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);
        EarningsActivity.this.finish();
    }
}
