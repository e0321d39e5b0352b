/*
 * Gives an existing CoroutineScope its own type and forwards every scope member to it.
 */
package ru.telvolin.books.podcasts.parent.ui.utils

import kotlinx.coroutines.CoroutineScope

class PodcastsCoroutineScope(
    coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope
