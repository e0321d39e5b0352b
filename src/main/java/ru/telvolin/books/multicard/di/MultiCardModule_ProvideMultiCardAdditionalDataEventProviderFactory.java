/*
 * Produces a MultiCardAdditionalDataEventProvider by fetching a MultiCardAdditionalDataProvider
 * and giving it to MultiCardModule.provideMultiCardAdditionalDataEventProvider. The constructor
 * and create only store the module and the Provider; the work happens in get(), which the graph
 * may call many times.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.MultiCardAdditionalDataProvider;

public final class MultiCardModule_ProvideMultiCardAdditionalDataEventProviderFactory implements Factory<MultiCardAdditionalDataEventProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is consulted on each get() rather than once at construction, so every call may
   * receive whatever instance it currently supplies.
   */
  private final Provider<MultiCardAdditionalDataProvider> providerProvider;

  public MultiCardModule_ProvideMultiCardAdditionalDataEventProviderFactory(MultiCardModule module,
      Provider<MultiCardAdditionalDataProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public MultiCardAdditionalDataEventProvider get() {
    // The dependency is resolved first and passed straight to the static method, which is also the
    // only place the module is called.
    return provideMultiCardAdditionalDataEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideMultiCardAdditionalDataEventProviderFactory create(
      MultiCardModule module, Provider<MultiCardAdditionalDataProvider> providerProvider) {
    return new MultiCardModule_ProvideMultiCardAdditionalDataEventProviderFactory(module, providerProvider);
  }

  public static MultiCardAdditionalDataEventProvider provideMultiCardAdditionalDataEventProvider(
      MultiCardModule instance, MultiCardAdditionalDataProvider provider) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException, so
    // null is never returned from here.
    return Preconditions.checkNotNullFromProvides(instance.provideMultiCardAdditionalDataEventProvider(provider));
  }
}
