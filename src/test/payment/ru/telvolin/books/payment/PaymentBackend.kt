package ru.telvolin.books.payment

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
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

/** The host app's side of the payment screens in the tests: calls the commerce stand-in as the signed-in client [token]. */
class PaymentBackend(private val baseUrl: String, private val token: String = "client-1") {

    fun <T> call(method: String, path: String, body: JsonObject? = null, map: (JsonElement) -> T): Response<ServerData<T>> {
        val connection = URL(baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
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

    /** One subscription of api/subscriptions in the app's model. */
    fun subscription(item: JsonObject) = Subscription(
        null,
        item["billingTypes"].asJsonArray.map { id -> BillingTypeEnum.entries.first { it.id == id.asInt } }
            .map { BillingType(it, it.name, it.name) },
        "", item["id"].asInt, emptyList(), item["name"].asString, emptyList(),
        Price("₽", item["price"].asFloat, "${item["price"].asInt} ₽"), null, "",
        TrialDays("${item["trialDays"].asInt} days", item["trialDays"].asInt), null, false, null, null, "", true,
    )

    /** The client's own subscription for an item of api/subscriptions the stand-in marks active (paid), else null. */
    fun clientSubscription(item: JsonObject): ClientSubscription? = if (!item["isActive"].asBoolean) null else {
        val billing = BillingTypeEnum.entries.first { it.id == item["billingTypes"].asJsonArray.first().asInt }
        ClientSubscription(
            "", 0, BillingType(billing, billing.name, billing.name), "", 0, "", 0,
            Status("", StatusTypeEnum.ACTIVE, "Active"), item["id"].asInt, item["id"].asInt, "", 0, "", 0, null, null,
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
