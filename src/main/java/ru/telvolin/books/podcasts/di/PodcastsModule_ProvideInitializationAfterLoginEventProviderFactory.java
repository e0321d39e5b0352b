/*
 * Creates an InitializationAfterLoginEventProvider for Dagger from an
 * InitializationAfterLoginProvider using
 * PodcastsModule.provideInitializationAfterLoginEventProvider. The module and the dependency's
 * Provider are captured by create() or the constructor, and get() combines them each time a value
 * is needed.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.InitializationAfterLoginProvider;

public final class PodcastsModule_ProvideInitializationAfterLoginEventProviderFactory implements Factory<InitializationAfterLoginEventProvider> {
  private final PodcastsModule module;

  /**
   * Only the Provider is kept, so the InitializationAfterLoginProvider is obtained on demand in
   * get().
   */
  private final Provider<InitializationAfterLoginProvider> providerProvider;

  public PodcastsModule_ProvideInitializationAfterLoginEventProviderFactory(PodcastsModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InitializationAfterLoginEventProvider get() {
    // There is no cache in this factory: two calls run the module method twice with two dependency
    // lookups.
    return provideInitializationAfterLoginEventProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideInitializationAfterLoginEventProviderFactory create(PodcastsModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    return new PodcastsModule_ProvideInitializationAfterLoginEventProviderFactory(module, providerProvider);
  }

  public static InitializationAfterLoginEventProvider provideInitializationAfterLoginEventProvider(PodcastsModule instance, InitializationAfterLoginProvider provider) {
    // The module's result is checked for null, and a null raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationAfterLoginEventProvider(provider));
  }
}
