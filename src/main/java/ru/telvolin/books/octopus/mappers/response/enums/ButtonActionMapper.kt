/*
 * Maps button actions received from the network to the Kmm enum, each constant to the one of the
 * same name.
 */
package ru.telvolin.books.octopus.mappers.response.enums

import ru.telvolin.books.octopus.entity.response.enums.ButtonActionKmm
import ru.telvolin.books.octopus.network.entity.response.enums.ButtonActionNet

/**
 * Only the network-to-Kmm direction is defined, and the when has no else branch, so a new network
 * action must be added here before this compiles.
 */
internal fun ButtonActionNet.toKmm() = when (this) {
    ButtonActionNet.PURCHASEBYMONEY -> ButtonActionKmm.PURCHASEBYMONEY
    ButtonActionNet.PURCHASEBYCOINS -> ButtonActionKmm.PURCHASEBYCOINS
    ButtonActionNet.OPENFRAGMENTCONTENT -> ButtonActionKmm.OPENFRAGMENTCONTENT
    ButtonActionNet.OPENCONTENT -> ButtonActionKmm.OPENCONTENT
    ButtonActionNet.OPENOFFERS -> ButtonActionKmm.OPENOFFERS
    ButtonActionNet.LOGIN -> ButtonActionKmm.LOGIN
}
