/*
 * Supplies a SettingsInteractor by passing an Octopus and a RemoteLogger to
 * InteractorModule.settingsInteractor. get() takes both from their providers when it is called,
 * while the static settingsInteractor method accepts values the caller already has. Both paths end
 * in the same null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.interactors.SettingsInteractor;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.octopus.Octopus;

public final class InteractorModule_SettingsInteractorFactory implements Factory<SettingsInteractor> {
  private final InteractorModule module;

  private final Provider<Octopus> octopusProvider;

  private final Provider<RemoteLogger> loggerProvider;

  public InteractorModule_SettingsInteractorFactory(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    this.module = module;
    this.octopusProvider = octopusProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Stores no result, so each call asks both providers again and calls the module method again.
   * Whether callers share one interactor depends on how the module method and the providers are
   * scoped.
   */
  @Override
  public SettingsInteractor get() {
    return settingsInteractor(module, octopusProvider.get(), loggerProvider.get());
  }

  public static InteractorModule_SettingsInteractorFactory create(InteractorModule module,
      Provider<Octopus> octopusProvider, Provider<RemoteLogger> loggerProvider) {
    return new InteractorModule_SettingsInteractorFactory(module, octopusProvider, loggerProvider);
  }

  public static SettingsInteractor settingsInteractor(InteractorModule instance, Octopus octopus,
      RemoteLogger logger) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // a null never reaches an injection point.
    return Preconditions.checkNotNullFromProvides(instance.settingsInteractor(octopus, logger));
  }
}
