/*
 * Converts article responses from the octopus layer into the app's article models.
 * FullArticleModelKmm.toAppData is the only non-private entry point. It hands each content item,
 * the author, the quote author and the paragraph style to the private converters below. Books and
 * linked articles go through converters imported from other packages. Each content item holds
 * several optional variant fields, and the first non-null one in a fixed order decides what the
 * item becomes. Items with no variant set are dropped, and style codes outside the mapped set
 * become null.
 */
package ru.telvolin.books.interactors.article

import ru.telvolin.books.entity.pojo.article.AccordeonItem
import ru.telvolin.books.entity.pojo.article.ArticleAuthor
import ru.telvolin.books.entity.pojo.article.ArticleItemModel
import ru.telvolin.books.entity.pojo.article.BulletedListItem
import ru.telvolin.books.entity.pojo.article.FullArticleModel
import ru.telvolin.books.entity.pojo.article.ItemStyle
import ru.telvolin.books.entity.pojo.article.Role
import ru.telvolin.books.entity.pojo.article.TableItem
import ru.telvolin.books.entity.pojo.article.part.AuthorQuote
import ru.telvolin.books.entity.pojo.feed.ArticleListModel
import ru.telvolin.books.interactors.feed.toAppData
import ru.telvolin.books.octopus.entity.response.article.ArticleItemModelKmm
import ru.telvolin.books.octopus.entity.response.article.AuthorArticleModelKmm
import ru.telvolin.books.octopus.entity.response.article.FullArticleModelKmm
import ru.telvolin.books.octopus.entity.response.article.RoleModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.AccordionModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ArticleQuoteModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ArticleTypeStyleKmm
import ru.telvolin.books.octopus.entity.response.article.item.AuthorQuoteModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.BulletedItemModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.BulletedListModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.HeadingModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ImageModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.ParagraphModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.SectionModelKmm
import ru.telvolin.books.octopus.entity.response.article.item.TableItemKmm
import ru.telvolin.books.source.octopus.mappers.toAppData as toAppDataBase

/**
 * Builds the full article from its converted parts. Books use the converter imported as
 * toAppDataBase, which keeps it apart from the toAppData overloads in this file and in the feed
 * package.
 */
internal fun FullArticleModelKmm.toAppData(): FullArticleModel {
	val id = id
	val publishedTimestamp = publishedTimestamp
	val readSeconds = readSeconds
	val name = name
	// An item whose variant fields are all null maps to null and is dropped here, so articlePart
	// can be shorter than items.
	val items = items.mapNotNull { it.toAppData() }
	// The article author is optional and stays null when the response has none.
	val author = author?.toAppData()
	val articleType = articleType.toAppData()
	val books = books.map { it.toAppDataBase() }

    // A missing linked-article list becomes an ArticleListModel built with its defaults instead of
    // null.
    val linkedArticles = linkedArticles?.toAppData() ?: ArticleListModel()
	return FullArticleModel(
		id = id,
		name = name,
		articlePart = items,
		articleAuthor = author,
		articleType = articleType,
		articleBooks = books,
		articles = linkedArticles,
        publishedTimestamp = publishedTimestamp,
		readSeconds = readSeconds,
	)
}

/**
 * Every variant is converted first, and then the first non-null one wins in the order below. For
 * example, an item that carries both heading and quote becomes a Header, and its quote is
 * discarded. Returns null when all eight variants are null.
 */
private fun ArticleItemModelKmm.toAppData(): ArticleItemModel? {
	val paragraph = paragraph?.toAppData()
	val image = image?.toAppData()
	val heading = heading?.toAppData()
	val quote = quote?.toAppData()
	val section = section?.toAppData()
	// A table counts only when its items list is present. An empty list still gives a Table with
	// no rows.
	val table = table?.items?.toAppData()
	val accordion = accordion?.toAppData()
	val bulletedList = bulletedList?.toAppData()

	return paragraph
		?: image
		?: heading
		?: quote
		?: section
		?: table
		?: accordion
		?: bulletedList
}

/**
 * A missing or unmapped style leaves the paragraph's style null instead of failing.
 */
private fun ParagraphModelKmm.toAppData(): ArticleItemModel.Paragraph {
	return ArticleItemModel.Paragraph(
		content = content,
		style = style.toAppData(),
	)
}

private fun ImageModelKmm.toAppData(): ArticleItemModel.Image {
	return ArticleItemModel.Image(
		url = url,
		description = description,
	)
}

