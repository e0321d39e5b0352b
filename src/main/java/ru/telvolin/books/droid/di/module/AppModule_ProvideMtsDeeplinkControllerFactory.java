/*
 * Produces a MtsBooksDeepLinkController from AppCommonSettings, Context and ComposeClew through
 * AppModule. The module and three providers are captured at construction and nothing is resolved
 * until get(). get() resolves the providers left to right and passes the results to the static
 * method, which guards against a null return. create() is equivalent to calling the constructor.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;
import ru.telvolin.books.settings.AppCommonSettings;

public final class AppModule_ProvideMtsDeeplinkControllerFactory implements Factory<MtsBooksDeepLinkController> {
  private final AppModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ComposeClew> clewProvider;

  public AppModule_ProvideMtsDeeplinkControllerFactory(AppModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<Context> contextProvider, Provider<ComposeClew> clewProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
    this.contextProvider = contextProvider;
    this.clewProvider = clewProvider;
  }

  @Override
  public MtsBooksDeepLinkController get() {
    // Settings are resolved first, then Context, then ComposeClew, and each provider's get() runs
    // once per call.
    return provideMtsDeeplinkController(module, appCommonSettingsProvider.get(), contextProvider.get(), clewProvider.get());
  }

  public static AppModule_ProvideMtsDeeplinkControllerFactory create(AppModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider,
      Provider<Context> contextProvider, Provider<ComposeClew> clewProvider) {
    return new AppModule_ProvideMtsDeeplinkControllerFactory(module, appCommonSettingsProvider, contextProvider, clewProvider);
  }

  /**
   * Callers already holding all three dependencies can call this directly to skip the providers,
   * and they still get the same null check.
   */
  public static MtsBooksDeepLinkController provideMtsDeeplinkController(AppModule instance,
      AppCommonSettings appCommonSettings, Context context, ComposeClew clew) {
    return Preconditions.checkNotNullFromProvides(instance.provideMtsDeeplinkController(appCommonSettings, context, clew));
  }
}
