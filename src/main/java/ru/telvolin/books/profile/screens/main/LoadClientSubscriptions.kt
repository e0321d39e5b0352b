package ru.telvolin.books.profile.screens.main

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem
import ru.telvolin.books.response.Response

/** Loads the client's subscriptions. */
internal suspend fun ProfileViewModel.loadClientSubscriptions(): Response<ServerData<List<SubscriptionItem>>> =
    inputProfileApi.getClientSubscriptions()
