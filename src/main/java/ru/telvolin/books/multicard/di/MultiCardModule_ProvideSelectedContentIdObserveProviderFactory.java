/*
 * Supplies a SelectedContentIdObserveProvider from the same input type as the event factory above,
 * a SelectedContentIdProvider, by passing it to the module's
 * provideSelectedContentIdObserveProvider method. The constructor and create() only store the
 * module and the Provider. On each get() the dependency is resolved and then handed to the static
 * helper, which calls the module and refuses a null return.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdProvider;

public final class MultiCardModule_ProvideSelectedContentIdObserveProviderFactory implements Factory<SelectedContentIdObserveProvider> {
  private final MultiCardModule module;

  private final Provider<SelectedContentIdProvider> providerProvider;

  public MultiCardModule_ProvideSelectedContentIdObserveProviderFactory(MultiCardModule module,
      Provider<SelectedContentIdProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SelectedContentIdObserveProvider get() {
    return provideSelectedContentIdObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideSelectedContentIdObserveProviderFactory create(
      MultiCardModule module, Provider<SelectedContentIdProvider> providerProvider) {
    return new MultiCardModule_ProvideSelectedContentIdObserveProviderFactory(module, providerProvider);
  }

  public static SelectedContentIdObserveProvider provideSelectedContentIdObserveProvider(
      MultiCardModule instance, SelectedContentIdProvider provider) {
    // The static form lets callers that already hold both the module and a
    // SelectedContentIdProvider build the value without a factory; a null result becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedContentIdObserveProvider(provider));
  }
}
