/*
 * Supplies an UpdateButtonObserveProvider from an UpdateButtonProvider, the same input type the
 * event factory above uses, through the module's provideUpdateButtonObserveProvider method. The
 * constructor and create() only store the module and the Provider. Each get() resolves the
 * dependency and passes it to the static helper, which calls the module and rejects null.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonProvider;

public final class MultiCardModule_ProvideUpdateButtonObserveProviderFactory implements Factory<UpdateButtonObserveProvider> {
  private final MultiCardModule module;

  private final Provider<UpdateButtonProvider> providerProvider;

  public MultiCardModule_ProvideUpdateButtonObserveProviderFactory(MultiCardModule module,
      Provider<UpdateButtonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateButtonObserveProvider get() {
    return provideUpdateButtonObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideUpdateButtonObserveProviderFactory create(
      MultiCardModule module, Provider<UpdateButtonProvider> providerProvider) {
    return new MultiCardModule_ProvideUpdateButtonObserveProviderFactory(module, providerProvider);
  }

  public static UpdateButtonObserveProvider provideUpdateButtonObserveProvider(MultiCardModule instance,
      UpdateButtonProvider provider) {
    // A null returned by the module method turns into a NullPointerException here rather than
    // reaching injected code.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateButtonObserveProvider(provider));
  }
}
