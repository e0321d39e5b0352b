/*
 * Stores PDF reader preferences for each kind of content in a Preferences DataStore file and
 * exposes them as flows. Every read and write first turns a ContentType into a PreferencesInfo
 * object, which supplies that group's key names and default values. Comics of subtype MANGA or
 * WEBTOON get their own keys, and all other content shares the Default group. Setters store enums
 * by constant name and booleans as they are. settingsFlow rebuilds a PdfSettings from the stored
 * values and uses the group's default for any key that is absent.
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
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.logger.Logger

/**
 * Holds one DataStore per instance, created eagerly in the constructor, backed by the file
 * "pdf_styles_properties" with no migrations.
 */
internal class PdfStylesSettings(context: Context) {
    private val dataStore: DataStore<Preferences> = PreferenceDataStoreFactory.create(
        corruptionHandler = ReplaceFileCorruptionHandler {
            // If the file cannot be parsed, its contents are replaced with empty preferences, so
            // every setting falls back to its group default on the next read instead of failing.
            emptyPreferences()
        },
        migrations = listOf(),
        produceFile = { context.preferencesDataStoreFile("pdf_styles_properties") },
    )

    /**
     * Emits the settings for one content type each time the store changes. distinctUntilChanged
     * drops an emission when the mapped value equals the previous one, for example when only
     * another group's key was edited.
     */
    fun settingsFlow(contentType: ContentType): Flow<PdfSettings> = dataStore.data
        .catch { e ->
            Logger.debug("PREFS", "Error reading prefs: $e")
            // A read error is logged and turned into empty preferences, so collectors get defaults
            // instead of an exception. After this emission the flow completes, so later edits are
            // not observed. The catch covers only the upstream data flow, not the map below it.
            emit(emptyPreferences())
        }
        .map { prefs ->
            mapPrefsToPdfStyles(prefs, contentType)
        }
        .distinctUntilChanged()

