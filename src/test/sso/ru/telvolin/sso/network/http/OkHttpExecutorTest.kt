package ru.telvolin.sso.network.http

import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OkHttpExecutorTest {

    @Test
    fun postWithoutBodyAnswersFailureInsteadOfThrowing() {
        val response = OkHttpExecutor(OkHttpClient()).execute(HttpRequest("POST", "https://127.0.0.1:1/none", emptyMap()))

        assertEquals(HttpResponse(), response)
    }
}
