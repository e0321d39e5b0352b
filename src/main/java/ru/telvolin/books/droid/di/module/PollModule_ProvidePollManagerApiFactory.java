/*
 * Supplies the PollManagerApi by passing a Context and an AuthProxy to
 * PollModule.providePollManagerApi. get() resolves both providers on each call, Context first, and
 * the static helper throws if the module returns null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.poll.PollManagerApi;

public final class PollModule_ProvidePollManagerApiFactory implements Factory<PollManagerApi> {
  private final PollModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AuthProxy> authProxyProvider;

  public PollModule_ProvidePollManagerApiFactory(PollModule module,
      Provider<Context> contextProvider, Provider<AuthProxy> authProxyProvider) {
    // Assignment only; neither provider is queried until get().
    this.module = module;
    this.contextProvider = contextProvider;
    this.authProxyProvider = authProxyProvider;
  }

  @Override
  public PollManagerApi get() {
    return providePollManagerApi(module, contextProvider.get(), authProxyProvider.get());
  }

  public static PollModule_ProvidePollManagerApiFactory create(PollModule module,
      Provider<Context> contextProvider, Provider<AuthProxy> authProxyProvider) {
    return new PollModule_ProvidePollManagerApiFactory(module, contextProvider, authProxyProvider);
  }

  public static PollManagerApi providePollManagerApi(PollModule instance, Context context,
      AuthProxy authProxy) {
    // Yields a non-null PollManagerApi or throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePollManagerApi(context, authProxy));
  }
}
