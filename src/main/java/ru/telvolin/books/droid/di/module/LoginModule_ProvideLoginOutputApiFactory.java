/*
 * Provides the LoginOutputApi by giving both navigation objects, a ComposeClew and a Clew, to
 * LoginModule.provideLoginOutputApi. get() resolves the two providers at call time, and the static
 * helper applies the shared null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.login.di.api.LoginOutputApi;
import ru.telvolin.clew.modo.Clew;

public final class LoginModule_ProvideLoginOutputApiFactory implements Factory<LoginOutputApi> {
  private final LoginModule module;

  /**
   * Two navigation dependencies of different types are kept apart. This one supplies ComposeClew,
   * and the next supplies Clew.
   */
  private final Provider<ComposeClew> composeClewProvider;

  private final Provider<Clew> clewProvider;

  public LoginModule_ProvideLoginOutputApiFactory(LoginModule module,
      Provider<ComposeClew> composeClewProvider, Provider<Clew> clewProvider) {
    this.module = module;
    this.composeClewProvider = composeClewProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * ComposeClew is resolved before Clew. No instance is retained between calls.
   */
  @Override
  public LoginOutputApi get() {
    return provideLoginOutputApi(module, composeClewProvider.get(), clewProvider.get());
  }

  public static LoginModule_ProvideLoginOutputApiFactory create(LoginModule module,
      Provider<ComposeClew> composeClewProvider, Provider<Clew> clewProvider) {
    return new LoginModule_ProvideLoginOutputApiFactory(module, composeClewProvider, clewProvider);
  }

  public static LoginOutputApi provideLoginOutputApi(LoginModule instance, ComposeClew composeClew,
      Clew clew) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginOutputApi(composeClew, clew));
  }
}
