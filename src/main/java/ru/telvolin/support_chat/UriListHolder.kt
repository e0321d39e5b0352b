/*
 * Holds a list of Uri values as a single object.
 */
package ru.telvolin.support_chat

import android.net.Uri

internal class UriListHolder(
    val uris: List<Uri>
)
