/*
 * Supplies a ReadButtonsObserveProvider derived from a ReadButtonsProvider, the same input as the
 * read-buttons event factory. get() resolves that provider through its Provider, then delegates to
 * the module's provideReadButtonsObserveProvider. Neither input nor output is cached by this
 * class.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadButtonsProvider;

public final class MultiCardModule_ProvideReadButtonsObserveProviderFactory implements Factory<ReadButtonsObserveProvider> {
  private final MultiCardModule module;

  private final Provider<ReadButtonsProvider> providerProvider;

  public MultiCardModule_ProvideReadButtonsObserveProviderFactory(MultiCardModule module,
      Provider<ReadButtonsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadButtonsObserveProvider get() {
    // A new call to providerProvider.get() happens each time, and its result goes straight into
    // the module method.
    return provideReadButtonsObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideReadButtonsObserveProviderFactory create(MultiCardModule module,
      Provider<ReadButtonsProvider> providerProvider) {
    return new MultiCardModule_ProvideReadButtonsObserveProviderFactory(module, providerProvider);
  }

  public static ReadButtonsObserveProvider provideReadButtonsObserveProvider(MultiCardModule instance,
      ReadButtonsProvider provider) {
    // checkNotNullFromProvides rejects a null from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReadButtonsObserveProvider(provider));
  }
}
