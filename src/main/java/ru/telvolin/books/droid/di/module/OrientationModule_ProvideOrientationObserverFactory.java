/*
 * Supplies an OrientationObserver from OrientationModule. It takes no other dependencies, so get
 * delegates straight to the module.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.orientation.OrientationObserver;

public final class OrientationModule_ProvideOrientationObserverFactory implements Factory<OrientationObserver> {
  private final OrientationModule module;

  public OrientationModule_ProvideOrientationObserverFactory(OrientationModule module) {
    this.module = module;
  }

  @Override
  public OrientationObserver get() {
    // No instance is kept: every call goes back to the module.
    return provideOrientationObserver(module);
  }

  public static OrientationModule_ProvideOrientationObserverFactory create(
      OrientationModule module) {
    return new OrientationModule_ProvideOrientationObserverFactory(module);
  }

  public static OrientationObserver provideOrientationObserver(OrientationModule instance) {
    // A null from the module fails here with a NullPointerException instead of reaching a
    // dependent.
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationObserver());
  }
}
