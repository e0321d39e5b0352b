/*
 * Builds a BottomSheetStateEventProvider by passing a BottomSheetStateProvider, taken from an
 * upstream Provider, to BaseEpubModule.provideBottomSheetEventProvider. Both get() and direct
 * callers end in the static method, which rejects a null result.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.BottomSheetStateEventProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider;

public final class BaseEpubModule_ProvideBottomSheetEventProviderFactory implements Factory<BottomSheetStateEventProvider> {
  private final BaseEpubModule module;

  private final Provider<BottomSheetStateProvider> providerProvider;

  public BaseEpubModule_ProvideBottomSheetEventProviderFactory(BaseEpubModule module,
      Provider<BottomSheetStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateEventProvider get() {
    // Nothing is cached here: each call asks providerProvider again and reruns the module method.
    return provideBottomSheetEventProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideBottomSheetEventProviderFactory create(BaseEpubModule module,
      Provider<BottomSheetStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideBottomSheetEventProviderFactory(module, providerProvider);
  }

  public static BottomSheetStateEventProvider provideBottomSheetEventProvider(BaseEpubModule instance,
      BottomSheetStateProvider provider) {
    // Throws NullPointerException instead of returning null when the module method yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetEventProvider(provider));
  }
}
