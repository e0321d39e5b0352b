/*
 * Holds one deserialized entry of a multi-format book response, with an optional model for each of
 * five format kinds; every field defaults to null, so a key missing from the payload decodes as
 * null rather than failing.
 */
package ru.telvolin.books.octopus.network.entity.response.cards

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.AudioBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.ComicsModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.PressaBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.SummaryBookModelNet
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.TextBookModelNet

/**
 * Nothing here limits how many of the five fields are non-null, so callers check each one.
 */
@Serializable
internal class MultiBookItemModelNet(
    val textBook: TextBookModelNet? = null,
    val comics: ComicsModelNet? = null,
    val audioBook: AudioBookModelNet? = null,
    val pressa: PressaBookModelNet? = null,
    val summary: SummaryBookModelNet? = null
)
