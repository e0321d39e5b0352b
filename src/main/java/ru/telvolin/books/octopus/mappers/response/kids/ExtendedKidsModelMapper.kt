/*
 * Converts network kids-mode flags to the shared model, treating each missing flag as false,
 * meaning kids mode is off.
 */
package ru.telvolin.books.octopus.mappers.response.kids

import ru.telvolin.books.octopus.entity.response.kids.ExtendedKidsModelKmm
import ru.telvolin.books.octopus.network.entity.response.kids.ExtendedKidsModelNet

fun ExtendedKidsModelNet.toKmm(): ExtendedKidsModelKmm = ExtendedKidsModelKmm(
    isOtherDeviceKidsMode = isOtherDeviceKidsMode ?: false,
    isKidsMode = isKidsMode ?: false
)
