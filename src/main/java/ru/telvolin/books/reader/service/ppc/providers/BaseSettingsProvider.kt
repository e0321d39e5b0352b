/*
 * Stores BaseSettings in one MutableStateFlow shared by the read and write interfaces; each emit
 * replaces the value collectors see.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

import ru.telvolin.books.reader.entity.BaseSettings

internal class BaseSettingsProvider :
    BaseSettingsEventProvider,
    BaseSettingsObserveProvider {

    /**
     * Starts as null, and emit accepts only non-null settings, so null appears only before the
     * first emit.
     */
    private val privateState = MutableStateFlow<BaseSettings?>(null)

    override val state: StateFlow<BaseSettings?> = privateState.asStateFlow()

    override suspend fun emit(settings: BaseSettings) = privateState.emit(settings)
}
