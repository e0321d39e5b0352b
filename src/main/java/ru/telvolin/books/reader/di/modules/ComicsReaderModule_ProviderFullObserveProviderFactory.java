/*
 * Exposes a FullProviderImpl as the FullObserveProvider type through
 * ComicsReaderModule.providerFullObserveProvider. It takes the same implementation type as the
 * full-action factory, so both types can share one object when its provider reuses it.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.FullObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullProviderImpl;

public final class ComicsReaderModule_ProviderFullObserveProviderFactory implements Factory<FullObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<FullProviderImpl> providerProvider;

  public ComicsReaderModule_ProviderFullObserveProviderFactory(ComicsReaderModule module, Provider<FullProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FullObserveProvider get() {
    // The FullProviderImpl is requested fresh on each call. Nothing is held between calls.
    return providerFullObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProviderFullObserveProviderFactory create(ComicsReaderModule module, Provider<FullProviderImpl> providerProvider) {
    return new ComicsReaderModule_ProviderFullObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static so a module and implementation suffice. If the module method returns null, an exception
   * is thrown here.
   */
  public static FullObserveProvider providerFullObserveProvider(ComicsReaderModule instance, FullProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerFullObserveProvider(provider));
  }
}
