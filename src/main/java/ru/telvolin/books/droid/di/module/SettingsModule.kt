/*
 * Creates the app's settings objects. A Prefs is built from the Context. The common, rating,
 * debug, user, app and reader settings are built on a Prefs, while the EPUB, player, PDF and
 * reader-brightness settings take the Context directly.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import android.provider.Settings
import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppDebugSettings
import ru.telvolin.books.settings.AppRatingSettings
import ru.telvolin.books.settings.AppSettings
import ru.telvolin.books.settings.AppUserSettings
import ru.telvolin.books.settings.EpubStylesSettings
import ru.telvolin.books.settings.PdfStylesSettings
import ru.telvolin.books.settings.PlayerStyleSettings
import ru.telvolin.books.settings.Prefs
import ru.telvolin.books.settings.ReaderBrightnessSettings
import ru.telvolin.books.settings.ReaderSettings

internal class SettingsModule {
  fun providePrefs(context: Context): Prefs = Prefs(context)

  fun provideAppCommonSettings(prefs: Prefs): AppCommonSettings = AppCommonSettings(prefs)

  fun provideAppRatingSettings(prefs: Prefs): AppRatingSettings = AppRatingSettings(prefs)

  /**
   * The lambda reads the system screen brightness whenever ReaderSettings calls it, not once at
   * creation. Settings.System.getInt without a default throws SettingNotFoundException if the
   * value is missing.
   */
  fun providesReaderSettings(context: Context, prefs: Prefs): ReaderSettings = ReaderSettings(prefs) {
    Settings.System.getInt(context.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
  }

  fun provideEpubStyleSettings(context: Context): EpubStylesSettings = EpubStylesSettings(context)

  fun providePlayerStyleSettings(context: Context): PlayerStyleSettings = PlayerStyleSettings(context)

  fun providePdfStylesSettings(context: Context): PdfStylesSettings = PdfStylesSettings(context)

  fun provideReaderBrightnessSettings(context: Context): ReaderBrightnessSettings =
    ReaderBrightnessSettings(context)

  fun provideAppDebugSettings(prefs: Prefs): AppDebugSettings = AppDebugSettings(prefs)

  fun provideAppUserSettings(prefs: Prefs): AppUserSettings = AppUserSettings(prefs)

  fun provideAppSettings(prefs: Prefs): AppSettings = AppSettings(prefs)
}
