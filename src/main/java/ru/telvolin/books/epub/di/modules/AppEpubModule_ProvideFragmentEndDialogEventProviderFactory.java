/*
 * Builds a FragmentEndDialogEventProvider by resolving a FragmentEndDialogProvider and passing it
 * to AppEpubModule.provideFragmentEndDialogEventProvider. Construction only stores the inputs;
 * get() resolves the dependency each time and routes through the static method, which rejects a
 * null module result with NullPointerException.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogEventProvider;
import ru.telvolin.books.epub.ppc.provider.FragmentEndDialogProvider;

public final class AppEpubModule_ProvideFragmentEndDialogEventProviderFactory implements Factory<FragmentEndDialogEventProvider> {
  private final AppEpubModule module;

  private final Provider<FragmentEndDialogProvider> fragmentEndDialogProvider;

  public AppEpubModule_ProvideFragmentEndDialogEventProviderFactory(AppEpubModule module,
      Provider<FragmentEndDialogProvider> fragmentEndDialogProvider) {
    this.module = module;
    this.fragmentEndDialogProvider = fragmentEndDialogProvider;
  }

  @Override
  public FragmentEndDialogEventProvider get() {
    return provideFragmentEndDialogEventProvider(module, fragmentEndDialogProvider.get());
  }

  /**
   * Returns a new factory with the same inputs the constructor takes; nothing is validated or
   * cached.
   */
  public static AppEpubModule_ProvideFragmentEndDialogEventProviderFactory create(
      AppEpubModule module,
      Provider<FragmentEndDialogProvider> fragmentEndDialogProvider) {
    return new AppEpubModule_ProvideFragmentEndDialogEventProviderFactory(module, fragmentEndDialogProvider);
  }

  public static FragmentEndDialogEventProvider provideFragmentEndDialogEventProvider(
      AppEpubModule module, FragmentEndDialogProvider fragmentEndDialogProvider) {
    // A non-null module result passes through unchanged; null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFragmentEndDialogEventProvider(fragmentEndDialogProvider));
  }
}
