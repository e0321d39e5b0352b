/*
 * Supplies a CurtainCommandsObserveProvider to Dagger by asking the shared PodcastsModule to build
 * it from a CurtainCommandsProvider. Each get() first resolves the CurtainCommandsProvider through
 * its own Provider, then passes it to the module's method and rejects a null result.
 */
package ru.telvolin.books.podcasts.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsObserveProvider;
import ru.telvolin.books.podcasts.parent.ppc.providers.CurtainCommandsProvider;

public final class PodcastsModule_ProvidePodcastCurtainObserveProviderFactory implements Factory<CurtainCommandsObserveProvider> {
  private final PodcastsModule module;

  /**
   * Resolved again on every get(), so whether the same CurtainCommandsProvider comes back depends
   * on how that binding is scoped.
   */
  private final Provider<CurtainCommandsProvider> providerProvider;

  public PodcastsModule_ProvidePodcastCurtainObserveProviderFactory(PodcastsModule module,
      Provider<CurtainCommandsProvider> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public CurtainCommandsObserveProvider get() {
    return providePodcastCurtainObserveProvider(module, providerProvider.get());
  }

  public static PodcastsModule_ProvidePodcastCurtainObserveProviderFactory create(
      PodcastsModule module, Provider<CurtainCommandsProvider> providerProvider) {
    return new PodcastsModule_ProvidePodcastCurtainObserveProviderFactory(module, providerProvider);
  }

  public static CurtainCommandsObserveProvider providePodcastCurtainObserveProvider(
      PodcastsModule instance, CurtainCommandsProvider provider) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastCurtainObserveProvider(provider));
  }
}
