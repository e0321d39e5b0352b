/*
 * Converts profiles between network and shared models: incoming nulls become 0 or empty strings,
 * while outgoing values pass through unchanged.
 */
package ru.telvolin.books.octopus.mappers.response.profile

import ru.telvolin.books.octopus.entity.response.profile.ProfileModelKmm
import ru.telvolin.books.octopus.network.entity.response.profile.ProfileModelNet

fun ProfileModelNet.toKmm(): ProfileModelKmm = ProfileModelKmm(
    msisdn ?: 0,
    alias ?: "",
    avatar ?: ""
)

fun ProfileModelKmm.toNet(): ProfileModelNet = ProfileModelNet(
    msisdn, alias, avatar
)
