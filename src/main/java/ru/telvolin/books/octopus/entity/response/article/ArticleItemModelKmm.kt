/*
 * Models one article content block as eight nullable slots, one per kind: paragraph, image, quote,
 * heading, section, table, accordion and bulleted list.
 */
package ru.telvolin.books.octopus.entity.response.article

import ru.telvolin.books.octopus.entity.response.article.item.AccordionModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ArticleQuoteModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.BulletedListModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.HeadingModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ImageModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ParagraphModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.SectionModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.TableModelKmm

/**
 * The constructor puts no limit on how many slots are non-null, so readers must check each one. As
 * a plain class rather than a data class, equality is by reference.
 */
class ArticleItemModelKmm(
    val paragraph: ParagraphModelKmm?,
    val image: ImageModelKmm?,
    val quote: ArticleQuoteModelKmm?,
    val heading: HeadingModelKmm?,
    val section: SectionModelKmm?,
    val table: TableModelKmm?,
    val accordion: AccordionModelKmm?,
    val bulletedList: BulletedListModelKmm?,
)
