/*
 * Read side of the current BaseSettings, given as a StateFlow whose value may be null.
 */
package ru.telvolin.books.reader.service.ppc.providers

import kotlinx.coroutines.flow.StateFlow

import ru.telvolin.books.reader.entity.BaseSettings

internal interface BaseSettingsObserveProvider {

    val state: StateFlow<BaseSettings?>
}
