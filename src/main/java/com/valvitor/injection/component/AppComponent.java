/*
 * Declares the application's single Dagger component. It assembles the bindings of the five listed
 * modules and exposes one inject overload for each object that needs its fields filled: the
 * application class, each screen (activities and fragments) and each screen's presenter
 * implementation. Dagger writes the implementation of this interface, and callers create that
 * object once. They then pass each already-constructed instance to the matching inject call, which
 * fills its @Inject fields and methods but never constructs it. Because the component is
 * @Singleton, singleton-scoped bindings such as the shared Gson and both ApiInterface services
 * exist once per component instance.
 */
package com.valvitor.injection.component;

import com.valvitor.app.App;
import com.valvitor.injection.module.ApiModule;
import com.valvitor.injection.module.AppModule;
import com.valvitor.injection.module.CommonModule;
import com.valvitor.injection.module.PersistentModule;
import com.valvitor.injection.module.PresenterModule;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MainActivity.presenter.MainImpl;
import com.valvitor.ui.OurOrders.OurOrdersFragment;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersImpl;
import com.valvitor.ui.OurOrdersFM.OurOrdersFMFragment;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMImpl;
import com.valvitor.ui.ProfileUpdate.ProfileUpdateActivity;
import com.valvitor.ui.ProfileUpdate.presenter.ProfileImpl;
import com.valvitor.ui.Signin.Presenter.SiginImpl;
import com.valvitor.ui.Signin.SigninActivity;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.StartRide.presenter.StartRideImpl;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashImpl;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiImpl;
import com.valvitor.ui.TaxiFragment.TaxiFragment;
import com.valvitor.ui.beforeorderhistory.BeforeOrderHistory;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderImpl;
import com.valvitor.ui.foodOrdersActivity.FoodOrdersActivity;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodImpl;
import com.valvitor.ui.handordertrack.HandyTrackActivity;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingImpl;
import com.valvitor.ui.history.HistoryActivity;
import com.valvitor.ui.history.presenter.HistoryImpl;
import com.valvitor.ui.historydetails.HistoryDetailsActivity;
import com.valvitor.ui.historydetails.presenter.HIstoryDetailsImpl;
import com.valvitor.ui.inbox.InboxActivity;
import com.valvitor.ui.inbox.presenter.InboxImpl;
import com.valvitor.ui.incomingrequest.IncomingRequestActivity;
import com.valvitor.ui.incomingrequest.presenter.IncomingImpl;
import com.valvitor.ui.orderhistory.OrderHistoryActivity;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryImpl;
import com.valvitor.ui.payouts.PayoutsActivity;
import com.valvitor.ui.payouts.presenter.PayoutImpl;
import com.valvitor.ui.register.RegisterActivity;
import com.valvitor.ui.register.RegisterContinueActivity;
import com.valvitor.ui.register.presenter.RegisterImpl;
import com.valvitor.ui.splash.SplashActivity;
import com.valvitor.ui.splash.presenter.SplashImpl;
import com.valvitor.ui.transactionhistory.TransactionHistoryActivity;
import com.valvitor.ui.transactionhistory.presenter.TransacitonHistoryImpl;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Only these modules contribute bindings, so an injected type that none of them provides fails the
 * Dagger build, not the running app. CommonModule is listed here and is also included by
 * ApiModule, and Dagger installs it only once.
 */
@Component(modules = {AppModule.class, ApiModule.class, PersistentModule.class, PresenterModule.class, CommonModule.class})
@Singleton
public interface AppComponent {
    // Called with the application object; any @Inject members it declares are filled from the same
    // bindings the screens use.
    void inject(App app);

    // Dagger picks the overload by the argument's static type, so an instance must be passed as
    // its own declared class; passing it through a supertype reference injects only that
    // supertype's members.
    void inject(MainActivity mainActivity);

    // PresenterModule builds presenters with new, and Dagger does not member-inject objects a
    // @Provides method returns, so these Impl overloads are the route by which a presenter
    // receives any @Inject dependencies of its own.
    void inject(MainImpl mainPresenter);

    void inject(OurOrdersFragment ourOrdersFragment);

    void inject(OurOrdersImpl ourOrdersPresenter);

    void inject(OurOrdersFMFragment ourOrdersFMFragment);

    void inject(OurOrdersFMImpl ourOrdersFMPresenter);

    void inject(ProfileUpdateActivity profileUpdateActivity);

    void inject(ProfileImpl profilePresenter);

    void inject(SigninActivity signinActivity);

    void inject(SiginImpl signinPresenter);

    void inject(StartRideActivity startRideActivity);

    void inject(StartRideImpl startRidePresenter);

    void inject(TaxiCashActivity taxiCashActivity);

    void inject(TaxiCashImpl taxiCashPresenter);

    void inject(TaxiFragment taxiFragment);

    void inject(TaxiImpl taxiPresenter);

    void inject(BeforeOrderHistory beforeOrderHistory);

    void inject(BeforeOrderImpl beforeOrderPresenter);

    void inject(FoodOrdersActivity foodOrdersActivity);

    void inject(FoodImpl foodOrdersPresenter);

    void inject(HandyTrackActivity handyTrackActivity);

    void inject(HandyManOrderTrackingImpl handyManOrderTrackingPresenter);

    void inject(HistoryActivity historyActivity);

    void inject(HistoryImpl historyPresenter);

    void inject(HistoryDetailsActivity historyDetailsActivity);

    void inject(HIstoryDetailsImpl historyPresenterDetails);

    void inject(InboxActivity inboxActivity);

    void inject(InboxImpl inboxPresenter);

    void inject(IncomingRequestActivity incomingRequestActivity);

    void inject(IncomingImpl incomingPresenter);

    void inject(OrderHistoryActivity orderHistoryActivity);

    void inject(OrderHistoryImpl orderHistoryPresenter);

    void inject(PayoutsActivity payoutsActivity);

    void inject(PayoutImpl payoutsPresenter);

    void inject(RegisterActivity registerActivity);

    // This activity shares RegisterImpl below as its only register presenter target; no separate
    // presenter overload exists for it.
    void inject(RegisterContinueActivity registerContinueActivity);

    void inject(RegisterImpl registerPresenter);

    void inject(SplashActivity splashActivity);

    void inject(SplashImpl splashPresenter);

    void inject(TransactionHistoryActivity transactionHistoryActivity);

    void inject(TransacitonHistoryImpl transactionPresenter);

}
