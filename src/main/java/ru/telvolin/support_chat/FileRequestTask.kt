/*
 * Runs one blocking OkHttp request for file info and wraps the outcome as a HistoryResult. A
 * successful body is parsed with Gson into FileInfoDto, while a non-2xx code or an IOException
 * becomes an ErrorResult. onComplete receives Progress.COMPLETED on success and on IOException,
 * but not when the status is unsuccessful.
 */
package ru.telvolin.support_chat

import java.io.IOException

import okhttp3.Request

import ru.telvolin.support_chat.data.network.dto.FileInfoDto

class FileRequestTask(
    private val api: ChatFileTransfer,
    private val request: Request,
    private val onComplete: (Progress) -> Unit
) : Function0<HistoryResult> {
    override fun invoke(): HistoryResult {
        return try {
            // use closes the response and its body on every path out of the block, including the
            // error branch.
            api.httpClient.newCall(request).execute().use {
                api.logger?.d(message = request.describeRequest(), tag = TAG)
                api.logger?.d(message = it.toString(), tag = TAG)
                if (!it.isSuccessful) {
                    val exception = WrappedErrorException(IOException("Unexpected code $it"))
                    ErrorResult(exception)
                } else {
                    val rawJson = it.body!!.string()
                    val fileInfo = api.gson.fromJson(rawJson, FileInfoDto::class.java)
                    onComplete.invoke(Progress.COMPLETED)
                    SuccessResult(fileInfo)
                }
            }
        } catch (e: IOException) {
            onComplete.invoke(Progress.COMPLETED)
            api.logger?.d(message = e.message, tag = TAG)
            ErrorResult(WrappedErrorException(e))
        }
    }

    companion object {
        private const val TAG = "FileNetworkApi"
    }
}
