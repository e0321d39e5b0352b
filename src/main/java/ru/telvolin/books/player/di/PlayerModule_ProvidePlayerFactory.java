/*
 * Supplies an ExoPlayer built by the module's providePlayer from a Context and AudioAttributes,
 * both taken from providers at the moment get is called. The result passes a null check before it
 * is returned.
 */
package ru.telvolin.books.player.di;

import android.content.Context;

import androidx.media3.common.AudioAttributes;
import androidx.media3.exoplayer.ExoPlayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModule_ProvidePlayerFactory implements Factory<ExoPlayer> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AudioAttributes> audioAttributesProvider;

  public PlayerModule_ProvidePlayerFactory(PlayerModule module, Provider<Context> contextProvider,
      Provider<AudioAttributes> audioAttributesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioAttributesProvider = audioAttributesProvider;
  }

  @Override
  public ExoPlayer get() {
    // Context is resolved before AudioAttributes, following Java's left-to-right argument
    // evaluation; each call fetches both again.
    return providePlayer(module, contextProvider.get(), audioAttributesProvider.get());
  }

  public static PlayerModule_ProvidePlayerFactory create(PlayerModule module,
      Provider<Context> contextProvider, Provider<AudioAttributes> audioAttributesProvider) {
    return new PlayerModule_ProvidePlayerFactory(module, contextProvider, audioAttributesProvider);
  }

  public static ExoPlayer providePlayer(PlayerModule instance, Context context,
      AudioAttributes audioAttributes) {
    // checkNotNullFromProvides turns a null player from the module into a NullPointerException
    // rather than letting it reach an injected field.
    return Preconditions.checkNotNullFromProvides(instance.providePlayer(context, audioAttributes));
  }
}
