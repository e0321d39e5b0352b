/*
 * Builds a POST from the app data, events and params, sends it through a NetworkService using the
 * caller's timeout, and parses the body into a PollResponse. I/O failures go straight to
 * doOnError.
 */
package com.ru.stream.mtsquestionnaire.data.network.services

import com.ru.stream.mtsquestionnaire.common.TnpsLogger
import com.ru.stream.mtsquestionnaire.data.models.AppData
import com.ru.stream.mtsquestionnaire.data.models.PollToShow
import com.ru.stream.mtsquestionnaire.data.network.common.ResponseParser
import com.ru.stream.mtsquestionnaire.data.network.requests.PollRequest
import com.ru.stream.mtsquestionnaire.data.network.responses.PollResponse
import com.ru.stream.mtsquestionnaire.domain.entity.TnpsError

internal class PollServiceImpl(logger: TnpsLogger?): PollService
{
    override fun getPoll(
        appData: AppData,
        events: List<String>,
        params: Map<String, Any?>,
        requestTimeout: Long,
        doOnSuccess: (PollToShow) -> Unit,
        doOnError: (TnpsError) -> Unit)
    {
        // A fresh NetworkService is made for each call, so requestTimeout, in seconds, applies to
        // this request alone.
        PollRequest(appData, events, params).makePostRequest().let { request ->
            NetworkService(null, requestTimeout).execute(request, onResponse = { response ->
                ResponseParser().parseResponse(response, PollResponse::class.java)
                    .also { pollResponse ->
                        val poll = pollResponse?.poll
                        // An unparsable body and a reply without a "poll" key both end here, so
                        // the caller gets ParserError and never a null poll.
                        if (poll == null)
                            doOnError(TnpsError.ParserError())
                        else
                            doOnSuccess(poll)
                    }
            }, onFailure = doOnError)
        }
    }
}
