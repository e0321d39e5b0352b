/*
 * Write side for BaseSettings: producers publish a new settings value through emit.
 */
package ru.telvolin.books.reader.service.ppc.providers

import ru.telvolin.books.reader.entity.BaseSettings

internal interface BaseSettingsEventProvider {

    suspend fun emit(settings: BaseSettings)
}
