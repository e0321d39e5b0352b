/*
 * Holds one AuthorCardComponent per view model owner, so the graph survives configuration changes
 * with the screen.
 */
package ru.telvolin.books.author.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

internal class AuthorCardComponentViewModel(
    application: Application,
) : AndroidViewModel(application) {

    val component: AuthorCardComponent =
        DaggerAuthorCardComponent.factory()
            .create(application.getDependencies())
}
