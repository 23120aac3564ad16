/*
 * Signed-in home screen. In onCreate it binds views, injects and attaches the presenter, publishes
 * itself and its drawer through static fields, shows the work fragment for the stored provider
 * type and asks the server whether this driver still exists. Presenter callbacks come back here:
 * driverExist and unauthorizeAccess clear the local sign-in and restart at WelcomeActivity, and
 * updateApproveStatus records approval in the static status. Drawer items open other screens, and
 * permission and activity results are relayed to the fragment in R.id.frame. The updateNodeStatus
 * methods clear a Config flag and remove this provider from a Firebase list.
 */
package com.valvitor.ui.MainActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.database.FirebaseDatabase;
import com.valvitor.Config;
import com.valvitor.R;
import com.valvitor.TermsAndConditionsActivity;
import com.valvitor.app.App;
import com.valvitor.data.PrefConnect;
import com.valvitor.injection.component.DaggerAppComponent;
import com.valvitor.ui.Common.Delegate;
import com.valvitor.ui.Earnings.EarningsActivity;
import com.valvitor.ui.GetOnlineStatus;
import com.valvitor.ui.MainActivity.model.DriverExistRequest;
import com.valvitor.ui.MainActivity.presenter.MainPresenter;
import com.valvitor.ui.MainActivity.presenter.MainView;
import com.valvitor.ui.OurOrders.OurOrdersFragment;
import com.valvitor.ui.OurOrdersFM.OurOrdersFMFragment;
import com.valvitor.ui.TaxiFragment.TaxiFragment;
import com.valvitor.ui.Welcome.WelcomeActivity;
import com.valvitor.ui.beforeorderhistory.BeforeOrderHistory;
import com.valvitor.ui.history.HistoryActivity;
import com.valvitor.ui.payouts.PayoutsActivity;
import com.valvitor.ui.transactionhistory.TransactionHistoryActivity;

import javax.inject.Inject;

/*
 * Home of a signed-in provider: hosts the work screen of the stored PROVIDER_TYPE in R.id.frame
 * (4-7 TaxiFragment, 1/2 OurOrdersFMFragment, 3 OurOrdersFragment) and the navigation drawer.
 */
public class MainActivity extends AppCompatActivity implements MainView, NavigationView.OnNavigationItemSelectedListener {
    /**
     * Static so other screens can reach the drawer; both are reassigned in each onCreate and so
     * point at the latest MainActivity.
     */
    public static NavigationView navigationView;
    public static DrawerLayout drawer;
    /* is_approve from the server; 0 = not approved, going online is refused */
    public static int status;

    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @Inject
    MainPresenter presenter;
    /**
     * Read once in onCreate; when nothing is stored it is the empty string, which leads to
     * TaxiFragment and HistoryActivity.
     */
    private String providerType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // Injection has to come before attachView; without it presenter is still null there.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        Delegate.theMainActivity = this;
        drawer = drawerLayout;
        navigationView = navView;
        navigationView.setNavigationItemSelectedListener(this);
        // Home has no case in onNavigationItemSelected, so choosing it later only closes the
        // drawer.
        navigationView.getMenu().findItem(R.id.nav_home).setChecked(true);

        providerType = PrefConnect.readString(this, "PROVIDER_TYPE", "");
        // Only a first launch creates a fragment; after re-creation the fragment manager restores
        // the one already in the frame, with its state.
        if (savedInstanceState == null) {
            showFragment(createFragment(), null);
        }

