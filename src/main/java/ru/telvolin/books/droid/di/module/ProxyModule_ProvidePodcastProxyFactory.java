/*
 * Supplies PodcastProxy objects for dependency injection. get() resolves an Octopus, passes it to
 * ProxyModule.providePodcastProxy via the static helper, and checks that the result is not null.
 * The module and provider are fixed at construction and shared by every later get().
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.PodcastProxy;
import ru.telvolin.books.octopus.Octopus;

public final class ProxyModule_ProvidePodcastProxyFactory implements Factory<PodcastProxy> {
  private final ProxyModule module;

  private final Provider<Octopus> octopusProvider;

  public ProxyModule_ProvidePodcastProxyFactory(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public PodcastProxy get() {
    return providePodcastProxy(module, octopusProvider.get());
  }

  public static ProxyModule_ProvidePodcastProxyFactory create(ProxyModule module,
      Provider<Octopus> octopusProvider) {
    // Neither create nor the constructor checks for null, so a null module or provider only fails
    // when get() first runs.
    return new ProxyModule_ProvidePodcastProxyFactory(module, octopusProvider);
  }

  public static PodcastProxy providePodcastProxy(ProxyModule instance, Octopus octopus) {
    return Preconditions.checkNotNull(instance.providePodcastProxy(octopus), "Cannot return null from a non-@Nullable @Provides method");
  }
}
