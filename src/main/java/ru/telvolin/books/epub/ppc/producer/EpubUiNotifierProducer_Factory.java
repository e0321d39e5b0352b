/*
 * Builds EpubUiNotifierProducer objects for Dagger, each given the coroutine scope taken from the
 * stored Provider; because it holds that Provider, create() makes a new factory each time.
 */
package ru.telvolin.books.epub.ppc.producer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class EpubUiNotifierProducer_Factory implements Factory<EpubUiNotifierProducer> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public EpubUiNotifierProducer_Factory(
      Provider<EpubCoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public EpubUiNotifierProducer get() {
    // The scope is fetched at call time, and each call builds a new producer around it.
    return newInstance(coroutineScopeProvider.get());
  }

  public static EpubUiNotifierProducer_Factory create(
      Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new EpubUiNotifierProducer_Factory(coroutineScopeProvider);
  }

  public static EpubUiNotifierProducer newInstance(EpubCoroutineScope coroutineScope) {
    return new EpubUiNotifierProducer(coroutineScope);
  }
}
