/*
 * Supplies EpubStylesSettings to the Dagger graph. get() takes a Context from the injected
 * provider and passes it, with the stored SettingsModule, to the module's
 * provideEpubStyleSettings, then refuses a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.EpubStylesSettings;

public final class SettingsModule_ProvideEpubStyleSettingsFactory implements Factory<EpubStylesSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideEpubStyleSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EpubStylesSettings get() {
    // The provider and the module are called again on every get(), so this factory never keeps an
    // instance of its own between calls.
    return provideEpubStyleSettings(module, contextProvider.get());
  }

  public static SettingsModule_ProvideEpubStyleSettingsFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvideEpubStyleSettingsFactory(module, contextProvider);
  }

  public static EpubStylesSettings provideEpubStyleSettings(SettingsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpubStyleSettings(context));
  }
}
