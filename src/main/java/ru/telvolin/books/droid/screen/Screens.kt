/*
 * Builds the navigation destinations used across the app: content cards, PDF readers, share
 * actions, the store page and an image dialog. Card requests are routed by content type to a
 * compose screen. PDF screens are activity screens whose nested intent classes build the launch
 * intent on demand from a context. Share screens are ExternalScreen lambdas that build their
 * message or intent from the lambda argument only when the screen is launched. Activity and dialog
 * screens carry string keys, and school PDF keys include the book id, so each book gets a distinct
 * key.
 */
package ru.telvolin.books.droid.screen

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.DialogFragment

import ru.telvolin.books.compose.clew.ExternalScreen
import ru.telvolin.books.core.navigation.ThemeComposeScreen
import ru.telvolin.books.core.navigation.events.ActivityContentEventualScreen
import ru.telvolin.books.core.navigation.events.PdfReaderEventScreen
import ru.telvolin.books.core.utils.prepareBookMessage
import ru.telvolin.books.core.utils.preparePodcastMessage
import ru.telvolin.books.core.utils.share
import ru.telvolin.books.detailimageloader.DetailImage
import ru.telvolin.books.detailimageloader.view.DetailImageDialog
import ru.telvolin.books.droid.pdfviewer.PdfActivity
import ru.telvolin.books.droid.utils.PublisherShare
import ru.telvolin.books.droid.utils.prepareApplicationShareMessage
import ru.telvolin.books.droid.utils.prepareShareAuthorMessage
import ru.telvolin.books.droid.utils.prepareShareCollectionMessage
import ru.telvolin.books.droid.utils.prepareSharePublisherMessage
import ru.telvolin.books.droid.utils.shareBook
import ru.telvolin.books.droid.utils.shareQuote
import ru.telvolin.books.droid.utils.shareUserQuote
import ru.telvolin.books.entity.pojo.ReaderLocation
import ru.telvolin.books.entity.pojo.book.BaseSchoolBook
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.common.CommonAuthor
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.common.MediaContentWithAuthors
import ru.telvolin.books.multicard.ui.multicard.MultiCardScreen
import ru.telvolin.books.pdf.school.SchoolPdfReaderActivity
import ru.telvolin.books.podcasts.episode.EpisodeScreen
import ru.telvolin.books.podcasts.parent.ui.PodcastsScreen
import ru.telvolin.clew.modo.AppFragmentScreen
import ru.telvolin.clew.modo.DialogFragmentScreen
import ru.telvolin.clew.modo.android.activity.ActivityScreen
import ru.telvolin.clew.modo.android.activity.ContainerActivityScreen
import ru.telvolin.clew.modo.android.activity.IntentActivityScreen

object Screens {

    /**
     * The five book-like types all open MultiCardScreen with the name, type and promo code, while
     * podcasts and episodes receive only the id, so name and promoCode are dropped for them. The
     * when has no else branch, so it compiles only while every ContentType subtype has a branch
     * here.
     */
    fun contentCard(contentId: Int, contentType: ContentType, name: String? = null, promoCode: String? = null): ThemeComposeScreen {
        return when (contentType) {
            is ContentType.BOOK -> MultiCardScreen(contentId, name, contentType, promoCode)
            is ContentType.AUDIO -> MultiCardScreen(contentId, name, contentType, promoCode)
            is ContentType.SUMMARY -> MultiCardScreen(contentId, name, contentType, promoCode)
            is ContentType.PRESS -> MultiCardScreen(contentId, name, contentType, promoCode)
            is ContentType.COMICS -> MultiCardScreen(contentId, name, contentType, promoCode)
            is ContentType.PODCAST -> PodcastsScreen(contentId)
            is ContentType.PODCAST_EPISODE -> EpisodeScreen(contentId)
        }
    }

    /**
     * Uses the content title as the card name; promoCode keeps its null default.
     */
    fun contentCard(content: MediaContent): ThemeComposeScreen {
        return contentCard(content.id, content.contentType, content.title)
    }

