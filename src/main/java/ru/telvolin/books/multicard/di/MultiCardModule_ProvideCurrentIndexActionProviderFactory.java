/*
 * Supplies CurrentIndexActionProvider instances by calling
 * MultiCardModule.provideCurrentIndexActionProvider with the CurrentIndexProvider that its
 * Provider returns. Module and Provider are fixed at construction, and no result is stored between
 * calls.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexProvider;

public final class MultiCardModule_ProvideCurrentIndexActionProviderFactory implements Factory<CurrentIndexActionProvider> {
  private final MultiCardModule module;

  private final Provider<CurrentIndexProvider> providerProvider;

  public MultiCardModule_ProvideCurrentIndexActionProviderFactory(MultiCardModule module, Provider<CurrentIndexProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentIndexActionProvider get() {
    // Every get asks providerProvider again and runs the module method again, so whether instances
    // are shared depends on those two, not on this factory.
    return provideCurrentIndexActionProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCurrentIndexActionProviderFactory create(MultiCardModule module, Provider<CurrentIndexProvider> providerProvider) {
    return new MultiCardModule_ProvideCurrentIndexActionProviderFactory(module, providerProvider);
  }

  public static CurrentIndexActionProvider provideCurrentIndexActionProvider(MultiCardModule instance, CurrentIndexProvider provider) {
    // A null returned by the module method is turned into an exception here, so a missing result
    // fails at once instead of later.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentIndexActionProvider(provider));
  }
}
