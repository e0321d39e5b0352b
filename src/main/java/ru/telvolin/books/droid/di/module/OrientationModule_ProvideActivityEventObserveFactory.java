/*
 * Supplies an ActivityEventObserver from OrientationModule. It needs no other dependencies, so get
 * simply delegates to the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.orientation.ActivityEventObserver;

public final class OrientationModule_ProvideActivityEventObserveFactory implements Factory<ActivityEventObserver> {
  private final OrientationModule module;

  public OrientationModule_ProvideActivityEventObserveFactory(OrientationModule module) {
    this.module = module;
  }

  @Override
  public ActivityEventObserver get() {
    // Nothing is cached: each call asks the module again.
    return provideActivityEventObserve(module);
  }

  public static OrientationModule_ProvideActivityEventObserveFactory create(
      OrientationModule module) {
    return new OrientationModule_ProvideActivityEventObserveFactory(module);
  }

  public static ActivityEventObserver provideActivityEventObserve(OrientationModule instance) {
    // A null from the module causes a NullPointerException here rather than later in a dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityEventObserve());
  }
}
