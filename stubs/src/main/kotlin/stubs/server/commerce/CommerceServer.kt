package stubs.server.commerce

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Stand-in for the app backend's commerce API (promo codes, subscriptions, offers, coins, wallet, purchase sessions) on 127.0.0.1.
 *
 * Answers from stubs/commerce/commerce.json with per-client state kept by bearer token. It is billing: a
 * subscription or a purchase session stays unpaid, so it grants no access, unless code among the tests
 * switches [paid] on. Paths and bodies follow the octopus clients (PromoCodeClient, PaymentClient);
 * answers are wrapped as `{"data": ..., "information": ...}` or `{"error": ...}`.
 */
class CommerceServer(port: Int = 0) : Closeable {

    /** Test-only: when true, subscriptions and purchase sessions are paid. */
    @Volatile
    var paid: Boolean = false

    /** Number of requests answered, by path. */
    val hits = ConcurrentHashMap<String, Int>()

    private val data: JsonObject = javaClass.getResourceAsStream("/stubs/commerce/commerce.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val clients = ConcurrentHashMap<String, Client>()
    private val ids = AtomicInteger(1000)
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    fun start(): CommerceServer {
        server.createContext("/") { exchange -> exchange.use { route(it) } }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /** The state of one client: its coins, purchases, redeemed codes and subscriptions. */
    private inner class Client {
        var coins = data["coinsOnSignUp"].asInt
        val purchased = mutableSetOf<Int>()
        val redeemed = mutableSetOf<String>()
        val subscriptions = mutableListOf<JsonObject>()
        val sessions = mutableMapOf<String, Int>()
        var wallet: JsonObject? = null
    }

    private class Failure(val status: Int, message: String) : Exception(message)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        hits.merge(path, 1, Int::plus)
        val params = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }
            ?.let { JsonParser.parseString(it).asJsonObject } ?: JsonObject()
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim().orEmpty()
        val method = exchange.requestMethod
        val segments = path.removePrefix("/api/").split('/')
        try {
            if (token.isEmpty() && segments.first() in setOf("clients", "wallet")) throw Failure(401, "Sign in required")
            val client = clients.getOrPut(token) { Client() }
            val answer: JsonElement = synchronized(client) {
                when {
                    segments.size == 3 && segments[0] == "promocode" && segments[1] == "check" ->
                        checkPromoCode(client, URLDecoder.decode(segments[2], "UTF-8"))
                    path == "/api/promocode/redeem" && method == "POST" -> redeem(client, body.string("promoCode"))
                    path == "/api/subscriptions" -> subscriptions(client)
                    path == "/api/subscriptions/check" -> checkSubscription(client, params.int("subscriptionId"), params.int("billingTypeId"))
                    path == "/api/clients/subscriptions" && method == "POST" ->
                        subscribe(client, params.int("subscriptionId"), params.int("billingTypeId"))
                    path == "/api/clients/subscriptions" -> JsonArray().apply { client.subscriptions.forEach { add(it) } }
                    path == "/api/clients/coins" -> JsonObject().apply {
                        addProperty("balance", client.coins)
                        addProperty("totalCoins", client.coins)
                        addProperty("isFrozen", false)
                    }
                    path == "/api/clients/subscriptions/tariffication" && method == "PUT" ->
                        tariffication(client, params.int("subscriptionId"))
                    segments.size == 3 && segments.take(2) == listOf("clients", "offers") ->
                        offer(client, segments[2].toIntOrNull() ?: throw Failure(400, "Bad book id"))
                    path == "/api/wallet/registerlink" -> JsonPrimitive(
                        "${baseUrl}wallet/register?theme=${if (params["isDark"] == "true") "dark" else "light"}",
                    )
                    path == "/api/wallet/save" && method == "POST" -> saveWallet(client, body)
                    segments.size == 4 && segments.take(3) == listOf("clients", "purchases", "coins") && method == "POST" ->
                        purchaseByCoins(client, segments[3].toIntOrNull() ?: throw Failure(400, "Bad book id"))
                    segments.size == 4 && segments.take(3) == listOf("clients", "purchases", "sessions") && method == "POST" ->
                        session(client, segments[3].toIntOrNull() ?: throw Failure(400, "Bad content id"))
                    path == "/api/clients/books/purchased" -> purchased(client)
                    else -> throw Failure(404, "not found: $path")
                }
            }
            send(exchange, 200, JsonObject().apply { add("data", answer) })
        } catch (failure: Failure) {
            send(exchange, failure.status, JsonObject().apply {
                add("error", JsonObject().apply {
                    addProperty("code", failure.status)
                    addProperty("message", failure.message)
                })
            })
        }
    }

