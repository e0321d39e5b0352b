/*
 * Builds a ReadWithContentEventProvider from a ReadWithContentProvider. get() asks the injected
 * Provider for a ReadWithContentProvider, then calls the module's
 * provideReadWithContentEventProvider with it. This factory stores only its two inputs, so the
 * module method runs again on every get().
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.ReadWithContentProvider;

public final class MultiCardModule_ProvideReadWithContentEventProviderFactory implements Factory<ReadWithContentEventProvider> {
  private final MultiCardModule module;

  /**
   * This Provider is consulted only inside get(), so creating the factory does not build a
   * ReadWithContentProvider.
   */
  private final Provider<ReadWithContentProvider> providerProvider;

  public MultiCardModule_ProvideReadWithContentEventProviderFactory(MultiCardModule module,
      Provider<ReadWithContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadWithContentEventProvider get() {
    return provideReadWithContentEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideReadWithContentEventProviderFactory create(MultiCardModule module,
      Provider<ReadWithContentProvider> providerProvider) {
    return new MultiCardModule_ProvideReadWithContentEventProviderFactory(module, providerProvider);
  }

  public static ReadWithContentEventProvider provideReadWithContentEventProvider(
      MultiCardModule instance, ReadWithContentProvider provider) {
    // A null from the module is reported as a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideReadWithContentEventProvider(provider));
  }
}
