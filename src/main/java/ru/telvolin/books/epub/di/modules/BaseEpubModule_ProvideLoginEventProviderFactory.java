/*
 * Builds a LoginEventProvider from a LoginProvider. get() pulls the LoginProvider from
 * providerProvider and passes it to BaseEpubModule.provideLoginEventProvider through the static
 * helper below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LoginEventProvider;
import ru.telvolin.books.epub.ppc.provider.LoginProvider;

public final class BaseEpubModule_ProvideLoginEventProviderFactory implements Factory<LoginEventProvider> {
  private final BaseEpubModule module;

  private final Provider<LoginProvider> providerProvider;

  public BaseEpubModule_ProvideLoginEventProviderFactory(BaseEpubModule module, Provider<LoginProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LoginEventProvider get() {
    // Every call repeats the lookup and the module call, because nothing is stored.
    return provideLoginEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideLoginEventProviderFactory create(BaseEpubModule module, Provider<LoginProvider> providerProvider) {
    return new BaseEpubModule_ProvideLoginEventProviderFactory(module, providerProvider);
  }

  public static LoginEventProvider provideLoginEventProvider(BaseEpubModule instance, LoginProvider provider) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginEventProvider(provider));
  }
}
