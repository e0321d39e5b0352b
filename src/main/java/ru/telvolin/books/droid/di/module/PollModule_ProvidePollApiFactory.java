/*
 * Produces the PollApi by resolving a PollManager, an AuthProxy, a PlayerServiceStateManager and
 * an AppCoroutineScope and handing them to PollModule.providePollApi. Providers are stored at
 * construction and read only when get() is called, in the module method's parameter order. The
 * static helper wraps the module call in a null check.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.proxy.AuthProxy;
import ru.telvolin.books.player.service.PlayerServiceStateManager;
import ru.telvolin.books.poll.PollManager;
import ru.telvolin.books.poll.di.PollApi;

public final class PollModule_ProvidePollApiFactory implements Factory<PollApi> {
  private final PollModule module;

  /**
   * Read only inside get(), so obtaining a PollManager is deferred until a PollApi is requested.
   */
  private final Provider<PollManager> pollManagerProvider;

  private final Provider<AuthProxy> authProxyProvider;

  private final Provider<PlayerServiceStateManager> playerServiceStateManagerProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public PollModule_ProvidePollApiFactory(PollModule module,
      Provider<PollManager> pollManagerProvider, Provider<AuthProxy> authProxyProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.pollManagerProvider = pollManagerProvider;
    this.authProxyProvider = authProxyProvider;
    this.playerServiceStateManagerProvider = playerServiceStateManagerProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public PollApi get() {
    // Each call resolves all four providers again; this class caches nothing.
    return providePollApi(module, pollManagerProvider.get(), authProxyProvider.get(), playerServiceStateManagerProvider.get(), appScopeProvider.get());
  }

  public static PollModule_ProvidePollApiFactory create(PollModule module,
      Provider<PollManager> pollManagerProvider, Provider<AuthProxy> authProxyProvider,
      Provider<PlayerServiceStateManager> playerServiceStateManagerProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new PollModule_ProvidePollApiFactory(module, pollManagerProvider, authProxyProvider, playerServiceStateManagerProvider, appScopeProvider);
  }

  public static PollApi providePollApi(PollModule instance, PollManager pollManager,
      AuthProxy authProxy, PlayerServiceStateManager playerServiceStateManager,
      AppCoroutineScope appScope) {
    // Throws NullPointerException if providePollApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.providePollApi(pollManager, authProxy, playerServiceStateManager, appScope));
  }
}
