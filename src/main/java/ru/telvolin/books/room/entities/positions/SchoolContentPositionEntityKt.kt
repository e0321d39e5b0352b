/*
 * Builds a starting school position with zero progress and root index zero, stamped with the
 * current time; the JvmName annotation names the Java-side class for this top-level function.
 */
@file:JvmName("SchoolContentPositionEntityKt")

package ru.telvolin.books.room.entities.positions

import ru.telvolin.books.entity.getUnixTimestampLong

/**
 * Each call returns a new object and stores nothing, so the caller must insert or replace the row
 * itself.
 */
fun generateNewSchoolPosition(
    userId: String,
    contentId: Int,
    isFull: Boolean
): SchoolContentPositionEntity {
    return SchoolContentPositionEntity(
        userId = userId,
        contentId = contentId,
        isFull = isFull,
        readProgress = 0f,
        rootIndex = 0,
        updateTime = getUnixTimestampLong()
    )
}
