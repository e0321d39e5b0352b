/*
 * Holds a file's saved EPUB reading position. Either the tag position or the root position may be
 * absent.
 */
package ru.telvolin.books.octopus.storage.migrations

import app.cash.sqldelight.ColumnAdapter
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity

public data class UserBookEpubPositionSqlEntity(
  public val fileName: String,
  public val tagPosition: EpubTagPositionModelEntity?,
  public val rootPosition: EpubRootPositionModelEntity?,
) {
  /**
   * Each adapter converts one non-null position type to and from a String column.
   */
  public class Adapter(
    public val tagPositionAdapter: ColumnAdapter<EpubTagPositionModelEntity, String>,
    public val rootPositionAdapter: ColumnAdapter<EpubRootPositionModelEntity, String>,
  )
}
