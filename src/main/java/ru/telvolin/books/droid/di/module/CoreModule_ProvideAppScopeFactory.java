/*
 * Exposes the AppCoroutineScope made by CoreModule.provideAppScope, taking no dependencies and
 * failing with a NullPointerException if the module returns null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.utils.AppCoroutineScope;

public final class CoreModule_ProvideAppScopeFactory implements Factory<AppCoroutineScope> {
  private final CoreModule module;

  public CoreModule_ProvideAppScopeFactory(CoreModule module) {
    this.module = module;
  }

  /**
   * Each call asks the module again, so whether the same scope comes back depends on
   * CoreModule.provideAppScope.
   */
  @Override
  public AppCoroutineScope get() {
    return provideAppScope(module);
  }

  public static CoreModule_ProvideAppScopeFactory create(CoreModule module) {
    return new CoreModule_ProvideAppScopeFactory(module);
  }

  public static AppCoroutineScope provideAppScope(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppScope());
  }
}
