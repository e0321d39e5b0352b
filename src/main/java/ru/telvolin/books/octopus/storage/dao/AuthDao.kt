/*
 * Stores and reads the signed-in user's auth record through SQLDelight queries. Each AuthEntity is
 * flattened into an AuthSqlEntity row on the way in and rebuilt on the way out. Writes go through
 * runCatching, so callers never see a database failure. Reads come either as a one-shot suspend
 * call or as flows that emit again when the query result changes.
 */
package ru.telvolin.books.octopus.storage.dao

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOneOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ru.telvolin.books.octopus.storage.database.AuthSqlEntityQueries
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.auth.AuthEntity
import ru.telvolin.books.octopus.storage.entity.auth.PremiumEntity
import ru.telvolin.books.octopus.storage.migrations.AuthSqlEntity

class AuthDao(db: OctopusDb) {

    private val queries = db.authSqlEntityQueries

    suspend fun insertAuth(auth: AuthEntity) {
        // unAuthorize runs before saveAuth. A failure in either is swallowed, so a save that fails
        // after unAuthorize succeeded goes unreported.
        runCatching {
            queries.unAuthorize()
            queries.saveAuth(auth.toSqlEntity())
        }
    }

    /**
     * catch sits before mapToOneOrNull, so it only covers errors from the query flow itself.
     * distinctUntilChanged drops re-emissions whose mapped entity is equal to the previous one.
     */
    fun observeAuth(): Flow<AuthEntity?> {
        return queries.getAuth()
            .asFlow()
            .catch { }
            .mapToOneOrNull(Dispatchers.IO)
            .map { sqlEntity -> sqlEntity?.toEntity() }
            .distinctUntilChanged()
    }

    fun observeAccessToken(): Flow<String?> {
        // A blank token such as "  " is emitted as null, the same as a missing record.
        return observeAuth().map { entity ->
            entity?.accessToken
                ?.takeIf { it.isNotBlank() }
        }
    }

    suspend fun unAuthorize() {
        runCatching { queries.unAuthorize() }
    }

    suspend fun getAuth(): AuthEntity? {
        return queries.getAuth()
            .safeExecuteAsOneOrNull()
            ?.toEntity()
    }

    /**
     * The nested premium object is split into two nullable columns, and a null premium writes null
     * to both.
     */
    private fun AuthEntity.toSqlEntity(
    ): AuthSqlEntity = AuthSqlEntity(
        msisdn = this.msisdn,
        accessToken = this.accessToken,
        infoMessage = this.infoMessage,
        id = this.id,
        appsFlayerId = this.appsFlayerId,
        isMtsClient = this.isMtsClient,
        premium_link = this.premium?.link,
        premium_isShowPremiumBanner = this.premium?.isShowPremiumBanner,
        operatorId = this.operatorId,
        numberType = this.numberType,
        ssoToken = this.ssoToken,
        ssoExpiresAt = this.ssoExpiresAt,
        idToken = this.idToken,
        isForeign = this.isForeign
    )

    fun AuthSqlEntity.toEntity(
    ): AuthEntity = AuthEntity(
        msisdn = this.msisdn,
        accessToken = this.accessToken,
        infoMessage = this.infoMessage,
        id = this.id,
        appsFlayerId = this.appsFlayerId,
        isMtsClient = this.isMtsClient,
        premium = if (premium_link == null && premium_isShowPremiumBanner == null) {
            null
        } else {
            PremiumEntity(
                this.premium_link,
                this.premium_isShowPremiumBanner
            )
        },
        numberType = this.numberType,
        operatorId = this.operatorId,
        ssoToken = this.ssoToken,
        ssoExpiresAt = this.ssoExpiresAt,
        idToken = this.idToken,
        isForeign = this.isForeign
    )
}
