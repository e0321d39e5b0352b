/*
 * Supplies an AppAnalyticsActionProvider from a ComicsReaderModule rather than from
 * BaseReaderModule. get takes an AppAnalyticsProvider from its Provider and passes it to
 * provideAppAnalyticsActionProvider, whose result must not be null.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsActionProvider;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsProvider;

public final class ComicsReaderModule_ProvideAppAnalyticsActionProviderFactory implements Factory<AppAnalyticsActionProvider> {
  private final ComicsReaderModule module;

  /**
   * Resolved lazily at each get, so the AppAnalyticsProvider is not created until an
   * AppAnalyticsActionProvider is requested.
   */
  private final Provider<AppAnalyticsProvider> providerProvider;

  public ComicsReaderModule_ProvideAppAnalyticsActionProviderFactory(ComicsReaderModule module, Provider<AppAnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public AppAnalyticsActionProvider get() {
    return provideAppAnalyticsActionProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideAppAnalyticsActionProviderFactory create(ComicsReaderModule module, Provider<AppAnalyticsProvider> providerProvider) {
    return new ComicsReaderModule_ProvideAppAnalyticsActionProviderFactory(module, providerProvider);
  }

  /**
   * Calls the ComicsReaderModule instance that was passed in. A null return from that module
   * throws a NullPointerException.
   */
  public static AppAnalyticsActionProvider provideAppAnalyticsActionProvider(ComicsReaderModule instance, AppAnalyticsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppAnalyticsActionProvider(provider));
  }
}
