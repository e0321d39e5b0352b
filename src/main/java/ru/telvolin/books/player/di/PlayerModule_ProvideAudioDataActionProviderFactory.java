/*
 * Exposes an AudioDataProviderImpl as an AudioDataEventProvider by passing the impl to
 * PlayerModule.provideAudioDataActionProvider. It resolves the impl on each get.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AudioDataEventProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl;

public final class PlayerModule_ProvideAudioDataActionProviderFactory implements Factory<AudioDataEventProvider> {
  private final PlayerModule module;

  private final Provider<AudioDataProviderImpl> implProvider;

  public PlayerModule_ProvideAudioDataActionProviderFactory(PlayerModule module,
      Provider<AudioDataProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AudioDataEventProvider get() {
    // The impl is fetched fresh from implProvider on every call. Whether that yields the same
    // object each time depends on the provider passed to the constructor.
    return provideAudioDataActionProvider(module, implProvider.get());
  }

  public static PlayerModule_ProvideAudioDataActionProviderFactory create(PlayerModule module,
      Provider<AudioDataProviderImpl> implProvider) {
    return new PlayerModule_ProvideAudioDataActionProviderFactory(module, implProvider);
  }

  public static AudioDataEventProvider provideAudioDataActionProvider(PlayerModule instance,
      AudioDataProviderImpl impl) {
    // A null return from the module method raises NullPointerException here instead of being
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioDataActionProvider(impl));
  }
}
