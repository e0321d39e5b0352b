/*
 * Checks the EPUB style settings store: its defaults, font size steps, theme and onboarding flag.
 * It also checks the comparison helpers on its settings and the preference migrations for renamed
 * fonts and alignments.
 */
package ru.telvolin.books.settings

import android.content.Context
import androidx.datastore.preferences.core.preferencesOf
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.books.settings.EpubStylesSettings.PreferencesKeys

@RunWith(RobolectricTestRunner::class)
class EpubStylesSettingsTest {

    @Test
    fun storeKeepsChangesAndStepsFontSize() = runBlocking {
        // The store is built on the Robolectric application context, so reads and writes go to
        // that context's storage.
        val settings = EpubStylesSettings(ApplicationProvider.getApplicationContext<Context>())
        val initial = settings.settingsFlow.first()
        assertEquals(EpubFontStyle.LAVA, initial.fontStyle)
        assertEquals(1f, initial.fontSizePercent)
        assertTrue(settings.isNeedToShowOnBoard())

        // Two steps up and one down leave a net single step, so going from 1 to 1.15 means a step
        // of 0.15.
        settings.increaseFontSize()
        settings.increaseFontSize()
        settings.decreaseFontSize()
        settings.setTheme(EpubTheme.SEPIA)
        settings.onOnBoardClosed()

        val changed = settings.settingsFlow.first()
        assertEquals(1.15f, changed.fontSizePercent)
        assertEquals(EpubTheme.SEPIA, changed.theme)
        assertFalse(settings.isNeedToShowOnBoard())
        // A theme-only change counts as a style-only change, while a font size change makes the
        // core parameters unequal.
        assertTrue(initial.isOnlyStyleChanged(initial.copy(theme = EpubTheme.SEPIA)))
        assertFalse(initial.isCoreParamEquals(changed))
    }

    @Test
    fun migrationsRewriteOldFontAndAlignmentNames() = runBlocking {
        val old = preferencesOf(PreferencesKeys.FONT_STYLE to "HELVETICA_BOLD", PreferencesKeys.TEXT_ALIGNMENT to "LEFT")
        val fonts = MIGRATION_TO_5_34()
        assertTrue(fonts.shouldMigrate(old))
        assertEquals("LATO_BOLD", fonts.migrate(old)[PreferencesKeys.FONT_STYLE])
        val alignment = MIGRATION_TO_5_23()
        assertEquals("BY_WIDTH", alignment.migrate(old)[PreferencesKeys.TEXT_ALIGNMENT])
        // This older migration does not apply to these preferences, and the font migration does
        // nothing for empty ones.
        assertFalse(MIGRATION_TO_5_4().shouldMigrate(old))
        assertFalse(fonts.shouldMigrate(preferencesOf()))
    }
}
