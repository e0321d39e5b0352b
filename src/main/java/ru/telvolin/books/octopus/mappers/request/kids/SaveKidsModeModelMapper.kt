/*
 * Wraps the kids-mode flag in the network request for saving it, with no other fields.
 */
package ru.telvolin.books.octopus.mappers.request.kids

import ru.telvolin.books.octopus.entity.request.kids.SaveKidsModeModelKmm
import ru.telvolin.books.octopus.network.entity.request.kids.SaveKidsModeModelNet

fun SaveKidsModeModelKmm.toNet(): SaveKidsModeModelNet {
    return SaveKidsModeModelNet(
        isKidsMode = this.isKidsMode
    )
}
