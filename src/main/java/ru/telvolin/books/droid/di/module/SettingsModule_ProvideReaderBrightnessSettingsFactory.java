/*
 * Supplies ReaderBrightnessSettings to the Dagger graph. get() takes a Context from its provider,
 * hands it to SettingsModule.provideReaderBrightnessSettings and returns the result only if it is
 * not null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.ReaderBrightnessSettings;

public final class SettingsModule_ProvideReaderBrightnessSettingsFactory implements Factory<ReaderBrightnessSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvideReaderBrightnessSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ReaderBrightnessSettings get() {
    return provideReaderBrightnessSettings(module, contextProvider.get());
  }

  public static SettingsModule_ProvideReaderBrightnessSettingsFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvideReaderBrightnessSettingsFactory(module, contextProvider);
  }

  public static ReaderBrightnessSettings provideReaderBrightnessSettings(SettingsModule instance,
      Context context) {
    // Usable without a factory instance when the caller already holds a module and a Context. A
    // null from the module becomes a NullPointerException here instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideReaderBrightnessSettings(context));
  }
}
