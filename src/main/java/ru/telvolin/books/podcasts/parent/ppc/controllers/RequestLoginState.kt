/*
 * Pairs the latest podcast request state with the login flag for the rate controller.
 */
package ru.telvolin.books.podcasts.parent.ppc.controllers

import ru.telvolin.books.entity.pojo.podcasts.PodcastsModel
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState

internal class RequestLoginState(
    val requestState: PodcastsRequestState<PodcastsModel>,
    val isLogin: Boolean,
)
