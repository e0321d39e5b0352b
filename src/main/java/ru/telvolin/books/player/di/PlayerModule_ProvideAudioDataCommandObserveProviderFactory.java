/*
 * Exposes an AudioDataCommandProviderImpl as an AudioDataCommandObserveProvider through
 * PlayerModule.provideAudioDataCommandObserveProvider. It takes the same impl type as the command
 * action factory.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandProviderImpl;

public final class PlayerModule_ProvideAudioDataCommandObserveProviderFactory implements Factory<AudioDataCommandObserveProvider> {
  private final PlayerModule module;

  /**
   * Whether this impl is the same object the command action side receives depends on how the
   * provider passed in is scoped, not on this class.
   */
  private final Provider<AudioDataCommandProviderImpl> implProvider;

  public PlayerModule_ProvideAudioDataCommandObserveProviderFactory(PlayerModule module,
      Provider<AudioDataCommandProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AudioDataCommandObserveProvider get() {
    return provideAudioDataCommandObserveProvider(module, implProvider.get());
  }

  public static PlayerModule_ProvideAudioDataCommandObserveProviderFactory create(
      PlayerModule module, Provider<AudioDataCommandProviderImpl> implProvider) {
    return new PlayerModule_ProvideAudioDataCommandObserveProviderFactory(module, implProvider);
  }

  public static AudioDataCommandObserveProvider provideAudioDataCommandObserveProvider(
      PlayerModule instance, AudioDataCommandProviderImpl impl) {
    // A null return from the module method is turned into NullPointerException instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioDataCommandObserveProvider(impl));
  }
}
