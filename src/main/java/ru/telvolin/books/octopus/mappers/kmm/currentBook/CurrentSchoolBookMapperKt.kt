/*
 * Converts a school book between the shared model and the storage entity. The entity also carries
 * a key taken from the name of a CurrentBookKeyKmm, while the model has no key field.
 */
package ru.telvolin.books.octopus.mappers.kmm.currentBook

import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentBookKeyKmm
import ru.telvolin.books.octopus.entity.kmm.currentBook.CurrentSchoolBookKmm
import ru.telvolin.books.octopus.storage.entity.currentBook.CurrentSchoolBookEntity

fun CurrentSchoolBookKmm.toEntity(key: CurrentBookKeyKmm): CurrentSchoolBookEntity {
    return CurrentSchoolBookEntity(
        key = key.name,
        id = id,
        title = title,
        isByPurchase = isByPurchase,
        isBySubscription = isBySubscription,
        hasPreview = hasPreview
    )
}

/**
 * The stored key is dropped on read, so the resulting model cannot tell which key it was saved
 * under.
 */
fun CurrentSchoolBookEntity.toKmm(): CurrentSchoolBookKmm {
    return CurrentSchoolBookKmm(
        id = id,
        title = title,
        isByPurchase = isByPurchase,
        isBySubscription = isBySubscription,
        hasPreview = hasPreview
    )
}
