package ru.telvolin.books.payment

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.ServerError
import ru.telvolin.books.entity.pojo.subscriptions.BillingType
import ru.telvolin.books.entity.pojo.subscriptions.BillingTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.ClientSubscription
import ru.telvolin.books.entity.pojo.subscriptions.Price
import ru.telvolin.books.entity.pojo.subscriptions.Status
import ru.telvolin.books.entity.pojo.subscriptions.StatusTypeEnum
import ru.telvolin.books.entity.pojo.subscriptions.Subscription
import ru.telvolin.books.entity.pojo.subscriptions.TrialDays
import ru.telvolin.books.entity.pojo.subscriptions.styles.StyleOptionsClientSubscription
import ru.telvolin.books.response.Response
import stubs.server.content.ContentServer

/** The host app's side of the payment screens in the tests: calls the content stand-in as the signed-in client [token]. */
class PaymentBackend(private val server: ContentServer, private val token: String = "client-1") {

    fun <T> call(method: String, path: String, body: JsonObject? = null, map: (JsonElement) -> T): Response<ServerData<T>> {
        val connection = URL("${server.baseUrl}/$path").openConnection() as HttpsURLConnection
        connection.sslSocketFactory = server.sslContext.socketFactory
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val status = connection.responseCode
        val answer = (if (status < 400) connection.inputStream else connection.errorStream)
            .reader().use { JsonParser.parseReader(it).asJsonObject }
        return if (status < 400) {
            Response.Success(ServerData(map(answer["data"])))
        } else {
            Response.Error(ServerError(answer["error"].asJsonObject["message"].asString, "HTTP $status"))
        }
    }

    /** The subscription of an item of api/subscriptions (or of a subscription offer) in the app's model. */
    fun subscription(item: JsonObject): Subscription {
        val sub = item.getAsJsonObject("subscription")
        val price = sub.getAsJsonObject("price")
        val trial = sub.getAsJsonObject("trialDays")
        return Subscription(
            null,
            sub["billingTypes"].asJsonArray.map { it.asJsonObject }.map { type ->
                BillingType(BillingTypeEnum.entries.first { it.id == type["id"].asInt }, type["name"].asString, type["text"].asString)
            },
            "", sub["id"].asInt, emptyList(), sub["name"].asString, emptyList(),
            Price(price["symbol"].asString, price["value"].asFloat, price["text"].asString), null, "",
            TrialDays(trial["text"].asString, trial["value"].asInt), null, false, null, null, "", true,
        )
    }

    /**
     * The client's own subscription of an item of api/subscriptions or api/clients/subscriptions (present while paid),
     * else null; null as well, as the app's mapper gives it, without its status id or style options.
     */
    fun clientSubscription(item: JsonObject): ClientSubscription? = item.getAsJsonObject("clientSubscription")?.takeIf { it.has("styleOptions") }?.let { own ->
        val status = StatusTypeEnum.entries.firstOrNull { it.id == own.getAsJsonObject("status")["id"]?.asInt } ?: return@let null
        val type = own.getAsJsonObject("billingType")
        val billing = BillingTypeEnum.entries.first { it.id == type["id"].asInt }
        ClientSubscription(
            "", 0, BillingType(billing, type["name"].asString, type["text"].asString), "", 0, "", 0,
            Status("", status, "Active"), own["id"].asInt, own["subscriptionId"].asInt, "", 0, "", 0, null, null,
            StyleOptionsClientSubscription(false, true, false, false, "", false),
        )
    }
}

/** Waits for conditions the screens' controllers reach on their own threads. */
object Awaiting {
    /** Waits up to 20 s for [condition], idling the main looper in between. */
    fun awaitThat(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "condition not reached in 20 s" }
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
    }
}