    private fun promo(code: String): JsonObject? =
        data.getAsJsonArray("promocodes").map { it.asJsonObject }.firstOrNull { it.string("code") == code }

    private fun checkPromoCode(client: Client, code: String): JsonObject {
        val promo = promo(code.uppercase())
        return JsonObject().apply {
            when {
                promo == null -> {
                    addProperty("result", false)
                    addProperty("informationMessage", "Promo code $code does not exist")
                }
                code.uppercase() in client.redeemed -> {
                    addProperty("result", false)
                    addProperty("informationMessage", "Promo code $code has already been activated")
                }
                else -> {
                    addProperty("result", true)
                    addProperty("offer", promo.string("offer"))
                    addProperty("isWalletRegistrationRequired", promo["walletRequired"].asBoolean)
                    add("additionalData", additionalData(promo))
                }
            }
        }
    }

    private fun additionalData(promo: JsonObject): JsonObject = JsonObject().apply {
        addProperty("codeType", promo.string("codeType"))
        promo.get("bookId")?.asInt?.let { bookId ->
            val book = book(bookId)
            addProperty("bookId", bookId)
            addProperty("bookPrice", book?.get("price")?.asFloat)
            addProperty("title", book?.string("title"))
        }
    }

    private fun redeem(client: Client, code: String?): JsonObject {
        val promo = code?.uppercase()?.let(::promo) ?: throw Failure(404, "Promo code $code does not exist")
        if (promo.string("code") in client.redeemed) throw Failure(409, "Promo code $code has already been activated")
        client.redeemed += promo.string("code")!!
        return JsonObject().apply {
            addProperty("result", true)
            add("analyticsData", additionalData(promo))
        }
    }

    private fun subscription(id: Int?): JsonObject = data.getAsJsonArray("subscriptions").map { it.asJsonObject }
        .firstOrNull { it["id"].asInt == id } ?: throw Failure(404, "Subscription $id does not exist")

    private fun subscriptions(client: Client): JsonArray = JsonArray().apply {
        data.getAsJsonArray("subscriptions").forEach { item ->
            add(item.deepCopy().asJsonObject.apply {
                addProperty("isActive", client.subscriptions.any { it["subscriptionId"].asInt == item.asJsonObject["id"].asInt && it["paid"].asBoolean })
            })
        }
    }

    private fun checkBilling(subscription: JsonObject, billingTypeId: Int?) {
        if (subscription.getAsJsonArray("billingTypes").none { it.asInt == billingTypeId }) {
            throw Failure(400, "Billing type $billingTypeId is not offered for ${subscription.string("name")}")
        }
    }

    private fun checkSubscription(client: Client, subscriptionId: Int?, billingTypeId: Int?): JsonObject {
        val subscription = subscription(subscriptionId)
        checkBilling(subscription, billingTypeId)
        val active = client.subscriptions.firstOrNull { it["paid"].asBoolean }
        return JsonObject().apply {
            addProperty(
                "infoMessage",
                active?.let { "Your subscription ${it.string("name")} will be replaced by ${subscription.string("name")}" }.orEmpty(),
            )
            addProperty("isWalletRegistrationRequired", subscription.get("walletRequired")?.asBoolean ?: false)
        }
    }

