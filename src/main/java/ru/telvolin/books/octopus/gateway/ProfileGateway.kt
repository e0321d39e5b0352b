/*
 * Wraps a ProfileClient so callers get profile operations back as BaseResponseKmm values. Each
 * call forwards to the client, converting request models with toNet and the client's responses
 * with toKmm. Most methods report failure inside the returned response, but getProfileImage throws
 * instead.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.enum_.UploadContentTypeKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.entity.response.profile.ProfileModelKmm
import ru.telvolin.books.octopus.entity.response.profile.SaveProfileModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.profile.toNet
import ru.telvolin.books.octopus.mappers.response.profile.toKmm
import ru.telvolin.books.octopus.network.remote.ProfileClient

public class ProfileGateway(private val client: ProfileClient) {

  /**
   * The empty lambda makes toKmm produce a Unit payload, so only the response status is kept;
   * upload and delete work the same way.
   */
  public suspend fun updateProfile(profileModel: SaveProfileModelKmm): BaseResponseKmm<Unit> =
    client.updateProfile(profileModel.toNet()).toKmm { }

  public suspend fun getProfile(): BaseResponseKmm<ProfileModelKmm?> =
    client.getProfile().toKmm { it?.toKmm() }

  public suspend fun uploadProfileImage(
    byteArray: ByteArray,
    contentType: UploadContentTypeKmm
  ): BaseResponseKmm<Unit> =
    client.uploadProfileImage(byteArray, contentType.toNet()).toKmm { }

  /**
   * On success this returns nothing. If the client result has a non-null error, it is rethrown as
   * OctopusError with the mapped status code, the mapped error type and the original error as
   * cause.
   */
  @Throws(OctopusError::class)
  public suspend fun getProfileImage(filePath: String) {
    client.getProfileImage(filePath).run {
      if (error != null) {
        throw OctopusError(
          statusCodeKmm = statusCode?.toKmm(),
          errorType = errorType.toKmm(),
          cause = error
        )
      }
    }
  }

  public suspend fun deleteProfileImage(): BaseResponseKmm<Unit> =
    client.deleteProfileImage().toKmm { }
}
