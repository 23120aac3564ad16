/*
 * Welcome screen that applies the saved language before building its layout, lets the user switch
 * between two languages from a bottom sheet, and sends the sign-in button to one of two screens.
 * The language code is kept under the LASTLANG preference key. onCreate reads it, falling back to
 * en, and changeLanBefore writes it back and sets the locale. changeLan does the same from a list
 * tap, then restarts this activity so the layout is inflated again with the new strings. The
 * bottom-sheet list, its adapter and the click handler share the list and adapter fields.
 */
package com.valvitor.ui.Welcome;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.R;
import com.valvitor.app.App;
import com.valvitor.base.BaseActivity;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MenuList.MenuListActivity;
import com.valvitor.ui.Welcome.adapter.LangAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Locale;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.btnSignIn)
    AppCompatButton btnSignIn;
    @BindView(R.id.iv_img_flag)
    CircleImageView ivImgFlag;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    private LangAdapter adapter;
    private BottomSheetDialog mBottomSheetDialog;
    private View bottomSheet;
    private AlertDialog offlineDialog;

    /**
     * Row order here must match the drawable array given to the adapter, because both are indexed
     * by the same position.
     */
    ArrayList<LangModel> langModelArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The locale has to be set before setContentView so the inflated layout picks up strings
        // for the saved language. An empty value means nothing was saved yet, so en is used and
        // written back.
        if (PrefConnect.readString(this, "LASTLANG", "").isEmpty()) {
            Log.e("Robin ", "onCreate:Change " + PrefConnect.readString(this, "LASTLANG", ""));
            changeLanBefore("en");
        } else {
            changeLanBefore(PrefConnect.readString(this, "LASTLANG", ""));
        }
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        // The adapter pairs flag_round with English (index 0) and us with Indonesia (index 1), so
        // the flag shown here matches the current language.
        if (PrefConnect.readString(this, "LASTLANG", "").equalsIgnoreCase("en")) {
            ivImgFlag.setImageDrawable(getResources().getDrawable(R.drawable.flag_round));
        } else {
            ivImgFlag.setImageDrawable(getResources().getDrawable(R.drawable.us));
        }
    }

    // Show the language chooser dialog
    private void showChangeLang() {
        mBottomSheetDialog = new BottomSheetDialog(this);
        bottomSheet = getLayoutInflater().inflate(R.layout.chooselang_layout, null);
        mBottomSheetDialog.setContentView(bottomSheet);
        AppCompatImageView closeButton = mBottomSheetDialog.findViewById(R.id.img_close);
        RecyclerView langRecyclerView = mBottomSheetDialog.findViewById(R.id.rv_lang);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBottomSheetDialog.dismiss();
            }
        });


        /*SET ALL NECESSARY PARAMETERS*/
        langModelArrayList.clear();
        // The list field outlives each opening of the sheet, so it is cleared first; otherwise
        // every opening would append two more rows. Index 0 is English/en and index 1 is
        // Indonesia/in.
        LangModel langModel = new LangModel();
        langModel.setName("English");
        langModel.setShort_name("en");
        langModelArrayList.add(langModel);
        LangModel langModel1 = new LangModel();
        langModel1.setName("Indonesia");
        langModel1.setShort_name("in");
        langModelArrayList.add(langModel1);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        langRecyclerView.setLayoutManager(mLayoutManager);

        // A new adapter is made on each opening, so its selected position and flag start again at
        // 0 and false.
        adapter = new LangAdapter(WelcomeActivity.this, langModelArrayList, new int[]{R.drawable.flag_round, R.drawable.us});
        langRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // A tap marks the row in the adapter and redraws it, then passes that row's short code
        // (for example in) to changeLan, which saves it and restarts the screen.
        ItemClickSupport.addTo(langRecyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Log.e("Robin ", "onItemClicked: " + position);
                adapter.OnItemClicked(position, true);
                adapter.notifyDataSetChanged();
                changeLan(langModelArrayList.get(position).getShort_name());
            }
        });
        mBottomSheetDialog.show();
    }

    // Change Lang and restart this screen
    private void changeLan(String language) {
        PrefConnect.writeString(this, "LASTLANG", language);

        // The Locale built from the short code becomes both the JVM default and the locale in this
        // activity's resource configuration.
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
        // The sheet is dismissed before the activity finishes so the dialog is not left attached
        // to a finishing window.
        mBottomSheetDialog.dismiss();
        // The activity restarts itself with no transition animation, so it looks like an in-place
        // reload with views built in the new language.
        Intent intent = new Intent(this, WelcomeActivity.class);
        startActivity(intent);
        this.overridePendingTransition(0, 0);
        finish();
    }

    // Change Lang
    private void changeLanBefore(String language) {
        // Same steps as changeLan, but with no dialog and no restart. It touches no views, so
        // onCreate can call it before the layout exists.
        PrefConnect.writeString(this, "LASTLANG", language);
        Locale locale = new Locale(language);
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("Robin ", "onDestroy:Incoming ");
    }

    @Override
    public void isNetworkAvailable(final boolean isConnected, final AlertDialog.Builder builder) {
        if (!isConnected) {
            if (offlineDialog == null || !offlineDialog.isShowing())
                offlineDialog = builder.show();
        } else if (offlineDialog != null) {
            offlineDialog.dismiss();
        }
    }

    @OnClick({R.id.iv_img_flag, R.id.btnSignIn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img_flag:
                showChangeLang();
                break;
            case R.id.btnSignIn:
                // Any stored sign-in row leads to MainActivity; an empty table leads to
                // MenuListActivity.
                if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
                    startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
                } else {
                    startActivity(new Intent(WelcomeActivity.this, MenuListActivity.class));
                }
                break;
        }
    }
}
