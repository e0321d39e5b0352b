/*
 * Maps a LoginProviderImpl to the LoginObserveProvider type through
 * ComicsReaderModule.provideLoginObserveProvider. It takes the same input type as the login
 * event-provider factory, so both can be backed by one implementation when its provider is shared.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.LoginObserveProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginProviderImpl;

public final class ComicsReaderModule_ProvideLoginObserveProviderFactory implements Factory<LoginObserveProvider> {
  private final ComicsReaderModule module;

  private final Provider<LoginProviderImpl> providerProvider;

  public ComicsReaderModule_ProvideLoginObserveProviderFactory(ComicsReaderModule module, Provider<LoginProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginObserveProvider get() {
    // A fresh LoginProviderImpl is requested and passed on every call. This factory keeps no state
    // beyond its two constructor arguments.
    return provideLoginObserveProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideLoginObserveProviderFactory create(ComicsReaderModule module, Provider<LoginProviderImpl> providerProvider) {
    return new ComicsReaderModule_ProvideLoginObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static so no factory instance is needed. checkNotNullFromProvides turns a null module result
   * into an exception instead of an injected null.
   */
  public static LoginObserveProvider provideLoginObserveProvider(ComicsReaderModule instance, LoginProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginObserveProvider(provider));
  }
}
