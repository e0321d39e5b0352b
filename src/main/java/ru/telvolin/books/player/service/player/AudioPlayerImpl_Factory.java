/*
 * Builds AudioPlayerImpl instances from five providers: the application context, an ExoPlayer, the
 * player coroutine scope, a PlayerDataSourceProvider and the player input API. The constructor and
 * create only store the providers. get resolves them in that order and hands the values to
 * newInstance, which calls the AudioPlayerImpl constructor.
 */
package ru.telvolin.books.player.service.player;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.telvolin.books.player.di.api.PlayerInputApi;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class AudioPlayerImpl_Factory implements Factory<AudioPlayerImpl> {
  private final Provider<Context> applicationContextProvider;

  private final Provider<ExoPlayer> exoPlayerProvider;

  private final Provider<PlayerCoroutineScope> scopeProvider;

  /**
   * Supplies a PlayerDataSourceProvider; newInstance receives the resolved object, not this
   * provider.
   */
  private final Provider<PlayerDataSourceProvider> dataSourceProvider;

  private final Provider<PlayerInputApi> inputApiProvider;

  public AudioPlayerImpl_Factory(Provider<Context> applicationContextProvider,
      Provider<ExoPlayer> exoPlayerProvider, Provider<PlayerCoroutineScope> scopeProvider,
      Provider<PlayerDataSourceProvider> dataSourceProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    this.applicationContextProvider = applicationContextProvider;
    this.exoPlayerProvider = exoPlayerProvider;
    this.scopeProvider = scopeProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.inputApiProvider = inputApiProvider;
  }

  @Override
  public AudioPlayerImpl get() {
    // Each call resolves all five providers and creates a new AudioPlayerImpl. Whether two players
    // share one ExoPlayer depends on what exoPlayerProvider returns.
    return newInstance(applicationContextProvider.get(), exoPlayerProvider.get(), scopeProvider.get(), dataSourceProvider.get(), inputApiProvider.get());
  }

  public static AudioPlayerImpl_Factory create(
      Provider<Context> applicationContextProvider, Provider<ExoPlayer> exoPlayerProvider,
      Provider<PlayerCoroutineScope> scopeProvider,
      Provider<PlayerDataSourceProvider> dataSourceProvider,
      Provider<PlayerInputApi> inputApiProvider) {
    return new AudioPlayerImpl_Factory(applicationContextProvider, exoPlayerProvider, scopeProvider, dataSourceProvider, inputApiProvider);
  }

  public static AudioPlayerImpl newInstance(Context applicationContext, ExoPlayer exoPlayer,
      PlayerCoroutineScope scope, PlayerDataSourceProvider dataSourceProvider,
      PlayerInputApi inputApi) {
    return new AudioPlayerImpl(applicationContext, exoPlayer, scope, dataSourceProvider, inputApi);
  }
}
