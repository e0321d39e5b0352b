package ru.telvolin.books.podcasts.episode.ppc.controllers

import ru.telvolin.books.entity.pojo.cards.EpisodePodcastCard
import ru.telvolin.books.podcasts.parent.ppc.providers.PodcastsRequestState

/**
 *  Проинформированность об успешности авторизации и данных о текущем эпизоде
 */
internal class RequestStateWithLogin(
    val requestState: PodcastsRequestState<EpisodePodcastCard>,
    val isLogin: Boolean
)
