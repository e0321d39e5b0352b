/*
 * Builds the ReadServiceObserveProvider from a ReadServiceProvider via
 * ComicsReaderModule.provideReadServiceObserveProvider. It takes the same input type as the
 * read-service event factory, so both views can share one ReadServiceProvider when its provider
 * returns the same instance.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.ReadServiceObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceProvider;

public final class ComicsReaderModule_ProvideReadServiceObserveProviderFactory implements Factory<ReadServiceObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<ReadServiceProvider> providerProvider;

  public ComicsReaderModule_ProvideReadServiceObserveProviderFactory(ComicsReaderModule module, Provider<ReadServiceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadServiceObserveProvider get() {
    // Each call re-requests the ReadServiceProvider and reruns the module method. Caching, if any,
    // lies with that provider.
    return provideReadServiceObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideReadServiceObserveProviderFactory create(ComicsReaderModule module, Provider<ReadServiceProvider> providerProvider) {
    return new ComicsReaderModule_ProvideReadServiceObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static so it can be called with a module and a ReadServiceProvider alone. A null module result
   * throws rather than being passed on.
   */
  public static ReadServiceObserveProvider provideReadServiceObserveProvider(ComicsReaderModule instance, ReadServiceProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadServiceObserveProvider(provider));
  }
}
