/*
 * Holds only a static helper. It passes a still-unresolved ContentTimerProviderContainer provider
 * to CoreModule.provideContentTimerFactory and null-checks the ContentTimer.Factory it returns.
 * The class is abstract and has no create or get, so it cannot be instantiated itself.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.timer.ContentTimer;
import ru.telvolin.books.core.manager.timer.ContentTimerProviderContainer;

public abstract class CoreModule_ProvideContentTimerFactoryFactory implements Factory<ContentTimer.Factory> {
  public static ContentTimer.Factory provideContentTimerFactory(CoreModule instance,
      Provider<ContentTimerProviderContainer> contentTimerProviderContainerProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideContentTimerFactory(contentTimerProviderContainerProvider));
  }
}
