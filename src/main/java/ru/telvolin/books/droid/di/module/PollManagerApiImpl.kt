/*
 * Supplies the poll SDK with user and device data: a flow that emits the phone number each time
 * auth changes, and a snapshot of app, device and OS details that is rebuilt on each request.
 */
package ru.telvolin.books.droid.di.module

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.telvolin.books.core.utils.getAndroidId
import ru.telvolin.books.core.utils.getSysVersion
import ru.telvolin.books.droid.source.proxy.AuthProxy
import ru.telvolin.books.droid.utils.getAppVersionName
import ru.telvolin.books.entity.pojo.getMsisdn
import ru.telvolin.books.poll.PollData
import ru.telvolin.books.poll.PollManagerApi

class PollManagerApiImpl(
    private val authProxy: AuthProxy,
    private val context: Context
) : PollManagerApi {

    override fun onMsisdnChanged(): Flow<String?> {
        // Each auth emission is mapped to its msisdn as a string; a null auth or a null msisdn
        // gives null.
        return authProxy.observeAuth().map { it?.msisdn?.toString() }
    }

    override suspend fun getPollData(): PollData {
        // Every field is read fresh on each call; when there is no auth, the msisdn is an empty
        // string rather than null.
        return PollData(
            applicationId = "showcase_bc9ac135-6303-4835-a506-ce8b502f33be",
            token = context.getAndroidId(),
            msisdn = authProxy.getAuth()?.getMsisdn() ?: "",
            operationSystem = "Android",
            operationSystemVersion = getSysVersion(),
            releaseVersion = getAppVersionName()
        )
    }

}
