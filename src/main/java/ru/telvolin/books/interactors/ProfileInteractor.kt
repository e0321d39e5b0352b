/*
 * Exposes profile operations over the Octopus profile gateway: reading and updating the profile
 * and reading, uploading and deleting its image. Every method runs its gateway call inside
 * octopusErrorToThrowable with the shared logger. Most of them also pass the response through
 * responseInfoNotNull. App types are turned into gateway types with toKmm or the
 * SaveProfileModelKmm constructor, and back with toApp.
 */
package ru.telvolin.books.interactors

import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.profile.ProfileModel
import ru.telvolin.books.entity.pojo.profile.UploadContentType
import ru.telvolin.books.interactors.exceptions.octopusErrorToThrowable
import ru.telvolin.books.interactors.mapper.responseInfoNotNull
import ru.telvolin.books.interactors.mapper.toApp
import ru.telvolin.books.interactors.mapper.toKmm
import ru.telvolin.books.logger.RemoteLogger
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.entity.response.profile.SaveProfileModelKmm

class ProfileInteractor(
    private val octopus: Octopus,
    private val logger: RemoteLogger
) {

    suspend fun getProfile(): ServerData<ProfileModel> = octopusErrorToThrowable(logger) {
        octopus.profileGateway.getProfile()
            .responseInfoNotNull(logger)
            .mapData { it.toApp() }
    }

    suspend fun updateProfile(
        profile: ProfileModel
    ): ServerData<Unit> = octopusErrorToThrowable(logger) {
        // Only the alias of the given profile is sent; its other fields are not passed to the
        // gateway.
        octopus.profileGateway.updateProfile(
            SaveProfileModelKmm(alias = profile.alias)
        ).responseInfoNotNull(logger)
    }

    suspend fun deleteProfileImage(): ServerData<Unit> = octopusErrorToThrowable(logger) {
        octopus.profileGateway.deleteProfileImage().responseInfoNotNull(logger)
    }

    suspend fun getProfileImage(
        filepath: String
    ) = octopusErrorToThrowable(logger) {
        // Unlike the other methods here, the gateway result is returned as is, without
        // responseInfoNotNull.
        octopus.profileGateway.getProfileImage(filePath = filepath)
    }

    suspend fun uploadProfileImage(
        byteArray: ByteArray,
        contentType: UploadContentType
    ): ServerData<Unit> = octopusErrorToThrowable(logger) {
        octopus.profileGateway.uploadProfileImage(
            byteArray = byteArray,
            contentType = contentType.toKmm()
        ).responseInfoNotNull(logger)
    }
}
