/*
 * Supplies PlayerStyleSettings to the Dagger graph. get() fetches a Context and delegates to
 * SettingsModule.providePlayerStyleSettings, with a null check on what the module returns.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.PlayerStyleSettings;

public final class SettingsModule_ProvidePlayerStyleSettingsFactory implements Factory<PlayerStyleSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvidePlayerStyleSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PlayerStyleSettings get() {
    return providePlayerStyleSettings(module, contextProvider.get());
  }

  /**
   * Equivalent to the constructor. Nothing is requested from the Context provider until get()
   * runs, so creating the factory has no side effects.
   */
  public static SettingsModule_ProvidePlayerStyleSettingsFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvidePlayerStyleSettingsFactory(module, contextProvider);
  }

  public static PlayerStyleSettings providePlayerStyleSettings(SettingsModule instance,
      Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePlayerStyleSettings(context));
  }
}
