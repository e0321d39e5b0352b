/*
 * Exposes an AudioDataProviderImpl as an AudioDataObserveProvider through
 * PlayerModule.provideAudioDataObserveProvider. It takes the same impl type as the audio data
 * event factory.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AudioDataObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataProviderImpl;

public final class PlayerModule_ProvideAudioDataObserveProviderFactory implements Factory<AudioDataObserveProvider> {
  private final PlayerModule module;

  private final Provider<AudioDataProviderImpl> implProvider;

  public PlayerModule_ProvideAudioDataObserveProviderFactory(PlayerModule module,
      Provider<AudioDataProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AudioDataObserveProvider get() {
    // Resolves the impl and calls the module method on every call, with no caching. Sharing an
    // impl with the event side is decided by the provider passed in.
    return provideAudioDataObserveProvider(module, implProvider.get());
  }

  public static PlayerModule_ProvideAudioDataObserveProviderFactory create(PlayerModule module,
      Provider<AudioDataProviderImpl> implProvider) {
    return new PlayerModule_ProvideAudioDataObserveProviderFactory(module, implProvider);
  }

  public static AudioDataObserveProvider provideAudioDataObserveProvider(PlayerModule instance,
      AudioDataProviderImpl impl) {
    // NullPointerException is thrown here if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioDataObserveProvider(impl));
  }
}
