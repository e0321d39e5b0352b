/*
 * Maps a network wallet link to the shared model, or returns null when the link is missing.
 */
package ru.telvolin.books.octopus.mappers.response.wallet

import ru.telvolin.books.octopus.entity.response.wallet.WalletLinkModelKmm
import ru.telvolin.books.octopus.network.entity.response.wallet.WalletLinkModelNet

@JvmSynthetic
internal fun WalletLinkModelNet.toKmm(): WalletLinkModelKmm? {
    return WalletLinkModelKmm(
        link = link ?: return null,
    ) }
