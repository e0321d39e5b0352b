package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.timer.OwnContentTimer;
import ru.telvolin.books.core.manager.timer.OwnTimerProviderContainer;

public final class CoreModule_ProvideOwnContentTimerFactoryFactory implements Factory<OwnContentTimer.Factory> {
  /**
   * The provider container must be resolved by the caller; a null timer factory from the module
   * throws.
   */
  public static OwnContentTimer.Factory provideOwnContentTimerFactory(CoreModule instance,
      OwnTimerProviderContainer manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideOwnContentTimerFactory(manager));
  }
}
