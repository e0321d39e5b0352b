/*
 * Creates an InitContentActionProvider by running MultiCardModule.provideInitContentActionProvider
 * on an InitContentProvider resolved through its Provider at request time.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentActionProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.InitContentProvider;

public final class MultiCardModule_ProvideInitContentActionProviderFactory implements Factory<InitContentActionProvider> {
  private final MultiCardModule module;

  /**
   * Held as a Provider, so the InitContentProvider is looked up only when get() runs, never while
   * the factory is being created.
   */
  private final Provider<InitContentProvider> providerProvider;

  public MultiCardModule_ProvideInitContentActionProviderFactory(MultiCardModule module, Provider<InitContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public InitContentActionProvider get() {
    return provideInitContentActionProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideInitContentActionProviderFactory create(MultiCardModule module, Provider<InitContentProvider> providerProvider) {
    return new MultiCardModule_ProvideInitContentActionProviderFactory(module, providerProvider);
  }

  /**
   * get() uses this static path too, and callers with an InitContentProvider at hand may call it
   * directly. A null result from the module raises a NullPointerException in
   * checkNotNullFromProvides.
   */
  public static InitContentActionProvider provideInitContentActionProvider(MultiCardModule instance, InitContentProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideInitContentActionProvider(provider));
  }
}
