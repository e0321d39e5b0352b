/*
 * Creates the IdentityTokenRepository from an Android Context and a RemoteLogger through
 * LoginModule.provideIdentityTokenRepository. get() pulls the context and the logger from their
 * providers. The static helper runs the module call and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.logger.RemoteLogger;
import ru.telvolin.books.login.IdentityTokenRepository;

public final class LoginModule_ProvideIdentityTokenRepositoryFactory implements Factory<IdentityTokenRepository> {
  private final LoginModule module;

  /**
   * The Context comes from whatever binding the graph has for Context. The factory does not choose
   * between the application context and an activity context.
   */
  private final Provider<Context> contextProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  public LoginModule_ProvideIdentityTokenRepositoryFactory(LoginModule module,
      Provider<Context> contextProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  /**
   * Repeated calls produce repeated module invocations, because no repository is kept in this
   * class.
   */
  @Override
  public IdentityTokenRepository get() {
    return provideIdentityTokenRepository(module, contextProvider.get(), remoteLoggerProvider.get());
  }

  public static LoginModule_ProvideIdentityTokenRepositoryFactory create(LoginModule module,
      Provider<Context> contextProvider, Provider<RemoteLogger> remoteLoggerProvider) {
    return new LoginModule_ProvideIdentityTokenRepositoryFactory(module, contextProvider, remoteLoggerProvider);
  }

  public static IdentityTokenRepository provideIdentityTokenRepository(LoginModule instance,
      Context context, RemoteLogger remoteLogger) {
    // checkNotNullFromProvides turns a null repository into an immediate NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentityTokenRepository(context, remoteLogger));
  }
}
