/*
 * Holds the application settings record as a single string field.
 */
package ru.telvolin.books.octopus.storage.migrations

internal data class ApplicationSettingsSqlEntity(
    public val jsonAppInfo: String,
)
