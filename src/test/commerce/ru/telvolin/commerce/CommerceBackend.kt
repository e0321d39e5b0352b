/*
 * Sends one HTTPS request to the ContentServer as the bearer token and turns the JSON reply into
 * the app's Response type; settle advances a TestScope's virtual clock. Every test class in this
 * package builds its roadmap input APIs from call and drives its roadmaps with settle. call uses
 * the server's own SSL context for this connection only, writes an optional JSON body, and reads
 * the success or error stream depending on the status.
 */
package ru.telvolin.commerce

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.ServerError
import ru.telvolin.books.response.Response
import stubs.server.content.ContentServer

/** The host app's side of the roadmaps in the tests: calls the content stand-in as the signed-in client [token]. */
class CommerceBackend(private val server: ContentServer, private val token: String = "client-1") {

    fun <T> call(method: String, path: String, body: JsonObject? = null, map: (JsonElement) -> T): Response<ServerData<T>> {
        // The path is appended after a slash, so callers pass it without a leading one, e.g.
        // "api/clients/coins".
        val connection = URL("${server.baseUrl}/$path").openConnection() as HttpsURLConnection
        connection.sslSocketFactory = server.sslContext.socketFactory
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Reading responseCode sends the request. A status of 400 or more, e.g. 404, reads
        // errorStream and yields Response.Error with the code "HTTP 404" and the text of
        // error.message. Any lower status passes the reply's data field through map.
        val status = connection.responseCode
        val answer = (if (status < 400) connection.inputStream else connection.errorStream)
            .reader().use { JsonParser.parseReader(it).asJsonObject }
        return if (status < 400) {
            Response.Success(ServerData(map(answer["data"])))
        } else {
            Response.Error(ServerError(answer["error"].asJsonObject["message"].asString, "HTTP $status"))
        }
    }
}

/** Runs the roadmaps' coroutines (they live in backgroundScope) through 10 s of virtual time. */
@OptIn(ExperimentalCoroutinesApi::class)
fun TestScope.settle() {
    // advanceTimeBy runs tasks due strictly before now + 10 000 ms; runCurrent then runs those due
    // exactly at the new time, so a delay of exactly 10 s still fires.
    advanceTimeBy(10_000)
    runCurrent()
}
