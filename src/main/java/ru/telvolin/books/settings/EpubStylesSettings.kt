/*
 * Stores the EPUB reader's settings in a Preferences DataStore file and publishes them as a Flow
 * of EpubSettings. Each setter runs one suspend edit transaction that writes a single key, with
 * enums saved by their constant name. Every read goes through mapPrefsToEpubStyle, which fills
 * each absent key with its own default, so an empty or reset file still yields complete settings.
 * The two extension functions at the end compare two snapshots to tell a theme-only change apart
 * from changes to the other core layout fields.
 */
package ru.telvolin.books.settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import java.io.IOException
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The Context is used only to locate the backing file; each instance builds its own DataStore over
 * that file, and DataStore does not allow two active stores for one file in a process.
 */
class EpubStylesSettings(context: Context) {

    /**
     * These strings are the on-disk identifiers, so renaming one orphans values already saved
     * under it; the object is public so code outside the class can write the same keys.
     */
    object PreferencesKeys {
        val FONT_STYLE = stringPreferencesKey("epub_font_style")
        val FONT_SIZE_PERCENT = floatPreferencesKey("epub_font_size")
        val THEME = stringPreferencesKey("epub_theme")
        val LINE_SPACING = stringPreferencesKey("epub_line_spacing")
        val IS_VOLUME_SCROLL_ENABLED = booleanPreferencesKey("is_volume_scroll_enabled")
        val HORIZONTAL_MARGINS = stringPreferencesKey("epub_margins")
        val IS_VERTICAL = booleanPreferencesKey("epub_is_vertical")
        val TWO_COLUMNS = booleanPreferencesKey("two_columns")
        val ORIENTATION = stringPreferencesKey("epub_orientation")
        val TEXT_ALIGNMENT = stringPreferencesKey("epub_text_alignment")
        val PROGRESS_TYPE = stringPreferencesKey("epub_progress_type")
        val BRIGHTNESS = floatPreferencesKey("epub_brightness")
        val IS_SYSTEM_BRIGHTNESS_ENABLED = booleanPreferencesKey("epub_is_system_brightness_enabled")
        val HYPHENS_TEXT_ENABLED = booleanPreferencesKey("epub_hyphens_text_enabled")
        val IS_ORIGINAL_STYLE_ENABLED = booleanPreferencesKey("epub_is_original_style_enabled")
        val NEED_TO_SHOW_ONBOARD = booleanPreferencesKey("need_to_show_onboard")
    }

    /**
     * Fallback constants used by mapPrefsToEpubStyle when a key has never been written.
     */
    object DefaultParams {
        val FONT_STYLE = EpubFontStyle.LAVA
        val THEME = EpubTheme.DEFAULT
        val LINE_SPACING = EpubLineSpacingType.MEDIUM
        val HORIZONTAL_MARGINS = EpubHorizontalMarginsType.SMALL
        val ORIENTATION = EpubScreenOrientationType.DEFAULT
        val TEXT_ALIGNMENT = EpubTextAlignmentType.BY_WIDTH
        val PROGRESS_TYPE = EpubProgressType.PAGE
    }

