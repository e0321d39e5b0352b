/*
 * Maps a LoginProviderImpl to the LoginEventProvider type by passing it to
 * ComicsReaderModule.provideLoginEventProvider. get() pulls the implementation from its provider
 * and returns the module's null-checked result.
 */
package ru.telvolin.books.reader.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.reader.service.ppc.providers.LoginEventProvider;
import ru.telvolin.books.reader.service.ppc.providers.LoginProviderImpl;

public final class ComicsReaderModule_ProvideLoginEventProviderFactory implements Factory<LoginEventProvider> {
  private final ComicsReaderModule module;

  private final Provider<LoginProviderImpl> providerProvider;

  public ComicsReaderModule_ProvideLoginEventProviderFactory(ComicsReaderModule module, Provider<LoginProviderImpl> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginEventProvider get() {
    // Delegates with a fresh providerProvider.get() each time. Nothing is cached, so reuse of one
    // LoginProviderImpl is up to that provider's scope.
    return provideLoginEventProvider(module, providerProvider.get());
  }

  public static ComicsReaderModule_ProvideLoginEventProviderFactory create(ComicsReaderModule module, Provider<LoginProviderImpl> providerProvider) {
    return new ComicsReaderModule_ProvideLoginEventProviderFactory(module, providerProvider);
  }

  /**
   * Static so callers with a module and implementation can skip the factory. A null module result
   * throws here.
   */
  public static LoginEventProvider provideLoginEventProvider(ComicsReaderModule instance, LoginProviderImpl provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginEventProvider(provider));
  }
}
