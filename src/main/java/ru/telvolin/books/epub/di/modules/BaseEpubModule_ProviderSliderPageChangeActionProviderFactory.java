/*
 * Delivers a SliderPageChangedActionProvider by resolving a SliderPageChangedProvider and passing
 * it to the module's providerSliderPageChangeActionProvider method. The class and method say
 * PageChange while both types say PageChanged, so search by type when tracing this binding. get
 * does the work on each request.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.SliderPageChangedActionProvider;
import ru.telvolin.books.epub.ppc.provider.SliderPageChangedProvider;

public final class BaseEpubModule_ProviderSliderPageChangeActionProviderFactory implements Factory<SliderPageChangedActionProvider> {
  private final BaseEpubModule module;

  private final Provider<SliderPageChangedProvider> providerProvider;

  public BaseEpubModule_ProviderSliderPageChangeActionProviderFactory(BaseEpubModule module, Provider<SliderPageChangedProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SliderPageChangedActionProvider get() {
    // Each call fetches the SliderPageChangedProvider afresh and runs the module method again,
    // since no result is kept.
    return providerSliderPageChangeActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProviderSliderPageChangeActionProviderFactory create(BaseEpubModule module, Provider<SliderPageChangedProvider> providerProvider) {
    return new BaseEpubModule_ProviderSliderPageChangeActionProviderFactory(module, providerProvider);
  }

  /**
   * A null module result throws a NullPointerException.
   */
  public static SliderPageChangedActionProvider providerSliderPageChangeActionProvider(BaseEpubModule instance, SliderPageChangedProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.providerSliderPageChangeActionProvider(provider));
  }
}
