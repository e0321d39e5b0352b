/*
 * Gives Dagger a QuoteEventProvider, which AppEpubModule.provideQuoteEventProvider makes from a
 * QuoteProvider looked up on each get.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.QuoteEventProvider;
import ru.telvolin.books.epub.ppc.provider.QuoteProvider;

public final class AppEpubModule_ProvideQuoteEventProviderFactory implements Factory<QuoteEventProvider> {
  private final AppEpubModule module;

  private final Provider<QuoteProvider> providerProvider;

  public AppEpubModule_ProvideQuoteEventProviderFactory(AppEpubModule module, Provider<QuoteProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public QuoteEventProvider get() {
    // The QuoteProvider lookup happens on each request, and this class caches nothing.
    return provideQuoteEventProvider(module, providerProvider.get());
  }

  public static AppEpubModule_ProvideQuoteEventProviderFactory create(AppEpubModule module, Provider<QuoteProvider> providerProvider) {
    // Same result as the public constructor; neither checks for null arguments.
    return new AppEpubModule_ProvideQuoteEventProviderFactory(module, providerProvider);
  }

  public static QuoteEventProvider provideQuoteEventProvider(AppEpubModule instance, QuoteProvider provider) {
    // A null from the module raises a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideQuoteEventProvider(provider));
  }
}
