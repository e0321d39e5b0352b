/*
 * Reads, upserts and clears rows of the authSqlEntity table through the SqlDriver inherited from
 * TransacterImpl. Rows come back either through a caller-supplied mapper or as AuthSqlEntity
 * objects. Both write methods notify listeners under the "authSqlEntity" key after executing, so
 * any live getAuth Query re-runs and sees the change.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.migrations.AuthSqlEntity

public class AuthSqlEntityQueries(
  driver: SqlDriver,
) : TransacterImpl(driver) {
  /**
   * Columns are read by position 0–13, so the mapper's parameter order must match the table's
   * column order returned by SELECT *. Columns 6, 7, 10, 11 and 12 may be null; the rest are
   * asserted with !!, so a NULL there throws NullPointerException.
   */
  public fun <T : Any> getAuth(mapper: (
    msisdn: Long,
    accessToken: String,
    infoMessage: String,
    id: String,
    appsFlayerId: String,
    isMtsClient: Boolean,
    premium_link: String?,
    premium_isShowPremiumBanner: Boolean?,
    operatorId: String,
    numberType: String,
    ssoToken: String?,
    ssoExpiresAt: Long?,
    idToken: String?,
    isForeign: Boolean,
  ) -> T): Query<T> = Query(-416_042_381, arrayOf("authSqlEntity"), driver, "authSqlEntity.sq",
      "getAuth", "SELECT * FROM authSqlEntity") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getString(4)!!,
      cursor.getBoolean(5)!!,
      cursor.getString(6),
      cursor.getBoolean(7),
      cursor.getString(8)!!,
      cursor.getString(9)!!,
      cursor.getString(10),
      cursor.getLong(11),
      cursor.getString(12),
      cursor.getBoolean(13)!!
    )
  }

  /**
   * Passes the AuthSqlEntity constructor as the mapper, so each row becomes one entity with fields
   * in column order.
   */
  public fun getAuth(): Query<AuthSqlEntity> = getAuth { msisdn, accessToken, infoMessage, id,
      appsFlayerId, isMtsClient, premium_link, premium_isShowPremiumBanner, operatorId, numberType,
      ssoToken, ssoExpiresAt, idToken, isForeign ->
    AuthSqlEntity(
      msisdn,
      accessToken,
      infoMessage,
      id,
      appsFlayerId,
      isMtsClient,
      premium_link,
      premium_isShowPremiumBanner,
      operatorId,
      numberType,
      ssoToken,
      ssoExpiresAt,
      idToken,
      isForeign
    )
  }

  public fun saveAuth(authSqlEntity: AuthSqlEntity) {
    // Under INSERT OR REPLACE, SQLite deletes any row that clashes on a uniqueness constraint
    // before inserting. The 14 bind slots are zero-based and follow the column list exactly.
    driver.execute(260_385_552,
        """INSERT OR REPLACE INTO authSqlEntity (msisdn, accessToken, infoMessage, id, appsFlayerId, isMtsClient, premium_link, premium_isShowPremiumBanner, operatorId, numberType, ssoToken, ssoExpiresAt, idToken, isForeign) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        14) {
          bindLong(0, authSqlEntity.msisdn)
          bindString(1, authSqlEntity.accessToken)
          bindString(2, authSqlEntity.infoMessage)
          bindString(3, authSqlEntity.id)
          bindString(4, authSqlEntity.appsFlayerId)
          bindBoolean(5, authSqlEntity.isMtsClient)
          bindString(6, authSqlEntity.premium_link)
          bindBoolean(7, authSqlEntity.premium_isShowPremiumBanner)
          bindString(8, authSqlEntity.operatorId)
          bindString(9, authSqlEntity.numberType)
          bindString(10, authSqlEntity.ssoToken)
          bindLong(11, authSqlEntity.ssoExpiresAt)
          bindString(12, authSqlEntity.idToken)
          bindBoolean(13, authSqlEntity.isForeign)
        }
    // This runs after the write so observers re-query only once the new row is stored.
    notifyQueries(260_385_552) { emit ->
      emit("authSqlEntity")
    }
  }

  public fun unAuthorize() {
    // Removes every row with no bound parameters, leaving getAuth empty.
    driver.execute(-355_946_715, """DELETE FROM authSqlEntity""", 0)
    notifyQueries(-355_946_715) { emit ->
      emit("authSqlEntity")
    }
  }
}
