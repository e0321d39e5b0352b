/*
 * Dagger factory that builds an EpubLoadingStateProvider from an EpubCoroutineScope. The scope is
 * fetched from the injected provider inside get(), not when the factory is built, so every call
 * takes whatever scope the provider returns at that moment.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class EpubLoadingStateProvider_Factory implements Factory<EpubLoadingStateProvider> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public EpubLoadingStateProvider_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public EpubLoadingStateProvider get() {
    return newInstance(coroutineScopeProvider.get());
  }

  /**
   * Returns a new factory per call, not a shared one, since each factory is bound to the scope
   * provider it is given.
   */
  public static EpubLoadingStateProvider_Factory create(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new EpubLoadingStateProvider_Factory(coroutineScopeProvider);
  }

  public static EpubLoadingStateProvider newInstance(EpubCoroutineScope coroutineScope) {
    return new EpubLoadingStateProvider(coroutineScope);
  }
}
