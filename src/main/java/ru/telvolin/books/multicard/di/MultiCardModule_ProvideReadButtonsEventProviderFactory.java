/*
 * Builds a ReadButtonsEventProvider from a ReadButtonsProvider. On each get(), the
 * ReadButtonsProvider is taken from its injected Provider and passed with the stored module to
 * provideReadButtonsEventProvider. The class keeps no produced value between calls.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsProvider;

public final class MultiCardModule_ProvideReadButtonsEventProviderFactory implements Factory<ReadButtonsEventProvider> {
  private final MultiCardModule module;

  private final Provider<ReadButtonsProvider> providerProvider;

  public MultiCardModule_ProvideReadButtonsEventProviderFactory(MultiCardModule module,
      Provider<ReadButtonsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadButtonsEventProvider get() {
    return provideReadButtonsEventProvider(module, providerProvider.get());
  }

  /**
   * Static constructor wrapper that pairs the module with the upstream Provider. It behaves the
   * same as calling the constructor directly.
   */
  public static MultiCardModule_ProvideReadButtonsEventProviderFactory create(MultiCardModule module,
      Provider<ReadButtonsProvider> providerProvider) {
    return new MultiCardModule_ProvideReadButtonsEventProviderFactory(module, providerProvider);
  }

  public static ReadButtonsEventProvider provideReadButtonsEventProvider(MultiCardModule instance,
      ReadButtonsProvider provider) {
    // The module's result is null-checked, and a null raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReadButtonsEventProvider(provider));
  }
}
