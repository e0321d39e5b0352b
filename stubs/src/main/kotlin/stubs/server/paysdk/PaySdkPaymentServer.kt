package stubs.server.paysdk

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.math.RoundingMode
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * Stand-in for the payment server of the pay SDK (PaySdkApiService), on 127.0.0.1. It serves the
 * sessions, card ranges and banks of stubs/paysdk/payment.json (and the purchase sessions the content
 * stand-in opens, for the books of stubs/content/catalog.json) and checks each card it is sent
 * (Luhn, expiry), but it is billing: every payment is declined and stays unpaid. Only code among
 * the tests can switch [paid] on to see the success path.
 */
class PaySdkPaymentServer(port: Int = 0) {

    /** Test-only: when true, a valid card (or a correct OTP) pays. */
    @Volatile
    var paid: Boolean = false

    private val gson = Gson()
    private val data: JsonObject = javaClass.getResourceAsStream("/stubs/paysdk/payment.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }
    private val catalogBooks = javaClass.getResourceAsStream("/stubs/content/catalog.json")!!
        .reader().use { JsonParser.parseReader(it).asJsonObject }.getAsJsonArray("books")
    private val paidSessions = ConcurrentHashMap<String, JsonObject>()
    private val otpPending = ConcurrentHashMap<String, Boolean>()
    private val server: HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    init {
        server.createContext("/") { exchange ->
            try {
                route(exchange)
            } catch (e: Exception) {
                send(exchange, 500, error("INTERNAL", e.message ?: "error", true))
            }
        }
    }

    fun start(): PaySdkPaymentServer = apply { server.start() }

    fun stop() = server.stop(0)

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/').trim()
        val session = exchange.requestHeaders.getFirst("Session-Id")
        val body = exchange.requestBody.reader().readText().let {
            if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject
        }
        when (path) {
            "v1/payment/info" -> sessionOf(session)?.let { send(exchange, 200, paymentInfo(it)) }
                ?: send(exchange, 404, error("SESSION_NOT_FOUND", "Session not found", true))
            "v1/card/info" -> send(exchange, 200, cardInfo(session, body.get("bin")?.asString.orEmpty()))
            "v1/payment/process" -> process(exchange, session, body)
            "v1/payment/confirm" -> confirm(exchange, session, body)
            "v1/payment/otp/resend" -> send(exchange, 200, JsonObject().apply {
                addProperty("isSuccess", (otpPending[session.orEmpty()] == true).toString())
                addProperty("leftUntilResendAttempt", data.get("resendSeconds").asInt.toString())
            })
            "v1/payment/result", "v1/invoice/status" -> paidSessions[session.orEmpty()]
                ?.let { send(exchange, 200, JsonObject().apply { add("result", it) }) }
                ?: send(exchange, 402, declined())
            "v1/refillLewis/configs" -> send(exchange, 200, JsonObject())
            "v1/payment/method/sbp/info" -> send(exchange, 200, JsonObject().apply { add("banks", data.get("sbpBanks")) })
            else -> send(exchange, 404, error("NOT_FOUND", "Unknown method $path", false))
        }
    }

    private fun sessionOf(id: String?): JsonObject? =
        data.getAsJsonArray("sessions").map { it.asJsonObject }.firstOrNull { it.get("id").asString == id } ?: purchaseSession(id)

    /** A purchase session the content stand-in opened ("session-{bookId}-{n}"): that book at its price. */
    private fun purchaseSession(id: String?): JsonObject? {
        val bookId = id?.split('-')?.getOrNull(1)?.toIntOrNull() ?: return null
        val book = catalogBooks.map { it.asJsonObject }.firstOrNull { it.get("id").asInt == bookId && it.has("price") } ?: return null
        return JsonObject().apply {
            addProperty("id", id)
            addProperty("merchantName", "Books")
            add("serviceName", book.get("title"))
            addProperty("amount", BigDecimal(book.get("price").asString).setScale(2).toPlainString())
            addProperty("currency", "RUB")
            addProperty("scenarioType", "pay")
        }
    }

    private fun paymentInfo(session: JsonObject) = JsonObject().apply {
        for (key in listOf("merchantName", "serviceName", "amount", "currency", "scenarioType")) add(key, session.get(key))
        addProperty("isVerifyPayment", false)
        add("amountInfo", JsonObject().apply { add("currentAmount", session.get("amount")) })
        add("paymentMethods", JsonObject().apply {
            add("card", JsonObject().apply {
                addProperty("isAutoPaymentAvailable", "false")
                addProperty("isFiscalDeliveryAvailable", "false")
                addProperty("isLoyaltyAvailable", "false")
                addProperty("needSaveCardCheckboxIsSelected", "false")
                addProperty("needSaveCardCheckboxIsShowed", "false")
                addProperty("order", "0")
            })
        })
        add("paymentTools", gson.toJsonTree(emptyList<Any>()))
    }

