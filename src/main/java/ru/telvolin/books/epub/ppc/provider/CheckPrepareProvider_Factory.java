/*
 * Dagger factory that builds a CheckPrepareProvider around an EpubCoroutineScope. get() asks the
 * injected scope provider again on each call, so the scope each instance gets depends on that
 * provider's scoping.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class CheckPrepareProvider_Factory implements Factory<CheckPrepareProvider> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public CheckPrepareProvider_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CheckPrepareProvider get() {
    return newInstance(coroutineScopeProvider.get());
  }

  /**
   * Each call makes a new factory, because the factory keeps its own scope provider and so cannot
   * be one shared instance.
   */
  public static CheckPrepareProvider_Factory create(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new CheckPrepareProvider_Factory(coroutineScopeProvider);
  }

  public static CheckPrepareProvider newInstance(EpubCoroutineScope coroutineScope) {
    return new CheckPrepareProvider(coroutineScope);
  }
}
