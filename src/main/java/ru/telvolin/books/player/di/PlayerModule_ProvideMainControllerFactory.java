/*
 * Builds the player's ControllerCreator through the module from four inputs that are resolved at
 * different times. The coroutine scope and the audio data command provider are fetched immediately
 * on each get(). The base controller list is wrapped so it is built at most once, and only when
 * first asked for. The other controller list is passed as a raw Provider that the module can query
 * as often as it likes.
 */
package ru.telvolin.books.player.di;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import ru.telvolin.books.player.service.ppc.controllers.ControllerCreator;
import ru.telvolin.books.player.service.ppc.controllers.PlayerController;
import ru.telvolin.books.player.service.ppc.providers.AudioDataCommandObserveProvider;
import ru.telvolin.books.player.utils.PlayerCoroutineScope;

public final class PlayerModule_ProvideMainControllerFactory implements Factory<ControllerCreator> {
  private final PlayerModule module;

  private final Provider<PlayerCoroutineScope> scopeProvider;

  private final Provider<AudioDataCommandObserveProvider> audioDataCommandProvider;

  /**
   * Both list providers have the type Provider<List<PlayerController>> and differ only by
   * position, so swapping them at construction would go unnoticed by the compiler.
   */
  private final Provider<List<PlayerController>> baseControllersProvider;

  private final Provider<List<PlayerController>> controllersProvider;

  public PlayerModule_ProvideMainControllerFactory(PlayerModule module,
      Provider<PlayerCoroutineScope> scopeProvider,
      Provider<AudioDataCommandObserveProvider> audioDataCommandProvider,
      Provider<List<PlayerController>> baseControllersProvider,
      Provider<List<PlayerController>> controllersProvider) {
    this.module = module;
    this.scopeProvider = scopeProvider;
    this.audioDataCommandProvider = audioDataCommandProvider;
    this.baseControllersProvider = baseControllersProvider;
    this.controllersProvider = controllersProvider;
  }

  @Override
  public ControllerCreator get() {
    // DoubleCheck.lazy wraps baseControllersProvider so that its get() runs at most once, on the
    // first Lazy.get(). A new wrapper is made on each call, so that caching covers only the
    // ControllerCreator built here. controllersProvider is passed unwrapped, so each get() on it
    // may yield a new list.
    return provideMainController(module, scopeProvider.get(), audioDataCommandProvider.get(), DoubleCheck.lazy(baseControllersProvider), controllersProvider);
  }

  public static PlayerModule_ProvideMainControllerFactory create(PlayerModule module,
      Provider<PlayerCoroutineScope> scopeProvider,
      Provider<AudioDataCommandObserveProvider> audioDataCommandProvider,
      Provider<List<PlayerController>> baseControllersProvider,
      Provider<List<PlayerController>> controllersProvider) {
    return new PlayerModule_ProvideMainControllerFactory(module, scopeProvider, audioDataCommandProvider, baseControllersProvider, controllersProvider);
  }

  public static ControllerCreator provideMainController(PlayerModule instance,
      PlayerCoroutineScope scope, AudioDataCommandObserveProvider audioDataCommand,
      Lazy<List<PlayerController>> baseControllers,
      Provider<List<PlayerController>> controllers) {
    // Throws NullPointerException if the module returns a null ControllerCreator.
    return Preconditions.checkNotNullFromProvides(instance.provideMainController(scope, audioDataCommand, baseControllers, controllers));
  }
}
