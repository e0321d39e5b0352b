/*
 * Creates an EndDialogPlayerApi by calling PlayerModule.provideEndDialogPlayerApi with a
 * ComposeClew and an AppCoroutineScope fetched from their providers. get() does that lookup each
 * time it runs and hands the values to the static provideEndDialogPlayerApi. That method performs
 * the module call and throws rather than return null.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.player.ui.EndDialogPlayerApi;

public final class PlayerModule_ProvideEndDialogPlayerApiFactory implements Factory<EndDialogPlayerApi> {
  private final PlayerModule module;

  /**
   * Supplies the ComposeClew, the first argument of the module method; it is resolved before the
   * coroutine scope.
   */
  private final Provider<ComposeClew> clewProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public PlayerModule_ProvideEndDialogPlayerApiFactory(PlayerModule module,
      Provider<ComposeClew> clewProvider, Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public EndDialogPlayerApi get() {
    return provideEndDialogPlayerApi(module, clewProvider.get(), appScopeProvider.get());
  }

  public static PlayerModule_ProvideEndDialogPlayerApiFactory create(PlayerModule module,
      Provider<ComposeClew> clewProvider, Provider<AppCoroutineScope> appScopeProvider) {
    return new PlayerModule_ProvideEndDialogPlayerApiFactory(module, clewProvider, appScopeProvider);
  }

  /**
   * Static path that takes resolved instances. A null from the module becomes a
   * NullPointerException here, never a null return.
   */
  public static EndDialogPlayerApi provideEndDialogPlayerApi(PlayerModule instance,
      ComposeClew clew, AppCoroutineScope appScope) {
    return Preconditions.checkNotNullFromProvides(instance.provideEndDialogPlayerApi(clew, appScope));
  }
}
