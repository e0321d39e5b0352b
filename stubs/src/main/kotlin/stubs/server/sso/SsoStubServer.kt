/** Stand-in for the SSO login server (authorize page and code, token, id-token info, signs, log collector) on 127.0.0.1 over HTTPS. */
package stubs.server.sso

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * Serves the accounts and clients of stubs/sso/sso.json. Tokens are HS256 JWTs signed with the
 * file's secret; the SSO token (idt_token) carries the account's claims and is the hint for later
 * seamless logins. Start with [start]; [authority] ("127.0.0.1:port") is what the SDK's login host
 * setting takes, and [trustManager] trusts the server's certificate.
 */
class SsoStubServer(port: Int = 0) : Closeable {

    private val data: JsonObject = javaClass.getResourceAsStream("/stubs/sso/sso.json")!!
        .reader(Charsets.UTF_8).use { JsonParser.parseReader(it).asJsonObject }
    private val secret = data["secret"].asString.toByteArray()
    private val codes = ConcurrentHashMap<String, IssuedCode>()
    private val refreshTokens = ConcurrentHashMap<String, String>()
    private val keyStore = KeyStore.getInstance("PKCS12").apply {
        SsoStubServer::class.java.getResourceAsStream("/stubs/sso/tls.p12")!!.use { load(it, PASSWORD) }
    }
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)

    /** Bodies received by the log collector (/ssolog) and the authorization log, in order. */
    val logRecords: MutableList<String> = CopyOnWriteArrayList()

    /** Seconds added to the clock, to make issued tokens expire in tests. */
    @Volatile
    var clockOffsetSeconds: Long = 0

    val authority: String get() = "127.0.0.1:${server.address.port}"

    val certificate: X509Certificate get() = keyStore.getCertificate(ALIAS) as X509Certificate

    val trustManager: X509TrustManager by lazy {
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            setCertificateEntry(ALIAS, certificate)
        }
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trustStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    val sslContext: SSLContext by lazy {
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
    }

    fun start(): SsoStubServer {
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD) }.keyManagers
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        server.createContext("/") { exchange ->
            runCatching { route(exchange) }.onFailure { send(exchange, 500, "text/plain", it.toString()) }
            exchange.close()
        }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /** A signed SSO token for the account with this msisdn, as the authorize redirect gives it. */
    fun issueSsoToken(msisdn: String, ttlSeconds: Long = data["ssoTokenTtlSeconds"].asLong): String =
        jwt(claims(account(msisdn)!!, "idt_token", null, ttlSeconds))

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parse(exchange.requestURI.rawQuery)
        val form = if (exchange.requestMethod == "POST") exchange.requestBody.readBytes().toString(Charsets.UTF_8) else ""
        when {
            path == "/amserver/oauth2/authorize" && exchange.requestMethod == "GET" -> authorize(exchange, query)
            path == "/amserver/oauth2/authorize" -> login(exchange, query + parse(form))
            path == "/amserver/oauth2/access_token" -> accessToken(exchange, parse(form))
            path == "/amserver/oauth2/idtokeninfo" -> idTokenInfo(exchange, query + parse(form))
            path == "/amserver/oauth2/sso/migrate" -> migrate(exchange, form)
            path == "/amserver/sso/signs" -> send(exchange, 200, JSON, Gson().toJson(data["signs"]))
            path == "/amserver/rest/authorizationlog" || path == "/ssolog" -> {
                logRecords += form.ifEmpty { exchange.requestURI.rawQuery.orEmpty() }
                send(exchange, if (path == "/ssolog") 201 else 200, JSON, "{}")
            }
            else -> send(exchange, 404, "text/plain", "not found: $path")
        }
    }

    private fun authorize(exchange: HttpExchange, params: Map<String, String>) {
        val redirectUri = checkClient(exchange, params) ?: return
        val hint = params["idt_token_hint"]
        if (hint == null || params["prompt"] == "login") {
            send(exchange, 200, "text/html", loginPage(params, error = null))
            return
        }
        val claims = verify(hint)
        val account = claims?.get("sub")?.asString?.let(::account)
        if (account == null) {
            send(exchange, 401, JSON, """{"error":"invalid_token"}""")
            return
        }
        redirect(exchange, redirectUri, params, account)
    }

    private fun login(exchange: HttpExchange, params: Map<String, String>) {
        val redirectUri = checkClient(exchange, params) ?: return
        val account = params["msisdn"]?.filter { it.isDigit() }?.let(::account)
        if (account == null || account["password"].asString != params["password"]) {
            send(exchange, 200, "text/html", loginPage(params, error = "Неверный номер или пароль"))
            return
        }
        redirect(exchange, redirectUri, params, account)
    }

    /**
     * response_type=code: the code, state and a fresh SSO token in the query; id_token: the
     * client's id token in the fragment.
     */
    private fun redirect(exchange: HttpExchange, redirectUri: String, params: Map<String, String>, account: JsonObject) {
        val state = params["state"].orEmpty()
        val clientId = params["client_id"].orEmpty()
        val location = if (params["response_type"] == "id_token") {
            val idToken = jwt(claims(account, "id_token", clientId, data["idTokenTtlSeconds"].asLong, params["nonce"]))
            "$redirectUri#id_token=${encode(idToken)}&state=${encode(state)}"
        } else {
            val code = UUID.randomUUID().toString().replace("-", "")
            codes[code] = IssuedCode(account["msisdn"].asString, clientId, redirectUri, now() + data["codeTtlSeconds"].asLong)
            val ssoToken = jwt(claims(account, "idt_token", null, data["ssoTokenTtlSeconds"].asLong))
            val separator = if (redirectUri.contains('?')) "&" else "?"
            "$redirectUri${separator}code=$code&state=${encode(state)}&idt_token=${encode(ssoToken)}"
        }
        exchange.responseHeaders.add("Location", location)
        send(exchange, 302, "text/plain", "")
    }

    private fun accessToken(exchange: HttpExchange, params: Map<String, String>) {
        // A code is checked only against client_id and redirect_uri, and the refresh_token grant
        // checks no client at all. No client secret or other client authentication is read here,
        // whereas OAuth 2.0 (RFC 6749) requires confidential clients to authenticate at the token
        // endpoint.
        val msisdn: String? = when (params["grant_type"]) {
            "authorization_code" -> codes.remove(params["code"].orEmpty())
                ?.takeIf { it.expiresAt > now() && it.clientId == params["client_id"] && it.redirectUri == params["redirect_uri"] }
                ?.msisdn
            "refresh_token" -> refreshTokens.remove(params["refresh_token"].orEmpty())
            else -> null
        }
        val account = msisdn?.let(::account)
        if (account == null) {
            send(exchange, 400, JSON, """{"error":"invalid_grant"}""")
            return
        }
        val refresh = UUID.randomUUID().toString()
        refreshTokens[refresh] = msisdn
        val ttl = data["idTokenTtlSeconds"].asLong
        val body = JsonObject().apply {
            addProperty("access_token", UUID.randomUUID().toString())
            addProperty("refresh_token", refresh)
            addProperty("id_token", jwt(claims(account, "id_token", params["client_id"], ttl)))
            addProperty("token_type", "Bearer")
            addProperty("expires_in", ttl)
        }
        // The token response is sent without the Cache-Control: no-store header that OAuth 2.0
        // (RFC 6749, section 5.1) requires on responses carrying tokens.
        send(exchange, 200, JSON, body.toString())
    }

    private fun idTokenInfo(exchange: HttpExchange, params: Map<String, String>) {
        val claims = params["id_token"]?.let(::verify)
        if (claims == null) send(exchange, 400, JSON, """{"error":"invalid_token"}""")
        else send(exchange, 200, JSON, claims.toString())
    }

    /** Exchanges a valid token of any kind for an SSO token of the same account. */
    private fun migrate(exchange: HttpExchange, body: String) {
        val token = runCatching { JsonParser.parseString(body).asJsonObject["token"].asString }.getOrNull()
        val account = token?.let(::verify)?.get("sub")?.asString?.let(::account)
        if (account == null) {
            send(exchange, 400, JSON, """{"error":"invalid_token"}""")
            return
        }
        val ssoToken = jwt(claims(account, "idt_token", null, data["ssoTokenTtlSeconds"].asLong))
        send(exchange, 200, JSON, JsonObject().apply { addProperty("idt_token", ssoToken) }.toString())
    }

    /** The registered redirect URI, or null after answering 400 for an unknown client or URI. */
    private fun checkClient(exchange: HttpExchange, params: Map<String, String>): String? {
        val client = data["clients"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["clientId"].asString == params["client_id"] }
        val redirectUri = params["redirect_uri"]
        if (client == null || redirectUri == null || client["redirectUris"].asJsonArray.none { it.asString == redirectUri }) {
            send(exchange, 400, "text/plain", "unknown client or redirect_uri")
            return null
        }
        return redirectUri
    }

    private fun account(msisdn: String): JsonObject? =
        data["accounts"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["msisdn"].asString == msisdn }

    private fun claims(account: JsonObject, tokenName: String, audience: String?, ttl: Long, nonce: String? = null) =
        JsonObject().apply {
            addProperty("sub", account["msisdn"].asString)
            listOf("guid", "name", "operator", "type", "picture").forEach { key ->
                account[key]?.let { add(key, it) }
            }
            addProperty("tokenName", tokenName)
            audience?.let { addProperty("aud", it) }
            nonce?.let { addProperty("nonce", it) }
            addProperty("iat", now())
            addProperty("exp", now() + ttl)
        }

    private fun jwt(claims: JsonObject): String {
        val header = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val payload = b64(claims.toString().toByteArray(Charsets.UTF_8))
        return "$header.$payload.${b64(sign("$header.$payload"))}"
    }

    /** The claims of a token signed here that has not expired, else null. */
    private fun verify(token: String): JsonObject? {
        val parts = token.split('.')
        if (parts.size != 3 || b64(sign("${parts[0]}.${parts[1]}")) != parts[2]) return null
        val claims = runCatching {
            JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1]), Charsets.UTF_8)).asJsonObject
        }.getOrNull() ?: return null
        return claims.takeIf { (it["exp"]?.asLong ?: 0) > now() }
    }

    private fun sign(value: String): ByteArray =
        Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(value.toByteArray())

    private fun loginPage(params: Map<String, String>, error: String?): String {
        val hidden = params.filterKeys { it !in setOf("msisdn", "password", "idt_token_hint", "prompt") }
            .entries.joinToString("") { (k, v) -> """<input type="hidden" name="${html(k)}" value="${html(v)}">""" }
        return """<!DOCTYPE html><html><head><meta charset="utf-8"><title>Вход</title></head><body>
            |${error?.let { """<p class="error">${html(it)}</p>""" }.orEmpty()}
            |<form method="post" action="/amserver/oauth2/authorize">$hidden
            |<input name="msisdn" type="tel" value="${html(params["login_hint"] ?: params["msisdn"].orEmpty())}">
            |<input name="password" type="password"><button type="submit">Войти</button></form>
            |</body></html>""".trimMargin()
    }

    private fun send(exchange: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    private fun now(): Long = System.currentTimeMillis() / 1000 + clockOffsetSeconds

    private class IssuedCode(val msisdn: String, val clientId: String, val redirectUri: String, val expiresAt: Long)

    companion object {
        private const val ALIAS = "sso-stub"
        private val PASSWORD = "changeit".toCharArray()
        private const val JSON = "application/json"

        private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)
        private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")
        private fun html(value: String) = value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")

        private fun parse(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
                val (key, value) = (it.split('=', limit = 2) + "").take(2)
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }

        /** Runs the stand-in alone: `java ... stubs.server.sso.SsoStubServerKt [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = SsoStubServer(args.firstOrNull()?.toInt() ?: 8443).start()
            println("SSO stand-in on https://${server.authority}")
        }
    }
}
