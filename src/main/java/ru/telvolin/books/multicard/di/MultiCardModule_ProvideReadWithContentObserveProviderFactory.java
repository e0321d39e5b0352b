/*
 * Supplies a ReadWithContentObserveProvider from a ReadWithContentProvider, the same input as the
 * read-with-content event factory. Each get() resolves the ReadWithContentProvider through its
 * Provider, then delegates to the module's provideReadWithContentObserveProvider. No value is kept
 * between calls.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentProvider;

public final class MultiCardModule_ProvideReadWithContentObserveProviderFactory implements Factory<ReadWithContentObserveProvider> {
  private final MultiCardModule module;

  private final Provider<ReadWithContentProvider> providerProvider;

  public MultiCardModule_ProvideReadWithContentObserveProviderFactory(MultiCardModule module,
      Provider<ReadWithContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadWithContentObserveProvider get() {
    // The dependency is obtained first. An exception from providerProvider.get() prevents the
    // module method from running.
    return provideReadWithContentObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideReadWithContentObserveProviderFactory create(
      MultiCardModule module, Provider<ReadWithContentProvider> providerProvider) {
    return new MultiCardModule_ProvideReadWithContentObserveProviderFactory(module, providerProvider);
  }

  public static ReadWithContentObserveProvider provideReadWithContentObserveProvider(
      MultiCardModule instance, ReadWithContentProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive a null observe provider.
    return Preconditions.checkNotNullFromProvides(instance.provideReadWithContentObserveProvider(provider));
  }
}
