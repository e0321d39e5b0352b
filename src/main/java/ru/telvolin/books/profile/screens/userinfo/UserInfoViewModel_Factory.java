/*
 * Builds UserInfoViewModel instances from three injected providers. The constructor only stores
 * the providers. Each get() call asks every provider for a value at that moment and passes the
 * results to newInstance. Whether the values are shared between view models therefore depends on
 * the providers, not on this class.
 */
package ru.telvolin.books.profile.screens.userinfo;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.profile.di.api.InputProfileApi;

public final class UserInfoViewModel_Factory {
  private final Provider<InputProfileApi> inputApiProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  private final Provider<ComposeClew> clewProvider;

  public UserInfoViewModel_Factory(Provider<InputProfileApi> inputApiProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<ComposeClew> clewProvider) {
    this.inputApiProvider = inputApiProvider;
    this.appScopeProvider = appScopeProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * Resolves the providers in the order input API, app scope, clew, which matches the parameter
   * order of newInstance.
   */
  public UserInfoViewModel get() {
    return newInstance(inputApiProvider.get(), appScopeProvider.get(), clewProvider.get());
  }

  public static UserInfoViewModel_Factory create(Provider<InputProfileApi> inputApiProvider,
      Provider<AppCoroutineScope> appScopeProvider, Provider<ComposeClew> clewProvider) {
    return new UserInfoViewModel_Factory(inputApiProvider, appScopeProvider, clewProvider);
  }

  /**
   * Builds directly from ready values without providers; the argument order must match the
   * UserInfoViewModel constructor.
   */
  public static UserInfoViewModel newInstance(InputProfileApi inputApi,
      AppCoroutineScope appScope, ComposeClew clew) {
    return new UserInfoViewModel(inputApi, appScope, clew);
  }
}
