/*
 * Supplies ContentServiceObserveProvider instances by passing the ContentServiceProvider from the
 * stored Provider to MultiCardModule.provideContentServiceObserveProvider. The factory holds just
 * the module and that Provider; each request repeats both steps, and nothing is cached.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ContentServiceProvider;

public final class MultiCardModule_ProvideContentServiceObserveProviderFactory implements Factory<ContentServiceObserveProvider> {
  private final MultiCardModule module;

  private final Provider<ContentServiceProvider> providerProvider;

  public MultiCardModule_ProvideContentServiceObserveProviderFactory(MultiCardModule module, Provider<ContentServiceProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ContentServiceObserveProvider get() {
    // The ContentServiceProvider is not fetched until this call, so the factory can be created
    // before that dependency is ready.
    return provideContentServiceObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideContentServiceObserveProviderFactory create(MultiCardModule module, Provider<ContentServiceProvider> providerProvider) {
    return new MultiCardModule_ProvideContentServiceObserveProviderFactory(module, providerProvider);
  }

  public static ContentServiceObserveProvider provideContentServiceObserveProvider(MultiCardModule instance, ContentServiceProvider provider) {
    // The static form lets a caller that already holds both the module and the provider use it
    // directly; a null result from the module throws here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideContentServiceObserveProvider(provider));
  }
}
