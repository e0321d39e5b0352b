/*
 * Supplies a UserAnalyticsObserveProvider to the dependency graph. It resolves a
 * UserAnalyticsProvider and passes it to UserPdfReaderModule.provideUserAnalyticsObserveProvider.
 * Construction only stores the module and the provider, and the lookup happens on each get() call.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.UserAnalyticsProvider;

public final class UserPdfReaderModule_ProvideUserAnalyticsObserveProviderFactory implements Factory<UserAnalyticsObserveProvider> {
  private final UserPdfReaderModule module;

  private final Provider<UserAnalyticsProvider> userAnalyticsProvider;

  public UserPdfReaderModule_ProvideUserAnalyticsObserveProviderFactory(
      UserPdfReaderModule module, Provider<UserAnalyticsProvider> userAnalyticsProvider) {
    this.module = module;
    this.userAnalyticsProvider = userAnalyticsProvider;
  }

  @Override
  public UserAnalyticsObserveProvider get() {
    // Resolves the UserAnalyticsProvider lazily, once per call, and then delegates to the static
    // method. The static method is also usable directly when an instance is already at hand.
    return provideUserAnalyticsObserveProvider(module, userAnalyticsProvider.get());
  }

  public static UserPdfReaderModule_ProvideUserAnalyticsObserveProviderFactory create(
      UserPdfReaderModule module, Provider<UserAnalyticsProvider> userAnalyticsProvider) {
    return new UserPdfReaderModule_ProvideUserAnalyticsObserveProviderFactory(module, userAnalyticsProvider);
  }

  public static UserAnalyticsObserveProvider provideUserAnalyticsObserveProvider(
      UserPdfReaderModule instance, UserAnalyticsProvider userAnalyticsProvider) {
    // Throws a NullPointerException rather than return null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideUserAnalyticsObserveProvider(userAnalyticsProvider));
  }
}
