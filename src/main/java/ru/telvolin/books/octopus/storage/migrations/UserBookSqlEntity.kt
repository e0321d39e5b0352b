/*
 * Plain row shape for a stored book record; it has no Adapter, since each field is already a
 * String or Long type.
 */
package ru.telvolin.books.octopus.storage.migrations

public data class UserBookSqlEntity(
  public val fileName: String,
  public val coverPath: String,
  public val title: String,
  public val authorName: String,
  public val readTime: Long,
  public val uploadTime: Long,
  public val fileType: String,
)
