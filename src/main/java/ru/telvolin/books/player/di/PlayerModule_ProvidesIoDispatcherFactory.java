/*
 * Supplies the CoroutineDispatcher returned by PlayerModule.providesIoDispatcher, with no other
 * dependencies. get() delegates to the static method, which rejects null.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PlayerModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  private final PlayerModule module;

  public PlayerModule_ProvidesIoDispatcherFactory(PlayerModule module) {
    this.module = module;
  }

  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher(module);
  }

  public static PlayerModule_ProvidesIoDispatcherFactory create(PlayerModule module) {
    return new PlayerModule_ProvidesIoDispatcherFactory(module);
  }

  /**
   * Calls the module on every invocation and throws NullPointerException through
   * checkNotNullFromProvides if it returns null.
   */
  public static CoroutineDispatcher providesIoDispatcher(PlayerModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesIoDispatcher());
  }
}
