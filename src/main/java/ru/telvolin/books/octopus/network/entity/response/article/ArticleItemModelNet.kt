/*
 * Describes one block of an article body as decoded by kotlinx.serialization, where each JSON key
 * maps to one nullable block type and any key absent from the payload stays null. Nothing here
 * requires exactly one field to be set, so code reading an item must check each field and handle
 * items where several or none are present.
 */
package ru.telvolin.books.octopus.network.entity.response.article

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.telvolin.books.octopus.network.entity.response.article.item.AccordionModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.ArticleQuoteModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.BulletedListModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.HeadingModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.ImageModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.ParagraphModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.SectionModelNet
import ru.telvolin.books.octopus.network.entity.response.article.item.TableModelNet

/**
 * As a plain class rather than a data class, two items compare equal only when they are the same
 * instance.
 */
@Serializable
class ArticleItemModelNet(
    @SerialName("paragraph") val paragraph: ParagraphModelNet? = null,
    @SerialName("image") val image: ImageModelNet? = null,
    @SerialName("quote") val quote: ArticleQuoteModelNet? = null,
    @SerialName("heading") val heading: HeadingModelNet? = null,
    @SerialName("section") val section: SectionModelNet? = null,
    @SerialName("table") val table: TableModelNet? = null,
    @SerialName("accordion") val accordion: AccordionModelNet? = null,
    @SerialName("bulletedList") val bulletedList: BulletedListModelNet? = null,
)
