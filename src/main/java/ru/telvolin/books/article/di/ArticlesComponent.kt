/*
 * Dagger component for the articles feature. It is built from a single ArticlesDependencies
 * instance passed to its factory, and it exposes the factories that create the all-articles and
 * article-card view models.
 */
package ru.telvolin.books.article.di

import dagger.Component

import ru.telvolin.books.article.ArticleCardViewModel
import ru.telvolin.books.article.articles.AllArticlesViewModel
import ru.telvolin.books.article.di.api.ArticlesDependencies

@Component(dependencies = [ArticlesDependencies::class])
internal interface ArticlesComponent {

    val allArticlesViewModelFactory: AllArticlesViewModel.Factory

    val articleCardViewModelFactory: ArticleCardViewModel.Factory

    @Component.Factory
    fun interface Factory {
        fun create(articlesDependencies: ArticlesDependencies): ArticlesComponent
    }
}
