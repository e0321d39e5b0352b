/*
 * Supplies a BottomSheetStateActionProvider made from a BottomSheetStateProvider. get() pulls the
 * BottomSheetStateProvider from providerProvider and passes it to
 * BaseEpubModule.provideBottomSheetActionProvider through the static helper below.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.BottomSheetStateActionProvider;
import ru.telvolin.books.epub.ppc.provider.BottomSheetStateProvider;

public final class BaseEpubModule_ProvideBottomSheetActionProviderFactory implements Factory<BottomSheetStateActionProvider> {
  private final BaseEpubModule module;

  private final Provider<BottomSheetStateProvider> providerProvider;

  public BaseEpubModule_ProvideBottomSheetActionProviderFactory(BaseEpubModule module, Provider<BottomSheetStateProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public BottomSheetStateActionProvider get() {
    // Each call repeats the provider lookup and the module call, because this class does not cache
    // its output.
    return provideBottomSheetActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideBottomSheetActionProviderFactory create(BaseEpubModule module, Provider<BottomSheetStateProvider> providerProvider) {
    return new BaseEpubModule_ProvideBottomSheetActionProviderFactory(module, providerProvider);
  }

  public static BottomSheetStateActionProvider provideBottomSheetActionProvider(BaseEpubModule instance, BottomSheetStateProvider provider) {
    // A null from the module is rejected with NullPointerException, so callers of get() or of this
    // method never see null.
    return Preconditions.checkNotNullFromProvides(instance.provideBottomSheetActionProvider(provider));
  }
}
