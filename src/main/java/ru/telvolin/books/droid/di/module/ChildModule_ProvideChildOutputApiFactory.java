/*
 * Produces a ChildOutputApi by resolving a PlayerServiceStateManager and a ComposeClew and handing
 * both to ChildModule.provideChildOutputApi. The constructor and create only store the providers.
 * get resolves them and routes the call through the static provide method, which checks the
 * module's result for null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.childmode.di.api.ChildOutputApi;
import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.player.service.PlayerServiceStateManager;

public final class ChildModule_ProvideChildOutputApiFactory implements Factory<ChildOutputApi> {
  private final ChildModule module;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<ComposeClew> clewProvider;

  public ChildModule_ProvideChildOutputApiFactory(ChildModule module,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public ChildOutputApi get() {
    // The state manager is resolved before the clew, and both are fetched anew on each call
    // because the factory stores no result.
    return provideChildOutputApi(module, playerServiceStateManagerProvider.get(), clewProvider.get());
  }

  public static ChildModule_ProvideChildOutputApiFactory create(ChildModule module,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<ComposeClew> clewProvider) {
    return new ChildModule_ProvideChildOutputApiFactory(module, playerServiceStateManagerProvider, clewProvider);
  }

  public static ChildOutputApi provideChildOutputApi(ChildModule module,
      PlayerServiceStateManager playerServiceStateManager, ComposeClew clew) {
    // Throws a NullPointerException if the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(module.provideChildOutputApi(playerServiceStateManager, clew));
  }
}
