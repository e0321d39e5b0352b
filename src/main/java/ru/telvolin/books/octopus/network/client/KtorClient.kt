package ru.telvolin.books.octopus.network.client

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.onDownload
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.forms.FormPart
import io.ktor.client.request.forms.MultiPartFormDataContent
import io.ktor.client.request.forms.formData
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.isSuccess
import io.ktor.serialization.kotlinx.json.json
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import java.util.concurrent.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.network.FileWriter
import ru.telvolin.books.octopus.network.Network
import ru.telvolin.books.octopus.network.NetworkConfig
import ru.telvolin.books.octopus.network.client.logging.AppLogger
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest
import ru.telvolin.books.octopus.network.tools.prepareUploadRequest
import kotlin.math.roundToInt

/**
 * Класс для выполнения HTTP-запросов с использованием библиотеки Ktor Client.
 *
 * Создаёт HTTP-клиент по переданной конфигурации, отправляет запросы по предоставленным путям
 * и обрабатывает полученные ответы.
 *
 * Ошибки запросов возвращаются в [ResultNet], а не бросаются как исключения.
 */
class KtorClient(
    val isLogEnable: Boolean,
    val prettyPrint: Boolean,
    val networkConfig: NetworkConfig?,
    val hostUrl: suspend () -> String,
    val accessTokenProcessor: Flow<String?>,
    val onSuccessResponse: (ResponseInfoNet) -> Unit,
    val defaultHeaders: Map<String, String> = emptyMap()
) {
    // мютейбелфлоу для хранения данных об процессе обновления рефреш токена
    internal val isRefreshInProgressState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    // create json parser
    @OptIn(ExperimentalSerializationApi::class)
    val json: Json by lazy {
        // ignoreUnknownKeys and isLenient let responses carry extra or loosely formatted fields.
        // With explicitNulls off, absent nullable fields decode as null and null fields are left
        // out when encoding. NaN and Infinity are accepted as numbers.
        Json {
            isLenient = true
            ignoreUnknownKeys = true
            explicitNulls = false
            allowSpecialFloatingPointValues = true
            prettyPrint = this@KtorClient.prettyPrint
        }
    }

    // handle logging requests, responses (if [isLogEnable] is true)
    val appLogger: AppLogger by lazy {
        // Everything is logged when logging is enabled and nothing otherwise.
        AppLogger(json = json, level = if (isLogEnable) LogLevel.ALL else LogLevel.NONE)
    }

    // create http client for send and get request
    val baseHttpClient: HttpClient by lazy {
        Network.httpClient(networkConfig) {
            // With expectSuccess, non-2xx responses throw ResponseException from execute(). They
            // go to onGetException instead of prepareResponse, and the status code is taken from
            // the exception.
            expectSuccess = true
            developmentMode = isLogEnable
            install(Logging) {
                logger = appLogger.logger
                level = appLogger.level
            }
            install(ContentNegotiation) {
                json(json)
            }
            // Installed without defaults, so timeouts come from each request's timeoutInfo.
            install(HttpTimeout)
        }
    }

    /**
     * Inline and reified because body<BaseResponseNet<T>?>() needs the runtime type of T. It is
     * public so that the public inline request functions can call it.
     */
    suspend inline fun <reified T> prepareResponse(httpResponse: HttpResponse): ResultNet<T> {
        val responseTime = httpResponse.responseTime
        val requestTime = httpResponse.requestTime
        return try {
            val statusCode = httpResponse.status.toStatusCode()
            val response = httpResponse.body<BaseResponseNet<T>?>()

            ResultNet(
                statusCode = statusCode,
                response = response
            ).also {
                // Called only after the body has been parsed. If this callback throws, the catch
                // below turns the result into an error.
                onSuccessResponse(
                    ResponseInfoNet(
                        url = httpResponse.request.url.toString(),
                        requestDuration = responseTime.timestamp - requestTime.timestamp
                    )
                )
            }
        } catch (cancel: CancellationException) {
            throw cancel
        } catch (ex: Throwable) {
            ResultNet(
                statusCode = httpResponse.status.toStatusCode(),
                error = ex
            )
        }
    }


    /**
     * Наблюдает за изменениями токена доступа и состоянием процесса его обновления.
     *
     * Параметр [isNeedCheckRefresh] определяет, следует ли учитывать состояние обновления токена
     * при валидации токена. Если параметр `true`, функция будет проверять, находится ли обновление
     * токена в процессе, и возвращать объект `RequestValidation.Invalid`, если это так.
     *
     * Если параметр `false`, функция просто возвращает объект `RequestValidation.Valid` с токеном
     * доступа, который был получен в результате обработки обновления токена.
     *
     * @param isNeedCheckRefresh Определяет, учитывать ли состояние обновления токена при валидации.
     * @return Поток объектов, представляющих результат валидации токена.
     */
    fun tokenObserver(isNeedCheckRefresh: Boolean): Flow<RequestValidation> = when {
        // transformLatest drops the token subscription as soon as the refresh flag turns true and
        // emits Invalid instead. When the flag returns to false, it subscribes to
        // accessTokenProcessor again, so requests resume with the refreshed token.
        isNeedCheckRefresh -> isRefreshInProgressState.transformLatest { isRefreshInProgress ->
            when {
                // Invalid is mapped to null downstream and filtered out, so a request waits here
                // until the refresh finishes rather than failing.
                isRefreshInProgress -> emit(RequestValidation.Invalid)
                else -> emitAll(accessTokenProcessor.map {
                    RequestValidation.Valid(it)
                })
            }
        }

        else -> accessTokenProcessor.map { RequestValidation.Valid(it) }
    }

    /**
     * Этот метод позволяет скачивать файлы с удаленного сервера.
     *
     * Он также предоставляет возможность настройки параметров запроса и слушателя загрузки для
     * отслеживания процесса загрузки.
     *
     * Метод возвращает ResultNet, который содержит статус загрузки и потенциальные ошибки.
     *
     * @param path Путь к файлу для скачивания.
     * @param filePath Путь для сохранения файла.
     * @param params Параметры запроса.
     * @param requestHeaders Заголовки запроса.
     * @param withAccessToken Нужно ли использовать токен доступа.
     * @param downloaderListener Слушатель загрузки для отслеживания процесса загрузки.
     * @return Результат загрузки в ResultNet.
     */
    suspend fun downloadAndSaveFile(
        path: Path,
        filePath: String,
        params: Map<String, Any?> = emptyMap(),
        requestHeaders: Map<String, String> = emptyMap(),
        withAccessToken: Boolean = false,
        downloaderListener: (suspend (Int) -> Unit)? = null
    ) = try {
        // The body is only readable inside execute's block, so the file is streamed to disk before
        // the response is released.
        downloadFileResponse(
            path = path,
            params = params,
            requestHeaders = requestHeaders,
            withAccessToken = withAccessToken,
            downloaderListener = downloaderListener
        ).execute { response ->
            if (response.status.isSuccess()) {
                readByteReadChannel(response.bodyAsChannel()) { bytes ->
                    FileWriter.writeToFile(path = filePath, content = bytes)
                }
                ResultNet<Unit>(statusCode = response.status.toStatusCode())
            } else {
                ResultNet<Unit>(
                    statusCode = response.status.toStatusCode(),
                    error = Exception("File not downloaded")
                )
            }
        }
    } catch (cancel: CancellationException) {
        throw cancel
    } catch (ex: Exception) {
        // Error statuses arrive here as ResponseException, so the status code comes from the
        // failed response. Other failures, such as I/O errors, get a null status code.
        onGetException<Unit>(ex)
    }

    // Читает канал частями по 4096 байт и передаёт каждую часть в [bytesChunk], пока канал не закроется
    private tailrec suspend fun readByteReadChannel(
        input: ByteReadChannel,
        bytesChunk: suspend (ByteArray) -> Unit
    ) {
        // isClosedForRead is true only once the channel is closed and all its bytes have been
        // consumed.
        if (input.isClosedForRead) return
        // Each pass takes at most 4096 bytes from the channel and hands them to bytesChunk before
        // the next read.
        input.readRemaining(limit = 4096).apply {
            while (!endOfInput) {
                bytesChunk(readBytes())
            }
        }
        // tailrec turns this recursion into a loop, so large files do not grow the stack.
        readByteReadChannel(input, bytesChunk)
    }

    /**
     * Подготавливает Ktor HttpStatement для скачивания файла.
     * С использованием [isNeedCheckRefresh] есть возможность контролировать блокировку концевой точки
     * для целей обновления токена.
     *
     * @param path Путь к файлу
     * @param params Параметры запроса
     * @param requestHeaders Заголовки запроса
     * @param withAccessToken Нужно ли использовать токен доступа
     * @param downloaderListener Слушатель загрузки
     * @return HttpStatement
     */
    suspend fun downloadFileResponse(
        path: Path,
        params: Map<String, Any?> = emptyMap(),
        requestHeaders: Map<String, String> = emptyMap(),
        withAccessToken: Boolean = false,
        downloaderListener: (suspend (Int) -> Unit)? = null,
        isNeedCheckRefresh: Boolean = true,
    ) = tokenObserver(
        isNeedCheckRefresh = isNeedCheckRefresh
    ).mapLatest {
        when (val tokenValidation = it) {
            is RequestValidation.Valid -> {
                val accessToken = tokenValidation.token

                // The statement is only built here. The caller executes it, so the token waiting
                // happens before any bytes are requested.
                val httpStatement = HttpStatement(
                    builder = HttpRequestBuilder().apply {
                        prepareRequest(
                            path = path,
                            requestType = RequestType.Get,
                            contentType = null,
                            timeoutInfo = null,
                            requestHeaders = requestHeaders,
                            params = params,
                            withAccessToken = withAccessToken,
                            logger = appLogger,
                            defaultHeaders = defaultHeaders,
                            hostUrl = hostUrl,
                            accessToken = accessToken
                        )

                        // The progress hook is attached only when a listener is given.
                        if (downloaderListener != null) onDownload { bytesSentTotal, contentLength ->
                            if (contentLength <= 0) return@onDownload
                            if (bytesSentTotal == contentLength && contentLength < MINIMUM_BYTES_FOR_PROGRESS) return@onDownload
                            // Percentage rounded to the nearest whole number, for example 2048 of
                            // 8192 bytes gives 25.
                            val progress = (bytesSentTotal * 100f / contentLength).roundToInt()
                            downloaderListener(progress)
                        }
                        // Set after prepareRequest so that a download is always a GET.
                        method = HttpMethod.Get
                    },
                    client = this.baseHttpClient
                )
                httpStatement
            }

            else -> null
        }
    }.filterNotNull().first()

    /**
     * Основная функция запроса, вызывающая API, используя [path], [requestType], [timeoutInfo],
     * [requestHeaders], [params], [withAccessToken] и возвращающая ResultNet.
     *
     * @param path путь/endpoint для запроса.
     * @param requestType тип запроса, например GET, POST, DELETE.
     * @param timeoutInfo информация о таймаутах  для запроса.
     * @param requestHeaders мапа заголовков для запроса.
     * @param params мапа параметров для запроса.
     * @param withAccessToken флаг, показывающий нужно ли использовать токен доступа.
     *
     * @return ResultNet результат запроса.
     */
    suspend inline fun <reified T> request(
        path: Path,
        requestType: RequestType = RequestType.Get,
        timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
        requestHeaders: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        withAccessToken: Boolean,
        isNeedCheckRefresh: Boolean = true
    ): ResultNet<T> {
        // контекст вызывающей корутины, по которому решается, пробрасывать ли отмену
        val coroutineContext = currentCoroutineContext()
        // first() ends the collection at the first non-null result. A request therefore runs once
        // per valid token, and it is restarted only if a newer token or refresh state arrives
        // before it completes.
        return tokenObserver(
            isNeedCheckRefresh = isNeedCheckRefresh
        ).mapLatest {
            when (val tokenValidation = it) {
                is RequestValidation.Valid -> {
                    val accessToken = tokenValidation.token

                    try {
                        HttpStatement(
                            builder = HttpRequestBuilder().apply {
                                prepareRequest(
                                    path = path, requestType = requestType,
                                    contentType = ContentType.Application.Json,
                                    timeoutInfo = timeoutInfo,
                                    requestHeaders = requestHeaders,
                                    params = params,
                                    withAccessToken = withAccessToken,
                                    logger = appLogger,
                                    defaultHeaders = defaultHeaders,
                                    hostUrl = hostUrl,
                                    accessToken = accessToken
                                )
                            },
                            client = this.baseHttpClient
                        ).execute()
                            .let { response ->
                                prepareResponse<T>(response)
                            }
                    } catch (cancel: CancellationException) {
                        // mapLatest cancels this block when a new token or refresh state arrives,
                        // and that surfaces here as a CancellationException. If the caller is
                        // still active, null is returned so filterNotNull skips it and the
                        // restarted block produces the result. If the caller itself was cancelled,
                        // the exception is rethrown so cancellation is not swallowed.
                        if (!coroutineContext.isActive) throw cancel
                        else null
                    } catch (ex: Exception) {
                        onGetException<T>(ex)
                    }
                }

                else -> null
            }
        }.filterNotNull().first()
    }

    /**
     * Основная функция загрузки файла, вызывающая API, используя [path], [byteReadChannel],
     * [contentType], [timeoutInfo], [requestHeaders], [params], [withAccessToken] и возвращающая ResultNet.
     *
     * @param path путь/endpoint для запроса.
     * @param byteReadChannel файл в формате ByteArray.
     * @param contentType MIME тип файла.
     * @param timeoutInfo информация о таймаутах  для запроса.
     * @param requestHeaders мапа заголовков для запроса.
     * @param params мапа параметров для запроса.
     * @param withAccessToken флаг, показывающий нужно ли использовать токен доступа.
     *
     * @return ResultNet результат запроса.
     */
    @OptIn(io.ktor.util.InternalAPI::class)
    suspend inline fun <reified T> uploadFile(
        path: Path,
        byteReadChannel: ByteArray,
        contentType: ContentType,
        requestType: RequestType = RequestType.Post(),
        timeoutInfo: RequestTimeout = RequestTimeout.Builder().build(),
        requestHeaders: Map<String, String> = emptyMap(),
        params: Map<String, Any?> = emptyMap(),
        withAccessToken: Boolean,
        isNeedCheckRefresh: Boolean
    ): ResultNet<T> {
        // контекст вызывающей корутины, по которому решается, пробрасывать ли отмену
        val coroutineContext = currentCoroutineContext()
        return tokenObserver(
            isNeedCheckRefresh = isNeedCheckRefresh
        ).mapLatest {
            when (val tokenValidation = it) {
                is RequestValidation.Valid -> {
                    val accessToken = tokenValidation.token

                    try {
                        val formData = formData {
                            val partHeaders = HeadersBuilder().apply {
                                append(
                                    HttpHeaders.ContentType,
                                    contentType.toString()
                                )
                                // The file name is built from the MIME type, for example image/png
                                // gives "filename=image.png".
                                append(
                                    HttpHeaders.ContentDisposition,
                                    "filename=${contentType.contentType}.${contentType.contentSubtype}"
                                )
                            }.build()
                            // The part name is the main MIME type, for example "image" for
                            // image/png.
                            append(
                                FormPart(
                                    key = contentType.contentType,
                                    value = byteReadChannel,
                                    headers = partHeaders
                                )
                            )
                        }

                        HttpStatement(
                            builder = HttpRequestBuilder().apply {
                                // POST and the multipart body are set before prepareUploadRequest
                                // adds the URL, headers, parameters and token.
                                method = HttpMethod.Post
                                setBody(MultiPartFormDataContent(formData))
                                bodyType = null

                                prepareUploadRequest(
                                    path = path,
                                    timeoutInfo = timeoutInfo,
                                    requestType = requestType,
                                    requestHeaders = requestHeaders,
                                    params = params,
                                    withAccessToken = withAccessToken,
                                    logger = appLogger,
                                    defaultHeaders = defaultHeaders,
                                    hostUrl = hostUrl,
                                    accessToken = accessToken
                                )
                            },
                            client = this.baseHttpClient
                        ).execute()
                            .let { response ->
                                prepareResponse<T>(response)
                            }
                    } catch (cancel: CancellationException) {
                        // Same rule as in request: a cancellation caused by mapLatest restarting
                        // yields null and the next emission is awaited, while cancellation of the
                        // caller is rethrown.
                        if (!coroutineContext.isActive) throw cancel
                        else null
                    } catch (ex: Exception) {
                        onGetException<T>(ex)
                    }
                }

                else -> null
            }
        }.filterNotNull().first()
    }

    /**
     * The status code is null unless the exception is a ResponseException.
     */
    fun <T> onGetException(
        exception: Exception
    ) = ResultNet<T>(
        statusCode = exception.toStatusCode(),
        error = exception
    )

    /**
     * Only ResponseException carries a response, so every other throwable maps to null.
     */
    private fun Throwable.toStatusCode() = (this as? ResponseException)?.response?.status?.toStatusCode()

    companion object {
        /**
         * Минимальное количество байт для отслеживания прогресса загрузки.
         */
        const val MINIMUM_BYTES_FOR_PROGRESS = 500
    }
}
