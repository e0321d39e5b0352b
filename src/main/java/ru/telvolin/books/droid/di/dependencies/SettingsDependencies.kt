/*
 * Contributes both the common and the app settings objects that AppDependencies inherits.
 */
package ru.telvolin.books.droid.di.dependencies

import ru.telvolin.books.settings.AppCommonSettings
import ru.telvolin.books.settings.AppSettings

interface SettingsDependencies {

    val appCommonSettings: AppCommonSettings

    val appSettings: AppSettings
}
