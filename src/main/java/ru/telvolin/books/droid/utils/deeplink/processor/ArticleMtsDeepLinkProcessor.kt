package ru.telvolin.books.droid.utils.deeplink.processor

import android.net.Uri
import ru.telvolin.books.author.AuthorCardScreen
import ru.telvolin.books.article.ArticleCardScreen
import ru.telvolin.books.compilation.ui.CompilationCollectionList
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.droid.screen.Screens
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.publisher.PublishersCardScreen
import ru.telvolin.books.series.ui.SeriesCardScreen

/**
 * This interface is ready-to-use handler for deeplinks of Article type
 */
interface ArticleMtsDeepLinkProcessor : DeepLinkProcessor {

    /**
     * This method tries to transfer control of navigation to the content card screen
     * (with the ID mentioned in the given uri)
     */
    fun Uri.processArticleBook(): Boolean {
        // Without a content parameter, the card opens as BOOK. Without a valid id, nothing opens
        // and false is returned.
        return checkDataNotNull(getId()) { id ->
            clew.forward(
                Screens.contentCard(
                    contentId = id,
                    contentType = getContentType() ?: ContentType.BOOK
                )
            )
        }
    }

    /**
     * This method tries to transfer control of navigation to [AuthorCardScreen]
     * (with the ID and the name mentioned in the given uri)
     */
    fun Uri.processArticleAuthor(): Boolean {
        val id = getId()
        // Only the id is required. A missing name becomes an empty string and does not stop
        // navigation.
        val name = getName().orEmpty()
        return checkDataNotNull(id) { clew.forward(AuthorCardScreen(it, name)) }
    }

    /**
     * This method tries to transfer control of navigation to [PublishersCardScreen]
     * (with the ID and the name mentioned in the given uri)
     */
    fun Uri.processArticlePublisher(): Boolean {
        val id = getId()
        // As for authors, a missing name is passed as an empty string, and only a null id returns
        // false.
        val name = getName().orEmpty()
        return checkDataNotNull(id) { clew.forward(PublishersCardScreen(it, name)) }
    }

    /**
     * This method tries to transfer control of navigation to [CompilationCollectionList]
     * (with the ID mentioned in the given uri)
     */
    fun Uri.processArticleCompilation(): Boolean {
        return checkDataNotNull(getId()) { clew.forward(CompilationCollectionList(it)) }
    }

    /**
     * This method tries to transfer control of navigation to [ArticleCardScreen]
     * (with the ID mentioned in the given uri)
     */
    fun Uri.processArticleArticle(): Boolean {
        return checkDataNotNull(getId()) { clew.forward(ArticleCardScreen(it)) }
    }

    /**
     * This method tries to transfer control of navigation to [SeriesCardScreen]
     * (with the ID mentioned in the given uri)
     */
    fun Uri.processArticleSeries(): Boolean {
        return checkDataNotNull(getId()) { clew.forward(SeriesCardScreen(it)) }
    }

    /**
     * Returns true only when id is non-null and function was called. The lambda returns Unit,
     * which is never null, so the elvis fires only for a null id.
     */
    private fun checkDataNotNull(id: Int?, function: (Int) -> Unit): Boolean {
        id?.let(function::invoke) ?: return false
        return true
    }
}
