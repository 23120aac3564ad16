/*
 * Assembles the app's dependency graph and injects presenters and network service interfaces into
 * screens and into their presenter implementations. The Builder gathers a PresenterModule and an
 * ApiModule, and it creates a default instance of either one that was not supplied. The private
 * constructor then runs initialize, which turns module factories into providers and members
 * injectors, always setting a provider before anything that takes it. ApiModule feeds two network
 * chains, a plain one and an auth one. Each chain has its own logging interceptor, OkHttpClient
 * and Retrofit, and both reuse one cached Gson converter factory. Screens receive presenter
 * providers, presenter implementations receive one of the two cached ApiInterface providers, and
 * each inject overload only forwards its argument to the matching members injector.
 */
package com.valvitor.injection.component;

import com.google.gson.Gson;
import com.ihsanbal.logging.LoggingInterceptor;
import com.valvitor.api.ApiInterface;
import com.valvitor.app.App;
import com.valvitor.injection.module.ApiModule;
import com.valvitor.injection.module.ApiModule_ProvideAuthRetrofitFactory;
import com.valvitor.injection.module.ApiModule_ProvideGsonConverterFactoryFactory;
import com.valvitor.injection.module.ApiModule_ProvideGsonFactory;
import com.valvitor.injection.module.ApiModule_ProvideRetrofitFactory;
import com.valvitor.injection.module.ApiModule_ProvidesApiServiceFactory;
import com.valvitor.injection.module.ApiModule_ProvidesAuthApiServiceFactory;
import com.valvitor.injection.module.ApiModule_ProvidesAuthLoggingInterceptorFactory;
import com.valvitor.injection.module.ApiModule_ProvidesAuthOkHttpClientFactory;
import com.valvitor.injection.module.ApiModule_ProvidesLoggingInterceptorFactory;
import com.valvitor.injection.module.ApiModule_ProvidesOkHttpClientFactory;
import com.valvitor.injection.module.AppModule;
import com.valvitor.injection.module.CommonModule;
import com.valvitor.injection.module.PersistentModule;
import com.valvitor.injection.module.PresenterModule;
import com.valvitor.injection.module.PresenterModule_BeforeOrderPresenterFactory;
import com.valvitor.injection.module.PresenterModule_HandyManOrderTrackingPresenterFactory;
import com.valvitor.injection.module.PresenterModule_PresenterHistoryDetailsPresenterFactory;
import com.valvitor.injection.module.PresenterModule_PresenterHistoryPresenterFactory;
import com.valvitor.injection.module.PresenterModule_PresenterOrderHistoryPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProviderMainPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesFoodPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesInComingPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesInboxPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesOurOrdersFMPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesOurOrdersPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesPayoutPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesProfilePresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesRegisterPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesSiginPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesSplashPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesStartRidePresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesTaxiPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidesTransactionHistoryPresenterFactory;
import com.valvitor.injection.module.PresenterModule_ProvidestaxiCashPresenterFactory;
import com.valvitor.ui.MainActivity.MainActivity;
import com.valvitor.ui.MainActivity.MainActivity_MembersInjector;
import com.valvitor.ui.MainActivity.presenter.MainImpl;
import com.valvitor.ui.MainActivity.presenter.MainImpl_MembersInjector;
import com.valvitor.ui.MainActivity.presenter.MainPresenter;
import com.valvitor.ui.OurOrders.OurOrdersFragment;
import com.valvitor.ui.OurOrders.OurOrdersFragment_MembersInjector;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersImpl;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersImpl_MembersInjector;
import com.valvitor.ui.OurOrders.Presenter.OurOrdersPresenter;
import com.valvitor.ui.OurOrdersFM.OurOrdersFMFragment;
import com.valvitor.ui.OurOrdersFM.OurOrdersFMFragment_MembersInjector;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMImpl;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMImpl_MembersInjector;
import com.valvitor.ui.OurOrdersFM.Presenter.OurOrdersFMPresenter;
import com.valvitor.ui.ProfileUpdate.ProfileUpdateActivity;
import com.valvitor.ui.ProfileUpdate.ProfileUpdateActivity_MembersInjector;
import com.valvitor.ui.ProfileUpdate.presenter.ProfileImpl;
import com.valvitor.ui.ProfileUpdate.presenter.ProfileImpl_MembersInjector;
import com.valvitor.ui.ProfileUpdate.presenter.ProfilePresenter;
import com.valvitor.ui.Signin.Presenter.SiginImpl;
import com.valvitor.ui.Signin.Presenter.SiginImpl_MembersInjector;
import com.valvitor.ui.Signin.Presenter.SiginPresenter;
import com.valvitor.ui.Signin.SigninActivity;
import com.valvitor.ui.Signin.SigninActivity_MembersInjector;
import com.valvitor.ui.StartRide.StartRideActivity;
import com.valvitor.ui.StartRide.StartRideActivity_MembersInjector;
import com.valvitor.ui.StartRide.presenter.StartRideImpl;
import com.valvitor.ui.StartRide.presenter.StartRideImpl_MembersInjector;
import com.valvitor.ui.StartRide.presenter.StartRidePresenter;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity;
import com.valvitor.ui.TaxiCashActivity.TaxiCashActivity_MembersInjector;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashImpl;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashImpl_MembersInjector;
import com.valvitor.ui.TaxiCashActivity.presenter.TaxiCashPresenter;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiImpl;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiImpl_MembersInjector;
import com.valvitor.ui.TaxiFragment.Presenter.TaxiPresenter;
import com.valvitor.ui.TaxiFragment.TaxiFragment;
import com.valvitor.ui.TaxiFragment.TaxiFragment_MembersInjector;
import com.valvitor.ui.beforeorderhistory.BeforeOrderHistory;
import com.valvitor.ui.beforeorderhistory.BeforeOrderHistory_MembersInjector;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderImpl;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderImpl_MembersInjector;
import com.valvitor.ui.beforeorderhistory.presenter.BeforeOrderPresenter;
import com.valvitor.ui.foodOrdersActivity.FoodOrdersActivity;
import com.valvitor.ui.foodOrdersActivity.FoodOrdersActivity_MembersInjector;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodImpl;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodImpl_MembersInjector;
import com.valvitor.ui.foodOrdersActivity.presenter.FoodPresenter;
import com.valvitor.ui.handordertrack.HandyTrackActivity;
import com.valvitor.ui.handordertrack.HandyTrackActivity_MembersInjector;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingImpl;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingImpl_MembersInjector;
import com.valvitor.ui.handordertrack.presenter.HandyManOrderTrackingPresenter;
import com.valvitor.ui.history.HistoryActivity;
import com.valvitor.ui.history.HistoryActivity_MembersInjector;
import com.valvitor.ui.history.presenter.HistoryImpl;
import com.valvitor.ui.history.presenter.HistoryImpl_MembersInjector;
import com.valvitor.ui.history.presenter.HistoryPresenter;
import com.valvitor.ui.historydetails.HistoryDetailsActivity;
import com.valvitor.ui.historydetails.HistoryDetailsActivity_MembersInjector;
import com.valvitor.ui.historydetails.presenter.HIstoryDetailsImpl;
import com.valvitor.ui.historydetails.presenter.HIstoryDetailsImpl_MembersInjector;
import com.valvitor.ui.historydetails.presenter.HistoryDetailsPresenter;
import com.valvitor.ui.inbox.InboxActivity;
import com.valvitor.ui.inbox.InboxActivity_MembersInjector;
import com.valvitor.ui.inbox.presenter.InboxImpl;
import com.valvitor.ui.inbox.presenter.InboxImpl_MembersInjector;
import com.valvitor.ui.inbox.presenter.InboxPresenter;
import com.valvitor.ui.incomingrequest.IncomingRequestActivity;
import com.valvitor.ui.incomingrequest.IncomingRequestActivity_MembersInjector;
import com.valvitor.ui.incomingrequest.presenter.IncomingImpl;
import com.valvitor.ui.incomingrequest.presenter.IncomingImpl_MembersInjector;
import com.valvitor.ui.incomingrequest.presenter.IncomingPresenter;
import com.valvitor.ui.orderhistory.OrderHistoryActivity;
import com.valvitor.ui.orderhistory.OrderHistoryActivity_MembersInjector;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryImpl;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryImpl_MembersInjector;
import com.valvitor.ui.orderhistory.presenter.OrderHistoryPresenter;
import com.valvitor.ui.payouts.PayoutsActivity;
import com.valvitor.ui.payouts.PayoutsActivity_MembersInjector;
import com.valvitor.ui.payouts.presenter.PayoutImpl;
import com.valvitor.ui.payouts.presenter.PayoutImpl_MembersInjector;
import com.valvitor.ui.payouts.presenter.PayoutPresenter;
import com.valvitor.ui.register.RegisterActivity;
import com.valvitor.ui.register.RegisterActivity_MembersInjector;
import com.valvitor.ui.register.RegisterContinueActivity;
import com.valvitor.ui.register.RegisterContinueActivity_MembersInjector;
import com.valvitor.ui.register.presenter.RegisterImpl;
import com.valvitor.ui.register.presenter.RegisterImpl_MembersInjector;
import com.valvitor.ui.register.presenter.RegisterPresenter;
import com.valvitor.ui.splash.SplashActivity;
import com.valvitor.ui.splash.SplashActivity_MembersInjector;
import com.valvitor.ui.splash.presenter.SplashImpl;
import com.valvitor.ui.splash.presenter.SplashImpl_MembersInjector;
import com.valvitor.ui.splash.presenter.SplashPresenter;
import com.valvitor.ui.transactionhistory.TransactionHistoryActivity;
import com.valvitor.ui.transactionhistory.TransactionHistoryActivity_MembersInjector;
import com.valvitor.ui.transactionhistory.presenter.TransacitonHistoryImpl;
import com.valvitor.ui.transactionhistory.presenter.TransacitonHistoryImpl_MembersInjector;
import com.valvitor.ui.transactionhistory.presenter.TransactionHistoryPresenter;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Holds one provider or members injector per binding. Each one is assigned in initialize and
 * afterwards only read by the inject overloads. The class is final, and instances come only from
 * Builder.build or create.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
  /**
   * Main screen presenter provider. It is not wrapped in DoubleCheck, so this component caches
   * nothing for it, and each get goes back through the module's factory.
   */
  private Provider<MainPresenter> providerMainPresenterProvider;

  /**
   * Logging interceptor of the plain chain. Its only reader is providesOkHttpClientProvider, so it
   * runs only when that client provider does.
   */
  private Provider<LoggingInterceptor> providesLoggingInterceptorProvider;

  /**
   * Plain OkHttpClient provider, unscoped. Its only reader is provideRetrofitProvider.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  /**
   * Cached through DoubleCheck. The first get builds the Gson, and every later get from either
   * network chain returns that same object.
   */
  private Provider<Gson> provideGsonProvider;

  /**
   * Converter factory built on the shared Gson and also cached. Both Retrofit providers take it,
   * so the plain and the auth chain convert JSON with one converter instance.
   */
  private Provider<Converter.Factory> provideGsonConverterFactoryProvider;

  /**
   * Plain Retrofit provider, unscoped. Its only reader is the cached plain API service provider,
   * so it is reached once, on the first ApiInterface request.
   */
  private Provider<Retrofit> provideRetrofitProvider;

  /**
   * Cached ApiInterface of the plain chain. It is handed to the SiginImpl, RegisterImpl and
   * SplashImpl injectors and to no others.
   */
  private Provider<ApiInterface> providesApiServiceProvider;

  /**
   * Fills a SiginImpl's members from providesApiServiceProvider, the plain chain rather than the
   * auth one.
   */
  private MembersInjector<SiginImpl> siginImplMembersInjector;

  /**
   * Sign-in presenter provider, read by the SigninActivity injector only.
   */
  private Provider<SiginPresenter> providesSiginPresenterProvider;

  private MembersInjector<SigninActivity> signinActivityMembersInjector;

  /**
   * Interceptor of the auth chain, separate from the plain one, so each OkHttpClient is built with
   * its own interceptor provider.
   */
  private Provider<LoggingInterceptor> providesAuthLoggingInterceptorProvider;

  /**
   * Auth OkHttpClient provider, unscoped. Its only reader is provideAuthRetrofitProvider.
   */
  private Provider<OkHttpClient> providesAuthOkHttpClientProvider;

  /**
   * Auth Retrofit provider. It combines the auth client with the same cached converter factory the
   * plain chain uses.
   */
  private Provider<Retrofit> provideAuthRetrofitProvider;

  /**
   * Cached ApiInterface of the auth chain. Every presenter implementation injector apart from
   * those of SiginImpl, RegisterImpl and SplashImpl is wired to it.
   */
  private Provider<ApiInterface> providesAuthApiServiceProvider;

  /**
   * Fills an OurOrdersFMImpl's members from the auth service provider.
   */
  private MembersInjector<OurOrdersFMImpl> ourOrdersFMImplMembersInjector;

  private Provider<OurOrdersFMPresenter> providesOurOrdersFMPresenterProvider;

  private MembersInjector<OurOrdersFMFragment> ourOrdersFMFragmentMembersInjector;

  /**
   * History screen presenter provider, unscoped like every presenter provider in this class.
   */
  private Provider<HistoryPresenter> presenterHistoryPresenterProvider;

  private MembersInjector<HistoryActivity> historyActivityMembersInjector;

  private MembersInjector<HistoryImpl> historyImplMembersInjector;

  private Provider<IncomingPresenter> providesInComingPresenterProvider;

  private MembersInjector<IncomingRequestActivity> incomingRequestActivityMembersInjector;

  private MembersInjector<IncomingImpl> incomingImplMembersInjector;

  private Provider<TaxiCashPresenter> providestaxiCashPresenterProvider;

  private MembersInjector<TaxiCashActivity> taxiCashActivityMembersInjector;

  private MembersInjector<TaxiCashImpl> taxiCashImplMembersInjector;

  /**
   * Fills a HandyManOrderTrackingImpl from the auth service. The tracking screen itself gets its
   * presenter through handyTrackActivityMembersInjector.
   */
  private MembersInjector<HandyManOrderTrackingImpl> handyManOrderTrackingImplMembersInjector;

  private Provider<HistoryDetailsPresenter> presenterHistoryDetailsPresenterProvider;

  private MembersInjector<HistoryDetailsActivity> historyDetailsActivityMembersInjector;

  private MembersInjector<HIstoryDetailsImpl> hIstoryDetailsImplMembersInjector;

  /**
   * Fills a SplashImpl from the plain service, as with sign-in and registration.
   */
  private MembersInjector<SplashImpl> splashImplMembersInjector;

  private Provider<OrderHistoryPresenter> presenterOrderHistoryPresenterProvider;

  private MembersInjector<OrderHistoryActivity> orderHistoryActivityMembersInjector;

  private MembersInjector<OrderHistoryImpl> orderHistoryImplMembersInjector;

  private Provider<InboxPresenter> providesInboxPresenterProvider;

  private MembersInjector<InboxActivity> inboxActivityMembersInjector;

  private MembersInjector<InboxImpl> inboxImplMembersInjector;

  /**
   * Fills a RegisterImpl from the plain service.
   */
  private MembersInjector<RegisterImpl> registerImplMembersInjector;

  /**
   * Register presenter provider, shared by the RegisterActivity and RegisterContinueActivity
   * injectors. Because it is unscoped, sharing the provider does not by itself give both screens
   * one presenter object.
   */
  private Provider<RegisterPresenter> providesRegisterPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  /**
   * Injector for the second registration screen; it reads the same presenter provider as the
   * first.
   */
  private MembersInjector<RegisterContinueActivity> registerContinueActivityMembersInjector;

  private Provider<OurOrdersPresenter> providesOurOrdersPresenterProvider;

  private MembersInjector<OurOrdersFragment> ourOrdersFragmentMembersInjector;

  private MembersInjector<OurOrdersImpl> ourOrdersImplMembersInjector;

  private Provider<SplashPresenter> providesSplashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ProfilePresenter> providesProfilePresenterProvider;

  private MembersInjector<ProfileUpdateActivity> profileUpdateActivityMembersInjector;

  private MembersInjector<ProfileImpl> profileImplMembersInjector;

  private MembersInjector<TaxiImpl> taxiImplMembersInjector;

  private Provider<TaxiPresenter> providesTaxiPresenterProvider;

  private MembersInjector<TaxiFragment> taxiFragmentMembersInjector;

  private Provider<StartRidePresenter> providesStartRidePresenterProvider;

  private MembersInjector<StartRideActivity> startRideActivityMembersInjector;

  private MembersInjector<StartRideImpl> startRideImplMembersInjector;

  /**
   * Fills a MainImpl from the auth service provider.
   */
  private MembersInjector<MainImpl> mainImplMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<BeforeOrderImpl> beforeOrderImplMembersInjector;

  /**
   * Before-order presenter provider. It feeds the BeforeOrderHistory injector, the screen side of
   * the BeforeOrderImpl pair.
   */
  private Provider<BeforeOrderPresenter> beforeOrderPresenterProvider;

  private MembersInjector<BeforeOrderHistory> beforeOrderHistoryMembersInjector;

  private Provider<HandyManOrderTrackingPresenter> handyManOrderTrackingPresenterProvider;

  private MembersInjector<HandyTrackActivity> handyTrackActivityMembersInjector;

  private Provider<TransactionHistoryPresenter> providesTransactionHistoryPresenterProvider;

  private MembersInjector<TransactionHistoryActivity> transactionHistoryActivityMembersInjector;

  /**
   * Fills a TransacitonHistoryImpl from the auth service.
   */
  private MembersInjector<TransacitonHistoryImpl> transacitonHistoryImplMembersInjector;

  private MembersInjector<FoodImpl> foodImplMembersInjector;

  private Provider<FoodPresenter> providesFoodPresenterProvider;

  private MembersInjector<FoodOrdersActivity> foodOrdersActivityMembersInjector;

  private Provider<PayoutPresenter> providesPayoutPresenterProvider;

  private MembersInjector<PayoutsActivity> payoutsActivityMembersInjector;

  /**
   * Fills a PayoutImpl from the auth service. This is the last field assigned in initialize.
   */
  private MembersInjector<PayoutImpl> payoutImplMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already filled both modules. Running
   * initialize here sets the fields before the component is returned to any caller.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Starts a builder with no modules set. Build later supplies a default for any module still
   * unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Shorthand for builder().build(), so the component runs on a new default PresenterModule and a
   * new default ApiModule.
   */
  public static AppComponent create() {
    return new Builder().build();
  }

  /**
   * Wires every binding and reads only builder.presenterModule and builder.apiModule. Order
   * matters because each create call receives the current value of the provider fields passed to
   * it. Moving a line above the assignment of a field it reads would hand that factory null
   * instead of a provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Sign-in screen: the presenter provider comes first, then the activity injector that takes
    // it.
    this.providesSiginPresenterProvider = PresenterModule_ProvidesSiginPresenterFactory.create(builder.presenterModule);

    this.signinActivityMembersInjector =
        SigninActivity_MembersInjector.create(providesSiginPresenterProvider);

    // Plain network chain, step by step: interceptor, then the client built with that interceptor,
    // the cached Gson, the cached converter factory, Retrofit from the client and converter, and
    // last the cached ApiInterface from Retrofit.
    this.providesLoggingInterceptorProvider =
        ApiModule_ProvidesLoggingInterceptorFactory.create(builder.apiModule);

    this.providesOkHttpClientProvider =
        ApiModule_ProvidesOkHttpClientFactory.create(
            builder.apiModule, providesLoggingInterceptorProvider);

    // DoubleCheck gives one Gson per component instance. It is created lazily on the first get,
    // not during initialize.
    this.provideGsonProvider = DoubleCheck.provider(ApiModule_ProvideGsonFactory.create(builder.apiModule));

    // Takes the cached Gson provider rather than a fresh factory, so the converter factory and any
    // other reader of provideGsonProvider see the same Gson.
    this.provideGsonConverterFactoryProvider =
        DoubleCheck.provider(
            ApiModule_ProvideGsonConverterFactoryFactory.create(
                builder.apiModule, provideGsonProvider));

    // Not cached itself. Each get here would ask the client provider for a client, but only the
    // cached service below ever calls it.
    this.provideRetrofitProvider =
        ApiModule_ProvideRetrofitFactory.create(
            builder.apiModule, providesOkHttpClientProvider, provideGsonConverterFactoryProvider);

    // Caching the service means the unscoped Retrofit, OkHttpClient and interceptor providers
    // above are reached once, when the first ApiInterface is requested. Later requests return the
    // stored service.
    this.providesApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesApiServiceFactory.create(builder.apiModule, provideRetrofitProvider));

    // The sign-in implementation talks through the plain service built just above, not the auth
    // service built below.
    this.siginImplMembersInjector = SiginImpl_MembersInjector.create(providesApiServiceProvider);

    // OurOrdersFM group: presenter provider, then the fragment injector. Its implementation
    // injector needs the auth service, so the auth chain is built in between.
    this.providesOurOrdersFMPresenterProvider = PresenterModule_ProvidesOurOrdersFMPresenterFactory.create(builder.presenterModule);

    this.ourOrdersFMFragmentMembersInjector = OurOrdersFMFragment_MembersInjector.create(providesOurOrdersFMPresenterProvider);

    // The auth chain mirrors the plain one with its own interceptor and client. It passes the same
    // cached converter factory provider to its Retrofit.
    this.providesAuthLoggingInterceptorProvider = ApiModule_ProvidesAuthLoggingInterceptorFactory.create(builder.apiModule);

    this.providesAuthOkHttpClientProvider = ApiModule_ProvidesAuthOkHttpClientFactory.create(builder.apiModule, providesAuthLoggingInterceptorProvider);

    this.provideAuthRetrofitProvider = ApiModule_ProvideAuthRetrofitFactory.create(builder.apiModule, providesAuthOkHttpClientProvider, provideGsonConverterFactoryProvider);

    // Cached like the plain service, so the auth interceptor, client and Retrofit are built once,
    // on the first request for this service.
    this.providesAuthApiServiceProvider = DoubleCheck.provider(ApiModule_ProvidesAuthApiServiceFactory.create(builder.apiModule, provideAuthRetrofitProvider));

    // From here on, implementation injectors take providesAuthApiServiceProvider. The exceptions
    // are the register and splash implementations further down, which go back to the plain
    // service.
    this.ourOrdersFMImplMembersInjector = OurOrdersFMImpl_MembersInjector.create(providesAuthApiServiceProvider);

    // Each following group pairs a presenter provider with the screen's injector, plus an
    // implementation injector fed by the auth service.
    this.providesOurOrdersPresenterProvider = PresenterModule_ProvidesOurOrdersPresenterFactory.create(builder.presenterModule);

    this.ourOrdersFragmentMembersInjector = OurOrdersFragment_MembersInjector.create(providesOurOrdersPresenterProvider);

    this.ourOrdersImplMembersInjector = OurOrdersImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providesTaxiPresenterProvider = PresenterModule_ProvidesTaxiPresenterFactory.create(builder.presenterModule);

    this.taxiFragmentMembersInjector = TaxiFragment_MembersInjector.create(providesTaxiPresenterProvider);

    this.taxiImplMembersInjector = TaxiImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providesStartRidePresenterProvider = PresenterModule_ProvidesStartRidePresenterFactory.create(builder.presenterModule);

    this.startRideActivityMembersInjector = StartRideActivity_MembersInjector.create(providesStartRidePresenterProvider);

    this.startRideImplMembersInjector = StartRideImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providesProfilePresenterProvider = PresenterModule_ProvidesProfilePresenterFactory.create(builder.presenterModule);

    this.profileUpdateActivityMembersInjector = ProfileUpdateActivity_MembersInjector.create(providesProfilePresenterProvider);

    this.profileImplMembersInjector = ProfileImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providestaxiCashPresenterProvider = PresenterModule_ProvidestaxiCashPresenterFactory.create(builder.presenterModule);

    this.taxiCashActivityMembersInjector = TaxiCashActivity_MembersInjector.create(providestaxiCashPresenterProvider);

    this.taxiCashImplMembersInjector = TaxiCashImpl_MembersInjector.create(providesAuthApiServiceProvider);

    // Main screen: the activity gets the main presenter provider, and MainImpl gets the auth
    // service.
    this.providerMainPresenterProvider = PresenterModule_ProviderMainPresenterFactory.create(builder.presenterModule);

    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providerMainPresenterProvider);

    this.mainImplMembersInjector = MainImpl_MembersInjector.create(providesAuthApiServiceProvider);

    // Here the implementation injector is created before the presenter and screen injectors.
    // Neither depends on the other, so the order inside such a group is free.
    this.historyImplMembersInjector = HistoryImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.presenterHistoryPresenterProvider = PresenterModule_PresenterHistoryPresenterFactory.create(builder.presenterModule);

    this.historyActivityMembersInjector = HistoryActivity_MembersInjector.create(presenterHistoryPresenterProvider);

    this.hIstoryDetailsImplMembersInjector = HIstoryDetailsImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.presenterHistoryDetailsPresenterProvider = PresenterModule_PresenterHistoryDetailsPresenterFactory.create(builder.presenterModule);

    this.historyDetailsActivityMembersInjector = HistoryDetailsActivity_MembersInjector.create(presenterHistoryDetailsPresenterProvider);

    this.orderHistoryImplMembersInjector = OrderHistoryImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.presenterOrderHistoryPresenterProvider = PresenterModule_PresenterOrderHistoryPresenterFactory.create(builder.presenterModule);

    this.orderHistoryActivityMembersInjector = OrderHistoryActivity_MembersInjector.create(presenterOrderHistoryPresenterProvider);

    // Before-order group. The screen class is BeforeOrderHistory, and its injector takes
    // beforeOrderPresenterProvider.
    this.beforeOrderImplMembersInjector = BeforeOrderImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.beforeOrderPresenterProvider = PresenterModule_BeforeOrderPresenterFactory.create(builder.presenterModule);

    this.beforeOrderHistoryMembersInjector = BeforeOrderHistory_MembersInjector.create(beforeOrderPresenterProvider);

    this.handyManOrderTrackingImplMembersInjector = HandyManOrderTrackingImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.handyManOrderTrackingPresenterProvider = PresenterModule_HandyManOrderTrackingPresenterFactory.create(builder.presenterModule);

    this.handyTrackActivityMembersInjector = HandyTrackActivity_MembersInjector.create(handyManOrderTrackingPresenterProvider);

    // The registration implementation uses the plain service, like sign-in and splash, rather than
    // the auth one.
    this.registerImplMembersInjector = RegisterImpl_MembersInjector.create(providesApiServiceProvider);

    this.providesRegisterPresenterProvider = PresenterModule_ProvidesRegisterPresenterFactory.create(builder.presenterModule);

    // Both registration screens are handed the same provider instance, so their presenters come
    // from one module method.
    this.registerActivityMembersInjector = RegisterActivity_MembersInjector.create(providesRegisterPresenterProvider);

    this.registerContinueActivityMembersInjector = RegisterContinueActivity_MembersInjector.create(providesRegisterPresenterProvider);

    this.inboxImplMembersInjector = InboxImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providesInboxPresenterProvider = PresenterModule_ProvidesInboxPresenterFactory.create(builder.presenterModule);

    this.inboxActivityMembersInjector = InboxActivity_MembersInjector.create(providesInboxPresenterProvider);

    this.providesInComingPresenterProvider = PresenterModule_ProvidesInComingPresenterFactory.create(builder.presenterModule);

    this.incomingRequestActivityMembersInjector = IncomingRequestActivity_MembersInjector.create(providesInComingPresenterProvider);

    this.incomingImplMembersInjector = IncomingImpl_MembersInjector.create(providesAuthApiServiceProvider);

    // Splash group: presenter provider, then the activity injector, then the implementation on the
    // plain service.
    this.providesSplashPresenterProvider = PresenterModule_ProvidesSplashPresenterFactory.create(builder.presenterModule);

    this.splashActivityMembersInjector = SplashActivity_MembersInjector.create(providesSplashPresenterProvider);

    this.splashImplMembersInjector = SplashImpl_MembersInjector.create(providesApiServiceProvider);

    // Transaction history, food orders and payouts follow the same pattern, each implementation on
    // the auth service.
    this.transacitonHistoryImplMembersInjector = TransacitonHistoryImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providesTransactionHistoryPresenterProvider = PresenterModule_ProvidesTransactionHistoryPresenterFactory.create(builder.presenterModule);

    this.transactionHistoryActivityMembersInjector = TransactionHistoryActivity_MembersInjector.create(providesTransactionHistoryPresenterProvider);

    this.providesFoodPresenterProvider = PresenterModule_ProvidesFoodPresenterFactory.create(builder.presenterModule);

    this.foodOrdersActivityMembersInjector = FoodOrdersActivity_MembersInjector.create(providesFoodPresenterProvider);

    this.foodImplMembersInjector = FoodImpl_MembersInjector.create(providesAuthApiServiceProvider);

    this.providesPayoutPresenterProvider = PresenterModule_ProvidesPayoutPresenterFactory.create(builder.presenterModule);

    this.payoutsActivityMembersInjector = PayoutsActivity_MembersInjector.create(providesPayoutPresenterProvider);

    this.payoutImplMembersInjector = PayoutImpl_MembersInjector.create(providesAuthApiServiceProvider);
  }

  /**
   * No binding targets App's members, so a no-op injector is used and the call leaves the object
   * unchanged.
   */
  @Override
  public void inject(App app) {
    MembersInjectors.<App>noOp().injectMembers(app);
  }

  /**
   * Sets only the sign-in activity's members from the sign-in presenter provider. A SiginImpl is
   * filled by the next overload, with the plain service.
   */
  @Override
  public void inject(SigninActivity activity) {
    signinActivityMembersInjector.injectMembers(activity);
  }

  /**
   * The SiginImpl receives the plain ApiInterface. The first call anywhere that resolves it
   * triggers the whole plain chain to build.
   */
  @Override
  public void inject(SiginImpl siginInteract) {
    siginImplMembersInjector.injectMembers(siginInteract);
  }

  /**
   * Fragment side of OurOrdersFM. It gets its presenter from the module, while the OurOrdersFMImpl
   * overload below supplies the auth service.
   */
  @Override
  public void inject(OurOrdersFMFragment ourOrdersFMFragment) {
    ourOrdersFMFragmentMembersInjector.injectMembers(ourOrdersFMFragment);
  }

  /**
   * Fills the implementation from the cached auth service. The first such call across all
   * auth-backed overloads builds the auth client and Retrofit.
   */
  @Override
  public void inject(OurOrdersFMImpl ourOrdersFMInteract) {
    ourOrdersFMImplMembersInjector.injectMembers(ourOrdersFMInteract);
  }

  @Override
  public void inject(OurOrdersFragment ourOrdersFragment) {
    ourOrdersFragmentMembersInjector.injectMembers(ourOrdersFragment);
  }

  @Override
  public void inject(OurOrdersImpl ourOrdersInteract) {
    ourOrdersImplMembersInjector.injectMembers(ourOrdersInteract);
  }

  /**
   * Taxi fragment receives the taxi presenter provider. TaxiImpl is filled separately with the
   * auth service.
   */
  @Override
  public void inject(TaxiFragment taxiFragment) {
    taxiFragmentMembersInjector.injectMembers(taxiFragment);
  }

  @Override
  public void inject(TaxiImpl taxiInteract) {
    taxiImplMembersInjector.injectMembers(taxiInteract);
  }

  /**
   * Start-ride screen receives its presenter provider. StartRideImpl is filled by the following
   * overload.
   */
  @Override
  public void inject(StartRideActivity startRideActivity) {
    startRideActivityMembersInjector.injectMembers(startRideActivity);
  }

  @Override
  public void inject(StartRideImpl startRideInteract) {
    startRideImplMembersInjector.injectMembers(startRideInteract);
  }

  @Override
  public void inject(ProfileUpdateActivity profileUpdateActivity) {
    profileUpdateActivityMembersInjector.injectMembers(profileUpdateActivity);
  }

  @Override
  public void inject(ProfileImpl profileInteract) {
    profileImplMembersInjector.injectMembers(profileInteract);
  }

  /**
   * Taxi cash screen receives its presenter provider. TaxiCashImpl uses the auth service.
   */
  @Override
  public void inject(TaxiCashActivity taxiCashActivity) {
    taxiCashActivityMembersInjector.injectMembers(taxiCashActivity);
  }

  @Override
  public void inject(TaxiCashImpl taxiCashInteract) {
    taxiCashImplMembersInjector.injectMembers(taxiCashInteract);
  }

  /**
   * Main screen injection reads providerMainPresenterProvider, which goes back to PresenterModule
   * on each get.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MainImpl mainInteract) {
    mainImplMembersInjector.injectMembers(mainInteract);
  }

  @Override
  public void inject(HistoryImpl historyInteract) {
    historyImplMembersInjector.injectMembers(historyInteract);
  }

  @Override
  public void inject(HistoryActivity historyActivity) {
    historyActivityMembersInjector.injectMembers(historyActivity);
  }

  /**
   * Parameter type is HIstoryDetailsImpl, matching its members injector; the screen overload
   * follows.
   */
  @Override
  public void inject(HIstoryDetailsImpl historyDetailsIntreact) {
    hIstoryDetailsImplMembersInjector.injectMembers(historyDetailsIntreact);
  }

  @Override
  public void inject(HistoryDetailsActivity historyDetailsActivity) {
    historyDetailsActivityMembersInjector.injectMembers(historyDetailsActivity);
  }

  @Override
  public void inject(OrderHistoryImpl orderHistoryInteract) {
    orderHistoryImplMembersInjector.injectMembers(orderHistoryInteract);
  }

  @Override
  public void inject(OrderHistoryActivity orderHistoryActivity) {
    orderHistoryActivityMembersInjector.injectMembers(orderHistoryActivity);
  }

  @Override
  public void inject(BeforeOrderImpl beforeOrderInteract) {
    beforeOrderImplMembersInjector.injectMembers(beforeOrderInteract);
  }

  /**
   * The before-order screen class is BeforeOrderHistory, injected from
   * beforeOrderPresenterProvider.
   */
  @Override
  public void inject(BeforeOrderHistory beforeOrderActivity) {
    beforeOrderHistoryMembersInjector.injectMembers(beforeOrderActivity);
  }

  @Override
  public void inject(HandyManOrderTrackingImpl orderTrackingInteract) {
    handyManOrderTrackingImplMembersInjector.injectMembers(orderTrackingInteract);
  }

  /**
   * Handy tracking screen: its presenter comes from handyManOrderTrackingPresenterProvider. The
   * implementation overload above supplies the auth service.
   */
  @Override
  public void inject(HandyTrackActivity orderTrackingActivity) {
    handyTrackActivityMembersInjector.injectMembers(orderTrackingActivity);
  }

  /**
   * The registration implementation gets the plain service, not the auth one.
   */
  @Override
  public void inject(RegisterImpl registerInteract) {
    registerImplMembersInjector.injectMembers(registerInteract);
  }

  /**
   * Both this overload and the next read providesRegisterPresenterProvider through their own
   * injectors.
   */
  @Override
  public void inject(RegisterActivity registerActivity) {
    registerActivityMembersInjector.injectMembers(registerActivity);
  }

  @Override
  public void inject(RegisterContinueActivity registerContinueActivity) {
    registerContinueActivityMembersInjector.injectMembers(registerContinueActivity);
  }

  @Override
  public void inject(InboxImpl inboxInteract) {
    inboxImplMembersInjector.injectMembers(inboxInteract);
  }

  @Override
  public void inject(InboxActivity inboxActivity) {
    inboxActivityMembersInjector.injectMembers(inboxActivity);
  }

  /**
   * Incoming request screen receives its presenter provider. IncomingImpl is filled by the next
   * overload with the auth service.
   */
  @Override
  public void inject(IncomingRequestActivity incomingRequestActivity) {
    incomingRequestActivityMembersInjector.injectMembers(incomingRequestActivity);
  }

  @Override
  public void inject(IncomingImpl incomingRequest) {
    incomingImplMembersInjector.injectMembers(incomingRequest);
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * The splash implementation is filled from the plain service.
   */
  @Override
  public void inject(SplashImpl splashInteract) {
    splashImplMembersInjector.injectMembers(splashInteract);
  }

  /**
   * The transaction history implementation is filled from the auth service.
   */
  @Override
  public void inject(TransacitonHistoryImpl mainInteract) {
    transacitonHistoryImplMembersInjector.injectMembers(mainInteract);
  }

  @Override
  public void inject(TransactionHistoryActivity mainActivity) {
    transactionHistoryActivityMembersInjector.injectMembers(mainActivity);
  }

  /**
   * Food orders screen receives its presenter provider. FoodImpl gets the auth service.
   */
  @Override
  public void inject(FoodOrdersActivity foodOrdersActivity) {
    foodOrdersActivityMembersInjector.injectMembers(foodOrdersActivity);
  }

  @Override
  public void inject(FoodImpl foodOrdersImpl) {
    foodImplMembersInjector.injectMembers(foodOrdersImpl);
  }

  @Override
  public void inject(PayoutsActivity payoutsActivity) {
    payoutsActivityMembersInjector.injectMembers(payoutsActivity);
  }

  /**
   * The payout implementation is filled from the auth service. This is the last overload,
   * mirroring the last step of initialize.
   */
  @Override
  public void inject(PayoutImpl mainInteract) {
    payoutImplMembersInjector.injectMembers(mainInteract);
  }

  /**
   * Collects the two modules the graph reads. Build may be called more than once: after the first
   * call both fields hold modules, so later components reuse those same module objects.
   */
  public static final class Builder {
    private PresenterModule presenterModule;
    private ApiModule apiModule;

    private Builder() {
    }

    public AppComponent build() {
      // An unset module gets a new default instance, so initialize never reads null from the
      // builder.
      if (presenterModule == null) {
        this.presenterModule = new PresenterModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      // The component is built from this builder's current module fields. Setting a module after
      // this call has no effect on the component already returned.
      return new DaggerAppComponent(this);
    }

    /**
     * Accepts an AppModule only to null-check it. Nothing is stored and initialize never reads it,
     * so passing one changes no binding. A null argument still fails inside
     * Preconditions.checkNotNull.
     */
    @Deprecated
    public Builder appModule(AppModule appModule) {
      Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same as appModule: the CommonModule is null-checked and then dropped.
     */
    @Deprecated
    public Builder commonModule(CommonModule commonModule) {
      Preconditions.checkNotNull(commonModule);
      return this;
    }

    /**
     * Same for PersistentModule: it is null-checked and not kept.
     */
    @Deprecated
    public Builder persistentModule(PersistentModule persistentModule) {
      Preconditions.checkNotNull(persistentModule);
      return this;
    }

    /**
     * Replaces the default PresenterModule and rejects null. It must be called before build,
     * because initialize hands builder.presenterModule to every presenter factory once.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }

    /**
     * Replaces the default ApiModule and rejects null. A custom instance here affects both network
     * chains, since every API factory in initialize takes builder.apiModule.
     */
    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
