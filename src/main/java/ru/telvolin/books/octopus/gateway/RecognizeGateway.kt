/*
 * Exposes a recognition client to shared code: one call checks service availability, the other
 * uploads image bytes with a content type for text recognition, and both map the client's response
 * into a shared response.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.request.enum_.UploadContentTypeKmm
import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.parallel.reading.RecognizeTextModelKmm
import ru.telvolin.books.octopus.mappers.request.enum_.toNet
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.parallel.reading.toKmm
import ru.telvolin.books.octopus.network.remote.RecognizeClient

public class RecognizeGateway(
    private val client: RecognizeClient
) {

    public suspend fun isServiceAvailable(): BaseResponseKmm<Boolean> {
        // The safe call passes a missing body on as null instead of failing.
        return client.isServiceAvailable().toKmm { it?.isAvailable }
    }

    public suspend fun recognizeImage(
        byteArray: ByteArray,
        contentType: UploadContentTypeKmm
    ): BaseResponseKmm<RecognizeTextModelKmm> {
        // The content type is converted to its network enum first, and a null payload stays null.
        return client.recognizeImage(byteArray, contentType.toNet()).toKmm { it?.toKmm() }
    }

}
