/*
 * Extension that turns a content id into a metadata row stamped at call time.
 */
@file:JvmName("ContentMetadataEntityKt")

package ru.telvolin.books.room.entities.offline.app

import ru.telvolin.books.entity.getUnixTimestampLong

fun Int.generateNewUserMetadata(): ContentMetadataEntity =
    ContentMetadataEntity(
        contentId = this,
        updatedTime = getUnixTimestampLong()
    )
