/*
 * Lists article text styles, each with a fixed integer id. The annotation makes
 * ArticleStyleTypeNetSerializer handle this type instead of the default name-based enum form.
 */
package ru.telvolin.books.octopus.network.entity.response.enums

import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.tools.EnumIntValue

@Serializable(with = ArticleStyleTypeNetSerializer::class)
enum class ArticleStyleTypeNet(override val id: Int) : EnumIntValue {
    /**
     * Ids run from 1 to 15 without gaps, in declaration order.
     */
    HEADING_2_MEDIUM(1),
    HEADING_3_BOLD(2),
    HEADING_3_MEDIUM(3),
    HEADING_3_REGULAR(4),
    PARAGRAPH_1_BOLD(5),
    PARAGRAPH_1_MEDIUM(6),
    PARAGRAPH_1_REGULAR(7),
    PARAGRAPH_2_BOLD(8),
    PARAGRAPH_2_MEDIUM(9),
    PARAGRAPH_2_REGULAR(10),
    PARAGRAPH_2_MEDIUM_UPPERCASE(11),
    PARAGRAPH_3_BOLD(12),
    PARAGRAPH_3_MEDIUM(13),
    PARAGRAPH_3_REGULAR(14),
    PARAGRAPH_3_MEDIUM_UPPERCASE(15)
}
