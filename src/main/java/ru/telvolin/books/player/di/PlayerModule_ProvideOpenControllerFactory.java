/*
 * Builds a List<PlayerController> through the module from two other controller lists and an
 * AudioDataCommandObserveProvider. Both input lists are wrapped as Lazy, so neither is built
 * unless the module calls get() on it, and each is built at most once per wrapper. The audio data
 * provider is resolved immediately, and a null list from the module is rejected.
 */
package ru.telvolin.books.player.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.PlayerController;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider;

public final class PlayerModule_ProvideOpenControllerFactory implements Factory<List<PlayerController>> {
  private final PlayerModule module;

  /**
   * Has the same type as podcastControllersProvider, and the two are told apart only by argument
   * position.
   */
  private final Provider<List<PlayerController>> audioControllersProvider;

  private final Provider<List<PlayerController>> podcastControllersProvider;

  private final Provider<AudioDataCommandObserveProvider> audioDataProvider;

  public PlayerModule_ProvideOpenControllerFactory(PlayerModule module,
      Provider<List<PlayerController>> audioControllersProvider,
      Provider<List<PlayerController>> podcastControllersProvider,
      Provider<AudioDataCommandObserveProvider> audioDataProvider) {
    this.module = module;
    this.audioControllersProvider = audioControllersProvider;
    this.podcastControllersProvider = podcastControllersProvider;
    this.audioDataProvider = audioDataProvider;
  }

  @Override
  public List<PlayerController> get() {
    // A fresh pair of Lazy wrappers is made on each call, so caching of the audio and podcast
    // lists covers one returned list, not successive get() calls. audioDataProvider.get() runs
    // before the module method.
    return provideOpenController(module, DoubleCheck.lazy(audioControllersProvider), DoubleCheck.lazy(podcastControllersProvider), audioDataProvider.get());
  }

  public static PlayerModule_ProvideOpenControllerFactory create(PlayerModule module,
      Provider<List<PlayerController>> audioControllersProvider,
      Provider<List<PlayerController>> podcastControllersProvider,
      Provider<AudioDataCommandObserveProvider> audioDataProvider) {
    return new PlayerModule_ProvideOpenControllerFactory(module, audioControllersProvider, podcastControllersProvider, audioDataProvider);
  }

  public static List<PlayerController> provideOpenController(PlayerModule instance,
      Lazy<List<PlayerController>> audioControllers,
      Lazy<List<PlayerController>> podcastControllers,
      AudioDataCommandObserveProvider audioData) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOpenController(audioControllers, podcastControllers, audioData));
  }
}
