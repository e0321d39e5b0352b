/*
 * Supplies a DialogObserveProvider by running MultiCardModule.provideDialogObserveProvider on a
 * DialogProvider obtained from the injected Provider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogObserveProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogProvider;

public final class MultiCardModule_ProvideDialogObserveProviderFactory implements Factory<DialogObserveProvider> {
  private final MultiCardModule module;

  /**
   * Kept as a Provider rather than an instance, so the DialogProvider is resolved only when get()
   * runs, not when the factory is created.
   */
  private final Provider<DialogProvider> providerProvider;

  public MultiCardModule_ProvideDialogObserveProviderFactory(MultiCardModule module, Provider<DialogProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogObserveProvider get() {
    return provideDialogObserveProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideDialogObserveProviderFactory create(MultiCardModule module, Provider<DialogProvider> providerProvider) {
    return new MultiCardModule_ProvideDialogObserveProviderFactory(module, providerProvider);
  }

  /**
   * Lets code with a DialogProvider in hand call the module directly. checkNotNullFromProvides
   * rejects a null result with a NullPointerException.
   */
  public static DialogObserveProvider provideDialogObserveProvider(MultiCardModule instance, DialogProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogObserveProvider(provider));
  }
}
