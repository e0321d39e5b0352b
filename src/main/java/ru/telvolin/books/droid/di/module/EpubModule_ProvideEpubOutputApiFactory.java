/*
 * Supplies an EpubOutputApi through Dagger's Factory interface by delegating to
 * EpubModule.provideEpubOutputApi. The constructor or create only stores the module and three
 * providers, and nothing is resolved until get(). get() pulls a ComposeClew, an
 * MtsBooksDeepLinkController and an AppCommonSettings, in that order, and hands them to the static
 * provideEpubOutputApi, which calls the module and rejects a null result. The factory keeps no
 * result, so every get() builds through the module again.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.compose.clew.ComposeClew;
import ru.telvolin.books.droid.utils.deeplink.controller.MtsBooksDeepLinkController;
import ru.telvolin.books.epub.di.api.EpubOutputApi;
import ru.telvolin.books.settings.AppCommonSettings;

public final class EpubModule_ProvideEpubOutputApiFactory implements Factory<EpubOutputApi> {
  private final EpubModule module;

  private final Provider<ComposeClew> clewProvider;

  private final Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  public EpubModule_ProvideEpubOutputApiFactory(EpubModule module,
      Provider<ComposeClew> clewProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    this.module = module;
    this.clewProvider = clewProvider;
    this.mtsBooksDeepLinkControllerProvider = mtsBooksDeepLinkControllerProvider;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
  }

  @Override
  public EpubOutputApi get() {
    // Arguments are evaluated left to right, so if a provider throws, the later providers and the
    // module are not reached.
    return provideEpubOutputApi(module, clewProvider.get(), mtsBooksDeepLinkControllerProvider.get(), appCommonSettingsProvider.get());
  }

  public static EpubModule_ProvideEpubOutputApiFactory create(EpubModule module,
      Provider<ComposeClew> clewProvider,
      Provider<MtsBooksDeepLinkController> mtsBooksDeepLinkControllerProvider,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    return new EpubModule_ProvideEpubOutputApiFactory(module, clewProvider, mtsBooksDeepLinkControllerProvider, appCommonSettingsProvider);
  }

  public static EpubOutputApi provideEpubOutputApi(EpubModule instance, ComposeClew clew,
      MtsBooksDeepLinkController mtsBooksDeepLinkController, AppCommonSettings clientConfig) {
    // The AppCommonSettings value reaches the module under the parameter name clientConfig; a null
    // from the module makes checkNotNullFromProvides throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEpubOutputApi(clew, mtsBooksDeepLinkController, clientConfig));
  }
}
