/*
 * Exposes a FullProviderImpl as the FullEventProvider type through
 * ComicsReaderModule.provideFullActionProvider. get() takes the implementation from its provider
 * and returns the module's null-checked result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.FullEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.FullProviderImpl;

public final class ComicsReaderModule_ProvideFullActionProviderFactory implements Factory<FullEventProvider> {
  private final ComicsReaderModule module;

  private final Provider<FullProviderImpl> providerProvider;

  public ComicsReaderModule_ProvideFullActionProviderFactory(ComicsReaderModule module, Provider<FullProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public FullEventProvider get() {
    // The FullProviderImpl is requested again on each call. Any sharing with the observe-side
    // factory depends on how that provider is scoped.
    return provideFullActionProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideFullActionProviderFactory create(ComicsReaderModule module, Provider<FullProviderImpl> providerProvider) {
    return new ComicsReaderModule_ProvideFullActionProviderFactory(module, providerProvider);
  }

  /**
   * Static variant taking the module and implementation directly. It throws if the module method
   * returns null.
   */
  public static FullEventProvider provideFullActionProvider(ComicsReaderModule instance, FullProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideFullActionProvider(provider));
  }
}
