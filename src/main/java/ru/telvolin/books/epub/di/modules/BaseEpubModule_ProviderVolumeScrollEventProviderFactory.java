/*
 * Supplies a VolumeScrollActionProvider by passing a VolumeScrollProvider from its provider to
 * BaseEpubModule.providerVolumeScrollEventProvider. Nothing is kept between calls, so each get()
 * repeats both the lookup and the module call.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.VolumeScrollActionProvider;
import ru.telvolin.books.epub.ppc.provider.VolumeScrollProvider;

public final class BaseEpubModule_ProviderVolumeScrollEventProviderFactory implements Factory<VolumeScrollActionProvider> {
  private final BaseEpubModule module;

  private final Provider<VolumeScrollProvider> providerProvider;

  public BaseEpubModule_ProviderVolumeScrollEventProviderFactory(BaseEpubModule module,
      Provider<VolumeScrollProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public VolumeScrollActionProvider get() {
    return providerVolumeScrollEventProvider(module, providerProvider.get());
  }

  /**
   * Like the public constructor, this only stores the module and provider; no dependency is
   * resolved until get() runs.
   */
  public static BaseEpubModule_ProviderVolumeScrollEventProviderFactory create(
      BaseEpubModule module, Provider<VolumeScrollProvider> providerProvider) {
    return new BaseEpubModule_ProviderVolumeScrollEventProviderFactory(module, providerProvider);
  }

  /**
   * Usable without a factory instance when a VolumeScrollProvider is already at hand, and still
   * rejects a null result.
   */
  public static VolumeScrollActionProvider providerVolumeScrollEventProvider(BaseEpubModule instance,
      VolumeScrollProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerVolumeScrollEventProvider(provider));
  }
}
