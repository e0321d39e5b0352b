/*
 * Converts the kids multi-card response into app models, one entry per card item. The list mapper
 * picks which per-kind mapper to run for each item. The text, audio and comics mappers copy scalar
 * fields directly and convert each nested list element with its own toAppData. They replace absent
 * paged blocks with empty results, and every card they build has canSell set to true.
 */
package ru.telvolin.books.interactors.multicard

import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.book.SearchSequenceOutputModel
import ru.telvolin.books.entity.pojo.kids.KidsMultiCardModel
import ru.telvolin.books.entity.pojo.search.SearchOutputModel
import ru.telvolin.books.interactors.mapper.toAppData
import ru.telvolin.books.interactors.mapper.search.toAppData
import ru.telvolin.books.interactors.sequence.toAppData
import ru.telvolin.books.octopus.entity.response.kids.KidsAudioBookModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsComicsModelKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsMultiCardKmm
import ru.telvolin.books.octopus.entity.response.kids.KidsTextBookModelKmm
import ru.telvolin.books.source.octopus.mappers.toAppData

/**
 * Each item yields at most one model, and mapNotNull drops items that carry no text book, audio
 * book or comics, so the result can be shorter than items. An input of three items where one has
 * all three fields null gives a two-element list.
 */
fun KidsMultiCardKmm.toAppData(): List<KidsMultiCardModel> = this.items.mapNotNull { item ->
    val textBook = item.textBook
    val audioBook = item.audioBook
    val comics = item.comics

    // The fields are read into locals first so each branch below sees a smart-cast non-null value.
    // Branch order sets priority: if an item carries both a text book and comics, only the text
    // book is mapped.
    when {
        textBook != null -> textBook.toAppData()
        audioBook != null -> audioBook.toAppData()
        comics != null -> comics.toAppData()
        else -> null
    }

}

/**
 * Builds a TextBook card. Nullable paged blocks (collections, authorBooks, quotations) fall back
 * to SearchOutputModel(emptyList(), 0, "") so consumers never get null there. Each converts its
 * elements with the nested toAppData. liveImageUrl is always an empty ImageUrlModel, language
 * stays null when absent, and canSell is hard-set to true regardless of input.
 */
fun KidsTextBookModelKmm.toAppData(): KidsMultiCardModel.TextBook {
    return KidsMultiCardModel.TextBook(
        id = id,
        title = title,
        contentType = contentType.toAppData(subType),
        fileType = fileType.toAppData(),
        catalogId = catalogId,
        readSeconds = readSeconds,
        writtenYear = writtenYear,
        annotation = annotation,
        originalTitle = originalTitle,
        isbn = isbn,
        minAge = minAge,
        stars = stars,
        authors = authors.map { it.toAppData() },
        badges = badges.map { it.toAppData() },
        genres = genres.map { it.toAppData() },
        relations = relations.map { it.toAppData() },
        collections = collections?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        authorBooks = authorBooks?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        sequences = sequences.map { it.toAppData() },
        imageUrl = imageUrl.toAppData(),
        liveImageUrl = ImageUrlModel(),
        quotations = quotations?.let { it.toAppData { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        translators = translators.map { it.toAppData() },
        publishers = publishers.map { it.toAppData() },
        tags = tags.map { it.toAppData() },
        language = language?.let { it.toAppData() },
        canSell = true,
    )
}

/**
 * Builds an AudioBook card the same way as the text book mapper, but carries audioSeconds instead
 * of readSeconds. It uses authorAudioBooks for the author block and adds the readers list. Null
 * paged blocks become an empty SearchOutputModel with total 0, liveImageUrl is an empty
 * ImageUrlModel, and canSell is always true.
 */
fun KidsAudioBookModelKmm.toAppData(): KidsMultiCardModel.AudioBook {
    return KidsMultiCardModel.AudioBook(
        id = id,
        title = title,
        contentType = contentType.toAppData(subType),
        fileType = fileType.toAppData(),
        catalogId = catalogId,
        audioSeconds = audioSeconds,
        writtenYear = writtenYear,
        annotation = annotation,
        originalTitle = originalTitle,
        isbn = isbn,
        minAge = minAge,
        stars = stars,
        authors = authors.map { it.toAppData() },
        badges = badges.map { it.toAppData() },
        genres = genres.map { it.toAppData() },
        relations = relations.map { it.toAppData() },
        collections = collections?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        authorAudioBooks = authorAudioBooks?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        sequences = sequences.map { it.toAppData() },
        imageUrl = imageUrl.toAppData(),
        liveImageUrl = ImageUrlModel(),
        quotations = quotations?.let { it.toAppData { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        translators = translators.map { it.toAppData() },
        readers = readers.map { it.toAppData() },
        publishers = publishers.map { it.toAppData() },
        tags = tags.map { it.toAppData() },
        language = language?.let { it.toAppData() },
        canSell = true,
    )
}

/**
 * Builds a ComicsBook card. Unlike the other two kinds, it takes a single nullable sequence
 * instead of a list. A missing sequence becomes SearchSequenceOutputModel(emptyList(), 0, 0), and
 * null paged blocks become an empty SearchOutputModel. canSell is always true.
 */
fun KidsComicsModelKmm.toAppData(): KidsMultiCardModel.ComicsBook {
    return KidsMultiCardModel.ComicsBook(
        id = id,
        title = title,
        contentType = contentType.toAppData(subType),
        fileType = fileType.toAppData(),
        catalogId = catalogId,
        readSeconds = readSeconds,
        writtenYear = writtenYear,
        annotation = annotation,
        originalTitle = originalTitle,
        isbn = isbn,
        minAge = minAge,
        stars = stars,
        authors = authors.map { it.toAppData() },
        badges = badges.map { it.toAppData() },
        genres = genres.map { it.toAppData() },
        relations = relations.map { it.toAppData() },
        collections = collections?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        authorBooks = authorBooks?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        sequence = sequence?.let { it.toAppData() }
            ?: SearchSequenceOutputModel(emptyList(), 0, 0),
        liveImageUrl = imageUrl.toAppData(),
        quotations = quotations?.let { it.toAppData() { it.toAppData() } }
            ?: SearchOutputModel(emptyList(), 0, ""),
        translators = translators.map { it.toAppData() },
        publishers = publishers.map { it.toAppData() },
        tags = tags.map { it.toAppData() },
        language = language?.let { it.toAppData() },
        imageUrl = ImageUrlModel(),
        canSell = true,
    )
}
