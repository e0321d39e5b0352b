/*
 * Holds the articles component, which is built once when this view model is created and kept for
 * its lifetime.
 */
package ru.telvolin.books.article.di

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ArticlesComponentViewModel(application: Application) : AndroidViewModel(application) {
    internal val component: ArticlesComponent = DaggerArticlesComponent.factory().create(application.getDependencies())
}
