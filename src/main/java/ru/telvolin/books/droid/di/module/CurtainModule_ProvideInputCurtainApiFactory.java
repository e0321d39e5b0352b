/*
 * Supplies an InputCurtainApi by handing an AppCommonSettings, taken from its provider, to
 * CurtainModule.provideInputCurtainApi, and rejects a null result.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.curtain.InputCurtainApi;
import ru.telvolin.books.settings.AppCommonSettings;

public final class CurtainModule_ProvideInputCurtainApiFactory implements Factory<InputCurtainApi> {
  private final CurtainModule module;

  private final Provider<AppCommonSettings> appCommonSettingsProvider;

  public CurtainModule_ProvideInputCurtainApiFactory(CurtainModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    this.module = module;
    this.appCommonSettingsProvider = appCommonSettingsProvider;
  }

  @Override
  public InputCurtainApi get() {
    // The settings value is fetched at each call and nothing is kept here, so every get() runs the
    // module method again.
    return provideInputCurtainApi(module, appCommonSettingsProvider.get());
  }

  public static CurtainModule_ProvideInputCurtainApiFactory create(CurtainModule module,
      Provider<AppCommonSettings> appCommonSettingsProvider) {
    return new CurtainModule_ProvideInputCurtainApiFactory(module, appCommonSettingsProvider);
  }

  public static InputCurtainApi provideInputCurtainApi(CurtainModule instance,
      AppCommonSettings appCommonSettings) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
    // handing null to whatever depends on this binding.
    return Preconditions.checkNotNullFromProvides(
        instance.provideInputCurtainApi(appCommonSettings));
  }
}
