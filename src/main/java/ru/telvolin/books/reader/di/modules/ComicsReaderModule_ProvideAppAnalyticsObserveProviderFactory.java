/*
 * Supplies an AppAnalyticsObserveProvider through ComicsReaderModule. get fetches an
 * AppAnalyticsProvider from the held Provider and passes it to provideAppAnalyticsObserveProvider,
 * then rejects a null result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.AppAnalyticsProvider;

public final class ComicsReaderModule_ProvideAppAnalyticsObserveProviderFactory implements Factory<AppAnalyticsObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<AppAnalyticsProvider> providerProvider;

  public ComicsReaderModule_ProvideAppAnalyticsObserveProviderFactory(ComicsReaderModule module, Provider<AppAnalyticsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  /**
   * Every call asks the Provider again and calls the module again. This class keeps no instance of
   * its own.
   */
  @Override
  public AppAnalyticsObserveProvider get() {
    return provideAppAnalyticsObserveProvider(module, providerProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static call that takes the module and the Provider
   * together.
   */
  public static ComicsReaderModule_ProvideAppAnalyticsObserveProviderFactory create(ComicsReaderModule module, Provider<AppAnalyticsProvider> providerProvider) {
    return new ComicsReaderModule_ProvideAppAnalyticsObserveProviderFactory(module, providerProvider);
  }

  /**
   * The module method receives the resolved AppAnalyticsProvider. checkNotNullFromProvides throws
   * a NullPointerException if the method returns null.
   */
  public static AppAnalyticsObserveProvider provideAppAnalyticsObserveProvider(ComicsReaderModule instance, AppAnalyticsProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppAnalyticsObserveProvider(provider));
  }
}
