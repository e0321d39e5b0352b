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
import ru.telvolin.books.catalog.awaitMain
import ru.telvolin.books.catalog.noWishes
import ru.telvolin.books.catalog.noop
import ru.telvolin.books.catalog.ok
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.article.AccordeonItem
import ru.telvolin.books.entity.pojo.article.ArticleItemModel
import ru.telvolin.books.entity.pojo.article.BulletedListItem
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.article.TableItem
import ru.telvolin.books.entity.pojo.article.part.AuthorQuote
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.entity.pojo.feed.ArticlesItemModel

/** The content stand-in serves no articles yet, so the article comes from here, in the API's own model. */
class ArticleTestApp : Application(), ArticlesDependenciesProvider {
    private val others = ArticleListModel("More", "", listOf(ArticlesItemModel(8, "Second article", null, "")), 1)

    override val dependencies = object : ArticlesDependencies {
        override val inputArticlesApi = object : InputArticlesApi {
            override suspend fun getArticle(id: Int) = ok(
                FullArticleModel(
                    id, "Harbours", 0, 300, null,
                    listOf(
                        ArticleItemModel.Header("Harbours"),
                        ArticleItemModel.Section("Where", "North"),
                        ArticleItemModel.Quote("Calm water", AuthorQuote("Anna Pavlova", "writer")),
                        ArticleItemModel.Table(listOf(TableItem("Year", "2019"))),
                        ArticleItemModel.Accordeon(AccordeonItem("More", "Hidden text")),
                        ArticleItemModel.BulletedList(listOf(BulletedListItem("one"), BulletedListItem("two"))),
                    ),
                    null, emptyList(), others,
                )
            )

            override suspend fun getAllArticles(page: Int) = ok(if (page == 0) others else ArticleListModel())
            override suspend fun sendNotification(notification: Notification) = Unit
        }
        override val analyticsArticleApi = noop<ru.telvolin.books.article.di.api.AnalyticsArticleApi>()
        override val outputArticlesApi = noop<ru.telvolin.books.article.di.api.OutputArticlesApi>()
        override val composeClew = ComposeClew(emptyList())
        override val bookWishService = noop<ru.telvolin.books.core.manager.controllers.services.state.BookWishService>("observeBooksWishState" to noWishes)
        override val mediaTimerFactory = noop<ru.telvolin.books.core.manager.timer.AnalyticsMediaTimer.Factory>()
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = ArticleTestApp::class)
class ArticleTest {

    private val component get() = ArticlesComponentViewModel(RuntimeEnvironment.getApplication()).component

    @Test
    fun articleCardShowsEveryKindOfPart() {
        val model = component.articleCardViewModelFactory.create(articleId = 7)
        awaitMain("article") { model.uiState.value is UiState.Result }
        val parts = (model.uiState.value as UiState.Result).data.articlePart
        assertEquals(
            listOf("Header", "Section", "Quote", "Table", "Accordeon", "BulletedList"),
            parts.map { it::class.simpleName },
        )
        assertEquals(AuthorQuoteData("Anna Pavlova", "writer"), (parts[2] as ArticlePart.Quote).authorQuote)
        assertEquals(listOf(TableItemData("Year", "2019")), (parts[3] as ArticlePart.Table).items)
    }

    @Test
    fun allArticlesListsThePages() {
        val model = component.allArticlesViewModelFactory.create()
        awaitMain("articles") { model.pagingServiceFlow.value.status.data?.isNotEmpty() == true }
        assertEquals(listOf("Second article"), model.pagingServiceFlow.value.status.data!!.map { it.name })
    }
}
