/*
 * Supplies a SelectedContentIdEventProvider by giving a SelectedContentIdProvider, taken from its
 * Provider, to the module's provideSelectedContentIdEventProvider method. The constructor and
 * create() only store the module and the Provider. Each get() resolves the dependency first and
 * then calls the static helper, so the module method runs once per get() with whatever that
 * Provider yields at that moment.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdEventProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.SelectedContentIdProvider;

public final class MultiCardModule_ProvideSelectedContentIdEventProviderFactory implements Factory<SelectedContentIdEventProvider> {
  private final MultiCardModule module;

  private final Provider<SelectedContentIdProvider> providerProvider;

  public MultiCardModule_ProvideSelectedContentIdEventProviderFactory(MultiCardModule module,
      Provider<SelectedContentIdProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public SelectedContentIdEventProvider get() {
    return provideSelectedContentIdEventProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideSelectedContentIdEventProviderFactory create(
      MultiCardModule module, Provider<SelectedContentIdProvider> providerProvider) {
    return new MultiCardModule_ProvideSelectedContentIdEventProviderFactory(module, providerProvider);
  }

  public static SelectedContentIdEventProvider provideSelectedContentIdEventProvider(
      MultiCardModule instance, SelectedContentIdProvider provider) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideSelectedContentIdEventProvider(provider));
  }
}
