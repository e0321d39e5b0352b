/*
 * Supplies Prefs to the Dagger graph. get() fetches a Context and delegates to
 * SettingsModule.providePrefs, rejecting a null result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.Prefs;

public final class SettingsModule_ProvidePrefsFactory implements Factory<Prefs> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvidePrefsFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Prefs get() {
    // A fresh Context lookup and module call happen on each get(). Two calls can return different
    // Prefs objects unless the module itself returns a shared one.
    return providePrefs(module, contextProvider.get());
  }

  public static SettingsModule_ProvidePrefsFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvidePrefsFactory(module, contextProvider);
  }

  public static Prefs providePrefs(SettingsModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.providePrefs(context));
  }
}
