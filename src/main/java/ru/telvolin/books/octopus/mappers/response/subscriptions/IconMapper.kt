/*
 * Converts a network icon into the shared model, keeping its id and turning its name into the
 * shared icon-name enum.
 */
package ru.telvolin.books.octopus.mappers.response.subscriptions

import ru.telvolin.books.octopus.entity.response.subscriptions.IconKmm
import ru.telvolin.books.octopus.entity.response.subscriptions.IconNameEnumKmm
import ru.telvolin.books.octopus.network.entity.response.subscriptions.IconNameEnumNet
import ru.telvolin.books.octopus.network.entity.response.subscriptions.IconNet

fun IconNet.toKmm() : IconKmm {
    return IconKmm(
        id = id,
        name = name.toKmm()
    )
}

/**
 * The receiver is nullable, so a null name, like any constant added later, falls through the else
 * branch to INFO instead of failing.
 */
fun IconNameEnumNet?.toKmm() : IconNameEnumKmm {
    return when (this) {
        IconNameEnumNet.WARNING -> IconNameEnumKmm.WARNING
        IconNameEnumNet.DONE -> IconNameEnumKmm.DONE
        IconNameEnumNet.ERROR -> IconNameEnumKmm.ERROR
        IconNameEnumNet.INFO -> IconNameEnumKmm.INFO
        else -> IconNameEnumKmm.INFO
    }
}
