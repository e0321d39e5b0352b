/*
 * Turns a QuoteProvider into a QuoteObserveProvider for the dependency graph. It takes the
 * QuoteProvider from an upstream Provider and passes it to
 * AppEpubModule.provideQuoteObserveProvider, and the instance get() shares its logic with the
 * static method below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.QuoteObserveProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteProvider;

public final class AppEpubModule_ProvideQuoteObserveProviderFactory implements Factory<QuoteObserveProvider> {
  private final AppEpubModule module;

  private final Provider<QuoteProvider> providerProvider;

  public AppEpubModule_ProvideQuoteObserveProviderFactory(AppEpubModule module, Provider<QuoteProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuoteObserveProvider get() {
    // Nothing is cached here. Each call pulls providerProvider.get() again and reruns the module
    // method, so any sharing of instances is up to the upstream provider and the module.
    return provideQuoteObserveProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideQuoteObserveProviderFactory create(AppEpubModule module, Provider<QuoteProvider> providerProvider) {
    return new AppEpubModule_ProvideQuoteObserveProviderFactory(module, providerProvider);
  }

  public static QuoteObserveProvider provideQuoteObserveProvider(AppEpubModule instance, QuoteProvider provider) {
    // Throws NullPointerException if the module method returns null, so a null result never
    // reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideQuoteObserveProvider(provider));
  }
}
