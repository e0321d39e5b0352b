/*
 * Migration step that only delegates to the app settings clearSettings call.
 */
package ru.telvolin.books.droid.utils.migration

import ru.telvolin.books.droid.di.dependencies.AppDependencies

internal suspend fun clearAppSettings(dependencies: AppDependencies) {
    dependencies.appSettings.clearSettings()
}
