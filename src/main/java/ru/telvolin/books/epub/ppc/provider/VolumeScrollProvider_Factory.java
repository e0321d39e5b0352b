/*
 * Supplies VolumeScrollProvider objects to Dagger from an EpubCoroutineScope; the factory stores
 * just the scope's Provider and does no work until get() is called.
 */
package ru.telvolin.books.epub.ppc.provider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.epub.ui.screens.readers.EpubCoroutineScope;

public final class VolumeScrollProvider_Factory implements Factory<VolumeScrollProvider> {
  private final Provider<EpubCoroutineScope> coroutineScopeProvider;

  public VolumeScrollProvider_Factory(Provider<EpubCoroutineScope> coroutineScopeProvider) {
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public VolumeScrollProvider get() {
    // Each call fetches a scope and passes it through newInstance, producing a separate
    // VolumeScrollProvider every time; create() likewise returns a new factory, not a shared one.
    return newInstance(coroutineScopeProvider.get());
  }

  public static VolumeScrollProvider_Factory create(
      Provider<EpubCoroutineScope> coroutineScopeProvider) {
    return new VolumeScrollProvider_Factory(coroutineScopeProvider);
  }

  public static VolumeScrollProvider newInstance(EpubCoroutineScope coroutineScope) {
    return new VolumeScrollProvider(coroutineScope);
  }
}
