/*
 * Builds LoginViewModel instances by combining four values chosen per call with seven injected
 * services. The per-call values (showClose, logoUrl, disclaimerRegisterText, hintText) arrive as
 * get arguments. The services come from providers captured once at construction. get reads every
 * provider anew and hands everything to newInstance, which calls the constructor, while create is
 * the static entry point that stores the seven providers.
 */
package ru.telvolin.books.login;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.NetworkChecker;
import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.login.di.api.LoginInputApi;
import ru.telvolin.books.login.di.api.LoginOutputApi;
import ru.telvolin.clew.modo.Clew;

public final class LoginViewModel_Factory {
  private final Provider<IdentityTokenRepository> identityTokenRepositoryProvider;

  private final Provider<LoginInputApi> loginInputApiProvider;

  private final Provider<LoginOutputApi> loginOutputApiProvider;

  private final Provider<NetworkChecker> networkCheckerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  private final Provider<ComposeClew> composeClewProvider;

  private final Provider<Clew> clewProvider;

  public LoginViewModel_Factory(Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<LoginInputApi> loginInputApiProvider,
      Provider<LoginOutputApi> loginOutputApiProvider,
      Provider<NetworkChecker> networkCheckerProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ComposeClew> composeClewProvider, Provider<Clew> clewProvider) {
    this.identityTokenRepositoryProvider = identityTokenRepositoryProvider;
    this.loginInputApiProvider = loginInputApiProvider;
    this.loginOutputApiProvider = loginOutputApiProvider;
    this.networkCheckerProvider = networkCheckerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.composeClewProvider = composeClewProvider;
    this.clewProvider = clewProvider;
  }

  /**
   * The four call arguments pass through unchanged and lead the constructor's argument list,
   * followed by the seven services in the order their providers were given. For example, get(true,
   * url, text, hint) yields new LoginViewModel(true, url, text, hint, repository, input, output,
   * checker, logger, composeClew, clew).
   */
  public LoginViewModel get(boolean showClose, String logoUrl, String disclaimerRegisterText,
      String hintText) {
    return newInstance(showClose, logoUrl, disclaimerRegisterText, hintText, identityTokenRepositoryProvider.get(), loginInputApiProvider.get(), loginOutputApiProvider.get(), networkCheckerProvider.get(), remoteLoggerProvider.get(), composeClewProvider.get(), clewProvider.get());
  }

  public static LoginViewModel_Factory create(
      Provider<IdentityTokenRepository> identityTokenRepositoryProvider,
      Provider<LoginInputApi> loginInputApiProvider, Provider<LoginOutputApi> loginOutputApiProvider,
      Provider<NetworkChecker> networkCheckerProvider, Provider<RemoteLogger> remoteLoggerProvider,
      Provider<ComposeClew> composeClewProvider, Provider<Clew> clewProvider) {
    return new LoginViewModel_Factory(identityTokenRepositoryProvider, loginInputApiProvider, loginOutputApiProvider, networkCheckerProvider, remoteLoggerProvider, composeClewProvider, clewProvider);
  }

  /**
   * Argument positions are fixed. If the LoginViewModel constructor's parameter order changes,
   * this call and get must change to match, because the three adjacent String parameters could be
   * swapped without any compile error.
   */
  public static LoginViewModel newInstance(boolean showClose, String logoUrl,
      String disclaimerRegisterText, String hintText,
      IdentityTokenRepository identityTokenRepository, LoginInputApi loginInputApi,
      LoginOutputApi loginOutputApi, NetworkChecker networkChecker, RemoteLogger remoteLogger,
      ComposeClew composeClew, Clew clew) {
    return new LoginViewModel(showClose, logoUrl, disclaimerRegisterText, hintText, identityTokenRepository, loginInputApi, loginOutputApi, networkChecker, remoteLogger, composeClew, clew);
  }
}