        // Sent on every onCreate, re-creations included; with no stored FCM_TOKEN the empty
        // default is sent.
        DriverExistRequest request = new DriverExistRequest();
        request.setDevice_token(PrefConnect.readString(this, "FCM_TOKEN", ""));
        request.setService_id(providerType);
        presenter.driverExit(request);
    }

    private Fragment createFragment() {
        // Any value other than 1, 2 or 3, including an empty type, takes the default branch.
        switch (providerType) {
            case "1":
            case "2":
                return new OurOrdersFMFragment();
            case "3":
                return new OurOrdersFragment();
            default:
                return new TaxiFragment();
        }
    }

    private void showFragment(Fragment fragment, Bundle args) {
        if (args != null) {
            fragment.setArguments(args);
        }
        // Replace removes whatever fragment sits in R.id.frame; nothing is added to the back
        // stack, so back press never returns to the old fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.frame, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.nav_history:
                // Types 1, 2 and 3 get BeforeOrderHistory; every other value, empty included, gets
                // HistoryActivity.
                if (providerType.equals("1") || providerType.equals("2") || providerType.equals("3")) {
                    intent = new Intent(this, BeforeOrderHistory.class);
                } else {
                    intent = new Intent(this, HistoryActivity.class);
                }
                break;
            case R.id.nav_earnings:
                intent = new Intent(this, EarningsActivity.class);
                break;
            case R.id.nav_payouts:
                intent = new Intent(this, PayoutsActivity.class);
                break;
            case R.id.nav_transactions:
                intent = new Intent(this, TransactionHistoryActivity.class);
                break;
            case R.id.nav_terms:
                intent = new Intent(this, TermsAndConditionsActivity.class);
                // One activity serves both drawer items; POLICY "0" here and "1" below choose
                // which page it shows.
                intent.putExtra("POLICY", "0");
                break;
            case R.id.nav_privacy:
                intent = new Intent(this, TermsAndConditionsActivity.class);
                intent.putExtra("POLICY", "1");
                break;
        }
        // The drawer closes for every item, also those without a case, and returning true keeps
        // the tapped item shown as selected.
        drawer.closeDrawer(GravityCompat.START);
        if (intent != null) {
            startActivity(intent);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Order matters: an open drawer is closed first, then a fragment back stack is popped, and
        // only then does type 3 reload its fragment or the exit dialog appear.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            super.onBackPressed();
        } else if (providerType.equals("3")) {
            // OurOrdersFragment asks for the exit dialog itself when given BACKPRESS=5 (New tab only)
            Bundle bundle = new Bundle();
            bundle.putString("BACKPRESS", "5");
            // Replaces the current fragment, so a back press on type 3 rebuilds OurOrdersFragment
            // instead of leaving the activity.
            showFragment(new OurOrdersFragment(), bundle);
        } else {
            openAlertDialog();
        }
    }

    public void openAlertDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.exit_app));
        builder.setPositiveButton(getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // finishAffinity closes this activity and those below it in the task that
                        // share its affinity.
                        finishAffinity();
                    }
                });
        builder.setNegativeButton(getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });
        builder.create().show();
    }

    /* The fragments ask for permissions and GPS settings on this activity: hand the answers on. */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);
        // The support library puts a fragment's own request codes in the upper 16 bits and routes
        // those in super, so only codes with zero upper bits, such as 100 (100 >> 16 = 0), are
        // forwarded here; 0x10064 >> 16 = 1 is left to super, avoiding a second delivery.
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame);
        // Same rule as above: only activity-level request codes are relayed, so a result is not
        // delivered twice.
        if ((requestCode >> 16) == 0 && fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /* Called with "Force" when the task is removed: take this provider off the available list. */
    public void updateNodeStatus(String s) {
        // The flag is cleared before the Firebase write, so it ends false even when no sign-in row
        // exists and nothing is removed.
        Config.TAXI_DRIVER = false;
        removeNode("available_drivers", s);
    }

    public void updateNodeStatusCourier(String s) {
        Config.COURIER_DRIVER = false;
        removeNode("courier_available_drivers", s);
    }

    public void updateNodeStatusCargo(String s) {
        Config.CARGO_DRIVER = false;
        removeNode("cargo_available_drivers", s);
    }

    public void updateNodeStatusMoto(String s) {
        Config.MOTO_DRIVER = false;
        removeNode("moto_available_drivers", s);
    }

    private void removeNode(String node, String s) {
        Log.e("MainActivity", "removeNode: " + node + " " + s);
        // Only the first stored sign-in row supplies the provider id; with no row, nothing is
        // removed.
        if (App.getInstance().signinDetailsDao.queryBuilder().list().size() > 0) {
            String driverId = App.getInstance().signinDetailsDao.queryBuilder().list().get(0).getProvider_id();
            // removeValue returns a task that is not waited on, so this method returns before the
            // node is gone.
            FirebaseDatabase.getInstance().getReference(node).child(driverId).removeValue();
        }
    }

    @Override
    public void driverExist(GetOnlineStatus getOnlineStatus) {
        // the server does not know this provider (any more)
        unauthorizeAccess();
    }

    @Override
    public void updateApproveStatus(int is_approve) {
        // Static, so the value outlives this instance and is read through MainActivity.status by
        // any screen.
        status = is_approve;
    }

    @Override
    public void unauthorizeAccess() {
        // Local sign-in rows are deleted first, so a later removeNode call finds none and does
        // nothing.
        App.getInstance().signinDetailsDao.deleteAll();
        Toast.makeText(this, R.string.main_signed_out, Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, WelcomeActivity.class);
        // NEW_TASK with CLEAR_TASK empties the task, so back from WelcomeActivity cannot return to
        // this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * No progress indicator: both progress callbacks do nothing.
     */
    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }
}
