/*
 * Supplies an AnalyticsMediaTimer.Factory by passing an AnalyticsMediaTimerProviderContainer to
 * CoreModule.provideAnalyticsMediaTimerProviderFactory. get() resolves the container and delegates
 * to the static provide method, which enforces a non-null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer;
import ru.telvolin.books.core.manager.timer.AnalyticsMediaTimerProviderContainer;

public final class CoreModule_ProvideAnalyticsMediaTimerProviderFactoryFactory implements Factory<AnalyticsMediaTimer.Factory> {
  private final CoreModule module;

  private final Provider<AnalyticsMediaTimerProviderContainer> containerProvider;

  public CoreModule_ProvideAnalyticsMediaTimerProviderFactoryFactory(CoreModule module,
      Provider<AnalyticsMediaTimerProviderContainer> containerProvider) {
    this.module = module;
    this.containerProvider = containerProvider;
  }

  /**
   * The two Factory names refer to different types: the class implements Dagger's Factory and
   * returns the Factory nested in AnalyticsMediaTimer.
   */
  @Override
  public AnalyticsMediaTimer.Factory get() {
    return provideAnalyticsMediaTimerProviderFactory(module, containerProvider.get());
  }

  /**
   * Receives the container already resolved. A null result from the module becomes a
   * NullPointerException.
   */
  public static AnalyticsMediaTimer.Factory provideAnalyticsMediaTimerProviderFactory(CoreModule instance,
      AnalyticsMediaTimerProviderContainer container) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsMediaTimerProviderFactory(container));
  }
}
