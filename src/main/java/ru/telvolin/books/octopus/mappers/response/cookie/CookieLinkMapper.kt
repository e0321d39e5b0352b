/*
 * Wraps the network cookie link's url in the shared model unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.cookie

import ru.telvolin.books.octopus.entity.response.cookie.CookieLinkKmm
import ru.telvolin.books.octopus.network.entity.response.cookie.CookieLinkNet

fun CookieLinkNet.toKmm() = CookieLinkKmm(url = url)
