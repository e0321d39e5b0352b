/*
 * Supplies the SubscriptionRoadMapOutputApi, built by
 * PaymentModule.provideSubscriptionRoadMapOutputApi from a ComposeClew alone. Together with the
 * input API factory, it supplies both arguments of the SubscriptionRoadMap.Factory.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.subscription.roadmap.SubscriptionRoadMapOutputApi;

public final class PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory implements Factory<SubscriptionRoadMapOutputApi> {
  private final PaymentModule module;

  private final Provider<ComposeClew> clewProvider;

  public PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory(PaymentModule module,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
  }

  /**
   * The ComposeClew is fetched from its provider at each call, not at construction, and the module
   * result is rejected if it is null.
   */
  @Override
  public SubscriptionRoadMapOutputApi get() {
    return provideSubscriptionRoadMapOutputApi(module, clewProvider.get());
  }

  public static PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory create(
      PaymentModule module, Provider<ComposeClew> clewProvider) {
    return new PaymentModule_ProvideSubscriptionRoadMapOutputApiFactory(module, clewProvider);
  }

  public static SubscriptionRoadMapOutputApi provideSubscriptionRoadMapOutputApi(
      PaymentModule module, ComposeClew clew) {
    return Preconditions.checkNotNullFromProvides(module.provideSubscriptionRoadMapOutputApi(clew));
  }
}
