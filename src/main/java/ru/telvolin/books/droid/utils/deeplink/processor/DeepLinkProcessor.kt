package ru.telvolin.books.droid.utils.deeplink.processor

import android.content.Context
import android.net.Uri
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.droid.utils.deeplink.controller.DeepLinkParam
import ru.telvolin.books.entity.pojo.book.ContentType

/**
 * This interface is ready-to-use handler for deeplinks
 */
interface DeepLinkProcessor {

    /**
     * This Clew is used for navigation
     */
    val clew: ComposeClew

    val context: Context

    /**
     * This method processes the given uri and returns an identifier specified in the parameters of this uri
     */
    fun Uri.getId(): Int? {
        // A missing parameter and a non-numeric value both give null, so "12a" yields null, not
        // 12.
        return getQueryParameter(DeepLinkParam.Id.queryParameterName)?.toIntOrNull()
    }

    /**
     * This method processes the given uri and returns a content type specified in the parameters of this uri
     */
    fun Uri.getContentType(): ContentType? {
        return getQueryParameter(DeepLinkParam.Content.queryParameterName)
            ?.toContentType()
    }

    /**
     * This method processes the given uri and returns a name specified in the parameters of this uri
     * (underscores are replaced with spaces)
     */
    fun Uri.getName(): String? {
        // Only underscores are changed, so "Jules_Verne" becomes "Jules Verne".
        return getQueryParameter(DeepLinkParam.Name.queryParameterName)?.replace("_", " ")
    }

    /**
     * This method processes the given uri and returns a code specified in the parameters of this uri
     */
    fun Uri.getCode(): String? {
        return getQueryParameter(DeepLinkParam.Code.queryParameterName)
    }

    private fun String.toContentType(): ContentType? {
        // Matches on the numeric id. A non-numeric string or an id no ContentType has gives null.
        // If two types shared an id, the first in declaration order would win.
        ContentType.values().forEach { contentType ->
            if (toIntOrNull() == contentType.id) {
                return contentType
            }
        }
        return null
    }
}