private fun HeadingModelKmm.toAppData(): ArticleItemModel.Header {
	return ArticleItemModel.Header(content = content)
}

/**
 * The quote author is converted without a null check, unlike the article author.
 */
private fun ArticleQuoteModelKmm.toAppData(): ArticleItemModel.Quote {
	return ArticleItemModel.Quote(
		content = content,
		authorQuote = author.toAppData(),
	)
}

private fun AccordionModelKmm.toAppData(): ArticleItemModel.Accordeon {
	return ArticleItemModel.Accordeon(
		item = AccordeonItem(
			title = title,
			content = content,
		),
	)
}

private fun AuthorQuoteModelKmm.toAppData(): AuthorQuote {
	return AuthorQuote(
		name = name,
		description = description,
	)
}

private fun SectionModelKmm.toAppData(): ArticleItemModel.Section {
    return ArticleItemModel.Section(
		title = title,
		content = content,
	)
}

/**
 * Defined on the row list rather than on the table model, so the caller unwraps items first. Rows
 * keep their order.
 */
private fun List<TableItemKmm>.toAppData(): ArticleItemModel.Table {
	return ArticleItemModel.Table(items = map { it.toAppData() })
}

private fun TableItemKmm.toAppData(): TableItem {
	return TableItem(
		title = title,
		content = content,
	)
}

private fun BulletedListModelKmm.toAppData(): ArticleItemModel.BulletedList {
	return ArticleItemModel.BulletedList(items = items.map { it.toAppData() })
}

private fun BulletedItemModelKmm.toAppData(): BulletedListItem {
	return BulletedListItem(content = content)
}

/**
 * The role is converted without a null check.
 */
private fun AuthorArticleModelKmm.toAppData(): ArticleAuthor {
	return ArticleAuthor(
		name = name,
		pictureUrl = pictureUrl,
		role = role.toAppData(),
	)
}

private fun RoleModelKmm.toAppData(): Role {
	return Role(name = name)
}

/**
 * The receiver is nullable so that a paragraph without a style maps straight to null. Any value
 * not listed, including null, falls to the else branch. Two source codes can share a target:
 * HEADING_3_MEDIUM and HEADING_3_REGULAR both give H4_COMP.
 */
private fun ArticleTypeStyleKmm?.toAppData(): ItemStyle? {
	return when(this) {
	    ArticleTypeStyleKmm.HEADING_3_BOLD -> ItemStyle.H4_WIDE
	    ArticleTypeStyleKmm.HEADING_3_MEDIUM -> ItemStyle.H4_COMP
		ArticleTypeStyleKmm.HEADING_3_REGULAR -> ItemStyle.H4_COMP
	    ArticleTypeStyleKmm.HEADING_2_MEDIUM -> ItemStyle.H3_WIDE

	    // Paragraph levels map to these families: level 1 to P3, level 2 to P4 and level 3 to C1.
	    ArticleTypeStyleKmm.PARAGRAPH_1_MEDIUM -> ItemStyle.P3_MEDIUM_COMP
	    ArticleTypeStyleKmm.PARAGRAPH_1_REGULAR -> ItemStyle.P3_REGULAR_COMP
		ArticleTypeStyleKmm.PARAGRAPH_1_BOLD -> ItemStyle.P3_BOLD_COMP

	    ArticleTypeStyleKmm.PARAGRAPH_2_MEDIUM -> ItemStyle.P4_MEDIUM_COMP
	    ArticleTypeStyleKmm.PARAGRAPH_2_REGULAR -> ItemStyle.P4_REGULAR_COMP
		ArticleTypeStyleKmm.PARAGRAPH_2_MEDIUM_UPPERCASE -> ItemStyle.P4_MEDIUM_COMP_UPP
		ArticleTypeStyleKmm.PARAGRAPH_2_BOLD -> ItemStyle.P4_BOLD_COMP

		ArticleTypeStyleKmm.PARAGRAPH_3_MEDIUM -> ItemStyle.C1_MEDIUM_COMP
	    ArticleTypeStyleKmm.PARAGRAPH_3_REGULAR -> ItemStyle.C1_REGULAR_COMP
	    ArticleTypeStyleKmm.PARAGRAPH_3_BOLD -> ItemStyle.C1_BOLD_COMP
		ArticleTypeStyleKmm.PARAGRAPH_3_MEDIUM_UPPERCASE -> ItemStyle.C1_MEDIUM_COMP_UPP

		else -> null
	}
}
