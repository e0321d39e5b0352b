/*
 * Keeps the ssoDataSqlEntity table (scopes, clientId, redirectUrl) through the driver: getSsoData
 * returns a query over every row, mapped by column position, and both saveSsoData and
 * deleteSsoData notify that table's listeners so observing queries re-run.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

import ru.telvolin.books.octopus.storage.migrations.SsoDataSqlEntity

public class SsoDataEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by index 0 to 2 from SELECT *, so the mapper's order must follow the table's
   * column order; a null column throws at !!.
   */
  public fun <T : Any> getSsoData(mapper: (
    scopes: String,
    clientId: String,
    redirectUrl: String,
  ) -> T): Query<T> = Query(67_660_161, arrayOf("ssoDataSqlEntity"), driver, "ssoDataEntity.sq",
      "getSsoData", "SELECT * FROM ssoDataSqlEntity") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!
    )
  }

  public fun getSsoData(): Query<SsoDataSqlEntity> = getSsoData { scopes, clientId, redirectUrl ->
    SsoDataSqlEntity(
      scopes,
      clientId,
      redirectUrl
    )
  }

  public fun saveSsoData(
    scopes: String,
    clientId: String,
    redirectUrl: String,
  ) {
    // A row that conflicts on a unique key is replaced; the 3 must equal the number of
    // placeholders bound below.
    driver.execute(-1_991_122_306,
        """INSERT OR REPLACE INTO ssoDataSqlEntity(
            |    scopes,
            |    clientId,
            |    redirectUrl
            |) VALUES(?, ?, ?)
            """.trimMargin(), 3) {
          bindString(0, scopes)
          bindString(1, clientId)
          bindString(2, redirectUrl)
        }
    notifyQueries(-1_991_122_306) { emit ->
      emit("ssoDataSqlEntity")
    }
  }

  public fun deleteSsoData() {
    // Clears all rows, so a later getSsoData returns an empty result.
    driver.execute(-960_225_776, """DELETE FROM ssoDataSqlEntity""", 0)
    notifyQueries(-960_225_776) { emit ->
      emit("ssoDataSqlEntity")
    }
  }
}
