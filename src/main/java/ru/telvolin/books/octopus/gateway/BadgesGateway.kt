/*
 * Loads badges through BadgesClient and wraps the result in a BaseResponseKmm. The payload lambda
 * converts the badge data with its own toKmm mapper, and a null payload stays null.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.badges.BadgesResultKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.mappers.response.badges.toKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.network.remote.BadgesClient

class BadgesGateway(
    private val badgesClient: BadgesClient
) {
    suspend fun getBadges(): BaseResponseKmm<BadgesResultKmm> {
        return badgesClient.getBadges().toKmm {
            it?.toKmm()
        }
    }
}
