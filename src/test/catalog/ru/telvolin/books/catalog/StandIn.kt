/*
 * Shared helpers for the catalogue tests. StandIn starts the content server once and reaches it
 * two ways: through the app's octopus client for modules that use the app's interactors, and
 * through call for apps that build their responses themselves from its JSON. toBook maps one
 * server book to the catalogue item. noop builds reflective proxies for dependencies a test does
 * not exercise, with named answers where it needs one. awaitMain runs the main looper until a view
 * model reaches the state a test waits for.
 */
package ru.telvolin.books.catalog

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.WildcardType
import java.net.URL
import java.time.Duration
import javax.net.ssl.HttpsURLConnection
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.BaseBookItemCollection
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.octopus.Octopus
import ru.telvolin.books.octopus.OctopusBuilder
import ru.telvolin.books.octopus.OctopusNetworkConfig
import ru.telvolin.books.response.Response
import stubs.server.content.ContentServer

/** The content stand-in, reached over HTTPS the way the catalogue's input APIs reach the content API. */
object StandIn {
    /**
     * Started when StandIn is first used and shared by every test after that in the run.
     */
    val server: ContentServer = ContentServer().start()

    /** The app's octopus client pointed at the stand-in; one per run, as the app holds one. */
    val octopus: Octopus by lazy {
        // Built lazily, because it needs the application context, which exists only while a
        // Robolectric test runs.
        OctopusBuilder(ApplicationProvider.getApplicationContext()).apply {
            // Every request goes to the server's base URL.
            data.hostProcessor = { server.baseUrl }
            // The OkHttp client uses the server's own SSL context and trust manager, so its
            // certificate is accepted.
            data.networkConfig = OctopusNetworkConfig(
                OkHttpClient.Builder().sslSocketFactory(server.sslContext.socketFactory, server.trustManager).build(),
            )
        }.build()
    }

    /** The `data` of the answer to [path]; a POST when [body] is given. */
    suspend fun call(path: String, body: JsonObject? = null): JsonElement = withContext(Dispatchers.IO) {
        val connection = URL(server.baseUrl + path).openConnection() as HttpsURLConnection
        connection.sslSocketFactory = server.sslContext.socketFactory
        connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
        // With a body the request becomes a POST with a JSON body; without one it stays a GET.
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Any status other than 200 throws IllegalStateException naming the code and path.
        if (connection.responseCode != 200) error("${connection.responseCode} for $path")
        // Only the data member of the top-level JSON object is returned.
        connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject["data"] }
    }

    /**
     * Builds a request body. Lists become arrays of Int, so non-Int elements throw
     * ClassCastException; numbers and strings become properties; null and other types are dropped.
     * E.g. query("genreIds" to listOf(2), "page" to 0) gives {"genreIds":[2],"page":0}.
     */
    fun query(vararg pairs: Pair<String, Any?>) = JsonObject().apply {
        pairs.forEach { (key, value) ->
            when (value) {
                is List<*> -> add(key, com.google.gson.JsonArray().apply { value.forEach { add(it as Int) } })
                is Number -> addProperty(key, value)
                is String -> addProperty(key, value)
            }
        }
    }
}

/** The wish lists of a signed-out user: nothing is wished. */
val noWishes = kotlinx.coroutines.flow.flowOf(emptyMap<Int, ru.telvolin.books.entity.pojo.WishState>())

/**
 * Wraps data as the successful server answer that input APIs return.
 */
fun <T> ok(data: T): Response<ServerData<T>> = Response.Success(ServerData(data))

/** A stand-in book as the app's catalogue item. */
fun JsonObject.toBook() = BaseBookItemCollection(
    id = this["id"].asInt,
    title = this["title"].asString,
    contentType = if (this["contentTypeId"].asInt == 2) ContentType.AUDIO else ContentType.BOOK,
    catalogId = this["catalogId"].asInt,
    fileType = FileType.entries.first { it.id == this["fileTypeId"].asInt },
    stars = 0f,
    authors = this["authors"].asJsonArray.map { BasePersonModel(it.asJsonObject["id"].asInt) },
    badges = emptyList(),
    relations = emptyList(),
    imageUrl = ImageUrlModel(),
    access = ContentAccessModel(),
    liveImageUrl = null,
    canSell = false,
)

/** An implementation of [T] whose members do nothing (empty flows, false, zero, Unit, null) but those [answers] names. */
inline fun <reified T> noop(vararg answers: Pair<String, Any>): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        val continuation = args?.lastOrNull() as? Continuation<*>
        // A suspend method gets a Continuation<? super R> as its last argument, so R is taken from
        // that lower bound and reduced to its raw class. E.g. suspend fun f(): List<X> gives List.
        val type = if (continuation != null) {
            val arg = (method.genericParameterTypes.last() as ParameterizedType).actualTypeArguments[0]
            ((arg as? WildcardType)?.lowerBounds?.firstOrNull() ?: arg).let { (it as? ParameterizedType)?.rawType ?: it }
        } else {
            // A plain method is matched on its declared return type.
            method.returnType
        }
        when {
            // A named answer wins over every default, and the first pair with that name is used.
            answers.any { it.first == method.name } -> answers.first { it.first == method.name }.second
            // equals and hashCode go by identity, so two proxies are equal only when they are the
            // same object.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            method.name == "toString" -> T::class.java.simpleName
            // Flows are returned empty, so collectors just finish.
            type == Flow::class.java -> emptyFlow<Any>()
            type == java.lang.Boolean::class.java || type == java.lang.Boolean.TYPE -> false
            type == java.lang.Integer::class.java || type == Integer.TYPE -> 0
            type == List::class.java -> emptyList<Any>()
            type == Void.TYPE || type == Unit::class.java -> Unit
            else -> null
        }
    }
)

/** Runs the main looper (and its clock) until [done] holds, as the app's view models run on Main. */
fun awaitMain(what: String, done: () -> Boolean) {
    // Up to 300 rounds, each moving the looper clock 100 ms, so up to 30 s of looper time plus
    // about 6 s of real sleep.
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Checked after each idle, so it returns as soon as the state is reached.
        if (done()) return
        // Lets IO-thread work, such as HTTP calls, progress before the looper runs again.
        Thread.sleep(20)
    }
    // Fails the test with the awaited name once all rounds have passed.
    fail("timed out waiting for $what")
}
