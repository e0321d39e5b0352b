/*
 * Supplies a RemoteLogger built by AppModule from a Context and an AppCoroutineScope. get()
 * resolves the Context before the scope and passes both to the static method. That method throws
 * if the module yields null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.logger.RemoteLogger;

public final class AppModule_ProvideRemoteLoggerFactory implements Factory<RemoteLogger> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public AppModule_ProvideRemoteLoggerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public RemoteLogger get() {
    // The factory stores only providers, not their values. If a provider returns different objects
    // over time, each new logger receives the current ones.
    return provideRemoteLogger(module, contextProvider.get(), appScopeProvider.get());
  }

  public static AppModule_ProvideRemoteLoggerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<AppCoroutineScope> appScopeProvider) {
    return new AppModule_ProvideRemoteLoggerFactory(module, contextProvider, appScopeProvider);
  }

  public static RemoteLogger provideRemoteLogger(AppModule instance, Context context,
      AppCoroutineScope appScope) {
    // A missing logger fails immediately with a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteLogger(context, appScope));
  }
}
