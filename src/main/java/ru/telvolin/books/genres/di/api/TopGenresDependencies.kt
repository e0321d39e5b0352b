/*
 * Everything the genres Dagger component needs from outside: a ComposeClew plus the input and
 * output APIs.
 */
package ru.telvolin.books.genres.di.api

import ru.telvolin.books.compose.clew.ComposeClew

interface TopGenresDependencies {
    val composeClew: ComposeClew
    val inputTopGenresApi: InputTopGenresApi
    val outputTopGenresApi: OutputTopGenresApi
}
