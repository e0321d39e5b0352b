/*
 * Builds the splash screen's SplashPollApi from a delayed event emitter, common app settings, a
 * PollManager, a ComposeClew and the app coroutine scope. get() resolves the five providers and
 * forwards their values to SplashModule.provideSplashPollApi, rejecting a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.utils.AppCoroutineScope;
import ru.telvolin.books.core.utils.delayedEventRepeater.DelayedEventEmitterApi;
import ru.telvolin.books.poll.PollManager;
import ru.telvolin.books.settings.AppCommonSettings;
import ru.telvolin.books.splash.di.api.SplashPollApi;

public final class SplashModule_ProvideSplashPollApiFactory implements Factory<SplashPollApi> {
  private final SplashModule module;

  /**
   * Provider for the DelayedEventEmitterApi, the first value passed to the module. Its name drops
   * the API suffix of the type.
   */
  private final Provider<DelayedEventEmitterApi> delayedEventEmitterProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<PollManager> pollManagerProvider;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<AppCoroutineScope> appScopeProvider;

  /**
   * Only stores references. Argument order matches both create() and the static provide method, so
   * a new dependency must be added at the same position in all three.
   */
  public SplashModule_ProvideSplashPollApiFactory(SplashModule module,
      Provider<DelayedEventEmitterApi> delayedEventEmitterProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<PollManager> pollManagerProvider, Provider<ComposeClew> clewProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    this.module = module;
    this.delayedEventEmitterProvider = delayedEventEmitterProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.pollManagerProvider = pollManagerProvider;
    this.clewProvider = clewProvider;
    this.appScopeProvider = appScopeProvider;
  }

  @Override
  public SplashPollApi get() {
    // Providers are called in declaration order, ending with the app scope. If one throws, the
    // later ones are not called and the module method does not run.
    return provideSplashPollApi(module, delayedEventEmitterProvider.get(), appCommonSettingsProvider.get(), pollManagerProvider.get(), clewProvider.get(), appScopeProvider.get());
  }

  public static SplashModule_ProvideSplashPollApiFactory create(SplashModule module,
      Provider<DelayedEventEmitterApi> delayedEventEmitterProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<PollManager> pollManagerProvider, Provider<ComposeClew> clewProvider,
      Provider<AppCoroutineScope> appScopeProvider) {
    return new SplashModule_ProvideSplashPollApiFactory(module, delayedEventEmitterProvider, appCommonSettingsProvider, pollManagerProvider, clewProvider, appScopeProvider);
  }

  public static SplashPollApi provideSplashPollApi(SplashModule instance,
      DelayedEventEmitterApi delayedEventEmitter, AppCommonSettings appCommonSettings,
      PollManager pollManager, ComposeClew clew, AppCoroutineScope appScope) {
    // Throws a NullPointerException when provideSplashPollApi returns null, instead of returning
    // null to the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashPollApi(delayedEventEmitter, appCommonSettings, pollManager, clew, appScope));
  }
}
