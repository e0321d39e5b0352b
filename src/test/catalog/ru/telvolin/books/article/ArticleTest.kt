/*
 * Builds the real article screens' dependency graph over the app's ArticlesInteractor, which talks
 * to StandIn's content server through the shared octopus client. ArticleTestApp is the Robolectric
 * application, and ArticlesComponentViewModel takes its dependencies from it. The tests create
 * view models from the component, wait on the main looper with awaitMain until they show results,
 * then check the parsed article parts and the article list.
 */
package ru.telvolin.books.article

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.telvolin.books.article.di.ArticlesComponentViewModel
import ru.telvolin.books.article.di.ArticlesDependenciesProvider
import ru.telvolin.books.article.di.api.ArticlesDependencies
import ru.telvolin.books.article.di.api.InputArticlesApi
import ru.telvolin.books.article.entity.ArticlePart
import ru.telvolin.books.article.entity.part.AuthorQuoteData
import ru.telvolin.books.article.widgets.parts.TableItemData
import ru.telvolin.books.catalog.StandIn
import ru.telvolin.books.catalog.awaitMain
import ru.telvolin.books.catalog.noWishes
import ru.telvolin.books.catalog.noop
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.interactors.article.ArticlesInteractor
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.response.toResult

/** The article input API as the app builds it: the app's articles interactor over octopus, pointed at the content stand-in. */
class ArticleTestApp : Application(), ArticlesDependenciesProvider {
    /**
     * Lazy, so the interactor and the octopus client are built only when a test first asks for an
     * article.
     */
    private val articles by lazy { ArticlesInteractor(StandIn.octopus, noop<RemoteLogger>()) }

    override val dependencies = object : ArticlesDependencies {
        override val inputArticlesApi = object : InputArticlesApi {
            // toResult turns the interactor's call into the Response the article module expects.
            override suspend fun getArticle(id: Int) = toResult { articles.getArticleCard(id) }
            // Asks for pages of 200, so the whole list fits on the first page.
            override suspend fun getAllArticles(page: Int) = toResult { articles.getAllArticles(page, 200) }
            override suspend fun sendNotification(notification: Notification) = Unit
        }
        override val analyticsArticleApi = noop<ru.telvolin.books.article.di.api.AnalyticsArticleApi>()
        override val outputArticlesApi = noop<ru.telvolin.books.article.di.api.OutputArticlesApi>()
        override val composeClew = ComposeClew(emptyList())
        // The proxy answers observeBooksWishState with noWishes; every other member returns an
        // empty default.
        override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>("observeBooksWishState" to noWishes)
        override val mediaTimerFactory = noop<ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer.Factory>()
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ArticleTestApp::class)
class ArticleTest {

    /**
     * A getter, so each access builds a new component view model over the test application.
     */
    private val component get() = ArticlesComponentViewModel(RuntimeEnvironment.getApplication()).component

    @Test
    fun articleCardShowsEveryKindOfPart() {
        val model = component.articleCardViewModelFactory.create(articleId = 402)
        // The view model loads on Main, so the looper has to be run until the Result state
        // arrives.
        awaitMain("article") { model.uiState.value is UiState.Result }
        val parts = (model.uiState.value as UiState.Result).data.articlePart
        // The part classes must appear in the order the article gives them.
        assertEquals(
            listOf("Paragraph", "Quote", "Section", "Table", "Accordeon", "BulletedList"),
            parts.map { it::class.simpleName },
        )
        // Index 1 is the Quote part from the list above; its author data has to survive parsing.
        assertEquals(AuthorQuoteData("Boris Orlov", "reader"), (parts[1] as ArticlePart.Quote).authorQuote)
        // Index 3 is the Table part; its rows map to TableItemData pairs.
        assertEquals(listOf(TableItemData("Hours", "12")), (parts[3] as ArticlePart.Table).items)
    }

    @Test
    fun allArticlesListsThePages() {
        val model = component.allArticlesViewModelFactory.create()
        // Waits until the paging state holds a non-empty page.
        awaitMain("articles") { model.pagingServiceFlow.value.status.data?.isNotEmpty() == true }
        assertEquals(listOf("Five books for a rainy week", "How audiobooks are made"), model.pagingServiceFlow.value.status.data!!.map { it.name })
    }
}
