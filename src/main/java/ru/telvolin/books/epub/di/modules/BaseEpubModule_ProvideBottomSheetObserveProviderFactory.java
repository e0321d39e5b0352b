/*
 * Derives a BottomSheetStateObserveProvider from the same BottomSheetStateProvider input type that
 * the BottomSheetStateEventProvider factory uses, via
 * BaseEpubModule.provideBottomSheetObserveProvider. The module and upstream Provider are fixed at
 * construction, and each get() resolves the input and delegates to the static method.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.BottomSheetStateObserveProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider;

public final class BaseEpubModule_ProvideBottomSheetObserveProviderFactory implements Factory<BottomSheetStateObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Resolved inside get() rather than in the constructor, so the dependency is not requested until
   * an observe provider is needed.
   */
  private final Provider<BottomSheetStateProvider> providerProvider;

  public BaseEpubModule_ProvideBottomSheetObserveProviderFactory(BaseEpubModule module,
      Provider<BottomSheetStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateObserveProvider get() {
    return provideBottomSheetObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideBottomSheetObserveProviderFactory create(
      BaseEpubModule module, Provider<BottomSheetStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideBottomSheetObserveProviderFactory(module, providerProvider);
  }

  public static BottomSheetStateObserveProvider provideBottomSheetObserveProvider(
      BaseEpubModule instance, BottomSheetStateProvider provider) {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetObserveProvider(provider));
  }
}
