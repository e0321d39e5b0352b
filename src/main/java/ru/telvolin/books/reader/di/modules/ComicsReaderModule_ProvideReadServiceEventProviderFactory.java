/*
 * Builds the ReadServiceEventProvider that dependents inject. A ReadServiceProvider is obtained
 * from its provider and passed to ComicsReaderModule.provideReadServiceEventProvider, and that
 * result is null-checked before it is returned.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.ReadServiceEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.ReadServiceProvider;

public final class ComicsReaderModule_ProvideReadServiceEventProviderFactory implements Factory<ReadServiceEventProvider> {
  private final ComicsReaderModule module;

  private final Provider<ReadServiceProvider> providerProvider;

  public ComicsReaderModule_ProvideReadServiceEventProviderFactory(ComicsReaderModule module, Provider<ReadServiceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadServiceEventProvider get() {
    // On each call the upstream provider is asked again and the module method is rerun. Reuse of
    // one ReadServiceProvider depends on the upstream scope.
    return provideReadServiceEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideReadServiceEventProviderFactory create(ComicsReaderModule module, Provider<ReadServiceProvider> providerProvider) {
    return new ComicsReaderModule_ProvideReadServiceEventProviderFactory(module, providerProvider);
  }

  /**
   * Static so it works without a factory object. An exception is thrown if the module returns
   * null, so dependents never see a missing event provider.
   */
  public static ReadServiceEventProvider provideReadServiceEventProvider(ComicsReaderModule instance, ReadServiceProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadServiceEventProvider(provider));
  }
}
