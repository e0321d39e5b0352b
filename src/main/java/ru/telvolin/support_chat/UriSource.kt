/*
 * ContentMarker that carries a single Android Uri.
 */
package ru.telvolin.support_chat

import android.net.Uri

internal class UriSource(val uri: Uri) : ContentMarker
