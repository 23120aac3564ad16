/*
 * Dagger members injector that sets the package-visible apiInterface field of
 * HandyManOrderTrackingImpl from a Provider, either in injectMembers or through the static
 * injectApiInterface.
 */
package com.valvitor.ui.handordertrack.presenter;

import com.valvitor.api.ApiInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HandyManOrderTrackingImpl_MembersInjector
        implements MembersInjector<HandyManOrderTrackingImpl> {
    private final Provider<ApiInterface> apiInterfaceProvider;

    public HandyManOrderTrackingImpl_MembersInjector(
            Provider<ApiInterface> apiInterfaceProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
    }

    public static MembersInjector<HandyManOrderTrackingImpl> create(
            Provider<ApiInterface> apiInterfaceProvider) {
        return new HandyManOrderTrackingImpl_MembersInjector(apiInterfaceProvider);
    }

    @Override
    public void injectMembers(HandyManOrderTrackingImpl instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether instances share one ApiInterface depends
        // on how the provider is scoped.
        instance.apiInterface = apiInterfaceProvider.get();
    }

    /**
     * A null instance here fails at the field write with a plain NullPointerException rather than
     * the descriptive message above.
     */
    public static void injectApiInterface(
            HandyManOrderTrackingImpl instance, Provider<ApiInterface> apiInterfaceProvider) {
        instance.apiInterface = apiInterfaceProvider.get();
    }
}
