/*
 * Supplies ContentServiceEventProvider instances from
 * MultiCardModule.provideContentServiceEventProvider, passing it the ContentServiceProvider its
 * Provider returns. The module and the Provider are held for the factory's lifetime, and each
 * request goes through both without caching.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceProvider;

public final class MultiCardModule_ProvideContentServiceEventProviderFactory implements Factory<ContentServiceEventProvider> {
  private final MultiCardModule module;

  private final Provider<ContentServiceProvider> providerProvider;

  public MultiCardModule_ProvideContentServiceEventProviderFactory(MultiCardModule module, Provider<ContentServiceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentServiceEventProvider get() {
    // The ContentServiceProvider is read on every call, so whether results are shared follows its
    // binding and the module method.
    return provideContentServiceEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideContentServiceEventProviderFactory create(MultiCardModule module, Provider<ContentServiceProvider> providerProvider) {
    return new MultiCardModule_ProvideContentServiceEventProviderFactory(module, providerProvider);
  }

  public static ContentServiceEventProvider provideContentServiceEventProvider(MultiCardModule instance, ContentServiceProvider provider) {
    // A null from the module method is rejected here with an exception, so callers can rely on a
    // non-null result.
    return Preconditions.checkNotNullFromProvides(instance.provideContentServiceEventProvider(provider));
  }
}
