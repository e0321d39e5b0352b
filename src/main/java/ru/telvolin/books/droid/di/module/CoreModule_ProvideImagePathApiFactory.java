/*
 * Creates an ImagePathApi from the SettingsDataProvider through CoreModule.provideImagePathApi.
 * Its output type is the input that the ImagePathManager factory asks for.
 */
package ru.telvolin.books.droid.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.core.manager.ImagePathApi;
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider;

public final class CoreModule_ProvideImagePathApiFactory implements Factory<ImagePathApi> {
  private final CoreModule module;

  private final Provider<SettingsDataProvider> settingsDataProvider;

  public CoreModule_ProvideImagePathApiFactory(CoreModule module,
      Provider<SettingsDataProvider> settingsDataProvider) {
    this.module = module;
    this.settingsDataProvider = settingsDataProvider;
  }

  /**
   * Looks up the settings again on every call and delegates. Nothing is cached, so repeated calls
   * yield whatever the module returns each time.
   */
  @Override
  public ImagePathApi get() {
    return provideImagePathApi(module, settingsDataProvider.get());
  }

  public static CoreModule_ProvideImagePathApiFactory create(CoreModule module,
      Provider<SettingsDataProvider> settingsDataProvider) {
    return new CoreModule_ProvideImagePathApiFactory(module, settingsDataProvider);
  }

  public static ImagePathApi provideImagePathApi(CoreModule instance,
      SettingsDataProvider settingsDataProvider) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideImagePathApi(settingsDataProvider));
  }
}