    private fun subscribe(client: Client, subscriptionId: Int?, billingTypeId: Int?): JsonObject {
        val subscription = subscription(subscriptionId)
        checkBilling(subscription, billingTypeId)
        val clientSubscription = JsonObject().apply {
            addProperty("id", ids.incrementAndGet())
            addProperty("subscriptionId", subscriptionId)
            addProperty("name", subscription.string("name"))
            addProperty("billingTypeId", billingTypeId)
            addProperty("paid", paid)
        }
        client.subscriptions.removeAll { it["subscriptionId"].asInt == subscriptionId }
        client.subscriptions += clientSubscription
        return JsonObject().apply {
            addProperty("subscriptionId", clientSubscription["id"].asInt)
            addProperty("isWalletRegistrationRequired", false)
            addProperty(
                "informationMessage",
                if (paid) "" else "The payment for ${subscription.string("name")} was not received, the subscription is not active",
            )
        }
    }

    private fun tariffication(client: Client, subscriptionId: Int?): JsonObject {
        val subscription = client.subscriptions.firstOrNull { it["subscriptionId"].asInt == subscriptionId }
            ?: throw Failure(404, "No subscription $subscriptionId to pay for")
        subscription.addProperty("paid", paid)
        if (!paid) throw Failure(402, "The payment for ${subscription.string("name")} was not received")
        return JsonObject()
    }

    /** What a client is offered for one book: its prices and the subscriptions that open it. */
    private fun offer(client: Client, bookId: Int): JsonObject {
        val book = book(bookId) ?: throw Failure(404, "Book $bookId does not exist")
        val subscribed = client.subscriptions.any { it["paid"].asBoolean }
        return JsonObject().apply {
            addProperty("bookId", bookId)
            addProperty("title", book.string("title"))
            addProperty("price", book["price"].asFloat)
            addProperty("coins", book["coins"].asInt)
            addProperty("canBuyByCoins", client.coins >= book["coins"].asInt)
            addProperty("isAvailable", bookId in client.purchased || subscribed)
            add("subscriptions", JsonArray().apply {
                data.getAsJsonArray("subscriptions").forEach { add(it.asJsonObject["id"]) }
            })
        }
    }

    private fun saveWallet(client: Client, body: JsonObject): JsonPrimitive {
        val fields = listOf("bindingId", "userId", "msisdn")
        fields.firstOrNull { body.string(it).isNullOrBlank() }?.let { throw Failure(400, "$it is required") }
        client.wallet = JsonObject().apply { fields.forEach { addProperty(it, body.string(it)) } }
        return JsonPrimitive(true)
    }

    private fun book(id: Int): JsonObject? =
        data.getAsJsonArray("books").map { it.asJsonObject }.firstOrNull { it["id"].asInt == id }

    private fun purchaseByCoins(client: Client, bookId: Int): JsonObject {
        val book = book(bookId) ?: throw Failure(404, "Book $bookId does not exist")
        val price = book["coins"].asInt
        if (bookId in client.purchased) throw Failure(409, "Book $bookId is already purchased")
        if (client.coins < price) throw Failure(402, "Not enough coins: $price needed, ${client.coins} left")
        client.coins -= price
        client.purchased += bookId
        return JsonObject()
    }

    private fun session(client: Client, contentId: Int): JsonObject {
        book(contentId) ?: throw Failure(404, "Book $contentId does not exist")
        val sessionId = "session-$contentId-${ids.incrementAndGet()}"
        client.sessions[sessionId] = contentId
        return JsonObject().apply { addProperty("sessionId", sessionId) }
    }

    private fun purchased(client: Client): JsonArray = JsonArray().apply {
        (client.purchased + if (paid) client.sessions.values else emptyList()).sorted().forEach { add(it) }
    }

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = body.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun JsonObject.string(key: String): String? = get(key)?.takeIf { !it.isJsonNull }?.asString

    private fun Map<String, String>.int(key: String): Int? = get(key)?.toIntOrNull()
}
