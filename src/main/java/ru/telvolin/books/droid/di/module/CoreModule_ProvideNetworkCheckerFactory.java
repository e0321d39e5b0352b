/*
 * Provides a NetworkChecker, built by CoreModule.provideNetworkChecker from an Android Context and
 * the app coroutine scope. get() resolves both from their providers, and the static method checks
 * the result for null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.NetworkChecker;

public final class CoreModule_ProvideNetworkCheckerFactory implements Factory<NetworkChecker> {
  private final CoreModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public CoreModule_ProvideNetworkCheckerFactory(CoreModule module,
      Provider<Context> contextProvider, Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
  }

  /**
   * Context is resolved before the scope, following argument order. Neither is cached, so each
   * call hands fresh lookups to the module.
   */
  @Override
  public NetworkChecker get() {
    return provideNetworkChecker(module, contextProvider.get(), appScopeProvider.get());
  }

  public static CoreModule_ProvideNetworkCheckerFactory create(CoreModule module,
      Provider<Context> contextProvider, Provider<AppCoroutineScope> appScopeProvider) {
    return new CoreModule_ProvideNetworkCheckerFactory(module, contextProvider, appScopeProvider);
  }

  public static NetworkChecker provideNetworkChecker(CoreModule instance, Context context,
      AppCoroutineScope appScope) {
    // A null NetworkChecker from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkChecker(context, appScope));
  }
}