    /**
     * An unreadable file is replaced with empty preferences, which resets every setting to its
     * default; the migrations run in the listed order before the first read or edit completes.
     */
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        migrations = listOf(
            MIGRATION_TO_5_4(),
            MIGRATION_TO_5_23(),
            MIGRATION_TO_5_34()
        ),
        produceFile = { context.preferencesDataStoreFile("epub_styles_settings") }
    )

    /**
     * An IOException while reading turns into empty preferences, so collectors get defaults
     * instead of an error; any other exception still propagates. distinctUntilChanged drops
     * emissions whose mapped EpubSettings compares equal, so writing a key not mapped here, such
     * as the onboarding flag, does not re-emit.
     */
    val settingsFlow: Flow<EpubSettings> = dataStore.data
        .catch { exception ->
            if (exception is IOException) emit(emptyPreferences()) else throw exception
        }
        .map { mapPrefsToEpubStyle(it) }
        .distinctUntilChanged()

    /**
     * Like the setters below, this suspends until the edit is persisted, and the enum is stored by
     * its name for valueOf to parse back.
     */
    suspend fun setFontStyle(fontStyle: EpubFontStyle) {
        dataStore.edit { it[PreferencesKeys.FONT_STYLE] = fontStyle.name }
    }

    /**
     * Reading the current size and writing the new one happen inside one edit transaction, so two
     * quick taps apply two full steps instead of both starting from the same old value.
     */
    suspend fun increaseFontSize() {
        dataStore.edit { prefs ->
            prefs[PreferencesKeys.FONT_SIZE_PERCENT] = calculateNewPercent(prefs, true)
        }
    }

    suspend fun decreaseFontSize() {
        dataStore.edit { prefs ->
            prefs[PreferencesKeys.FONT_SIZE_PERCENT] = calculateNewPercent(prefs, false)
        }
    }

    // Steps the font size by 0.15 and rounds the result to two decimals.
    private fun calculateNewPercent(prefs: Preferences, isIncrease: Boolean): Float {
        // An absent key counts as 1.0, the same fallback mapPrefsToEpubStyle uses.
        val currentPercent = prefs[PreferencesKeys.FONT_SIZE_PERCENT] ?: 1f
        val multiplier = if (isIncrease) 1 else -1
        // Int times 0.15f gives a Float, which widens to 0.15000000596… as a Double, so the raw
        // sum carries float error before rounding.
        val percent = currentPercent.toDouble() + (0.15f * multiplier)
        // Rounding keeps the stored value on a two-decimal grid despite float error: the stored
        // 1.15f reads back as 1.149999976, plus 0.150000006 gives 1.299999982, which rounds to
        // 1.30. This matters because isCoreParamEquals compares font sizes exactly.
        return BigDecimal(percent)
            .setScale(2, RoundingMode.HALF_EVEN).toFloat()
    }

    suspend fun setTheme(theme: EpubTheme) {
        dataStore.edit { it[PreferencesKeys.THEME] = theme.name }
    }

    suspend fun setLineSpacingType(type: EpubLineSpacingType) {
        dataStore.edit { it[PreferencesKeys.LINE_SPACING] = type.name }
    }

    suspend fun setIsVertical(isVertical: Boolean) {
        dataStore.edit { it[PreferencesKeys.IS_VERTICAL] = isVertical }
    }

    suspend fun setHorizontalMargins(type: EpubHorizontalMarginsType) {
        dataStore.edit { it[PreferencesKeys.HORIZONTAL_MARGINS] = type.name }
    }

    suspend fun setOrientation(type: EpubScreenOrientationType) {
        dataStore.edit { it[PreferencesKeys.ORIENTATION] = type.name }
    }

    /**
     * A one-shot read that takes only the current value; a missing key, or an IOException replaced
     * by empty preferences, yields true, so onboarding shows until onOnBoardClosed writes false.
     */
    suspend fun isNeedToShowOnBoard(): Boolean {
        return dataStore.data
            .catch { exception ->
                if (exception is IOException) emit(emptyPreferences()) else throw exception
            }
            .map { it[PreferencesKeys.NEED_TO_SHOW_ONBOARD] ?: true }
            .first()
    }

    suspend fun setVolumeScrollEnabled(enabled: Boolean) {
        dataStore.edit { it[PreferencesKeys.IS_VOLUME_SCROLL_ENABLED] = enabled }
    }

    suspend fun setTextAlign(type: EpubTextAlignmentType) {
        dataStore.edit { it[PreferencesKeys.TEXT_ALIGNMENT] = type.name }
    }

    suspend fun setTwoColumnInTablet(enabled: Boolean) {
        dataStore.edit { it[PreferencesKeys.TWO_COLUMNS] = enabled }
    }

    suspend fun setIsSystemBrightnessEnabled(enabled: Boolean) {
        dataStore.edit { it[PreferencesKeys.IS_SYSTEM_BRIGHTNESS_ENABLED] = enabled }
    }

    suspend fun setHyphensTextEnabled(enabled: Boolean) {
        dataStore.edit { it[PreferencesKeys.HYPHENS_TEXT_ENABLED] = enabled }
    }

    /**
     * The value is stored exactly as given; no range is applied here.
     */
    suspend fun setBrightness(brightness: Float) {
        dataStore.edit { it[PreferencesKeys.BRIGHTNESS] = brightness }
    }

    suspend fun setProgressType(type: EpubProgressType) {
        dataStore.edit { it[PreferencesKeys.PROGRESS_TYPE] = type.name }
    }

    suspend fun setIsOriginalStyleEnabled(enabled: Boolean) {
        dataStore.edit { it[PreferencesKeys.IS_ORIGINAL_STYLE_ENABLED] = enabled }
    }

    companion object {
        /**
         * These values match the per-key fallbacks in mapPrefsToEpubStyle, so changing a default
         * means updating both places.
         */
        private val defaultSettings = EpubSettings(
            fontStyle = DefaultParams.FONT_STYLE,
            fontSizePercent = 1f,
            theme = DefaultParams.THEME,
            lineSpacing = DefaultParams.LINE_SPACING,
            twoColumnsEnabled = true,
            hyphensTextEnabled = true,
            isVertical = false,
            horizontalMargins = DefaultParams.HORIZONTAL_MARGINS,
            orientation = DefaultParams.ORIENTATION,
            isVolumeScrollEnabled = false,
            textAlignment = DefaultParams.TEXT_ALIGNMENT,
            progressType = DefaultParams.PROGRESS_TYPE,
            isSystemBrightnessEnabled = true,
            brightness = 127.5f,
            isOriginalStyleEnabled = true
        )
    }

    /**
     * Each field falls back independently, so a file holding only FONT_STYLE still yields complete
     * settings. Enum fields are parsed with valueOf, so a stored name that matches no current
     * constant throws IllegalArgumentException. Empty preferences map to LAVA, size 1.0, DEFAULT
     * theme, MEDIUM spacing, SMALL margins and PAGE progress.
     */
    internal fun mapPrefsToEpubStyle(prefs: Preferences): EpubSettings {
        val keys = PreferencesKeys
        return EpubSettings(
            fontStyle = EpubFontStyle.valueOf(prefs[keys.FONT_STYLE] ?: DefaultParams.FONT_STYLE.name),
            fontSizePercent = prefs[keys.FONT_SIZE_PERCENT] ?: 1f,
            theme = EpubTheme.valueOf(prefs[keys.THEME] ?: DefaultParams.THEME.name),
            lineSpacing = EpubLineSpacingType.valueOf(prefs[keys.LINE_SPACING] ?: DefaultParams.LINE_SPACING.name),
            twoColumnsEnabled = prefs[keys.TWO_COLUMNS] ?: true,
            hyphensTextEnabled = prefs[keys.HYPHENS_TEXT_ENABLED] ?: true,
            isVertical = prefs[keys.IS_VERTICAL] ?: false,
            horizontalMargins = EpubHorizontalMarginsType.valueOf(
                prefs[keys.HORIZONTAL_MARGINS] ?: DefaultParams.HORIZONTAL_MARGINS.name
            ),
            orientation = EpubScreenOrientationType.valueOf(
                prefs[keys.ORIENTATION] ?: DefaultParams.ORIENTATION.name
            ),
            isVolumeScrollEnabled = prefs[keys.IS_VOLUME_SCROLL_ENABLED] ?: false,
            textAlignment = EpubTextAlignmentType.valueOf(
                prefs[keys.TEXT_ALIGNMENT] ?: DefaultParams.TEXT_ALIGNMENT.name
            ),
            progressType = EpubProgressType.valueOf(prefs[keys.PROGRESS_TYPE] ?: DefaultParams.PROGRESS_TYPE.name),
            isSystemBrightnessEnabled = prefs[keys.IS_SYSTEM_BRIGHTNESS_ENABLED] ?: true,
            brightness = prefs[keys.BRIGHTNESS] ?: 127.5f,
            isOriginalStyleEnabled = prefs[keys.IS_ORIGINAL_STYLE_ENABLED] ?: true
        )
    }

    /**
     * Writes the same true value as the MutablePreferences extension setNeedToShowOnBoard, making
     * isNeedToShowOnBoard return true again.
     */
    suspend fun updateIsNeedShowOnBoard() {
        dataStore.edit { it[PreferencesKeys.NEED_TO_SHOW_ONBOARD] = true }
    }

    suspend fun onOnBoardClosed() {
        dataStore.edit { it[PreferencesKeys.NEED_TO_SHOW_ONBOARD] = false }
    }
}