    private fun binOf(number: String): JsonObject? = data.getAsJsonArray("bins").map { it.asJsonObject }
        .filter { number.startsWith(it.get("prefix").asString) }
        .maxByOrNull { it.get("prefix").asString.length }

    private fun cardInfo(session: String?, bin: String) = JsonObject().apply {
        val range = binOf(bin)
        addProperty("complexType", range?.get("complexType")?.asString ?: "unknown")
        addProperty("subTitle", range?.get("subTitle")?.asString)
        val amount = sessionOf(session)?.get("amount")?.asString?.let { BigDecimal(it) }
        val percent = range?.get("commissionPercent")?.asString?.let { BigDecimal(it) }
        if (amount != null && percent != null && percent.signum() > 0) {
            addProperty("commission", amount.multiply(percent).divide(BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString())
        }
    }

    private fun process(exchange: HttpExchange, session: String?, body: JsonObject) {
        val sessionData = sessionOf(session) ?: return send(exchange, 404, error("SESSION_NOT_FOUND", "Session not found", true))
        val card = body.getAsJsonObject("paymentTool")?.getAsJsonObject("card")
            ?: return send(exchange, 402, declined())
        val number = card.get("number")?.asString.orEmpty().filter { it.isDigit() }
        if (!luhn(number) || binOf(number) == null) return send(exchange, 400, error("INVALID_CARD", "Wrong card number", false))
        if (!notExpired(card.get("expiryMonth")?.asString, card.get("expiryYear")?.asString)) {
            return send(exchange, 400, error("CARD_EXPIRED", "The card has expired", false))
        }
        if (data.getAsJsonArray("otpCards").any { it.asString == number }) {
            otpPending[session!!] = true
            return send(exchange, 200, JsonObject().apply {
                add("confirm", JsonObject().apply {
                    addProperty("entity", "payment")
                    add("tool", JsonObject().apply {
                        addProperty("type", "otp")
                        add("otp", JsonObject().apply {
                            addProperty("phone", sessionData.get("phone").asString)
                            addProperty("leftUntilResendAttempt", data.get("resendSeconds").asInt.toString())
                        })
                    })
                })
            })
        }
        pay(exchange, session!!)
    }

    private fun confirm(exchange: HttpExchange, session: String?, body: JsonObject) {
        val otp = body.getAsJsonObject("confirmInput")?.get("otp")?.asString
        if (session == null || otpPending[session] != true) return send(exchange, 400, error("NO_CONFIRM", "Nothing to confirm", false))
        if (otp != data.get("otpCode").asString) return send(exchange, 400, error("02005001", "Wrong code", false))
        otpPending.remove(session)
        pay(exchange, session)
    }

    private fun pay(exchange: HttpExchange, session: String) {
        if (!paid) return send(exchange, 402, declined())
        val result = JsonObject().apply {
            addProperty("status", "executed")
            addProperty("paymentId", UUID.nameUUIDFromBytes("$session-payment".toByteArray()).toString())
            addProperty("processingId", UUID.randomUUID().toString())
            addProperty("operationDate", SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date()))
        }
        paidSessions[session] = result
        send(exchange, 200, JsonObject().apply { add("result", result) })
    }

    private fun luhn(number: String): Boolean {
        if (number.length !in 13..19) return false
        val sum = number.reversed().mapIndexed { i, c ->
            val d = c - '0'
            if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
        }.sum()
        return sum % 10 == 0
    }

    private fun notExpired(month: String?, year: String?): Boolean {
        val m = month?.toIntOrNull() ?: return false
        val y = year?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: return false
        if (m !in 1..12) return false
        val now = Calendar.getInstance()
        return y > now.get(Calendar.YEAR) || (y == now.get(Calendar.YEAR) && m >= now.get(Calendar.MONTH) + 1)
    }

    private fun declined() = error("PAYMENT_DECLINED", "The payment was declined", true)

    private fun error(code: String, message: String, fatal: Boolean) = JsonObject().apply {
        addProperty("code", code)
        addProperty("userMessage", message)
        addProperty("message", message)
        addProperty("isFatal", fatal.toString())
        addProperty("requestId", UUID.randomUUID().toString())
    }

    private fun send(exchange: HttpExchange, status: Int, json: JsonObject) {
        val bytes = json.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }
}