    /**
     * Each setter resolves the group and then writes a single key inside a DataStore edit. The
     * call suspends until the edit is persisted.
     */
    suspend fun setOrientation(orientation: PdfOrientation, contentType: ContentType): Unit =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore.edit {
                    // The enum constant's name is stored. Reading uses valueOf on that string, so
                    // renaming a constant would make old stored values fail to parse.
                    it[preferencesInfo.orientationKey] = orientation.name
                }
            }

    suspend fun setReadType(readType: PdfReadingType, contentType: ContentType): Unit =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore.edit {
                    it[preferencesInfo.readTypeKey] = readType.name
                }
            }

    suspend fun setVolumeScrollEnabled(enabled: Boolean, contentType: ContentType): Unit =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore.edit {
                    it[preferencesInfo.isVolumeButtonsEnabledKey] = enabled
                }
            }

    /**
     * Always writes false, marking onboarding as shown for that group. Nothing here sets the value
     * back to true.
     */
    suspend fun setIsNeedToShowOnboard(contentType: ContentType): Unit =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore.edit {
                    it[preferencesInfo.isNeedToShowOnBoard] = false
                }
            }

    /**
     * Read separately from PdfSettings and without catch or distinctUntilChanged, so read errors
     * reach the collector and repeated equal values are emitted on every store change. With no
     * stored value, Manga yields true, while Default and Webtoon yield false.
     */
    fun isNeedToShowOnboard(contentType: ContentType): Flow<Boolean> =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore
                    .data
                    .map { prefs: Preferences ->
                        prefs[preferencesInfo.isNeedToShowOnBoard]
                            ?: preferencesInfo.defaultIsNeedToShowOnBoard
                    }
            }

    suspend fun setProgressType(progressType: PdfProgressType, contentType: ContentType): Unit =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore.edit {
                    it[preferencesInfo.progressTypeKey] = progressType.name
                }
            }

    suspend fun setIsInvertEnabled(isInvert: Boolean, contentType: ContentType): Unit =
        PreferencesInfo
            .getByContentType(contentType)
            .let { preferencesInfo: PreferencesInfo ->
                dataStore.edit { it[preferencesInfo.isInvertEnabledKey] = isInvert }
            }

    /**
     * Builds PdfSettings from a snapshot, taking each field from its group key or from the group
     * default.
     */
    private fun mapPrefsToPdfStyles(
        prefs: Preferences,
        contentType: ContentType,
    ): PdfSettings = PreferencesInfo
        .getByContentType(contentType)
        .let { preferencesInfo: PreferencesInfo ->
            val readType: PdfReadingType = prefs[
                preferencesInfo.readTypeKey
            ].let { str ->
                PdfReadingType.valueOf(
                    value = str
                        ?: preferencesInfo.defaultReadType.name,
                )
            }

            val orientation: PdfOrientation = prefs[preferencesInfo.orientationKey].let { str ->
                PdfOrientation.valueOf(
                    value = str
                        ?: preferencesInfo.defaultOrientation.name,
                )
            }

            // Boolean keys need no parsing. A missing value simply takes the group default.
            val volumeButtonEnabled: Boolean = prefs[preferencesInfo.isVolumeButtonsEnabledKey]
                ?: preferencesInfo.defaultIsVolumeButtonsEnabled

            val isInvert: Boolean = prefs[preferencesInfo.isInvertEnabledKey]
                ?: preferencesInfo.defaultIsInvertEnabled

            val progressType: PdfProgressType = prefs[preferencesInfo.progressTypeKey].let { str ->
                PdfProgressType.valueOf(
                    value = str
                        ?: preferencesInfo.defaultProgressType.name,
                )
            }

            // The onboarding flag is not part of this object. It is served only by
            // isNeedToShowOnboard.
            PdfSettings(
                readType = readType,
                orientation = orientation,
                isVolumeButtonsEnabled = volumeButtonEnabled,
                progressType = progressType,
                isInvertEnabled = isInvert,
            )
        }

    /**
     * Describes one preference group: six keys and their six defaults. Each group's key names
     * carry their own prefix, so writes for one group never touch another group's values.
     */
    private abstract class PreferencesInfo {
        abstract val orientationKey: Preferences.Key<String>
        abstract val readTypeKey: Preferences.Key<String>
        abstract val isVolumeButtonsEnabledKey: Preferences.Key<Boolean>
        abstract val isNeedToShowOnBoard: Preferences.Key<Boolean>
        abstract val progressTypeKey: Preferences.Key<String>
        abstract val isInvertEnabledKey: Preferences.Key<Boolean>

        abstract val defaultReadType: PdfReadingType
        abstract val defaultOrientation: PdfOrientation
        abstract val defaultIsVolumeButtonsEnabled: Boolean
        abstract val defaultIsNeedToShowOnBoard: Boolean
        abstract val defaultProgressType: PdfProgressType
        abstract val defaultIsInvertEnabled: Boolean

        /**
         * Used for every content type other than manga and webtoon comics.
         */
        object Default : PreferencesInfo() {
            override val orientationKey = stringPreferencesKey("default_orientation")
            override val readTypeKey = stringPreferencesKey("default_read_type")
            override val isVolumeButtonsEnabledKey = booleanPreferencesKey("default_is_volume_btn_enabled")
            override val progressTypeKey = stringPreferencesKey("default_progress_type")
            override val isInvertEnabledKey = booleanPreferencesKey("default_is_inverted")

            override val defaultReadType: PdfReadingType = PdfReadingType.HORIZONTAL
            override val defaultOrientation: PdfOrientation = PdfOrientation.DEFAULT
            override val defaultIsVolumeButtonsEnabled: Boolean = false
            override val defaultProgressType: PdfProgressType = PdfProgressType.PAGE
            override val defaultIsInvertEnabled: Boolean = false

            override val isNeedToShowOnBoard = booleanPreferencesKey("default_is_need_to_show_onboard")
            override val defaultIsNeedToShowOnBoard: Boolean = false
        }

        /**
         * Differs from Default only in its defaults: inversion is on and onboarding is shown until
         * it is dismissed.
         */
        object Manga : PreferencesInfo() {
            override val orientationKey = stringPreferencesKey("manga_orientation")
            override val readTypeKey = stringPreferencesKey("manga_read_type")
            override val isVolumeButtonsEnabledKey = booleanPreferencesKey("manga_is_volume_btn_enabled")
            override val progressTypeKey = stringPreferencesKey("manga_progress_type")
            override val isInvertEnabledKey = booleanPreferencesKey("manga_is_inverted")

            override val defaultReadType: PdfReadingType = PdfReadingType.HORIZONTAL
            override val defaultOrientation: PdfOrientation = PdfOrientation.DEFAULT
            override val defaultIsVolumeButtonsEnabled: Boolean = false
            override val defaultProgressType: PdfProgressType = PdfProgressType.PAGE
            override val defaultIsInvertEnabled: Boolean = true

            override val isNeedToShowOnBoard = booleanPreferencesKey("manga_is_need_to_show_onboard")
            override val defaultIsNeedToShowOnBoard: Boolean = true
        }

        /**
         * Defaults to vertical reading with vertical orientation. All other defaults match
         * Default.
         */
        object Webtoon : PreferencesInfo() {
            override val orientationKey = stringPreferencesKey("webtoon_orientation")
            override val readTypeKey = stringPreferencesKey("webtoon_read_type")
            override val isVolumeButtonsEnabledKey = booleanPreferencesKey("webtoon_is_volume_btn_enabled")
            override val progressTypeKey = stringPreferencesKey("webtoon_progress_type")
            override val isInvertEnabledKey = booleanPreferencesKey("webtoon_is_inverted")

            override val defaultReadType: PdfReadingType = PdfReadingType.VERTICAL
            override val defaultOrientation: PdfOrientation = PdfOrientation.VERTICAL
            override val defaultIsVolumeButtonsEnabled: Boolean = false
            override val defaultProgressType: PdfProgressType = PdfProgressType.PAGE
            override val defaultIsInvertEnabled: Boolean = false

            override val isNeedToShowOnBoard = booleanPreferencesKey("webtoon_is_need_to_show_onboard")
            override val defaultIsNeedToShowOnBoard: Boolean = false
        }

        companion object {
            /**
             * Non-comics content, and comics whose subtype is neither MANGA nor WEBTOON (including
             * null), go to Default. Example: COMICS with MANGA resolves to Manga, so reads and
             * writes use the "manga_" keys.
             */
            fun getByContentType(contentType: ContentType): PreferencesInfo = when ((contentType as? ContentType.COMICS)?.comicsSubType) {
                ComicsSubType.MANGA -> Manga
                ComicsSubType.WEBTOON -> Webtoon
                else -> Default
            }
        }
    }
}
