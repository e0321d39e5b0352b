/*
 * Produces an OwnContentTimer.Factory from an OwnTimerProviderContainer through CoreModule. The
 * container is fetched from managerProvider on each get(). This is the last step of a chain that
 * starts with OwnAnalyticsTimerApi, passes through AnalyticsOwnContentTimerProvider and the
 * container, and ends here. Nothing is cached in this class.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer;

public final class CoreModule_ProvideOwnContentTimerFactoryFactory implements Factory<OwnContentTimer.Factory> {
  private final CoreModule module;

  private final Provider<OwnTimerProviderContainer> managerProvider;

  public CoreModule_ProvideOwnContentTimerFactoryFactory(CoreModule module, Provider<OwnTimerProviderContainer> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public OwnContentTimer.Factory get() {
    return provideOwnContentTimerFactory(module, managerProvider.get());
  }

  public static CoreModule_ProvideOwnContentTimerFactoryFactory create(CoreModule module, Provider<OwnTimerProviderContainer> managerProvider) {
    return new CoreModule_ProvideOwnContentTimerFactoryFactory(module, managerProvider);
  }

  /**
   * Static, so callers that already hold both arguments can skip the Provider. A null from the
   * module still triggers a NullPointerException.
   */
  public static OwnContentTimer.Factory provideOwnContentTimerFactory(CoreModule instance,
      OwnTimerProviderContainer manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnContentTimerFactory(manager));
  }
}
