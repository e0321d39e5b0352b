/*
 * Makes a KionEventProvider by handing a KionProvider, resolved from its Provider on request, to
 * MultiCardModule.provideKionEventProvider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.KionProvider;

public final class MultiCardModule_ProvideKionEventProviderFactory implements Factory<KionEventProvider> {
  private final MultiCardModule module;

  private final Provider<KionProvider> providerProvider;

  public MultiCardModule_ProvideKionEventProviderFactory(MultiCardModule module, Provider<KionProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public KionEventProvider get() {
    // The KionProvider is fetched here rather than in the constructor. The module is called again
    // on each get(), since this factory keeps no result.
    return provideKionEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideKionEventProviderFactory create(MultiCardModule module, Provider<KionProvider> providerProvider) {
    return new MultiCardModule_ProvideKionEventProviderFactory(module, providerProvider);
  }

  /**
   * A null from the module method triggers a NullPointerException in checkNotNullFromProvides
   * before any consumer receives it.
   */
  public static KionEventProvider provideKionEventProvider(MultiCardModule instance, KionProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideKionEventProvider(provider));
  }
}
