/*
 * Converts person records between the network form, the shared form, and two storage forms used
 * for quote authors and for the current book's author. The storage forms keep only id and name.
 * Reading them back therefore yields a default ImageUrlModelKmm, so the image does not survive a
 * storage round trip.
 */
package ru.telvolin.books.octopus.mappers.response.person

import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.person.BasePersonModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.entity.response.person.BasePersonModelNet
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentBookAuthorEntity
import ru.telvolin.books.octopus.storage.entity.quotes.QuoteAuthorEntity

/**
 * Returns null when the id is missing, dropping the whole person. A missing name becomes an empty
 * string, and a missing image becomes a default ImageUrlModelKmm.
 */
public fun BasePersonModelNet.toKmm(): BasePersonModelKmm? {
    return id?.let {
        BasePersonModelKmm(
            id = it,
            name = name ?: "",
            imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm()
        )
    }
}

public fun BasePersonModelKmm.toQuoteEntity(): QuoteAuthorEntity {
    return QuoteAuthorEntity(
        id = id,
        name = name
    )
}

/**
 * The image is rebuilt as a default because QuoteAuthorEntity stores only id and name.
 */
public fun QuoteAuthorEntity.toKmm(): BasePersonModelKmm {
    return BasePersonModelKmm(
        id = id,
        name = name,
        imageUrl = ImageUrlModelKmm()
    )
}

public fun CurrentBookAuthorEntity.toKmm(): BasePersonModelKmm {
    return BasePersonModelKmm(
        id = id,
        name = name,
        imageUrl = ImageUrlModelKmm()
    )
}

public fun BasePersonModelKmm.toCurrentBookAuthorEntity(): CurrentBookAuthorEntity {
    return CurrentBookAuthorEntity(
        id = id,
        name = name,
    )
}
