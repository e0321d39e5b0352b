package ru.telvolin.books.octopus.network

import okhttp3.OkHttpClient

/**
 * Класс-обертка над настройками сети.
 */
class NetworkConfig(
    val okHttpClient: OkHttpClient,
)
