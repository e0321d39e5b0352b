/*
 * Dagger factory for the player's CoroutineExceptionHandler. It asks the injected provider for an
 * ErrorActionProvider and passes it to PlayerModule.provideExceptionHandler. create() stores the
 * module and provider, and get() then runs that chain again on every call.
 */
package ru.telvolin.books.player.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;
import ru.telvolin.books.player.service.ppc.providers.ErrorActionProvider;

public final class PlayerModule_ProvideExceptionHandlerFactory implements Factory<CoroutineExceptionHandler> {
  private final PlayerModule module;

  private final Provider<ErrorActionProvider> errorProviderProvider;

  public PlayerModule_ProvideExceptionHandlerFactory(PlayerModule module, Provider<ErrorActionProvider> errorProviderProvider) {
    this.module = module;
    this.errorProviderProvider = errorProviderProvider;
  }

  @Override
  public CoroutineExceptionHandler get() {
    // Each call takes a fresh value from the provider. Any reuse of the handler comes from how
    // that provider or the module is scoped, not from this class.
    return provideExceptionHandler(module, errorProviderProvider.get());
  }

  public static PlayerModule_ProvideExceptionHandlerFactory create(PlayerModule module, Provider<ErrorActionProvider> errorProviderProvider) {
    return new PlayerModule_ProvideExceptionHandlerFactory(module, errorProviderProvider);
  }

  public static CoroutineExceptionHandler provideExceptionHandler(PlayerModule instance, ErrorActionProvider errorProvider) {
    // If the module method returns null, checkNotNullFromProvides throws NullPointerException, so
    // null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.provideExceptionHandler(errorProvider));
  }
}
