/*
 * Loads the user's appeals with one GET request to my-appeals/api/appeals, passing productId as
 * the serviceName query parameter, and maps the returned DTO list to AppealItems. A
 * NetworkException on the first call triggers one token request and one repeat of the same
 * request; any other error, or the repeat's result, is returned as is.
 */
package ru.telvolin.support_chat

import okhttp3.Request
import ru.telvolin.support_chat.data.network.dto.AppealDto

/**
 * Network data source for user appeals. It loads the raw network representation of all appeals and maps
 * it to the [List] of [AppealItem]s.
 */
internal class AppealsNetworkApi(
    private val appealsApi: AppealsApi,
    private val mapper: UserAppealItemMapper
) : DataSource<List<AppealItem>>, AppealsApiContract {

    override fun provideState(): HistoryResult = load()

    override fun load(): ApiCallResult<List<AppealItem>> {
        appealsApi.logger?.d(message = "Appeals Api: load appeals", tag = "AppealsNetworkApi")

        val request = Request.Builder()
            .url(
                appealsApi.urlProvider.newUrlBuilder()
                    .addPathSegment("my-appeals")
                    .addPathSegment("api")
                    .addPathSegment("appeals")
                    .addQueryParameter("serviceName", appealsApi.productId)
                    .build()
            )
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .get()
            .build()

        // Declared var so the retry below can replace the first result.
        var result: ApiCallResult<List<AppealDto>> = appealsApi.fetchAppeals(request)
        if (result is ErrorResult) {
            if (result.exception is NetworkException) {
                appealsApi.idTokenRepository.getToken(true)
                result = appealsApi.fetchAppeals(request)
            }
        }

        // Errors pass through unmapped; only successful data reaches the mapper.
        return when (result) {
            is ApiCallResult.Success -> {
                ApiCallResult.Success(mapper.map(result.data))
            }
            is ErrorResult -> {
                result
            }
        }
    }
}
