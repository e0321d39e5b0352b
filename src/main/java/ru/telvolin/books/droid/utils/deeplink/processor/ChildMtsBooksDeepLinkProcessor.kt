package ru.telvolin.books.droid.utils.deeplink.processor

import android.net.Uri
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.action.forward
import ru.telvolin.books.entity.pojo.book.ContentType

/**
 * This interface is ready-to-use handler for deeplinks of ChildMtsBooks type
 */
interface ChildMtsBooksDeepLinkProcessor : DeepLinkProcessor {

    /**
     * This method tries to transfer control of navigation to [ChildMultiCardScreen]
     * (with the ID mentioned in the given uri)
     */
    fun Uri.processChildBook(): Boolean {
        // As with the article book link, a missing content type opens the card as BOOK. A missing
        // id returns false.
        return getId()
            ?.let {
                clew.forward(ChildMultiCardScreen(it, getContentType() ?: ContentType.BOOK))
                true
            } ?: false
    }
}
