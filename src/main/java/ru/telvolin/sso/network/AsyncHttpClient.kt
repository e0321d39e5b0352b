package ru.telvolin.sso.network

/**
 * Posts authorization events to the log endpoint on the executor.
 */
internal typealias AsyncHttpClient = AuthLogPoster
