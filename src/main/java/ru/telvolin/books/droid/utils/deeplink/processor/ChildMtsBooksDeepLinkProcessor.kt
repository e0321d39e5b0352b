package ru.telvolin.books.droid.utils.deeplink.processor

import android.net.Uri
import ru.telvolin.books.childmode.screens.multicard.ChildMultiCardScreen
import ru.telvolin.books.compose.clew.action.forward

/**
 * This interface is ready-to-use handler for deeplinks of ChildMtsBooks type
 */
interface ChildMtsBooksDeepLinkProcessor : DeepLinkProcessor {

    /**
     * This method tries to transfer control of navigation to [ChildMultiCardScreen]
     * (with the ID mentioned in the given uri)
     */
    fun Uri.processChildBook(): Boolean {
        // Unlike the article book link, a missing content type stays null here, with no BOOK
        // fallback. A missing id returns false.
        return getId()
            ?.let {
                clew forward ChildMultiCardScreen(it, getContentType())
                true
            } ?: false
    }
}
