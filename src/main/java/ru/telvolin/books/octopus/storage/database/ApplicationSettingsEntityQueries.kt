/*
 * Keeps application settings as one JSON string in applicationSettingsSqlEntity. Saving inserts or
 * replaces a row, and deleting clears the whole table. Both writes then notify listeners on that
 * table.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver

public class ApplicationSettingsEntityQueries(
  driver: SqlDriver
) : TransacterImpl(driver) {
  /**
   * LIMIT 1 returns at most the first row's first column; an empty table gives no result.
   */
  public fun getApplicationSettings(): Query<String> = Query(-492802571, arrayOf("applicationSettingsSqlEntity"),
      driver, "applicationSettingsEntity.sq", "getApplicationSettings",
      "SELECT * FROM applicationSettingsSqlEntity LIMIT 1") { cursor ->
    cursor.getString(0)!!
  }

  public fun saveApplicationSetting(jsonAppInfo: String) {
    driver.execute(808499925, """
        |INSERT OR REPLACE INTO applicationSettingsSqlEntity(
        |    jsonAppInfo
        |) VALUES(?)
        """.trimMargin(), 1) {
          bindString(0, jsonAppInfo)
        }
    notifyQueries(808499925) { emit ->
      emit("applicationSettingsSqlEntity")
    }
  }

  public fun deleteApplicationSetting() {
    driver.execute(-363492989, """DELETE FROM applicationSettingsSqlEntity""", 0)
    notifyQueries(-363492989) { emit ->
      emit("applicationSettingsSqlEntity")
    }
  }
}
