/*
 * Supplies a LifecycleActionProvider made from a LifecycleProvider. get() pulls the
 * LifecycleProvider from providerProvider and hands it to
 * BaseEpubModule.provideLifecycleActionProvider through the static helper of the same name.
 */
package ru.telvolin.books.epub.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.epub.ppc.provider.LifecycleActionProvider;
import ru.telvolin.books.epub.ppc.provider.LifecycleProvider;

public final class BaseEpubModule_ProvideLifecycleActionProviderFactory implements Factory<LifecycleActionProvider> {
  private final BaseEpubModule module;

  private final Provider<LifecycleProvider> providerProvider;

  public BaseEpubModule_ProvideLifecycleActionProviderFactory(BaseEpubModule module, Provider<LifecycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public LifecycleActionProvider get() {
    // The lookup and the module call happen on every get(), since this class keeps no cached
    // value.
    return provideLifecycleActionProvider(module, providerProvider.get());
  }

  public static BaseEpubModule_ProvideLifecycleActionProviderFactory create(BaseEpubModule module, Provider<LifecycleProvider> providerProvider) {
    return new BaseEpubModule_ProvideLifecycleActionProviderFactory(module, providerProvider);
  }

  public static LifecycleActionProvider provideLifecycleActionProvider(BaseEpubModule instance, LifecycleProvider provider) {
    // Throws NullPointerException if the module yields null, so the returned
    // LifecycleActionProvider is always non-null.
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycleActionProvider(provider));
  }
}
