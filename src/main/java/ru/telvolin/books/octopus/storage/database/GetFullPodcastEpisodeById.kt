/*
 * Holds one podcast episode as a single immutable record that combines its own metadata, its file
 * details, and its parent's title and five image sizes.
 */
package ru.telvolin.books.octopus.storage.database

import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity

/**
 * As a data class, equality, hashCode and copy cover all 29 properties. Only duration,
 * writtenYear, parentId, numberInParent and both publish fields may be null. parentTitle and the
 * parent image fields are non-null strings even when parentId is null.
 */
data class GetFullPodcastEpisodeById(
  val id: Int,
  val title: String,
  val contentType: ContentTypeEntity,
  val fileType: String,
  val catalogId: Int,
  val stars: Float,
  val annotationStr: String,
  val authors: ListAuthorsEntity,
  val imageUrl_extraSmall: String,
  val imageUrl_small: String,
  val imageUrl_middle: String,
  val imageUrl_large: String,
  val imageUrl_extraLarge: String,
  val updateTime: Long,
  val duration: Int?,
  val writtenYear: Int?,
  val parentId: Int?,
  val numberInParent: Int?,
  val publishedTimestamp: Long?,
  val publishedDateTimeUtc: String?,
  val fileId: Int,
  val fileSize: Long,
  val seconds: Int,
  val parentTitle: String,
  val parentImageUrlExtraSmall: String,
  val parentImageUrlSmall: String,
  val parentImageUrlMiddle: String,
  val parentImageUrlLarge: String,
  val parentImageUrlExtraLarge: String
)
