/*
 * Fills the foodPresenter field of a FoodOrdersActivity, taking a new value from the Provider on
 * every call. create wraps a provider in an injector. injectMembers rejects a null activity, while
 * the static injectFoodPresenter writes the field directly with no explicit check.
 */
package com.valvitor.ui.foodOrdersActivity;

import com.valvitor.ui.foodOrdersActivity.presenter.FoodPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FoodOrdersActivity_MembersInjector implements MembersInjector<FoodOrdersActivity> {
  private final Provider<FoodPresenter> foodPresenterProvider;

  public FoodOrdersActivity_MembersInjector(Provider<FoodPresenter> foodPresenterProvider) {
    this.foodPresenterProvider = foodPresenterProvider;
  }

  public static MembersInjector<FoodOrdersActivity> create(
      Provider<FoodPresenter> foodPresenterProvider) {
    return new FoodOrdersActivity_MembersInjector(foodPresenterProvider);
  }

  @Override
  public void injectMembers(FoodOrdersActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.foodPresenter = foodPresenterProvider.get();
  }

  public static void injectFoodPresenter(
      FoodOrdersActivity instance, Provider<FoodPresenter> foodPresenterProvider) {
    // A null instance here fails as a NullPointerException on the field write rather than with the
    // message above.
    instance.foodPresenter = foodPresenterProvider.get();
  }
}
