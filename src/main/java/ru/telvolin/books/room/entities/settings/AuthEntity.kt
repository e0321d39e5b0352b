/*
 * Room row storing sign-in data keyed by msisdn, so the table holds at most one row per number.
 */
package ru.telvolin.books.room.entities.settings

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

import ru.telvolin.books.entity.pojo.Premium
import ru.telvolin.books.room.entities.LocalEntity

@Entity(tableName = "auth_entity")
data class AuthEntity(
    @PrimaryKey
    val msisdn: Long,
    val accessToken: String,
    val infoMessage: String,
    val id: String,
    val appsFlayerId: String,
    val isMtsClient: Boolean,
    @Embedded(prefix = "premium_")
    val premium: Premium?,
    val operatorId: String,
    val numberType: String,
    val ssoToken: String?,
    val ssoExpiresAt: Long?,
    val idToken: String?,
    val isForeign: Boolean
) : LocalEntity
