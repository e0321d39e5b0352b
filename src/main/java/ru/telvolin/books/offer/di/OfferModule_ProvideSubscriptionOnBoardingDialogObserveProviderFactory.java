/*
 * Provides a SubscriptionOnBoardingDialogObserveProvider by passing a
 * SubscriptionOnBoardingDialogProvider to
 * OfferModule.provideSubscriptionOnBoardingDialogObserveProvider. Its input type matches the
 * action-provider factory, so the action and observe sides are both built from that one provider
 * type. Nothing is resolved at construction, and all the work happens in get.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogObserveProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogProvider;

public final class OfferModule_ProvideSubscriptionOnBoardingDialogObserveProviderFactory implements Factory<SubscriptionOnBoardingDialogObserveProvider> {
  private final OfferModule module;

  /**
   * Queried once per get call, never during construction.
   */
  private final Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProviderProvider;

  public OfferModule_ProvideSubscriptionOnBoardingDialogObserveProviderFactory(OfferModule module, Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProviderProvider) {
    this.module = module;
    this.subscriptionOnBoardingDialogProviderProvider = subscriptionOnBoardingDialogProviderProvider;
  }

  /**
   * The result is not stored, so repeated calls rebuild it through the module each time.
   */
  @Override
  public SubscriptionOnBoardingDialogObserveProvider get() {
    return provideSubscriptionOnBoardingDialogObserveProvider(module, subscriptionOnBoardingDialogProviderProvider.get());
  }

  /**
   * Static factory method with the same effect as the constructor.
   */
  public static OfferModule_ProvideSubscriptionOnBoardingDialogObserveProviderFactory create(OfferModule module, Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProviderProvider) {
    return new OfferModule_ProvideSubscriptionOnBoardingDialogObserveProviderFactory(module, subscriptionOnBoardingDialogProviderProvider);
  }

  /**
   * Throws NullPointerException if the module method yields null, so callers of get and of this
   * method never receive null.
   */
  public static SubscriptionOnBoardingDialogObserveProvider provideSubscriptionOnBoardingDialogObserveProvider(OfferModule instance, SubscriptionOnBoardingDialogProvider subscriptionOnBoardingDialogProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionOnBoardingDialogObserveProvider(subscriptionOnBoardingDialogProvider));
  }
}
