/*
 * Creates the AudioMediaItemsProvider by handing an Android Context to
 * PlayerModule.provideAudioPlayerMediaItemProvider. The Context is resolved from its provider on
 * each get.
 */
package ru.telvolin.books.player.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.audio.AudioMediaItemsProvider;

public final class PlayerModule_ProvideAudioPlayerMediaItemProviderFactory implements Factory<AudioMediaItemsProvider> {
  private final PlayerModule module;

  private final Provider<Context> contextProvider;

  public PlayerModule_ProvideAudioPlayerMediaItemProviderFactory(PlayerModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AudioMediaItemsProvider get() {
    // The Context is fetched at call time, not at construction, so the factory can be built before
    // a Context is available.
    return provideAudioPlayerMediaItemProvider(module, contextProvider.get());
  }

  public static PlayerModule_ProvideAudioPlayerMediaItemProviderFactory create(PlayerModule module,
      Provider<Context> contextProvider) {
    return new PlayerModule_ProvideAudioPlayerMediaItemProviderFactory(module, contextProvider);
  }

  public static AudioMediaItemsProvider provideAudioPlayerMediaItemProvider(PlayerModule instance,
      Context context) {
    // NullPointerException is thrown here when the module method returns null, instead of a null
    // provider being handed on.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioPlayerMediaItemProvider(context));
  }
}
