/*
 * Builds a NextDialogAvailableObserveProvider by handing a NextDialogAvailableProvider to the
 * MultiCardModule. The module and the upstream Provider are fixed when the factory is created.
 * Every get() pulls the upstream value anew and routes it through the static method, so the
 * factory and direct callers share one code path.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableProvider;

public final class MultiCardModule_ProvideNextDialogAvailableObserveProviderFactory implements Factory<NextDialogAvailableObserveProvider> {
  private final MultiCardModule module;

  private final Provider<NextDialogAvailableProvider> providerProvider;

  public MultiCardModule_ProvideNextDialogAvailableObserveProviderFactory(MultiCardModule module, Provider<NextDialogAvailableProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NextDialogAvailableObserveProvider get() {
    return provideNextDialogAvailableObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideNextDialogAvailableObserveProviderFactory create(MultiCardModule module, Provider<NextDialogAvailableProvider> providerProvider) {
    return new MultiCardModule_ProvideNextDialogAvailableObserveProviderFactory(module, providerProvider);
  }

  public static NextDialogAvailableObserveProvider provideNextDialogAvailableObserveProvider(MultiCardModule instance, NextDialogAvailableProvider provider) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException
    // here, so null never reaches the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideNextDialogAvailableObserveProvider(provider));
  }
}
