/*
 * An upgrade step that MigrationManager runs once an update passes toVersion.
 */
package ru.telvolin.books.droid.utils.migration

interface Migration {
    val toVersion: MigrationVersion
    suspend fun migrate()
}
