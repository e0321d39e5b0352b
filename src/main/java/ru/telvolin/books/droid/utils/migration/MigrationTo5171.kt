package ru.telvolin.books.droid.utils.migration

import ru.telvolin.books.droid.di.dependencies.AppDependencies

fun MIGRATION_TO_5_17_1(
    dependencies: AppDependencies,
): Migration = object : Migration {

    override val toVersion = MigrationVersion("5.17.1")

    override suspend fun migrate() {
        // Suspends until the app is in the foreground, so key migration never starts from the
        // background.
        dependencies.context.awaitAppInForeground()
        // Offline info of every migrated item is dropped from the storage
        dependencies.playerDownloadManager.migrateDataToNewKeys { content ->
            dependencies.offlineContentInfoStorage.deleteContent(content.id)
        }
    }
}
