/*
 * Holds a wallet link decoded from JSON.
 */
package ru.telvolin.books.octopus.network.entity.response.wallet

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class WalletLinkModelNet {

    /**
     * Filled from the JSON key Link; stays null when that key is absent.
     */
    @SerialName("Link")
    var link: String? = null
        private set
}
