/*
 * Supplies a SliderPageChangedObserveProvider by passing a SliderPageChangedProvider from the
 * injected provider to the module's providerSliderPageChangeObserveProvider method. Both get() and
 * the static helper go through that method, so both apply the same null check. Each get() call
 * fetches the argument again and calls the module again.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.SliderPageChangedObserveProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedProvider;

public final class BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory implements Factory<SliderPageChangedObserveProvider> {
  private final BaseEpubModule module;

  private final Provider<SliderPageChangedProvider> providerProvider;

  public BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory(BaseEpubModule module, Provider<SliderPageChangedProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SliderPageChangedObserveProvider get() {
    return providerSliderPageChangeObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory create(BaseEpubModule module, Provider<SliderPageChangedProvider> providerProvider) {
    return new BaseEpubModule_ProviderSliderPageChangeObserveProviderFactory(module, providerProvider);
  }

  public static SliderPageChangedObserveProvider providerSliderPageChangeObserveProvider(BaseEpubModule instance, SliderPageChangedProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // result never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.providerSliderPageChangeObserveProvider(provider));
  }
}
