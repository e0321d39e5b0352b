/*
 * Returns the ProcessDelayer that AppModule builds from an AppCoroutineScope. The constructor only
 * stores the module and the scope provider, and all work happens in get().
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.droid.source.manager.ProcessDelayer;

public final class AppModule_ProvideProcessDelayerFactory implements Factory<ProcessDelayer> {
  private final AppModule module;

  private final Provider<AppCoroutineScope> appScopeProvider;

  public AppModule_ProvideProcessDelayerFactory(AppModule module,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public ProcessDelayer get() {
    // The scope is resolved before the module call, so a failing scope provider means the module
    // is never reached.
    return provideProcessDelayer(module, appScopeProvider.get());
  }

  public static AppModule_ProvideProcessDelayerFactory create(AppModule module,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new AppModule_ProvideProcessDelayerFactory(module, appScopeProvider);
  }

  public static ProcessDelayer provideProcessDelayer(AppModule instance,
      AppCoroutineScope appScope) {
    // A null from the module surfaces here as a NullPointerException rather than later where the
    // delayer is used.
    return Preconditions.checkNotNullFromProvides(instance.provideProcessDelayer(appScope));
  }
}
