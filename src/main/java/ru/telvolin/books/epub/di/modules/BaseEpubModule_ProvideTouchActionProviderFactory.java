/*
 * Builds a TouchActionProvider by taking a TouchProvider from the injected Provider and passing it
 * to the module's provideTouchActionProvider method. Instances come from create, get does the work
 * on each request, and the static method serves callers that already hold both arguments.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.TouchActionProvider;
import ru.telvolin.books.epub.ppc.provider.TouchProvider;

public final class BaseEpubModule_ProvideTouchActionProviderFactory implements Factory<TouchActionProvider> {
  private final BaseEpubModule module;

  private final Provider<TouchProvider> providerProvider;

  public BaseEpubModule_ProvideTouchActionProviderFactory(BaseEpubModule module, Provider<TouchProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public TouchActionProvider get() {
    // The TouchProvider is looked up here on every call rather than held, so its own scoping
    // decides whether the same object comes back.
    return provideTouchActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideTouchActionProviderFactory create(BaseEpubModule module, Provider<TouchProvider> providerProvider) {
    return new BaseEpubModule_ProvideTouchActionProviderFactory(module, providerProvider);
  }

  public static TouchActionProvider provideTouchActionProvider(BaseEpubModule instance, TouchProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideTouchActionProvider(provider));
  }
}
