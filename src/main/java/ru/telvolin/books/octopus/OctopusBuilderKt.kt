package ru.telvolin.books.octopus

import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.module
import ru.telvolin.books.octopus.storage.SqlDriverFactory

/**
 * Модуль для инициализации зависимостей, которые нельзя объявить в common коде.
 * Например, платформозависимый [SqlDriverFactory]
 */
internal fun initPlatformKoin(context: Context): Module = module {
    // Every single shares the context passed in. SqlDriverFactory resolves it through the module,
    // while the helper captures it directly.
    single<Context> { context }
    single { SqlDriverFactory(get<Context>()) }
    single { NotificationPermissionHelper(context) }
}