    /**
     * The vararg roots become the activity's list of starting screens. The key joins a prefix and
     * the book id, so book 42 gives "UserPdfReader_42". The result is wrapped in
     * PdfReaderEventScreen together with the same book.
     */
    fun SchoolPdfReader(
        schoolBook: BaseSchoolBook,
        location: ReaderLocation,
        vararg roots: AppFragmentScreen
    ): ActivityContentEventualScreen {
        return PdfReaderEventScreen(
            schoolBook,
            ActivityScreen(
                "UserPdfReader_" + schoolBook.id,
                roots.asList(),
                SchoolPdfReaderIntentActivity(schoolBook, location)
            )
        )
    }

    /**
     * Unlike the school reader, this activity screen uses the fixed key "Pdf" whatever the url.
     */
    fun Pdf(title: String, url: String): ContainerActivityScreen = ActivityScreen("Pdf", PdfIntentActivity(title, url))

    /**
     * As with the other Share screens, the message is built only when the screen runs, from the
     * lambda argument, and then passed to share.
     */
    fun ShareAuthor(author: CommonAuthor, url: String, roles: String): ExternalScreen =
        ExternalScreen { share(it.prepareShareAuthorMessage(author, url, roles)) }

    fun SharePublisher(publisher: PublisherShare, url: String): ExternalScreen = ExternalScreen {
        share(it.prepareSharePublisherMessage(publisher, url))
    }

    fun ShareCollection(id: Int, title: String, url: String): ExternalScreen =
        ExternalScreen { share(it.prepareShareCollectionMessage(id, title, url)) }

    fun ShareBook(content: MediaContentWithAuthors, url: String): ExternalScreen = ExternalScreen {
        share(it.prepareBookMessage(content, url))
    }

    fun SharePodcast(content: MediaContentWithAuthors, url: String): ExternalScreen = ExternalScreen {
        share(it.preparePodcastMessage(content, url))
    }

    fun ShareApplication(url: String): ExternalScreen = ExternalScreen { share(it.prepareApplicationShareMessage(url)) }

    /**
     * Differs from ShareBook because the lambda argument's shareBook builds the result itself
     * instead of a prepared message being passed to share.
     */
    fun ShareBookActivity(content: MediaContentWithAuthors, url: String): ExternalScreen = ExternalScreen { it.shareBook(content, url) }

    fun ShareQuoteActivity(quote: String, content: MediaContentWithAuthors, url: String): ExternalScreen =
        ExternalScreen { it.shareQuote(quote, content, url) }

    /**
     * This overload takes plain title and author strings instead of a content object and delegates
     * to shareUserQuote.
     */
    fun ShareQuoteActivity(quote: String, title: String, author: String): ExternalScreen =
        ExternalScreen { it.shareUserQuote(quote, title, author) }

    /**
     * A single val instance is shared by every caller; it opens a market: URI carrying the app's
     * package id with ACTION_VIEW.
     */
    val PlayMarket = ExternalScreen { Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=ru.telvolin.books.droid")) }

    /**
     * Carries title and url into PdfActivity as string extras under the "TITLE_EXTRA" and
     * "URL_EXTRA" keys.
     */
    class PdfIntentActivity(private val title: String, private val url: String) :
        IntentActivityScreen("PdfActivity") {

        override fun createActivity(context: Context): Intent {
            val intent = Intent(context, PdfActivity::class.java)
            intent.putExtra("TITLE_EXTRA", title)
            intent.putExtra("URL_EXTRA", url)
            return intent
        }
    }

    /**
     * Internal, so this screen is visible only inside its module; the dialog itself comes from
     * DetailImageDialog.getInstance.
     */
    internal class DetailImageScreen(private val detailImage: DetailImage) : DialogFragmentScreen("DetailImageScreen") {
        override fun create(): DialogFragment = DetailImageDialog.getInstance(detailImage)
    }

    /**
     * The key adds the book id to its prefix, so readers for different books get distinct keys;
     * the intent itself is built by SchoolPdfReaderActivity.getIntent.
     */
    class SchoolPdfReaderIntentActivity(
        private val schoolBook: BaseSchoolBook,
        private val location: ReaderLocation
    ) : IntentActivityScreen("SchoolPdfReaderActivity_" + schoolBook.id) {
        override fun createActivity(context: Context): Intent {
            return SchoolPdfReaderActivity.getIntent(context, schoolBook, location)
        }
    }
}
