/*
 * Builds an InitializationAfterLoginEventProvider by giving an InitializationAfterLoginProvider,
 * taken from its Provider when requested, to
 * MultiCardModule.provideInitializationAfterLoginEventProvider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitializationAfterLoginProvider;

public final class MultiCardModule_ProvideInitializationAfterLoginEventProviderFactory implements Factory<InitializationAfterLoginEventProvider> {
  private final MultiCardModule module;

  /**
   * Source of the module method's only argument. It is resolved in get() rather than in the
   * constructor, so no InitializationAfterLoginProvider is built until an
   * InitializationAfterLoginEventProvider is actually requested.
   */
  private final Provider<InitializationAfterLoginProvider> providerProvider;

  public MultiCardModule_ProvideInitializationAfterLoginEventProviderFactory(MultiCardModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InitializationAfterLoginEventProvider get() {
    return provideInitializationAfterLoginEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideInitializationAfterLoginEventProviderFactory create(MultiCardModule module, Provider<InitializationAfterLoginProvider> providerProvider) {
    return new MultiCardModule_ProvideInitializationAfterLoginEventProviderFactory(module, providerProvider);
  }

  /**
   * Static entry that get() delegates to, also usable with an InitializationAfterLoginProvider
   * already in hand. A null module result ends in a NullPointerException from
   * checkNotNullFromProvides.
   */
  public static InitializationAfterLoginEventProvider provideInitializationAfterLoginEventProvider(MultiCardModule instance, InitializationAfterLoginProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitializationAfterLoginEventProvider(provider));
  }
}
