/*
 * Supplies an IdTokenRepository by passing a Context and a lazily resolved AuthProxy to the
 * module's provideIdTokenRepository, then rejecting a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.droid.source.repository.IdTokenRepository;

public final class RepositoryModule_ProvideIdTokenRepositoryFactory implements Factory<IdTokenRepository> {
  private final RepositoryModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public RepositoryModule_ProvideIdTokenRepositoryFactory(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public IdTokenRepository get() {
    // The Context is resolved at once. The AuthProxy is wrapped by DoubleCheck.lazy, so it is
    // first obtained when the repository calls get on the Lazy, and that Lazy returns the same
    // value on later calls. Each get here builds a new Lazy, so the remembered value is not shared
    // between repositories made by separate calls.
    return provideIdTokenRepository(module, contextProvider.get(), DoubleCheck.lazy(authProxyProvider));
  }

  public static RepositoryModule_ProvideIdTokenRepositoryFactory create(RepositoryModule module,
      Provider<Context> contextProvider, Provider<AuthProxy> authProxyProvider) {
    return new RepositoryModule_ProvideIdTokenRepositoryFactory(module, contextProvider, authProxyProvider);
  }

  /**
   * Takes a Lazy rather than an AuthProxy, so the receiver decides when, or whether, the proxy is
   * resolved.
   */
  public static IdTokenRepository provideIdTokenRepository(RepositoryModule instance,
      Context context, Lazy<AuthProxy> authProxy) {
    return Preconditions.checkNotNullFromProvides(instance.provideIdTokenRepository(context, authProxy));
  }
}
