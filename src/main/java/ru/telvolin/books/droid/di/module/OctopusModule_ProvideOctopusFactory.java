/*
 * Builds an Octopus for the dependency graph. get resolves an OctopusProvider, then the static
 * provideOctopus passes it to OctopusModule and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.octopus.Octopus;
import ru.telvolin.books.source.octopus.OctopusProvider;

public final class OctopusModule_ProvideOctopusFactory implements Factory<Octopus> {
  private final OctopusModule module;

  private final Provider<OctopusProvider> octopusProvider;

  public OctopusModule_ProvideOctopusFactory(OctopusModule module,
      Provider<OctopusProvider> octopusProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
  }

  @Override
  public Octopus get() {
    // The OctopusProvider is resolved on every call before the module method runs. An Octopus is
    // never requested from the module without one.
    return provideOctopus(module, octopusProvider.get());
  }

  public static OctopusModule_ProvideOctopusFactory create(OctopusModule module,
      Provider<OctopusProvider> octopusProvider) {
    return new OctopusModule_ProvideOctopusFactory(module, octopusProvider);
  }

  public static Octopus provideOctopus(OctopusModule instance, OctopusProvider octopusProvider) {
    // A null from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideOctopus(octopusProvider));
  }
}
