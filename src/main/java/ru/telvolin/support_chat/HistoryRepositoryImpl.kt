package ru.telvolin.support_chat

private const val TAG = "HistoryNetworkApi"

internal class HistoryRepositoryImpl(
    private val api: ChatStateHolder,
    private val mapper: MessageMapper2
) : SessionProvider2 {
    override fun getSessionByKey(lastLoadedMessageId: String): ResultWrapper<HistorySuccess2> {
        val message = if (api.isCancelled) {
            // Once an empty page has arrived, isCancelled stays true and later pages return empty
            // without a request until getSession resets it.
            HistorySuccess(emptyList())
        } else {
            val request = api.buildRequest(lastLoadedMessageId)
            var result = api.fetchHistory(request)
            // On AuthError the token is refreshed once with force and the same request is retried
            // once.
            if (result is Failure && result.data is AuthError) {
                api.idTokenRepository.refreshToken(true)
                result = api.fetchHistory(request)
            }
            if (result is HistorySuccess && result.data.isEmpty()) {
                api.isCancelled = true
            }
            result
        }
        return when (message) {
            is Failure -> message
            is HistorySuccess -> mapper.map(message.data).let { HistorySuccess(it) }
        }
    }

    override fun getSession(): ResultWrapper<HistorySuccess2> {
        api.logger?.d(null, "CHAT Api: loadHistory", TAG)
        // This resets the end-of-history flag so paging by key works again.
        api.isCancelled = false
        val request = api.buildRequest(null)
        var result = api.fetchHistory(request)
        if (result is Failure && result.data is AuthError) {
            api.idTokenRepository.refreshToken(true)
            result = api.fetchHistory(request)
        }
        val message = when (result) {
            is Failure -> result
            is HistorySuccess -> mapper.map(result.data).let { HistorySuccess(it) }
        }
        return message
    }
}
