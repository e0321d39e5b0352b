/*
 * Copies the URL and duration from a network-layer response record into a ResponseInfoKmm.
 */
package ru.telvolin.books.octopus

import ru.telvolin.books.octopus.network.client.ResponseInfoNet

fun ResponseInfoNet.toKmm(): ResponseInfoKmm {
    return ResponseInfoKmm(
        url = this.url,
        requestDuration = this.requestDuration,
    )
}
