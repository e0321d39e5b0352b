package ru.telvolin.books.droid.source.repository

import dagger.Lazy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ru.telvolin.books.core.manager.settings.provider.SettingsDataProvider
import ru.telvolin.books.core.utils.AppCoroutineScope
import ru.telvolin.books.core.utils.event.FlowType
import ru.telvolin.books.core.utils.event.KotlinFlow
import ru.telvolin.books.core.utils.event.call
import ru.telvolin.books.core.utils.event.flow
import ru.telvolin.books.core.utils.isReleaseVersion
import ru.telvolin.books.entity.pojo.UpdateData
import ru.telvolin.books.entity.pojo.server.ServerHost
import ru.telvolin.books.interactors.SettingsInteractor
import ru.telvolin.books.response.Response
import ru.telvolin.books.response.toResult
import ru.telvolin.books.settings.AppDebugSettings

class SettingsRepository(
    private val interactor: Lazy<SettingsInteractor>,
    private val settingsDataProvider: Lazy<SettingsDataProvider>,
    private val appScope: AppCoroutineScope,
    private val appDebugSettings: AppDebugSettings,
    private val defaultServerHost: () -> ServerHost,
    private val serverHostByType: (ServerHost.Type) -> ServerHost,
) {
    private val settingsChangeFlow: KotlinFlow<Unit> = flow(FlowType.LISTENER)

    private var isNeedFirstUpdate = true

    /**
     * Get last version of application
     */
    suspend fun checkUpdates(): Response<UpdateData> {
        return toResult { interactor.get().checkUpdates() }
    }

    /**
     * Update server settings.
     *
     * @return true if update was success, otherwise whether settings already exist.
     */
    suspend fun updateSettings(): Response<Boolean> {
        return toResult {
            // Cleared before any work so that updateIfFirst calls made meanwhile do not start a
            // second update.
            isNeedFirstUpdate = false
            // The host is settled before the interactor call. A setter assignment there also
            // clears cached settings asynchronously.
            setDefaultServerHost()
            val settingsResult = toResult { interactor.get().updateSettings() }
            // A failed or null result counts as not updated.
            if (settingsResult.data() == true) {
                // Observers are notified only after a confirmed update.
                settingsChangeFlow.call()
                true
            } else {
                // Re-armed so the next updateIfFirst retries. The caller gets true if previously
                // stored settings still exist.
                isNeedFirstUpdate = true
                settingsDataProvider.get().isSettingsExist()
            }
        }
    }

    /**
     * Обновить настройки приложения, если этого еще не сделано.
     *
     * Этот метод можно вызвать в любом месте приложения для того, чтобы убедиться, что настройки уже подтянулись.
     */
    suspend fun updateIfFirst() {
        if (isNeedFirstUpdate) updateSettings()
    }

    fun observeSettingsChanges(): Flow<Unit> = settingsChangeFlow.observe()

    fun setIsPremium(isPremium: Boolean) {
        appDebugSettings.setIsPremium(isPremium)
    }

    fun getIsPremium(): Boolean = appDebugSettings.getIsPremium()

    fun setIsShowNewYearAnimation(isActive: Boolean) {
        appDebugSettings.setIsShowNewYearAnimation(isActive)
    }

    fun getIsShowNewYearAnimation(): Boolean = appDebugSettings.getIsShowNewYearAnimation()

    var serverHost: ServerHost
        get() = appDebugSettings.getServerHost() ?: defaultServerHost()
        set(value) {
            appDebugSettings.setServerHost(value)
            // Cached settings are cleared on appScope, so the setter returns before clearing
            // finishes.
            appScope.launch {
                settingsDataProvider.get().clearSettings()
            }
        }

    fun getServerHostByType(type: ServerHost.Type): ServerHost = serverHostByType(type)

    private fun setDefaultServerHost() {
        val host = defaultServerHost()

        when {
            // В релизной версии с прод хостом все настройки сервера сбрасываем
            // (a host typed on the device, LOCAL, is kept: the settings screen restarts the app to use it)
            isReleaseVersion() && host.type == ServerHost.Type.PRODUCTION && serverHost.type != ServerHost.Type.LOCAL ->
                appDebugSettings.clearServerSetting()
            // Если настройки нигде не были установлены, то ставим хост по умолчанию
            !appDebugSettings.hasServerSetting() -> serverHost = host
            // Иначе настройки остаются как есть
            else -> {}
        }

    }
}
