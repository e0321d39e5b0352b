/*
 * Supplies a ReadWithContentObserveProvider built by PodcastsModule from a
 * ReadWithContentProvider. The constructor keeps the module and the Provider; each get() resolves
 * the dependency, calls the module via the static helper, and throws NullPointerException if the
 * module returns null.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.ReadWithContentProvider;

public final class PodcastsModule_ProvideReadWithContentObserveProviderFactory implements Factory<ReadWithContentObserveProvider> {
  private final PodcastsModule module;

  private final Provider<ReadWithContentProvider> providerProvider;

  public PodcastsModule_ProvideReadWithContentObserveProviderFactory(PodcastsModule module,
      Provider<ReadWithContentProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ReadWithContentObserveProvider get() {
    // An error in resolving the dependency stops the call before the module is reached.
    return provideReadWithContentObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvideReadWithContentObserveProviderFactory create(
      PodcastsModule module, Provider<ReadWithContentProvider> providerProvider) {
    return new PodcastsModule_ProvideReadWithContentObserveProviderFactory(module, providerProvider);
  }

  /**
   * Static, so a caller with a resolved ReadWithContentProvider can skip the Provider.
   */
  public static ReadWithContentObserveProvider provideReadWithContentObserveProvider(
      PodcastsModule instance, ReadWithContentProvider provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideReadWithContentObserveProvider(provider));
  }
}
