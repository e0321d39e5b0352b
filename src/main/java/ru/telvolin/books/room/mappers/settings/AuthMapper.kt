/*
 * Converts a stored auth record into the app's Auth model through a stateless singleton mapper, in
 * the entity-to-domain direction.
 */
package ru.telvolin.books.room.mappers.settings

import ru.telvolin.books.entity.pojo.Auth
import ru.telvolin.books.room.entities.settings.AuthEntity
import ru.telvolin.books.room.mappers.RoomMapper

object AuthMapper : RoomMapper<Auth, AuthEntity>() {

    override fun map(value: AuthEntity): Auth {
        // with(value) lets each named argument read the entity property of the same name, and
        // thirteen values pass through unconverted, so a new Auth parameter without a default
        // needs an argument here.
        return with(value) {
            Auth(
                msisdn = msisdn,
                accessToken = accessToken,
                infoMessage = infoMessage,
                id = id,
                appsFlayerId = appsFlayerId,
                isMtsClient = isMtsClient,
                premium = premium,
                operatorId = operatorId,
                numberType = numberType,
                ssoToken = ssoToken,
                ssoExpiresAt = ssoExpiresAt,
                idToken = idToken,
                isForeign = isForeign
            )
        }
    }
}
