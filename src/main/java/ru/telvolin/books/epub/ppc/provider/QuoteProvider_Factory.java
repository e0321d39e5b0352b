/*
 * Dagger factory that builds a QuoteProvider around an EpubCoroutineScope. get() fetches the scope
 * from the injected provider on every call and passes it to newInstance().
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class QuoteProvider_Factory implements Factory<QuoteProvider> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public QuoteProvider_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public QuoteProvider get() {
    return newInstance(coroutineScopeProvider.get());
  }

  /**
   * Makes a new factory each call, because the factory holds the caller's scope provider.
   */
  public static QuoteProvider_Factory create(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new QuoteProvider_Factory(coroutineScopeProvider);
  }

  public static QuoteProvider newInstance(EpubCoroutineScope coroutineScope) {
    return new QuoteProvider(coroutineScope);
  }
}
