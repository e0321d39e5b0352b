/*
 * Supplies ReaderSettings to the Dagger graph from two inputs, a Context and a Prefs. get()
 * resolves both through their providers and passes them to SettingsModule.providesReaderSettings,
 * then null-checks the result.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.Prefs;
import ru.telvolin.books.settings.ReaderSettings;

public final class SettingsModule_ProvidesReaderSettingsFactory implements Factory<ReaderSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Prefs> prefsProvider;

  public SettingsModule_ProvidesReaderSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public ReaderSettings get() {
    // Java evaluates arguments left to right, so the Context provider is always called before the
    // Prefs provider. Both are called again on every get().
    return providesReaderSettings(module, contextProvider.get(), prefsProvider.get());
  }

  public static SettingsModule_ProvidesReaderSettingsFactory create(SettingsModule module,
      Provider<Context> contextProvider, Provider<Prefs> prefsProvider) {
    return new SettingsModule_ProvidesReaderSettingsFactory(module, contextProvider, prefsProvider);
  }

  public static ReaderSettings providesReaderSettings(SettingsModule instance, Context context,
      Prefs prefs) {
    return Preconditions.checkNotNullFromProvides(instance.providesReaderSettings(context, prefs));
  }
}
