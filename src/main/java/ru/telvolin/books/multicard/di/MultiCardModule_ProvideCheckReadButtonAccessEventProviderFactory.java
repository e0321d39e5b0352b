/*
 * Supplies CheckReadButtonAccessEventProvider instances by calling
 * MultiCardModule.provideCheckReadButtonAccessEventProvider with the CheckReadButtonAccessProvider
 * its Provider returns. The module and provider source are set once in the constructor, and each
 * request goes through both again without caching.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessProvider;

public final class MultiCardModule_ProvideCheckReadButtonAccessEventProviderFactory implements Factory<CheckReadButtonAccessEventProvider> {
  private final MultiCardModule module;

  private final Provider<CheckReadButtonAccessProvider> providerProvider;

  public MultiCardModule_ProvideCheckReadButtonAccessEventProviderFactory(MultiCardModule module, Provider<CheckReadButtonAccessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CheckReadButtonAccessEventProvider get() {
    // The provider is read at request time, not at construction, so the factory can be built
    // before the CheckReadButtonAccessProvider exists.
    return provideCheckReadButtonAccessEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCheckReadButtonAccessEventProviderFactory create(MultiCardModule module, Provider<CheckReadButtonAccessProvider> providerProvider) {
    return new MultiCardModule_ProvideCheckReadButtonAccessEventProviderFactory(module, providerProvider);
  }

  public static CheckReadButtonAccessEventProvider provideCheckReadButtonAccessEventProvider(MultiCardModule instance, CheckReadButtonAccessProvider provider) {
    // The static form lets a caller that already holds both the module and the provider skip the
    // factory object; a null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckReadButtonAccessEventProvider(provider));
  }
}
