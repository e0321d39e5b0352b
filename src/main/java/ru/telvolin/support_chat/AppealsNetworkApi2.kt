package ru.telvolin.support_chat

import okhttp3.HttpUrl
import okhttp3.Request
import ru.telvolin.support_chat.publicapi.settings.ChatUrl

/**
 * Network data source for user appeals. It loads the raw network representation of all appeals and maps
 * it to the [List] of [AppealItem]s.
 */
internal class AppealsNetworkApi(
    private val appealsApi: AppealsApi,
    private val mapper: UserAppealItemMapper
) : DataSource<List<AppealItem>> {

    override fun load(): ApiCallResult<List<AppealItem>> {
        appealsApi.logger?.d(message = "Appeals Api: load appeals", tag = "AppealsNetworkApi")
        val baseUrl = when (appealsApi.urlProvider.chatUrl) {
            ChatUrl.MOCK -> "mock.online-chat.example"
            ChatUrl.DEV -> "dev.online-chat.example"
            ChatUrl.DEMO -> "demo.online-chat.example"
            ChatUrl.STAGE -> "stage.online-chat.example"
            // A null chatUrl falls back to the production host.
            ChatUrl.PROD, null -> "support.example"
        }

        // The request is built once and reused for the retry, so both attempts use the same URL
        // and headers.
        val request = Request.Builder()
            .url(
                HttpUrl.Builder()
                    .scheme("https")
                    .host(baseUrl)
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

        var result: ApiCallResult<List<AppealResponse>> = appealsApi.fetchAppeals(request)
        if (result is ApiCallResult.Error) {
            // Only a NetworkException triggers a forced token refresh and a single retry. Other
            // errors are returned at once.
            if (result.exception is NetworkException) {
                appealsApi.idTokenRepository.refresh(true)
                // The retry's outcome is final, even if it fails again.
                result = appealsApi.fetchAppeals(request)
            }
        }

        return when (result) {
            is ApiCallResult.Success -> {
                // Only a success is mapped. An error is passed back unchanged.
                ApiCallResult.Success(mapper.map(result.data))
            }
            is ApiCallResult.Error -> {
                result
            }
        }
    }
}
