/*
 * Supplies the premium screen's PremiumScreenInputApi by resolving an AuthProxy and passing it to
 * PremiumModule.providePremiumInputApi, with a null check on the result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.feature.banners.premium.premium.api.PremiumScreenInputApi;

public final class PremiumModule_ProvidePremiumInputApiFactory implements Factory<PremiumScreenInputApi> {
  private final PremiumModule module;

  private final Provider<AuthProxy> authProxyProvider;

  public PremiumModule_ProvidePremiumInputApiFactory(PremiumModule module,
      Provider<AuthProxy> authProxyProvider) {
    this.module = module;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public PremiumScreenInputApi get() {
    // Resolves the AuthProxy anew on every call; nothing is cached.
    return providePremiumInputApi(module, authProxyProvider.get());
  }

  public static PremiumModule_ProvidePremiumInputApiFactory create(PremiumModule module,
      Provider<AuthProxy> authProxyProvider) {
    return new PremiumModule_ProvidePremiumInputApiFactory(module, authProxyProvider);
  }

  public static PremiumScreenInputApi providePremiumInputApi(PremiumModule instance,
      AuthProxy authProxy) {
    // Throws NullPointerException rather than returning a null input api.
    return Preconditions.checkNotNullFromProvides(instance.providePremiumInputApi(authProxy));
  }
}
