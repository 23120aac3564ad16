/*
 * Menu screen that shows service categories as tappable layouts. ButterKnife binds the views in
 * onCreate. One click handler maps each layout to a numeric code, writes it under the
 * PROVIDER_TYPE key through PrefConnect, and then opens SigninActivity. Pressing back closes the
 * whole task instead of returning to an earlier screen.
 */
package com.valvitor.ui.MenuList;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valvitor.R;
import com.valvitor.data.PrefConnect;
import com.valvitor.ui.Signin.SigninActivity;

public class MenuListActivity extends AppCompatActivity {
    /**
     * These bound views stay null until ButterKnife.bind runs in onCreate, and unbind sets them to
     * null again.
     */
    @BindView(R.id.txtTaxi)
    AppCompatTextView txtTaxi;
    @BindView(R.id.taxi_layout)
    LinearLayout taxiLayout;
    @BindView(R.id.txtEncargo)
    AppCompatTextView txtEncargo;
    @BindView(R.id.engargo_layout)
    LinearLayout engargoLayout;
    @BindView(R.id.txtCarga)
    AppCompatTextView txtCarga;
    @BindView(R.id.carga_layout)
    LinearLayout cargaLayout;
    @BindView(R.id.txtComida)
    AppCompatTextView txtComida;
    @BindView(R.id.comida_layout)
    LinearLayout comidaLayout;
    @BindView(R.id.txtCompra)
    AppCompatTextView txtCompra;
    @BindView(R.id.compra_layout)
    LinearLayout compraLayout;
    @BindView(R.id.txtAyuda)
    AppCompatTextView txtAyuda;
    @BindView(R.id.auyda_layout)
    LinearLayout auydaLayout;
    private Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_list);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. A missing required id makes bind throw.
        ButterKnife.bind(this);
    }

    /**
     * Seven ids share this handler, including moto_layout, which has no field here and is bound
     * for its click only.
     */
    @OnClick({R.id.taxi_layout, R.id.engargo_layout, R.id.carga_layout, R.id.comida_layout, R.id.compra_layout, R.id.moto_layout, R.id.auyda_layout})
    public void onbtnViewClicked(View view) {
        // The handler tells the layouts apart only by view id. Since every case ends in the same
        // startActivity call, the stored code is the only thing that differs between categories.
        switch (view.getId()) {
            // Each case writes the code before starting sign-in, so the preference is already set
            // when SigninActivity is created. Tapping comida_layout, for example, stores 1.
            case R.id.taxi_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "4");
                startActivity(new Intent(this, SigninActivity.class));
                break;
            case R.id.engargo_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "5");
                startActivity(new Intent(this, SigninActivity.class));
                break;
            case R.id.carga_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "6");
                startActivity(new Intent(this, SigninActivity.class));
                break;
            case R.id.comida_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "1");
                startActivity(new Intent(this, SigninActivity.class));
                break;
            case R.id.compra_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "2");
                startActivity(new Intent(this, SigninActivity.class));
                break;
            // The codes do not follow layout order: taxi 4, encargo 5, carga 6, comida 1, compra
            // 2, moto 7, ayuda 3. A new category needs an id in the OnClick list, a case here, and
            // its own code.
            case R.id.moto_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "7");
                startActivity (new Intent(this, SigninActivity.class));
                break;

            case R.id.auyda_layout:
                PrefConnect.writeString(this, "PROVIDER_TYPE", "3");
                startActivity(new Intent(this, SigninActivity.class));
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and every activity below it in the task that shares
        // its affinity, so back leaves the app rather than revealing an earlier screen.
        finishAffinity();

    }

    private void showDialogSoon() {
        dialog = new Dialog(this, R.style.SlideTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.comming_soon_layout);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_close);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
    }
    private void openAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(
                R.string.exit_app));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_HOME);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                        System.exit(0);
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }

                });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
