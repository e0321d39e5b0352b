/*
 * Supplies TouchProvider objects to Dagger, each built around an EpubCoroutineScope; the factory
 * keeps only the scope's Provider, and create() returns a new factory on each call.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class TouchProvider_Factory implements Factory<TouchProvider> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public TouchProvider_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public TouchProvider get() {
    // The scope is fetched on every call, so each get() yields a new TouchProvider; whether scopes
    // are shared is up to the Provider.
    return newInstance(coroutineScopeProvider.get());
  }

  public static TouchProvider_Factory create(
      Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new TouchProvider_Factory(coroutineScopeProvider);
  }

  public static TouchProvider newInstance(EpubCoroutineScope coroutineScope) {
    return new TouchProvider(coroutineScope);
  }
}
