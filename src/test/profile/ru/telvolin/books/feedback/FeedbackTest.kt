/*
 * Builds the feedback view model through DaggerFeedbackComponent with an InputFeedbackApi whose
 * sendFeedback posts the form as JSON over HTTPS. The target is a ContentServer started for each
 * test instance and closed after it. Tests set subject, comment, email and phone, let the main
 * looper run, press send, then poll until a notification arrives or validation errors appear. The
 * server records each posted body in feedbacks, which tests read to check what was sent.
 * Notifications the view model sends are collected in a list rather than shown.
 */
package ru.telvolin.books.feedback

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import javax.net.ssl.HttpsURLConnection
import java.net.URL
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.entity.pojo.feedback.FeedbackSubject
import ru.telvolin.books.feedback.di.DaggerFeedbackComponent
import ru.telvolin.books.feedback.di.api.FeedbackDependencies
import ru.telvolin.books.feedback.di.api.InputFeedbackApi
import ru.telvolin.books.response.Response
import ru.telvolin.books.ui.compose.utils.UiText
import ru.telvolin.clew.modo.Clew
import stubs.server.content.ContentServer

/** The feedback form (FeedbackComponent → FeedbackViewModel) sending to api/feedback of the content stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedbackTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own server and an empty feedbacks
     * list.
     */
    private val server = ContentServer().start()
    private val notifications = mutableListOf<Notification>()

    private val inputApi = object : InputFeedbackApi {
        override suspend fun getUserPhone() = ""
        override suspend fun isUserLogin() = false
        override fun observeLogin(): Flow<Boolean> = flowOf(false)
        override suspend fun sendNotification(notification: Notification) { notifications += notification }
        override suspend fun sendFeedback(comment: String, email: String, phone: String, questionTypeId: FeedbackSubject): Response<Boolean> {
            // The body carries the four form values; the subject is the enum's name, which the
            // tests compare with "CONTENT".
            val body = JsonObject().apply {
                addProperty("comment", comment)
                addProperty("email", email)
                addProperty("phone", phone)
                addProperty("subject", questionTypeId.name)
            }
            val connection = URL(server.baseUrl + "/api/feedback").openConnection() as HttpsURLConnection
            connection.sslSocketFactory = server.sslContext.socketFactory
            connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { host, _ -> host == "127.0.0.1" }
            connection.requestMethod = "POST"
            connection.setRequestProperty("Content-Type", "application/json")
            connection.doOutput = true
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
            // Any status of 400 or more becomes Response.Error carrying the code, without reading
            // the body.
            if (connection.responseCode >= 400) return Response.Error(IllegalStateException("HTTP ${connection.responseCode}"))
            val answer = connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }
            // The success value is true when the answer's data field is a JSON object and false
            // for any other JSON value there.
            return Response.Success(answer["data"].isJsonObject)
        }
    }

    private val viewModel = DaggerFeedbackComponent.factory().create(object : FeedbackDependencies {
        // The clew's reducer returns the state unchanged and its callback does nothing.
        override val clew = Clew({ _, state -> state }, {})
        override val composeClew = ComposeClew(emptyList())
        override val inputFeedBackApi: InputFeedbackApi = inputApi
    }).feedbackViewModelFactory().create(UiText.DynamicText("thanks"), false)

    @After
    fun tearDown() = server.close()

    /**
     * Polls for up to 10 s of wall time, running due main-looper work between sleeps. The last
     * assertTrue checks the condition once more, so one met on the final pass still passes.
     */
    private fun awaitThat(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun feedbackIsSentToTheServer() {
        viewModel.setSelectedSubject(FeedbackSubject.CONTENT)
        viewModel.onCommentChanged("The reader freezes on chapter 3")
        viewModel.onEmailChanged("reader@example.org")
        // Runs work the setters posted to the main looper before the send is triggered.
        ShadowLooper.idleMainLooper()
        viewModel.onSendClick()

        // Sending ends with a notification, so its arrival marks the end of the request; the first
        // one must be a success.
        awaitThat { notifications.isNotEmpty() }
        assertTrue(notifications.first() is Notification.Success)
        assertEquals("CONTENT", server.feedbacks.single()["subject"].asString)
        assertEquals("The reader freezes on chapter 3", server.feedbacks.single()["comment"].asString)
    }

    @Test
    fun pastedPhoneIsSentAsItsTenDigitsAfterTheCountryCode() {
        viewModel.setSelectedSubject(FeedbackSubject.CONTENT)
        viewModel.onCommentChanged("The reader freezes on chapter 3")
        viewModel.onEmailChanged("reader@example.org")
        viewModel.onPhoneChanged("+7 (912) 345-67-89")
        ShadowLooper.idleMainLooper()
        viewModel.onSendClick()

        awaitThat { notifications.isNotEmpty() }
        // From "+7 (912) 345-67-89" only the digits are kept: 7, 912, 345, 67 and 89 give
        // "79123456789".
        assertEquals("79123456789", server.feedbacks.single()["phone"].asString)
    }

    @Test
    fun emptyFeedbackIsRefused() {
        // No subject or comment is set and the email is malformed, so both the comment and the
        // email errors show.
        viewModel.onEmailChanged("not an email")
        ShadowLooper.idleMainLooper()
        viewModel.onSendClick()

        awaitThat { viewModel.commentErrorState.value == ValidationErrorState.SHOW }
        assertEquals(ValidationErrorState.SHOW, viewModel.emailErrorState.value)
        // The refusal comes before any request or notification.
        assertTrue(server.feedbacks.isEmpty())
        assertTrue(notifications.isEmpty())
    }
}
