/*
 * Adapts PremiumScreenViewModel_Factory to the PremiumScreenViewModel.Factory interface by
 * forwarding create(isPremium) to the delegate's get(isPremium).
 */
package ru.telvolin.books.feature.banners.premium.premium;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PremiumScreenViewModel_Factory_Impl implements PremiumScreenViewModel.Factory {
  private final PremiumScreenViewModel_Factory delegateFactory;

  PremiumScreenViewModel_Factory_Impl(PremiumScreenViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public PremiumScreenViewModel create(boolean isPremium) {
    return delegateFactory.get(isPremium);
  }

  // Wraps one new adapter in an InstanceFactory, so every get() on the returned Provider yields
  // that same adapter.
  public static Provider<PremiumScreenViewModel.Factory> create(
      PremiumScreenViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new PremiumScreenViewModel_Factory_Impl(delegateFactory));
  }
}
