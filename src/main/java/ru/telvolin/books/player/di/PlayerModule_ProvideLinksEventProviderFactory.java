/*
 * Supplies a LinksEventProvider on demand: each get() pulls a LinksProviderImpl from its provider
 * and hands it to the module, and the module's result must not be null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.LinksEventProvider;
import ru.telvolin.books.player.service.ppc.providers.LinksProviderImpl;

public final class PlayerModule_ProvideLinksEventProviderFactory implements Factory<LinksEventProvider> {
  private final PlayerModule module;

  /**
   * Queried afresh on every get(), since this factory keeps no instance of its own.
   */
  private final Provider<LinksProviderImpl> providerProvider;

  public PlayerModule_ProvideLinksEventProviderFactory(PlayerModule module,
      Provider<LinksProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LinksEventProvider get() {
    return provideLinksEventProvider(module, providerProvider.get());
  }

  /**
   * Static construction path that takes the same two arguments as the constructor.
   */
  public static PlayerModule_ProvideLinksEventProviderFactory create(PlayerModule module,
      Provider<LinksProviderImpl> providerProvider) {
    return new PlayerModule_ProvideLinksEventProviderFactory(module, providerProvider);
  }

  public static LinksEventProvider provideLinksEventProvider(PlayerModule instance,
      LinksProviderImpl provider) {
    // Throws NullPointerException if the module method returns null, so consumers never receive a
    // null LinksEventProvider.
    return Preconditions.checkNotNullFromProvides(instance.provideLinksEventProvider(provider));
  }
}
