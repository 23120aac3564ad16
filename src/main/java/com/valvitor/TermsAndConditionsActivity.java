/*
 * Shows either the privacy-policy section or the terms section, chosen by the POLICY extra, and
 * opens any of four link texts in WebViewActivity. onCreate binds the toolbar through ButterKnife
 * and the other views through findViewById, makes this activity the click listener for the four
 * links, and picks the section to show. onClick takes the clicked view's displayed text and passes
 * it as the URL under Config.LAYOUT_URL.
 */
package com.valvitor;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

public class TermsAndConditionsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * These views are looked up by hand in onCreate, not bound by annotation.
     */
    LinearLayout terms_layout, privacy_layout;
    AppCompatTextView tv_bikeUrl, tv_lastUrl, tv_motoUrl,tv_privacyUrl;
    private String val;
    @BindView(R.id.toolbar)
    Toolbar toolbar;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);
        // Must run before the toolbar is used. Both setTitle and setUpToolbar depend on the
        // binding filling that field.
        ButterKnife.bind(this);
        tv_bikeUrl = findViewById(R.id.tv_bike_url);
        tv_lastUrl = findViewById(R.id.tv_last_url);
        tv_motoUrl = findViewById(R.id.tv_moto_url);
        tv_privacyUrl = findViewById(R.id.tv_privacy_url);
        terms_layout = findViewById(R.id.terms_layout);
        privacy_layout = findViewById(R.id.privacy_layout);

        tv_motoUrl.setOnClickListener(this);
        tv_lastUrl.setOnClickListener(this);
        tv_bikeUrl.setOnClickListener(this);
        tv_privacyUrl.setOnClickListener(this);


        // val stays null when the POLICY extra is absent.
        if (getIntent() != null) {
            val = getIntent().getStringExtra("POLICY");

        }
        // With no POLICY extra, neither branch runs, so both layouts keep the visibility set in
        // the XML and the toolbar title is left unchanged.
        if (val != null) {
            // Only the exact string "1" selects privacy. Any other value, for example "0" or "2",
            // shows the terms section.
            if (val.equals("1")) {
                toolbar.setTitle("Privacy Policy");
                privacy_layout.setVisibility(View.VISIBLE);
                terms_layout.setVisibility(View.GONE);
            } else {

                toolbar.setTitle("Terms And Conditions");
                privacy_layout.setVisibility(View.GONE);
                terms_layout.setVisibility(View.VISIBLE);
            }

        }

        // Runs after the title is chosen. The back arrow simply finishes this activity.
        setUpToolbar();
    }

    public void setUpToolbar() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_bike_url:
                intent = new Intent(TermsAndConditionsActivity.this, WebViewActivity.class);
                intent.putExtra(Config.LAYOUT_URL, tv_bikeUrl.getText().toString());
                startActivity(intent);
                break;

            case R.id.tv_last_url:
                intent = new Intent(TermsAndConditionsActivity.this, WebViewActivity.class);
                intent.putExtra(Config.LAYOUT_URL, tv_lastUrl.getText().toString());
                startActivity(intent);
                break;

            case R.id.tv_moto_url:
                intent = new Intent(TermsAndConditionsActivity.this, WebViewActivity.class);
                intent.putExtra(Config.LAYOUT_URL, tv_motoUrl.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_privacy_url:
                intent = new Intent(TermsAndConditionsActivity.this, WebViewActivity.class);
                intent.putExtra(Config.LAYOUT_URL, tv_privacyUrl.getText().toString());
                startActivity(intent);
                break;

        }
    }
}
