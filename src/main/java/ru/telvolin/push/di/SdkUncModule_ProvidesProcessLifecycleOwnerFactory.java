/*
 * Supplies a LifecycleOwner from SdkUncModule.providesProcessLifecycleOwner, which takes no
 * dependencies, so the module is the only thing this factory holds. Each get() calls the module
 * method again. A null owner fails at Preconditions.checkNotNullFromProvides instead of reaching
 * the caller.
 */
package ru.telvolin.push.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import androidx.lifecycle.LifecycleOwner;

public final class SdkUncModule_ProvidesProcessLifecycleOwnerFactory implements Factory<LifecycleOwner> {
  private final SdkUncModule module;

  public SdkUncModule_ProvidesProcessLifecycleOwnerFactory(SdkUncModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return providesProcessLifecycleOwner(module);
  }

  public static SdkUncModule_ProvidesProcessLifecycleOwnerFactory create(SdkUncModule module) {
    return new SdkUncModule_ProvidesProcessLifecycleOwnerFactory(module);
  }

  public static LifecycleOwner providesProcessLifecycleOwner(SdkUncModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesProcessLifecycleOwner());
  }
}
