/*
 * Builds a FragmentEndDialogObserveProvider from a FragmentEndDialogProvider through
 * AppEpubModule.provideFragmentEndDialogObserveProvider. Its input type is the same as the
 * fragment-end event factory's. get() resolves that provider on each call, and the static method
 * throws NullPointerException if the module returns null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogObserveProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogProvider;

public final class AppEpubModule_ProvideFragmentEndDialogObserveProviderFactory implements Factory<FragmentEndDialogObserveProvider> {
  private final AppEpubModule module;

  private final Provider<FragmentEndDialogProvider> fragmentEndDialogProvider;

  public AppEpubModule_ProvideFragmentEndDialogObserveProviderFactory(AppEpubModule module,
      Provider<FragmentEndDialogProvider> fragmentEndDialogProvider) {
    this.module = module;
    this.fragmentEndDialogProvider = fragmentEndDialogProvider;
  }

  @Override
  public FragmentEndDialogObserveProvider get() {
    // The dependency is fetched lazily here, so a failure inside FragmentEndDialogProvider appears
    // only when an observe provider is requested.
    return provideFragmentEndDialogObserveProvider(module, fragmentEndDialogProvider.get());
  }

  public static AppEpubModule_ProvideFragmentEndDialogObserveProviderFactory create(
      AppEpubModule module,
      Provider<FragmentEndDialogProvider> fragmentEndDialogProvider) {
    return new AppEpubModule_ProvideFragmentEndDialogObserveProviderFactory(module, fragmentEndDialogProvider);
  }

  public static FragmentEndDialogObserveProvider provideFragmentEndDialogObserveProvider(
      AppEpubModule module, FragmentEndDialogProvider fragmentEndDialogProvider) {
    return Preconditions.checkNotNullFromProvides(module.provideFragmentEndDialogObserveProvider(fragmentEndDialogProvider));
  }
}
