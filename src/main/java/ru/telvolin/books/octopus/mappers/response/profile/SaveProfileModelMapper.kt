/*
 * Builds the network save-profile payload from the shared model, carrying only the alias across.
 */
package ru.telvolin.books.octopus.mappers.response.profile

import ru.telvolin.books.octopus.entity.response.profile.SaveProfileModelKmm
import ru.telvolin.books.octopus.network.entity.response.profile.SaveProfileModelNet

fun SaveProfileModelKmm.toNet(): SaveProfileModelNet = SaveProfileModelNet(
    alias
)
