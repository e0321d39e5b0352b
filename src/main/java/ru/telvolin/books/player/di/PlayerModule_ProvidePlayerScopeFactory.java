/*
 * Supplies the PlayerCoroutineScope produced by the module's providePlayerScope from a
 * CoroutineExceptionHandler, which is taken from handlerProvider each time get is called, and
 * null-checks the result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class PlayerModule_ProvidePlayerScopeFactory implements Factory<PlayerCoroutineScope> {
  private final PlayerModule module;

  /**
   * Not read until get, so building the factory resolves no handler.
   */
  private final Provider<CoroutineExceptionHandler> handlerProvider;

  public PlayerModule_ProvidePlayerScopeFactory(PlayerModule module,
      Provider<CoroutineExceptionHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PlayerCoroutineScope get() {
    return providePlayerScope(module, handlerProvider.get());
  }

  public static PlayerModule_ProvidePlayerScopeFactory create(PlayerModule module,
      Provider<CoroutineExceptionHandler> handlerProvider) {
    return new PlayerModule_ProvidePlayerScopeFactory(module, handlerProvider);
  }

  public static PlayerCoroutineScope providePlayerScope(PlayerModule instance,
      CoroutineExceptionHandler handler) {
    // A null scope from the module method surfaces as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePlayerScope(handler));
  }
}
