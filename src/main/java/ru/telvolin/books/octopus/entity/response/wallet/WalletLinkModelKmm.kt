/*
 * Wraps a single wallet link string as a response model.
 */
package ru.telvolin.books.octopus.entity.response.wallet

data class WalletLinkModelKmm(
    val link: String
)
