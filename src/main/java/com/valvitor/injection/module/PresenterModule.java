/*
 * Binds each of the 20 presenter interfaces to its implementation by constructing that
 * implementation with new, passing no arguments. None of the methods is scoped, so every injection
 * site, and every repeated inject call on the same screen, receives a fresh presenter, and two
 * screens never share one. Dagger chooses a method by its return type alone, so the method names
 * mean nothing to injection. A second method returning the same interface would be a
 * duplicate-binding build error.
 */
package com.valvitor.injection.module;

import com.valvitor.ui.MainActivity.presenter.MainImpl;
import com.valvitor.ui.MainActivity.presenter.MainPresenter;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersImpl;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersPresenter;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMImpl;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMPresenter;
import com.valvitor.ui.ProfileUpdate.presenter.ProfileImpl;
import com.valvitor.ui.ProfileUpdate.presenter.ProfilePresenter;
import com.valvitor.ui.Signin.Presenter.SiginImpl;
import com.valvitor.ui.Signin.Presenter.SiginPresenter;
import com.valvitor.ui.StartRide.presenter.StartRideImpl;
import com.valvitor.ui.StartRide.presenter.StartRidePresenter;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashImpl;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashPresenter;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiImpl;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiPresenter;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderImpl;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderPresenter;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodImpl;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodPresenter;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingImpl;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingPresenter;
import com.valvitor.ui.history.presenter.HistoryImpl;
import com.valvitor.ui.history.presenter.HistoryPresenter;
import com.valvitor.ui.historydetails.presenter.HIstoryDetailsImpl;
import com.valvitor.ui.historydetails.presenter.HistoryDetailsPresenter;
import com.valvitor.ui.inbox.presenter.InboxImpl;
import com.valvitor.ui.inbox.presenter.InboxPresenter;
import com.valvitor.ui.incomingrequest.presenter.IncomingImpl;
import com.valvitor.ui.incomingrequest.presenter.IncomingPresenter;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryImpl;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryPresenter;
import com.valvitor.ui.payouts.presenter.PayoutImpl;
import com.valvitor.ui.payouts.presenter.PayoutPresenter;
import com.valvitor.ui.register.presenter.RegisterImpl;
import com.valvitor.ui.register.presenter.RegisterPresenter;
import com.valvitor.ui.splash.presenter.SplashImpl;
import com.valvitor.ui.splash.presenter.SplashPresenter;
import com.valvitor.ui.transactionhistory.presenter.TransacitonHistoryImpl;
import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class PresenterModule {


    @Provides
    SiginPresenter providesSiginPresenter() {
        return new SiginImpl();

    }

    @Provides
    OurOrdersFMPresenter providesOurOrdersFMPresenter() {
        return new OurOrdersFMImpl();
    }

    @Provides
    TaxiPresenter providesTaxiPresenter() {
        return new TaxiImpl();
    }

    @Provides
    ProfilePresenter providesProfilePresenter() {
        return new ProfileImpl();
    }

    @Provides
    StartRidePresenter providesStartRidePresenter() {
        return new StartRideImpl();
    }

    @Provides
    TaxiCashPresenter providestaxiCashPresenter() {
        return new TaxiCashImpl();
    }

    @Provides
    MainPresenter providerMainPresenter() {
        return new MainImpl();
    }

    @Provides
    HistoryPresenter presenterHistoryPresenter() {
        return new HistoryImpl();
    }

    @Provides
    HistoryDetailsPresenter presenterHistoryDetailsPresenter() {
        return new HIstoryDetailsImpl();
    }

    @Provides
    OrderHistoryPresenter presenterOrderHistoryPresenter() {
        return new OrderHistoryImpl();
    }

    /**
     * PresenterModule_BeforeOrderPresenterFactory calls this method by name, so renaming it means
     * changing that class as well.
     */
    @Provides
    BeforeOrderPresenter beforeOrderPresenter() {
        return new BeforeOrderImpl();
    }

    @Provides
    HandyManOrderTrackingPresenter handyManOrderTrackingPresenter() {
        return new HandyManOrderTrackingImpl();
    }

    /**
     * If both register activities inject this interface, each gets its own RegisterImpl, so they
     * share no presenter state through this binding.
     */
    @Provides
    RegisterPresenter providesRegisterPresenter() {
        return new RegisterImpl();
    }

    @Provides
    InboxPresenter providesInboxPresenter() {
        return new InboxImpl();
    }

    @Provides
    IncomingPresenter providesInComingPresenter() {
        return new IncomingImpl();
    }

    /**
     * A new SplashImpl comes with each injection, so state held in it does not carry over when the
     * activity is recreated and injected again.
     */
    @Provides
    SplashPresenter providesSplashPresenter() {
        return new SplashImpl();
    }

    @Provides
    TransactionHistoryPresenter providesTransactionHistoryPresenter() {
        return new TransacitonHistoryImpl();
    }

    @Provides
    FoodPresenter providesFoodPresenter() {
        return new FoodImpl();
    }

    @Provides
    PayoutPresenter providesPayoutPresenter() {
        return new PayoutImpl();
    }

    @Provides
    OurOrdersPresenter providesOurOrdersPresenter() {
        return new OurOrdersImpl();
    }

}
