/*
 * Builds a NextDialogAvailableEventProvider by giving a NextDialogAvailableProvider, fetched
 * through its Provider, to MultiCardModule.provideNextDialogAvailableEventProvider on each
 * request.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.NextDialogAvailableProvider;

/**
 * Holds only the module and the upstream Provider, both fixed in the constructor. No instance is
 * cached, so every get() repeats the lookup and the module call.
 */
public final class MultiCardModule_ProvideNextDialogAvailableEventProviderFactory implements Factory<NextDialogAvailableEventProvider> {
  private final MultiCardModule module;

  private final Provider<NextDialogAvailableProvider> providerProvider;

  public MultiCardModule_ProvideNextDialogAvailableEventProviderFactory(MultiCardModule module, Provider<NextDialogAvailableProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public NextDialogAvailableEventProvider get() {
    return provideNextDialogAvailableEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideNextDialogAvailableEventProviderFactory create(MultiCardModule module, Provider<NextDialogAvailableProvider> providerProvider) {
    return new MultiCardModule_ProvideNextDialogAvailableEventProviderFactory(module, providerProvider);
  }

  /**
   * Static path shared with get(). checkNotNullFromProvides rejects a null from the module method
   * with a NullPointerException before it reaches a consumer.
   */
  public static NextDialogAvailableEventProvider provideNextDialogAvailableEventProvider(MultiCardModule instance, NextDialogAvailableProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideNextDialogAvailableEventProvider(provider));
  }
}
