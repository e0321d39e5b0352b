/*
 * Builds the shared audiobook model from its network form, returning null unless id, content type,
 * file type and catalog id are all present. Missing text fields become empty strings, missing
 * numbers become 0 and missing lists become empty lists. Nested objects go through their own toKmm
 * extensions, and list elements that convert to null are dropped. Image and access fall back to
 * default-constructed models, while subtype, language, live image and the paged collections stay
 * null when absent.
 */
package ru.telvolin.books.octopus.mappers.response.cards.multiCard

import ru.telvolin.books.octopus.entity.response.access.ContentAccessModelKmm
import ru.telvolin.books.octopus.entity.response.base.ImageUrlModelKmm
import ru.telvolin.books.octopus.entity.response.cards.multiCard.AudioBookModelKmm
import ru.telvolin.books.octopus.mappers.response.access.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.cards.common.toKmm
import ru.telvolin.books.octopus.mappers.response.common.book.toKmm
import ru.telvolin.books.octopus.mappers.response.enums.toKmm
import ru.telvolin.books.octopus.mappers.response.feed.toKmm
import ru.telvolin.books.octopus.mappers.response.person.toKmm
import ru.telvolin.books.octopus.mappers.response.search.toKmm
import ru.telvolin.books.octopus.network.entity.response.cards.multiCard.AudioBookModelNet
import ru.telvolin.books.octopus.tools.initContentRating

/**
 * The run block receives the id as this, and because run is inline, each return null inside it
 * exits toKmm itself.
 */
fun AudioBookModelNet.toKmm(): AudioBookModelKmm? =
    id?.run {
        // Required fields are checked before construction, so a missing value, or a content or
        // file type whose conversion yields null, discards the whole book.
        val contentType = contentType?.toKmm() ?: return null
        val fileType = fileType?.toKmm() ?: return null
        val catalogId = catalogId ?: return null

        // age, parentId, numberInParent and canSell pass through without defaults, and the star
        // rating is computed by initContentRating on the raw stars value.
        AudioBookModelKmm(
            id = this,
            title = title ?: "",
            audioSeconds = audioSeconds ?: 0,
            writtenYear = writtenYear ?: 0,
            annotation = annotation ?: "",
            extraAnnotation = extraAnnotation ?: "",
            originalTitle = originalTitle ?: "",
            isbn = isbn ?: "",
            releaseLabel = releaseLabel ?: "",
            contentType = contentType,
            subType = subType?.toKmm(),
            fileType = fileType,
            catalogId = catalogId,
            stars = stars.initContentRating(),
            age = age,
            sequences = sequences?.mapNotNull { it.toKmm() } ?: listOf(),
            genres = genres?.mapNotNull { it.toKmm() } ?: listOf(),
            publishers = publishers?.mapNotNull { it.toKmm() } ?: listOf(),
            tags = tags?.mapNotNull { it.toKmm() } ?: listOf(),
            quotations = quotations?.toKmm { it.toKmm() },
            collections = collections?.toKmm { it.toKmm() },
            translators = translators?.mapNotNull { it.toKmm() } ?: listOf(),
            readers = readers?.mapNotNull { it.toKmm() } ?: listOf(),
            language = language?.toKmm(),
            authorAudioBooks = authorAudioBooks?.toKmm { it.toKmm() },
            authors = authors?.mapNotNull { it.toKmm() } ?: listOf(),
            badges = badges?.mapNotNull { it.toKmm() } ?: listOf(),
            relations = relations?.mapNotNull { it.toKmm() } ?: listOf(),
            imageUrl = imageUrl?.toKmm() ?: ImageUrlModelKmm(),
            access = access?.toKmm() ?: ContentAccessModelKmm(),
            parentId = parentId,
            numberInParent = numberInParent,
            liveImageUrl = liveImageUrl?.toKmm(),
            canSell = canSell,
        )
    }
