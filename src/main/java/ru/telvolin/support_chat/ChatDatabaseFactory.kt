/*
 * Builds the Room database in the file chat.db, using the Context from the shared container, and
 * wraps it in a ChatDatabaseDelegate.
 */
package ru.telvolin.support_chat

import android.content.Context

import androidx.room.Room

import kotlin.reflect.typeOf

import ru.telvolin.support_chat.data.db.datasource.ChatDatabaseImpl

internal object ChatDatabaseFactory : () -> Any {
    override fun invoke(): Any {
        // When a schema change has no migration, Room drops and rebuilds the tables instead of
        // failing, and stored data is lost.
        val db = Room.databaseBuilder(DependencyRegistry.container.resolve(typeOf<Context>()) as Context, ChatDatabaseImpl::class.java, "chat.db")
            .fallbackToDestructiveMigration()
            .build()
        return ChatDatabaseDelegate(db)
    }
}
