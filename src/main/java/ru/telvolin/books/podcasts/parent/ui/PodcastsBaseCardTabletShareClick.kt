/*
 * Returns a no-argument click handler bound to this API's onShareClick.
 */
package ru.telvolin.books.podcasts.parent.ui

import ru.telvolin.books.podcasts.di.api.CommonPodcastApi

internal fun CommonPodcastApi.PodcastsBaseCardTabletShareClick(): () -> Unit = this::onShareClick
