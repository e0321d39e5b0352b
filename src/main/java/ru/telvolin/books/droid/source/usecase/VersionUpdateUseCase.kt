/*
 * Publishes app-update data through a state flow, driven by connectivity changes once the user is
 * past the splash screen. A collector started at construction runs an update check on each
 * qualifying reconnect until one returns data. It emits results that are null, not flagged for a
 * display check, or due by the entrance counter. onUserInApp must be called before any check runs,
 * and onUserSeeDialog clears the published value.
 */
package ru.telvolin.books.droid.source.usecase

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.isNeedCheckToShow
import ru.telvolin.books.settings.AppSettings

class VersionUpdateUseCase(
    scope: AppCoroutineScope,
    private val settingsRepository: SettingsRepository,
    private val netWorkChecker: NetworkChecker,
    private val settingsDataProvider: SettingsDataProvider,
    private val appSettings: AppSettings,
) {
    private var isSplashOut: Boolean = false
    private var versionIsChecked: Boolean = false

    private val updateVersionFlow = MutableStateFlow<UpdateData?>(null)

    fun observeUpdateDate(): StateFlow<UpdateData?> = updateVersionFlow.asStateFlow()

    init {
        // Once the connection comes back after the splash screen, check for updates until one check succeeds
        scope.launch {
            // The first value from internetFlow is skipped, so only later changes trigger a check;
            // a null check result passes the later filter and is emitted as null.
            netWorkChecker.internetFlow
                .drop(1)
                .filter { !versionIsChecked && it && isSplashOut }
                .map { checkUpdates() }
                .filter { it == null || !it.isNeedCheckToShow() || isNeedShowWarning() }
                .collect { updateVersionFlow.emit(it) }
        }
    }

    suspend fun checkUpdates(): UpdateData? {
        return settingsRepository.checkUpdates().data().also {
            if (it != null) {
                versionIsChecked = true
            }
        }
    }

    fun isNeedShowWarning(): Boolean {
        return (settingsDataProvider.getApplicationSettingsModel()?.askForUpdateFrequency ?: 0)
            .let {
                it != 0 && appSettings.entranceCounter >= it
            }
            .also { if (it) appSettings.resetEntranceCounter() }
    }

    fun onUserSeeDialog() {
        updateVersionFlow.value = null
    }

    fun onUserInApp() {
        isSplashOut = true
    }
}
