/*
 * Builds a RenderedEventProvider by resolving a RenderedProvider and passing it to
 * BaseEpubModule.providePrepareDataRenderedEventProvider, with the result checked for null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.RenderedEventProvider;
import ru.telvolin.books.epub.ppc.provider.RenderedProvider;

public final class BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory implements Factory<RenderedEventProvider> {
  private final BaseEpubModule module;

  private final Provider<RenderedProvider> providerProvider;

  public BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory(BaseEpubModule module, Provider<RenderedProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RenderedEventProvider get() {
    // The RenderedProvider is looked up on each call, and the module method runs every time. No
    // value is kept between calls.
    return providePrepareDataRenderedEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory create(BaseEpubModule module, Provider<RenderedProvider> providerProvider) {
    // Only stores the module and the provider. Nothing is resolved until get is invoked.
    return new BaseEpubModule_ProvidePrepareDataRenderedEventProviderFactory(module, providerProvider);
  }

  public static RenderedEventProvider providePrepareDataRenderedEventProvider(BaseEpubModule instance, RenderedProvider provider) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePrepareDataRenderedEventProvider(provider));
  }
}
