/*
 * Supplies a RepeatOnLifecycleProvider to the dependency graph by passing a LifeCycleProvider to
 * the module's provideRepeatOnLifecycleProvider method. The constructor and the static create()
 * both just store the module and the Provider. Each get() first pulls a LifeCycleProvider from
 * that Provider and then hands it, with the stored module, to the static helper, which rejects a
 * null result.
 */
package ru.telvolin.books.multicard.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.lifecycle.RepeatOnLifecycleProvider;
import ru.telvolin.books.multicard.ui.multicard.ppc.providers.LifeCycleProvider;

public final class MultiCardModule_ProvideRepeatOnLifecycleProviderFactory implements Factory<RepeatOnLifecycleProvider> {
  private final MultiCardModule module;

  private final Provider<LifeCycleProvider> providerProvider;

  public MultiCardModule_ProvideRepeatOnLifecycleProviderFactory(MultiCardModule module,
      Provider<LifeCycleProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public RepeatOnLifecycleProvider get() {
    // Nothing is cached in this factory, so every get() reaches the module again; any reuse of the
    // result depends on how the graph scopes this binding.
    return provideRepeatOnLifecycleProvider(module, providerProvider.get());
  }

  public static MultiCardModule_ProvideRepeatOnLifecycleProviderFactory create(
      MultiCardModule module, Provider<LifeCycleProvider> providerProvider) {
    return new MultiCardModule_ProvideRepeatOnLifecycleProviderFactory(module, providerProvider);
  }

  public static RepeatOnLifecycleProvider provideRepeatOnLifecycleProvider(
      MultiCardModule instance, LifeCycleProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepeatOnLifecycleProvider(provider));
  }
}
