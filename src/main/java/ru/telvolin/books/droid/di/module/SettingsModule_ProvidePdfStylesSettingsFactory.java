/*
 * Supplies PdfStylesSettings to the Dagger graph. get() fetches a Context and delegates to
 * SettingsModule.providePdfStylesSettings, checking the result for null.
 */
package ru.telvolin.books.droid.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.telvolin.books.settings.PdfStylesSettings;

public final class SettingsModule_ProvidePdfStylesSettingsFactory implements Factory<PdfStylesSettings> {
  private final SettingsModule module;

  private final Provider<Context> contextProvider;

  public SettingsModule_ProvidePdfStylesSettingsFactory(SettingsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PdfStylesSettings get() {
    return providePdfStylesSettings(module, contextProvider.get());
  }

  public static SettingsModule_ProvidePdfStylesSettingsFactory create(SettingsModule module,
      Provider<Context> contextProvider) {
    return new SettingsModule_ProvidePdfStylesSettingsFactory(module, contextProvider);
  }

  public static PdfStylesSettings providePdfStylesSettings(SettingsModule instance,
      Context context) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null. Callers
    // that use this static method directly, skipping get(), still get that check.
    return Preconditions.checkNotNullFromProvides(instance.providePdfStylesSettings(context));
  }
}
