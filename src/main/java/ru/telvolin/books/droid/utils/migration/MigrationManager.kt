/*
 * Runs registered upgrade steps after the app version code goes up. Call addMigrations before
 * build. build compares the running version code with the one stored in AppSettings, runs the
 * matching migrations in the order they were added, then saves the current code and name.
 */
package ru.telvolin.books.droid.utils.migration

import ru.telvolin.books.droid.utils.getAppVersionCode
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.settings.AppSettings

object MigrationManager {

    private val appVersionCode = getAppVersionCode()
    private val appVersionName = getAppVersionName()

    private val migrations = mutableListOf<Migration>()

    fun addMigrations(vararg migration: Migration) = apply {
        migrations.addAll(migration.toList())
    }

    suspend fun build(appSettings: AppSettings) {
        checkAppVersion(appSettings = appSettings)
    }

    private suspend fun checkAppVersion(appSettings: AppSettings) {
        // An equal or lower stored code skips everything, so a normal launch or a downgrade
        // changes nothing.
        if (appVersionCode > appSettings.appVersionCode) {
            // A null or empty stored name skips the migrations, but the new version below is still
            // saved.
            appSettings.appVersionName
                ?.takeIf { it.isNotEmpty() }
                ?.let { previousVersion ->
                    onNewVersionInstalled(previousVersion)
                }
            // This is saved only after all migrations return, so a migration that throws leaves
            // the old version stored.
            appSettings.appVersionCode = appVersionCode
            appSettings.appVersionName = appVersionName
        }
    }

    private suspend fun onNewVersionInstalled(oldVersionName: String) {
        val oldVersion = MigrationVersion(oldVersionName)

        migrations
            .filter {
                // An empty toVersion always runs. Otherwise, with old 1.2, a 1.10 migration runs
                // (10 > 2) but a 1.2 one does not.
                it.toVersion.value.isEmpty() || it.toVersion > oldVersion
            }.forEach {
                it.migrate()
            }
    }
}
