/*
 * Creates a DialogEventProvider by giving a DialogProvider, taken from its Provider at request
 * time, to MultiCardModule.provideDialogEventProvider.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.DialogProvider;

public final class MultiCardModule_ProvideDialogEventProviderFactory implements Factory<DialogEventProvider> {
  private final MultiCardModule module;

  private final Provider<DialogProvider> providerProvider;

  public MultiCardModule_ProvideDialogEventProviderFactory(MultiCardModule module, Provider<DialogProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public DialogEventProvider get() {
    // Nothing is memoized, so two get() calls mean two upstream lookups and two module calls,
    // whatever the module method itself returns.
    return provideDialogEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideDialogEventProviderFactory create(MultiCardModule module, Provider<DialogProvider> providerProvider) {
    return new MultiCardModule_ProvideDialogEventProviderFactory(module, providerProvider);
  }

  /**
   * Fails with a NullPointerException via checkNotNullFromProvides if the module method returns
   * null, so the injected DialogEventProvider is never null.
   */
  public static DialogEventProvider provideDialogEventProvider(MultiCardModule instance, DialogProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideDialogEventProvider(provider));
  }
}
