/*
 * Supplies a SubscriptionOnBoardingDialogActionProvider, built by
 * OfferModule.provideSubscriptionOnBoardingDialogActionProvider from a
 * SubscriptionOnBoardingDialogProvider. The module is kept for its instance method, and the dialog
 * provider is pulled from its Provider only when get is called. The observe-provider factory for
 * the same dialog takes the same upstream type.
 */
package ru.telvolin.books.offer.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogActionProvider;
import ru.telvolin.books.offer.ppc.providers.SubscriptionOnBoardingDialogProvider;

public final class OfferModule_ProvideSubscriptionOnBoardingDialogActionProviderFactory implements Factory<SubscriptionOnBoardingDialogActionProvider> {
  /**
   * Must be non-null by the time get runs, because the module method is invoked on it.
   */
  private final OfferModule module;

  private final Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProviderProvider;

  public OfferModule_ProvideSubscriptionOnBoardingDialogActionProviderFactory(OfferModule module, Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProviderProvider) {
    this.module = module;
    this.subscriptionOnBoardingDialogProviderProvider = subscriptionOnBoardingDialogProviderProvider;
  }

  /**
   * Resolves the dialog provider, then delegates to the static method below. Nothing is memoized.
   */
  @Override
  public SubscriptionOnBoardingDialogActionProvider get() {
    return provideSubscriptionOnBoardingDialogActionProvider(module, subscriptionOnBoardingDialogProviderProvider.get());
  }

  /**
   * Static equivalent of the constructor.
   */
  public static OfferModule_ProvideSubscriptionOnBoardingDialogActionProviderFactory create(OfferModule module, Provider<SubscriptionOnBoardingDialogProvider> subscriptionOnBoardingDialogProviderProvider) {
    return new OfferModule_ProvideSubscriptionOnBoardingDialogActionProviderFactory(module, subscriptionOnBoardingDialogProviderProvider);
  }

  /**
   * Throws NullPointerException if the module returns null for this binding.
   */
  public static SubscriptionOnBoardingDialogActionProvider provideSubscriptionOnBoardingDialogActionProvider(OfferModule instance, SubscriptionOnBoardingDialogProvider subscriptionOnBoardingDialogProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideSubscriptionOnBoardingDialogActionProvider(subscriptionOnBoardingDialogProvider));
  }
}
