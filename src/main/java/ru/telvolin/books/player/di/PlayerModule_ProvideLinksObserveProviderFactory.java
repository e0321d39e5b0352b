/*
 * Supplies a LinksObserveProvider: each get() obtains a LinksProviderImpl and passes it to the
 * module's provideLinksObserveProvider, which takes the same kind of input as the links event
 * factory.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LinksObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl;

public final class PlayerModule_ProvideLinksObserveProviderFactory implements Factory<LinksObserveProvider> {
  private final PlayerModule module;

  /**
   * Resolved on every get() rather than at construction, so nothing is built until a
   * LinksObserveProvider is requested.
   */
  private final Provider<LinksProviderImpl> providerProvider;

  public PlayerModule_ProvideLinksObserveProviderFactory(PlayerModule module,
      Provider<LinksProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LinksObserveProvider get() {
    return provideLinksObserveProvider(module, providerProvider.get());
  }

  public static PlayerModule_ProvideLinksObserveProviderFactory create(PlayerModule module,
      Provider<LinksProviderImpl> providerProvider) {
    return new PlayerModule_ProvideLinksObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static form that lets callers build the value without a factory instance.
   */
  public static LinksObserveProvider provideLinksObserveProvider(PlayerModule instance,
      LinksProviderImpl provider) {
    // A null from the module method becomes a NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLinksObserveProvider(provider));
  }
}
