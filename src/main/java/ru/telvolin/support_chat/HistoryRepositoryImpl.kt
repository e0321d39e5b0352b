/*
 * Loads chat history pages through HistoryNetworkApi and maps their payload DTOs with
 * HistoryMessageMapper. getSession clears the api's cancelled flag and loads the first page;
 * getSessionByKey loads the page after a message id and sets the flag on an empty page, which ends
 * paging.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.data.network.dto.PayloadDto

private const val TAG = "HistoryNetworkApi"

internal class HistoryRepositoryImpl(
    private val api: HistoryNetworkApi,
    private val mapper: HistoryMessageMapper
) : HistoryRepository {
    override fun getSessionByKey(lastLoadedMessageId: String): AbstractValueSupplier {
        // After an empty page, later calls skip the request and return an empty mapped list.
        val message = if (api.cancelled) {
            SuccessResult(emptyList<PayloadDto>())
        } else {
            val request = api.buildRequest(lastLoadedMessageId)
            var result = api.fetchHistory(request)
            // A NetworkException triggers one token refresh and one retry with the same request; a
            // second failure is returned unchanged.
            if (result is ErrorResult && result.exception is NetworkException) {
                api.idTokenRepository.getToken(true)
                result = api.fetchHistory(request)
            }
            if (result is SuccessResult && (result.data as List<*>).isEmpty()) {
                api.cancelled = true
            }
            result
        }
        return when (message) {
            is ErrorResult -> message
            is SuccessResult -> @Suppress("UNCHECKED_CAST") SuccessResult(mapper.map(message.data as List<PayloadDto>))
            else -> message
        }
    }

    override fun getSession(): AbstractValueSupplier {
        api.logger?.d(null, "CHAT Api: loadHistory", TAG)
        // Clearing the flag lets getSessionByKey page again after a new first load.
        api.cancelled = false
        val request = api.buildRequest(null)
        var result = api.fetchHistory(request)
        if (result is ErrorResult && result.exception is NetworkException) {
            api.idTokenRepository.getToken(true)
            result = api.fetchHistory(request)
        }
        val message = when (result) {
            is ErrorResult -> result
            is SuccessResult -> @Suppress("UNCHECKED_CAST") SuccessResult(mapper.map(result.data as List<PayloadDto>))
            else -> result
        }
        return message
    }
}
