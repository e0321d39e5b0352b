/*
 * Supplies an UpdateButtonEventProvider by passing an UpdateButtonProvider, taken from its
 * Provider, to the module's provideUpdateButtonEventProvider method. The constructor and create()
 * only store their two arguments. Each get() resolves the UpdateButtonProvider, then calls the
 * static helper, which invokes the module and rejects null.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.UpdateButtonProvider;

public final class MultiCardModule_ProvideUpdateButtonEventProviderFactory implements Factory<UpdateButtonEventProvider> {
  private final MultiCardModule module;

  private final Provider<UpdateButtonProvider> providerProvider;

  public MultiCardModule_ProvideUpdateButtonEventProviderFactory(MultiCardModule module,
      Provider<UpdateButtonProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public UpdateButtonEventProvider get() {
    return provideUpdateButtonEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideUpdateButtonEventProviderFactory create(MultiCardModule module,
      Provider<UpdateButtonProvider> providerProvider) {
    return new MultiCardModule_ProvideUpdateButtonEventProviderFactory(module, providerProvider);
  }

  public static UpdateButtonEventProvider provideUpdateButtonEventProvider(MultiCardModule instance,
      UpdateButtonProvider provider) {
    // No caching happens here, so each call runs the module method once with the given provider.
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateButtonEventProvider(provider));
  }
}
