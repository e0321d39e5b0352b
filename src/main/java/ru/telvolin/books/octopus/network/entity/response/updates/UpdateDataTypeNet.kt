/*
 * Lists the update states, each carrying the wire string it maps to through EnumStringValue.
 */
package ru.telvolin.books.octopus.network.entity.response.updates

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumStringValue

@Serializable(with = ContentTypeNetSerializer::class)
enum class UpdateDataTypeNet(
    override val id: String,
) : EnumStringValue {
    /**
     * The wire string has no underscore, unlike the constant name.
     */
    NO_UPDATES(id = "NOUPDATES"),
    OPTIONAL(id = "OPTIONAL"),
    CRITICAL(id = "CRITICAL"),
    UNSUPPORTED(id = "UNSUPPORTED"),
}