/**
 * Compares every field except isVolumeScrollEnabled, progressType, brightness and
 * isSystemBrightnessEnabled, so changing only those four still returns true. Font size is compared
 * as an exact Float, which relies on the rounding in calculateNewPercent.
 */
fun EpubSettings.isCoreParamEquals(new: EpubSettings): Boolean {
    return this.fontStyle == new.fontStyle &&
            this.theme == new.theme &&
            this.fontSizePercent == new.fontSizePercent &&
            this.lineSpacing == new.lineSpacing &&
            this.twoColumnsEnabled == new.twoColumnsEnabled &&
            this.hyphensTextEnabled == new.hyphensTextEnabled &&
            this.isVertical == new.isVertical &&
            this.horizontalMargins == new.horizontalMargins &&
            this.orientation == new.orientation &&
            this.isOriginalStyleEnabled == new.isOriginalStyleEnabled &&
            this.textAlignment == new.textAlignment
}

/**
 * Returns true only when theme differs and every other field checked by isCoreParamEquals matches;
 * the four fields that check skips may differ freely. For example, WHITE to SEPIA together with a
 * brightness change returns true, while WHITE to SEPIA together with a font size change returns
 * false.
 */
fun EpubSettings.isOnlyStyleChanged(new: EpubSettings): Boolean {
    return this.fontStyle == new.fontStyle &&
            this.fontSizePercent == new.fontSizePercent &&
            this.lineSpacing == new.lineSpacing &&
            this.twoColumnsEnabled == new.twoColumnsEnabled &&
            this.hyphensTextEnabled == new.hyphensTextEnabled &&
            this.isVertical == new.isVertical &&
            this.horizontalMargins == new.horizontalMargins &&
            this.orientation == new.orientation &&
            this.textAlignment == new.textAlignment &&
            this.isOriginalStyleEnabled == new.isOriginalStyleEnabled &&
            this.theme != new.theme
}
