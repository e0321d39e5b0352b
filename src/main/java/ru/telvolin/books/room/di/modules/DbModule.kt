/*
 * Builds the AppDatabase from the Application, and DaoModule draws every DAO from it.
 */
package ru.telvolin.books.room.di.modules

import android.app.Application
import ru.telvolin.books.room.AppDatabase

class DbModule {

    fun provideDatabase(app: Application): AppDatabase {
        return AppDatabase.buildDatabase(app)
    }
}
