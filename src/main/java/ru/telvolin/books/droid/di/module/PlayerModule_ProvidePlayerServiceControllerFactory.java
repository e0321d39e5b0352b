/*
 * Gives a PlayerServiceStateManager made by PlayerModule.providePlayerServiceController from an
 * Android Context that is resolved on each get(). The static providePlayerServiceController makes
 * the module call and throws a NullPointerException instead of returning null. No produced
 * instance is kept between calls.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.PlayerServiceStateManager;

public final class PlayerModule_ProvidePlayerServiceControllerFactory implements Factory<PlayerServiceStateManager> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvidePlayerServiceControllerFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerServiceStateManager get() {
    return providePlayerServiceController(module, contextProvider.get());
  }

  public static PlayerModule_ProvidePlayerServiceControllerFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvidePlayerServiceControllerFactory(module, contextProvider);
  }

  /**
   * Static form for a caller that already has a Context; the null check still applies.
   */
  public static PlayerServiceStateManager providePlayerServiceController(PlayerModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerServiceController(context));
  }
}
