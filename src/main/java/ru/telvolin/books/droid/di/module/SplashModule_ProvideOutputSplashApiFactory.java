/*
 * Builds the splash screen's OutputSplashApi from a ComposeClew, a SettingsDataProvider, a
 * ContentAccessManager, a deep-link controller and a Context. get() resolves the five providers
 * and passes their values to SplashModule.provideOutputSplashApi. The result is accepted only if
 * it is not null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.core.manager.ContentAccessManager;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;
import ru.telvolin.books.splash.di.api.OutputSplashApi;

public final class SplashModule_ProvideOutputSplashApiFactory implements Factory<OutputSplashApi> {
  private final SplashModule module;

  private final Provider<ComposeClew> clewProvider;

  /**
   * Holds a Provider of SettingsDataProvider. The missing Provider suffix in the name does not
   * change its type.
   */
  private final Provider<SettingsDataProvider> settingsDataProvider;

  private final Provider<ContentAccessManager> contentAccessManagerProvider;

  private final Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider;

  private final Provider<Context> contextProvider;

  /**
   * Stores the providers without calling them. Their order here is the order in which get()
   * resolves them.
   */
  public SplashModule_ProvideOutputSplashApiFactory(SplashModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.settingsDataProvider = settingsDataProvider;
    this.contentAccessManagerProvider = contentAccessManagerProvider;
    this.mtsBooksDeepLinkControllerProvider = mtsBooksDeepLinkControllerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OutputSplashApi get() {
    // Resolution runs clew, settings data, content access manager, deep-link controller, then
    // Context, in left-to-right argument order. Each get() repeats all five lookups and the module
    // call.
    return provideOutputSplashApi(module, clewProvider.get(), settingsDataProvider.get(), contentAccessManagerProvider.get(), mtsBooksDeepLinkControllerProvider.get(), contextProvider.get());
  }

  public static SplashModule_ProvideOutputSplashApiFactory create(SplashModule module,
      Provider<ComposeClew> clewProvider, Provider<SettingsDataProvider> settingsDataProvider,
      Provider<ContentAccessManager> contentAccessManagerProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider,
      Provider<Context> contextProvider) {
    return new SplashModule_ProvideOutputSplashApiFactory(module, clewProvider, settingsDataProvider, contentAccessManagerProvider, mtsBooksDeepLinkControllerProvider, contextProvider);
  }

  /**
   * The deep-link controller arrives here as linkController, while its field is named
   * mtsBooksDeepLinkControllerProvider. It is the fourth argument in both places.
   */
  public static OutputSplashApi provideOutputSplashApi(SplashModule instance, ComposeClew clew,
      SettingsDataProvider settingsDataProvider, ContentAccessManager contentAccessManager,
      MtsBooksDeepLinkController linkController, Context context) {
    // A null from the module becomes a NullPointerException. The same check runs whether the call
    // comes through get() or directly.
    return Preconditions.checkNotNullFromProvides(instance.provideOutputSplashApi(clew, settingsDataProvider, contentAccessManager, linkController, context));
  }
}
