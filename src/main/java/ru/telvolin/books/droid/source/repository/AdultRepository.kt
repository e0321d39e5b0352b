/*
 * Keeps the adult-content flag from AppCommonSettings and exposes it both as a direct read and as
 * a StateFlow. setAdultAvailable is the path that updates both.
 */
package ru.telvolin.books.droid.source.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import ru.telvolin.books.settings.AppCommonSettings

class AdultRepository(private val appCommonSettings: AppCommonSettings) {

    private val isAdultContentFlow: MutableStateFlow<Boolean> = MutableStateFlow(getAdult())

    /**
     * The setting is written before the emit, so a collector reacting to the new value reads the
     * same value from getAdult. StateFlow ignores an emit equal to its current value.
     */
    suspend fun setAdultAvailable(isAdult: Boolean) {
        appCommonSettings.isAdultContent = isAdult
        isAdultContentFlow.emit(isAdult)
    }

    fun getAdult(): Boolean = appCommonSettings.isAdultContent

    fun adultState(): StateFlow<Boolean> = isAdultContentFlow.asStateFlow()
}
