/*
 * Sealed set of the blocks an article is built from, with one subclass per block kind: headers,
 * sections, paragraphs, bulleted lists, accordeons, tables, images and quotes. Because the class
 * is sealed, a when over ArticlePart can be exhaustive without an else branch.
 */
package ru.telvolin.books.article.entity

import ru.telvolin.books.article.entity.part.AuthorQuoteData
import ru.telvolin.books.article.widgets.parts.AccordeonItemData
import ru.telvolin.books.article.widgets.parts.BulletedListData
import ru.telvolin.books.article.widgets.parts.TableItemData
import ru.telvolin.books.ui.compose.style.CommonStyleUI

sealed class ArticlePart {

    data class Header(val content: String) : ArticlePart()

    data class Section(val title: String, val content: String) : ArticlePart()

    /**
     * The style may be null. The upper-case flag is set separately from the style by the mapper.
     */
    data class Paragraph(
        val content: String,
        val style: CommonStyleUI?,
        val isUpperCase: Boolean
    ) : ArticlePart()

    data class BulletedList(
        val items: List<BulletedListData>
    ) : ArticlePart()

    data class Accordeon(val item: AccordeonItemData) : ArticlePart()

    data class Table(val items: List<TableItemData>) : ArticlePart()

    data class Image(val url: String, val description: String) : ArticlePart()

    data class Quote(
        val text: String,
        val authorQuote: AuthorQuoteData
    ) : ArticlePart()
}
