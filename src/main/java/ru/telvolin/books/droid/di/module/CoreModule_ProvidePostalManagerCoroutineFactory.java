/*
 * Supplies a PostalManagerCoroutine from CoreModule with no dependencies. Every get() calls the
 * module method again, because no result is stored here.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.telvolin.books.core.manager.PostalManagerCoroutine;

public final class CoreModule_ProvidePostalManagerCoroutineFactory implements Factory<PostalManagerCoroutine> {
  private final CoreModule module;

  public CoreModule_ProvidePostalManagerCoroutineFactory(CoreModule module) {
    this.module = module;
  }

  @Override
  public PostalManagerCoroutine get() {
    return providePostalManagerCoroutine(module);
  }

  public static CoreModule_ProvidePostalManagerCoroutineFactory create(CoreModule module) {
    return new CoreModule_ProvidePostalManagerCoroutineFactory(module);
  }

  /**
   * A null from the module raises a NullPointerException through checkNotNullFromProvides rather
   * than passing null on to callers.
   */
  public static PostalManagerCoroutine providePostalManagerCoroutine(CoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePostalManagerCoroutine());
  }
}
