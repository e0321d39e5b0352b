package ru.telvolin.books.droid.di

import android.app.Application
import ru.telvolin.books.droid.di.dependencies.AppDependencies
import ru.telvolin.books.room.di.RoomDependencies

/**
 * The application graph. Factory builds it from the Application and RoomDependencies, and it
 * exposes all AppDependencies.
 */
interface AppComponent : AppDependencies {

    /**
     * для создания компонента
     */
    interface Factory {

        /**
         * @param application класс самого приложения
         * @param dependencies зависимости для сторонних модулей
         */
        fun create(
            application: Application,
            dependencies: RoomDependencies
        ): AppComponent
    }
}
