/*
 * Contributes one API manager and three repositories, for notifications, settings and the web
 * reader, to AppDependencies. All four become required members of any AppComponent implementation.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.droid.source.manager.CommonApiManager
import ru.telvolin.books.droid.source.repository.NotificationRepository
import ru.telvolin.books.droid.source.repository.SettingsRepository
import ru.telvolin.books.droid.source.repository.WebReaderRepository

interface RepositoriesDependencies {

    val commonApiManager: CommonApiManager

    val notificationRepository: NotificationRepository

    val settingsRepository: SettingsRepository

    val webReaderRepository: WebReaderRepository
}
