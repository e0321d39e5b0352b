package ru.telvolin.books.octopus.network.remote

import io.ktor.client.call.body
import io.ktor.client.request.prepareRequest
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import ru.telvolin.books.octopus.network.client.KtorClient
import ru.telvolin.books.octopus.network.client.Path
import ru.telvolin.books.octopus.network.client.RequestValidation
import ru.telvolin.books.octopus.network.client.ResponseInfoNet
import ru.telvolin.books.octopus.network.entity.response.base.BaseResponseNet
import ru.telvolin.books.octopus.network.entity.response.base.ResultNet
import ru.telvolin.books.octopus.network.entity.response.base.toStatusCode
import ru.telvolin.books.octopus.network.entity.response.feed.PileModelNet
import ru.telvolin.books.octopus.network.tools.RequestTimeout
import ru.telvolin.books.octopus.network.tools.RequestType
import ru.telvolin.books.octopus.network.tools.prepareRequest

// Набор для преобразования ошибок, исключений и т.п. в унифицированную ошибку - ResultNet

/**
 * Выполнения валидированного запроса.
 *
 * @param context - короутина вызываемой функции -> начатого запроса
 * @param path - адрес конечной точки до сервера
 * @param requestType - тип для HTTP запроса
 * @param timeoutInfo - информация о таймаутах запроса
 * @param requestHeaders - заголовки для запроса
 * @param params - параметры переданные в запросе
 * @param withAccessToken - признак авторизации запроса
 * @param validation - состояние и результат проверки авторизационных данных
 *
 * @return - результат завершения запроса
 * */
internal suspend fun KtorClient.kidsCollectionValidated(
    context: CoroutineContext,
    path: Path,
    requestType: RequestType,
    timeoutInfo: RequestTimeout,
    requestHeaders: Map<String, String>,
    params: Map<String, String>,
    withAccessToken: Boolean,
    validation: RequestValidation
): ResultNet<PileModelNet>? {

    // 0. Если доступ к аккаунту ещё не получен, или невозможно восстановить доступ к аккаунту - лучше ничего не делать
    val accessToken = (validation as? RequestValidation.Valid)?.token ?: return null

    return try {
        // 1. запрос
        val response = baseHttpClient.prepareRequest {
            prepareRequest(
                path, requestType, ContentType.Application.Json, timeoutInfo,
                requestHeaders, params, withAccessToken,
                appLogger, defaultHeaders, hostUrl, accessToken
            )
        }.execute()

        // Both timestamps are GMTDate values in epoch milliseconds.
        val requestTime = response.requestTime.timestamp // Время отправки запроса.
        val responseTime = response.responseTime.timestamp // Время получения ответа.

        // 2. результат завершения запроса в унифицированной обёртке
        runCatching {
            val statusCode = response.status.toStatusCode()
            // If reading or parsing the body throws, getOrElse keeps the status together with the
            // exception, and no analytics is sent.
            val body: BaseResponseNet<PileModelNet>? = response.body()
            ResultNet(statusCode, body).also {
                // Аналитикой отрапортовать
                val url = response.request.url.toString()
                // Duration in milliseconds: sent at 1000 and received at 1250 gives 250.
                val timeResponse = responseTime - requestTime
                // Reported only after the body was parsed. If this call throws, the result becomes
                // the error variant as well.
                onSuccessResponse(ResponseInfoNet(url, timeResponse))
            }
        }.getOrElse { ex ->
            ResultNet(response.status.toStatusCode(), null, ex)
        }
    } catch (ex: CancellationException) {
        // Отмена вызывающей короутины пробрасывается дальше
        if (!context.isActive) throw ex
        // The caller is still active, so the cancellation ended only this attempt. Null lets the
        // flow wait for the next validation instead of failing.
        null
    } catch (ex: Exception) {
        // Any other failure, for example while building or sending the request, is turned into the
        // result by onGetException.
        onGetException(ex)
    }
}
