/*
 * Hands out a DelayedEventEmitterApi that AppModule.providePollTimer makes from an
 * AppCoroutineScope. get() resolves the scope and delegates, and the static method throws a
 * NullPointerException on a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.delayedEventRepeater.DelayedEventEmitterApi;

public final class AppModule_ProvidePollTimerFactory implements Factory<DelayedEventEmitterApi> {
  private final AppModule module;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public AppModule_ProvidePollTimerFactory(AppModule module,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public DelayedEventEmitterApi get() {
    // No emitter is cached here, so two get() calls each invoke the module method.
    return providePollTimer(module, appScopeProvider.get());
  }

  public static AppModule_ProvidePollTimerFactory create(AppModule module,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new AppModule_ProvidePollTimerFactory(module, appScopeProvider);
  }

  public static DelayedEventEmitterApi providePollTimer(AppModule instance,
      AppCoroutineScope appScope) {
    return Preconditions.checkNotNullFromProvides(instance.providePollTimer(appScope));
  }
}
