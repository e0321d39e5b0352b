/*
 * Supplies a CheckPrepareObserveProvider from the same CheckPrepareProvider input type that the
 * action-provider factory uses, through BaseEpubModule.provideCheckPrepareObserveProvider. get()
 * resolves the input, then delegates to the static method, which calls the module and checks for
 * null.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.CheckPrepareObserveProvider;
import ru.telvolin.books.epub.ppc.provider.CheckPrepareProvider;

public final class BaseEpubModule_ProvideCheckPrepareObserveProviderFactory implements Factory<CheckPrepareObserveProvider> {
  private final BaseEpubModule module;

  /**
   * Read only in get(); whether both CheckPrepare factories see one shared instance depends on how
   * this Provider is bound.
   */
  private final Provider<CheckPrepareProvider> providerProvider;

  public BaseEpubModule_ProvideCheckPrepareObserveProviderFactory(BaseEpubModule module,
      Provider<CheckPrepareProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CheckPrepareObserveProvider get() {
    return provideCheckPrepareObserveProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideCheckPrepareObserveProviderFactory create(
      BaseEpubModule module, Provider<CheckPrepareProvider> providerProvider) {
    return new BaseEpubModule_ProvideCheckPrepareObserveProviderFactory(module, providerProvider);
  }

  public static CheckPrepareObserveProvider provideCheckPrepareObserveProvider(
      BaseEpubModule instance, CheckPrepareProvider provider) {
    // Converts a null return into NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPrepareObserveProvider(provider));
  }
}
