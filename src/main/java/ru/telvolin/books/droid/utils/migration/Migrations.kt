/*
 * Defines app-version migrations as factory functions, each returning a Migration whose toVersion
 * names the target version and whose migrate suspends until its step is done. Every factory
 * reaches storages, repositories and managers through the passed AppDependencies, and three of
 * them hand off to dedicated migration classes. The 5.16 step moves user books and reading
 * positions from the old storages into the octopus repository, then clears the old storages. A
 * foreground-polling helper lets a caller suspend until the app process is visible.
 */
package ru.telvolin.books.droid.utils.migration

import android.app.ActivityManager
import android.content.Context
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import ru.telvolin.books.droid.di.dependencies.AppDependencies
import ru.telvolin.books.source.octopus.mappers.userbook.toKmm

fun MIGRATION_TO_5_5(dependencies: AppDependencies): Migration = object : Migration {
    override val toVersion: MigrationVersion = MigrationVersion("5.5")
    override suspend fun migrate() {
        // coroutineScope makes migrate return only after every child coroutine started inside it
        // has finished.
        coroutineScope { migrateToFiveFive(dependencies) }
    }
}

/** Suspends, polling every 50 ms, until the app process is in the foreground or the scope is cancelled. */
internal suspend fun Context.awaitAppInForeground() = coroutineScope {
    // isActive stops the loop once the scope is cancelled; delay would also throw on cancellation.
    while (isActive && !isAppOnForeground()) {
        delay(50)
    }
}

private fun Context.isAppOnForeground(): Boolean {
    val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // A null process list counts as background, so a waiting caller keeps polling.
    val appProcesses = activityManager.runningAppProcesses ?: return false
    val packageName = packageName
    // Only the process named exactly like the package counts, and only at IMPORTANCE_FOREGROUND.
    return appProcesses.any { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == packageName }
}

fun MIGRATION_TO_5_10_1(dependencies: AppDependencies): Migration = object : Migration {
    override val toVersion: MigrationVersion = MigrationVersion("5.10.1")
    override suspend fun migrate() {
        dependencies.playerDownloadManager.migrateOldDownload()
    }
}

fun MIGRATION_TO_5_16(dependencies: AppDependencies): Migration = object : Migration {
    override val toVersion: MigrationVersion = MigrationVersion("5.16")
    override suspend fun migrate() {
        coroutineScope {
            dependencies.userBooksStorage.getAllBooks().map { it.toKmm() }.also { userBooks ->
                dependencies.octopus.userBookRepository.insertBooks(userBooks)
            }

            // Epub and pdf positions are copied concurrently; if either fails, awaitAll throws and
            // the deletes below never run, so the old data is kept.
            awaitAll(
                async {
                    dependencies.userBookPositionsStorage.getUserBookEpubPosition().map { it.toKmm() }.forEach { position ->
                        dependencies.octopus.userBookRepository.updateEpubBookPosition(position)
                    }
                },
                async {
                    dependencies.userBookPositionsStorage.getUserBookPdfPosition().map { it.toKmm() }.forEach { position ->
                        dependencies.octopus.userBookRepository.updatePdfBookPosition(position)
                    }
                }
            )

            // clear old databases
            dependencies.userBooksStorage.deleteAll()
            // Both storages are cleared only after the books and all positions have been copied.
            dependencies.userBookPositionsStorage.deleteAll()
        }
    }
}


fun MIGRATION_TO_5_21(dependencies: AppDependencies): Migration = MigrationTo521(dependencies)

fun MIGRATION_TO_5_22(dependencies: AppDependencies): Migration = CurrentBookMigration(dependencies)

fun MIGRATION_TO_5_27(dependencies: AppDependencies): Migration = MigrationTo527(dependencies)

fun MIGRATION_TO_5_31(appDependencies: AppDependencies): Migration = object : Migration {
    override val toVersion = MigrationVersion("5.31")
    override suspend fun migrate() {
        appDependencies.epubStylesSettings.updateIsNeedShowOnBoard()
    }
}
