/*
 * Supplies a VolumeScrollObserveProvider by resolving a VolumeScrollProvider and passing it to the
 * module's provideVolumeScrollObserveProvider method. create wraps the module and the Provider in
 * a new factory, and get performs the resolution and delegation on every request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.VolumeScrollObserveProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollProvider;

public final class BaseEpubModule_ProvideVolumeScrollObserveProviderFactory implements Factory<VolumeScrollObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<VolumeScrollProvider> providerProvider;

  public BaseEpubModule_ProvideVolumeScrollObserveProviderFactory(BaseEpubModule module, Provider<VolumeScrollProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public VolumeScrollObserveProvider get() {
    // With no cache here, repeated calls invoke the module method repeatedly, so any reuse of a
    // single instance has to come from scoping outside this class.
    return provideVolumeScrollObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideVolumeScrollObserveProviderFactory create(BaseEpubModule module, Provider<VolumeScrollProvider> providerProvider) {
    return new BaseEpubModule_ProvideVolumeScrollObserveProviderFactory(module, providerProvider);
  }

  /**
   * Null results fail with a NullPointerException.
   */
  public static VolumeScrollObserveProvider provideVolumeScrollObserveProvider(BaseEpubModule instance, VolumeScrollProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeScrollObserveProvider(provider));
  }
}
