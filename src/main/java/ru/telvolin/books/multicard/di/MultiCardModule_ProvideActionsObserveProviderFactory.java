/*
 * Turns a CurtainCommandsProvider into a CurtainCommandsObserveProvider through
 * MultiCardModule.provideActionsObserveProvider, rejecting a null result with
 * NullPointerException.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.CurtainCommandsProvider;

public final class MultiCardModule_ProvideActionsObserveProviderFactory implements Factory<CurtainCommandsObserveProvider> {
  private final MultiCardModule module;

  private final Provider<CurtainCommandsProvider> curtainCommandsProvider;

  public MultiCardModule_ProvideActionsObserveProviderFactory(MultiCardModule module,
      Provider<CurtainCommandsProvider> curtainCommandsProvider) {
    this.module = module;
    this.curtainCommandsProvider = curtainCommandsProvider;
  }

  @Override
  public CurtainCommandsObserveProvider get() {
    // Nothing is cached: every get() reads curtainCommandsProvider again and asks the module for a
    // new observe provider.
    return provideActionsObserveProvider(module, curtainCommandsProvider.get());
  }

  public static MultiCardModule_ProvideActionsObserveProviderFactory create(MultiCardModule module,
      Provider<CurtainCommandsProvider> curtainCommandsProvider) {
    return new MultiCardModule_ProvideActionsObserveProviderFactory(module, curtainCommandsProvider);
  }

  /**
   * Callable without a factory instance when the module and commands provider are already at hand;
   * it performs the same null check as get().
   */
  public static CurtainCommandsObserveProvider provideActionsObserveProvider(MultiCardModule instance,
      CurtainCommandsProvider curtainCommandsProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionsObserveProvider(curtainCommandsProvider));
  }
}
