/*
 * Supplies a CheckPrepareActionProvider, obtained from
 * BaseEpubModule.provideCheckPrepareActionProvider given a CheckPrepareProvider that is pulled
 * from an upstream Provider on each request. The static method carries the actual call and the
 * null check, so it works with or without a factory instance.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CheckPrepareActionProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider;

public final class BaseEpubModule_ProvideCheckPrepareActionProviderFactory implements Factory<CheckPrepareActionProvider> {
  private final BaseEpubModule module;

  private final Provider<CheckPrepareProvider> providerProvider;

  public BaseEpubModule_ProvideCheckPrepareActionProviderFactory(BaseEpubModule module,
      Provider<CheckPrepareProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CheckPrepareActionProvider get() {
    // No memoisation: two calls give whatever two separate module calls return.
    return provideCheckPrepareActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideCheckPrepareActionProviderFactory create(
      BaseEpubModule module, Provider<CheckPrepareProvider> providerProvider) {
    return new BaseEpubModule_ProvideCheckPrepareActionProviderFactory(module, providerProvider);
  }

  public static CheckPrepareActionProvider provideCheckPrepareActionProvider(BaseEpubModule instance,
      CheckPrepareProvider provider) {
    // A null module result ends in NullPointerException, never in a null binding.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPrepareActionProvider(provider));
  }
}
