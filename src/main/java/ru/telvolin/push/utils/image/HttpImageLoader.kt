/*
 * Downloads http and https images with its own OkHttp client, on the IO dispatcher. Non-success
 * responses, undecodable bodies and thrown errors all give null, and thrown errors are also
 * logged.
 */
package ru.telvolin.push.utils.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.annotation.Keep
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import ru.telvolin.push.utils.Logging

/** Downloads http(s) pictures. */
@Keep
class HttpImageLoader(
    private val context: Context,
) : ImageLoader {

    /**
     * Connecting gets 10 s and each read 15 s before the call fails into the null result.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    override fun canLoad(source: String): Boolean =
        source.startsWith("http://", ignoreCase = true) || source.startsWith("https://", ignoreCase = true)

    override suspend fun load(source: String): Bitmap? = withContext(Dispatchers.IO) {
        runCatching {
            // execute() blocks, hence the IO dispatcher. use closes the response on every path.
            client.newCall(Request.Builder().url(source).build()).execute().use { response ->
                if (!response.isSuccessful) return@use null
                response.body?.byteStream()?.use(BitmapFactory::decodeStream)
            }
        }.onFailure { Logging.e("Image ${source.hashCode()} not loaded: ${it.message}") }.getOrNull()
    }
}
