/*
 * Exposes an AudioDataCommandProviderImpl as an AudioDataCommandActionProvider through
 * PlayerModule.provideAudioDataCommandActionProvider. It resolves the impl on every get and
 * rejects a null result.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandActionProvider;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandProviderImpl;

public final class PlayerModule_ProvideAudioDataCommandActionProviderFactory implements Factory<AudioDataCommandActionProvider> {
  private final PlayerModule module;

  private final Provider<AudioDataCommandProviderImpl> implProvider;

  public PlayerModule_ProvideAudioDataCommandActionProviderFactory(PlayerModule module,
      Provider<AudioDataCommandProviderImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AudioDataCommandActionProvider get() {
    // Each call asks implProvider again and calls the module method again. No result is cached in
    // this class.
    return provideAudioDataCommandActionProvider(module, implProvider.get());
  }

  public static PlayerModule_ProvideAudioDataCommandActionProviderFactory create(
      PlayerModule module, Provider<AudioDataCommandProviderImpl> implProvider) {
    return new PlayerModule_ProvideAudioDataCommandActionProviderFactory(module, implProvider);
  }

  public static AudioDataCommandActionProvider provideAudioDataCommandActionProvider(
      PlayerModule instance, AudioDataCommandProviderImpl impl) {
    // checkNotNullFromProvides throws NullPointerException when the module method returns null, so
    // get never returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioDataCommandActionProvider(impl));
  }
}
