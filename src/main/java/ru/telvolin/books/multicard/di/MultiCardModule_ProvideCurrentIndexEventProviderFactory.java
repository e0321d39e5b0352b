/*
 * Builds a CurrentIndexEventProvider for the injector by passing a CurrentIndexProvider, resolved
 * from its own Provider, into MultiCardModule.provideCurrentIndexEventProvider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexProvider;

public final class MultiCardModule_ProvideCurrentIndexEventProviderFactory implements Factory<CurrentIndexEventProvider> {
  private final MultiCardModule module;

  private final Provider<CurrentIndexProvider> providerProvider;

  public MultiCardModule_ProvideCurrentIndexEventProviderFactory(MultiCardModule module, Provider<CurrentIndexProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentIndexEventProvider get() {
    // Nothing is cached here. Every get() asks the upstream Provider again and calls the module
    // method again, so any sharing depends on how this factory is wrapped.
    return provideCurrentIndexEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCurrentIndexEventProviderFactory create(MultiCardModule module, Provider<CurrentIndexProvider> providerProvider) {
    return new MultiCardModule_ProvideCurrentIndexEventProviderFactory(module, providerProvider);
  }

  /**
   * If the module method returns null, checkNotNullFromProvides throws a NullPointerException
   * instead of handing null to a consumer.
   */
  public static CurrentIndexEventProvider provideCurrentIndexEventProvider(MultiCardModule instance, CurrentIndexProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentIndexEventProvider(provider));
  }
}
