/*
 * Wraps a ContentFilesClient so content-file lists and data links come back as Kmm models, while
 * failed downloads raise OctopusError. Downloads report progress through the caller's suspend
 * callback. The URL download needs two client calls in order: the data link first, then a download
 * from its URL.
 */
package ru.telvolin.books.octopus.gateway

import ru.telvolin.books.octopus.entity.response.base.BaseResponseKmm
import ru.telvolin.books.octopus.entity.response.base.OctopusError
import ru.telvolin.books.octopus.entity.response.files.BooksFilesDataLinkModelKmm
import ru.telvolin.books.octopus.entity.response.files.ContentFileListModelKmm
import ru.telvolin.books.octopus.mappers.response.base.toKmm
import ru.telvolin.books.octopus.mappers.response.files.toKmm
import ru.telvolin.books.octopus.network.remote.ContentFilesClient
import ru.telvolin.books.octopus.tools.downloadFileAfterError
import ru.telvolin.books.octopus.tools.handlerDownloadError

class ContentFilesGateway(private val client: ContentFilesClient) {

    suspend fun getContentFiles(contentId: Int): BaseResponseKmm<ContentFileListModelKmm> {
        // The lambda maps the response body, which may be null, to its Kmm model.
        return client.getContentFiles(contentId).toKmm {
            it?.toKmm()
        }
    }

    suspend fun downloadFile(
        fileId: Int,
        filePath: String,
        onProgressChanged: suspend (progress: Int) -> Unit
    ) {
        val result = client.downloadFile(fileId, filePath, onProgressChanged)
        // Only a non-null error throws, carrying the status code, error type and message;
        // otherwise the method just returns.
        if (result.error != null) {
            throw OctopusError(
                result.statusCode?.toKmm(),
                result.errorType.toKmm(),
                result.error
            )
        }
    }

    suspend fun downloadFileFromUrl(
        fileId: Int,
        filePath: String,
        onProgressChanged: suspend (progress: Int) -> Unit
    ) {
        val resultDataLink = client.getFileDataLink(fileId)
        val fileUrl = resultDataLink.response?.data?.url
        // A missing URL also throws even when error is null, so the OctopusError message can be
        // null.
        if (resultDataLink.error != null || fileUrl == null) {
            throw OctopusError(
                resultDataLink.statusCode?.toKmm(),
                resultDataLink.errorType.toKmm(),
                resultDataLink.error,
            )
        }

        val result = client.downloadFileFromUrl(fileUrl, filePath, onProgressChanged)
        // The link's expiration time and a fallback that downloads again by fileId through
        // downloadFileAfterError are passed along with the result.
        result.handlerDownloadError(
            resultDataLink.response?.data?.urlExpirationDateTimeUtc,
            { client.downloadFileAfterError(fileId, filePath, onProgressChanged) }
        )
    }

    suspend fun getContentFileDataLink(fileId: Int): BaseResponseKmm<BooksFilesDataLinkModelKmm> {
        return client.getFileDataLink(fileId).toKmm { it?.toKmm() }
    }
}
