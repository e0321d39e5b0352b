/*
 * Builds a Media3 MediaSession through the module from an Android Context, an ExoPlayer, the
 * player coroutine scope and an AnalyticNotificationEventProvider. Each get() resolves all four
 * dependencies eagerly, in that order, before the module method runs, and then rejects a null
 * session. The factory itself keeps no session, so whether one session is shared depends on how
 * this binding is scoped.
 */
package ru.telvolin.books.player.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.MediaSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AnalyticNotificationEventProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class PlayerModule_ProvideMediaSessionFactory implements Factory<MediaSession> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ExoPlayer> playerProvider;

  private final Provider<PlayerCoroutineScope> playerScopeProvider;

  /**
   * The field name matches the type, but it holds the provider, not an
   * AnalyticNotificationEventProvider itself.
   */
  private final Provider<AnalyticNotificationEventProvider> analyticNotificationEventProvider;

  public PlayerModule_ProvideMediaSessionFactory(PlayerModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<AnalyticNotificationEventProvider> analyticNotificationEventProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.playerProvider = playerProvider;
    this.playerScopeProvider = playerScopeProvider;
    this.analyticNotificationEventProvider = analyticNotificationEventProvider;
  }

  @Override
  public MediaSession get() {
    // This factory caches nothing, so each get() returns whatever the module produces for a new
    // call with freshly resolved arguments.
    return provideMediaSession(module, contextProvider.get(), playerProvider.get(), playerScopeProvider.get(), analyticNotificationEventProvider.get());
  }

  public static PlayerModule_ProvideMediaSessionFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<ExoPlayer> playerProvider,
      Provider<PlayerCoroutineScope> playerScopeProvider,
      Provider<AnalyticNotificationEventProvider> analyticNotificationEventProvider) {
    return new PlayerModule_ProvideMediaSessionFactory(module, contextProvider, playerProvider, playerScopeProvider, analyticNotificationEventProvider);
  }

  public static MediaSession provideMediaSession(PlayerModule instance, Context context,
      ExoPlayer player, PlayerCoroutineScope playerScope,
      AnalyticNotificationEventProvider analyticNotificationEventProvider) {
    // Throws NullPointerException if provideMediaSession returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSession(context, player, playerScope, analyticNotificationEventProvider));
  }
}
