/*
 * Supplies CheckReadButtonAccessObserveProvider instances through
 * MultiCardModule.provideCheckReadButtonAccessObserveProvider, passing it the
 * CheckReadButtonAccessProvider obtained from the stored Provider. The factory holds only the
 * module and that Provider; the results are not remembered.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CheckReadButtonAccessProvider;

public final class MultiCardModule_ProvideCheckReadButtonAccessObserveProviderFactory implements Factory<CheckReadButtonAccessObserveProvider> {
  private final MultiCardModule module;

  private final Provider<CheckReadButtonAccessProvider> providerProvider;

  public MultiCardModule_ProvideCheckReadButtonAccessObserveProviderFactory(MultiCardModule module, Provider<CheckReadButtonAccessProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CheckReadButtonAccessObserveProvider get() {
    // Every get repeats both the lookup of the CheckReadButtonAccessProvider and the module call,
    // so two calls can return two different objects unless those are shared upstream.
    return provideCheckReadButtonAccessObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCheckReadButtonAccessObserveProviderFactory create(MultiCardModule module, Provider<CheckReadButtonAccessProvider> providerProvider) {
    return new MultiCardModule_ProvideCheckReadButtonAccessObserveProviderFactory(module, providerProvider);
  }

  public static CheckReadButtonAccessObserveProvider provideCheckReadButtonAccessObserveProvider(MultiCardModule instance, CheckReadButtonAccessProvider provider) {
    // The module method may not return null: a null is turned into an exception here rather than
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckReadButtonAccessObserveProvider(provider));
  }
}
