/*
 * Holds the same reading fields as EpubPositionFullModelEntity, without the user, content and
 * isFull fields.
 */
package ru.telvolin.books.octopus.storage.entity.position

data class EpubPositionModelEntity(
    val readProgress: Float,
    val tagPosition: EpubTagPositionModelEntity?,
    val rootPosition: EpubRootPositionModelEntity?,
    val updateTime: Long
)
