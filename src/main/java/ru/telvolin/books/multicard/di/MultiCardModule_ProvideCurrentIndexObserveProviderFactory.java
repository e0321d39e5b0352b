/*
 * Turns a CurrentIndexProvider into a CurrentIndexObserveProvider by delegating to
 * MultiCardModule.provideCurrentIndexObserveProvider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurrentIndexProvider;

public final class MultiCardModule_ProvideCurrentIndexObserveProviderFactory implements Factory<CurrentIndexObserveProvider> {
  private final MultiCardModule module;

  /**
   * Looks up the module method's only argument. It is read on each get(), never in the
   * constructor, so building this factory does not build the dependency.
   */
  private final Provider<CurrentIndexProvider> providerProvider;

  public MultiCardModule_ProvideCurrentIndexObserveProviderFactory(MultiCardModule module, Provider<CurrentIndexProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurrentIndexObserveProvider get() {
    return provideCurrentIndexObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideCurrentIndexObserveProviderFactory create(MultiCardModule module, Provider<CurrentIndexProvider> providerProvider) {
    return new MultiCardModule_ProvideCurrentIndexObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static form for callers that already hold a CurrentIndexProvider. The module's result must be
   * non-null, or checkNotNullFromProvides throws a NullPointerException.
   */
  public static CurrentIndexObserveProvider provideCurrentIndexObserveProvider(MultiCardModule instance, CurrentIndexProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentIndexObserveProvider(provider));
  }
}
