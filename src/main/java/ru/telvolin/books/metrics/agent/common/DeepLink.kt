package ru.telvolin.books.metrics.agent.common

import android.net.Uri

/**
 * A deferred deep link asked from an attribution service: the link itself, or why none came.
 */
sealed class DeepLink {

    /**
     * The link, or null when none was found.
     */
    open val data: Uri? = null

    data class Data(override val data: Uri) : DeepLink()

    data class Error(val message: String) : DeepLink()
}
