/*
 * Exposes every RoomDependencies storage and is created from an Application through Factory.
 */
package ru.telvolin.books.room.di

import android.app.Application

interface RoomComponent : RoomDependencies {

    interface Factory {

        fun create(application: Application): RoomComponent
    }
}
