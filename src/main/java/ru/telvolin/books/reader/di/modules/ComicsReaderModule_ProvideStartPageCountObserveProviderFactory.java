/*
 * Supplies a StartPageCountObserveProvider by passing a StartPageCountProvider to
 * ComicsReaderModule.provideStartPageCountObserveProvider. It takes the same input type as the
 * start-page-count event factory, so both can share one underlying provider when its source is
 * scoped to reuse it.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.StartPageCountObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.StartPageCountProvider;

public final class ComicsReaderModule_ProvideStartPageCountObserveProviderFactory implements Factory<StartPageCountObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<StartPageCountProvider> providerProvider;

  public ComicsReaderModule_ProvideStartPageCountObserveProviderFactory(ComicsReaderModule module, Provider<StartPageCountProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public StartPageCountObserveProvider get() {
    // The upstream provider is queried on every call and the module method runs each time. No
    // instance is kept by this factory.
    return provideStartPageCountObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideStartPageCountObserveProviderFactory create(ComicsReaderModule module, Provider<StartPageCountProvider> providerProvider) {
    return new ComicsReaderModule_ProvideStartPageCountObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static so it can run with only a module and a StartPageCountProvider. A null result from the
   * module throws here instead of reaching dependents.
   */
  public static StartPageCountObserveProvider provideStartPageCountObserveProvider(ComicsReaderModule instance, StartPageCountProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideStartPageCountObserveProvider(provider));
  }
}
