package stubs.server.content

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import stubs.server.content.ContentCatalog.Companion.int
import stubs.server.content.ContentCatalog.Companion.ints
import stubs.server.content.ContentCatalog.Companion.obj
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.time.Instant
import java.time.LocalDate
import java.time.Period
import java.time.ZoneOffset
import java.util.concurrent.ConcurrentHashMap
import java.util.Base64
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.imageio.ImageIO
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.X509TrustManager
import stubs.server.sso.SsoStubServer

/**
 * Stand-in for the catalogue/content API the octopus clients call: answers from stubs/content/catalog.json per request.
 *
 * HTTPS on 127.0.0.1 (the octopus request builder always uses https); [baseUrl] is what the app's
 * host setting takes and [trustManager] trusts the server's certificate. Request signatures are not
 * checked. What a client writes (wish lists, positions, bookmarks, notes, profile, child mode) is kept in
 * memory per access token (the octopus client's access-token header, or a bearer token). Nobody has a
 * subscription: only books marked free are served in full.
 * Sign-in trades the login form's code at the SSO stand-in [sso], as the backend does; purchases stay unpaid.
 * Commerce (subscriptions, offers, coins, purchase sessions, promo codes, wallet) is kept per client as well.
 */
class ContentServer(port: Int = 0) : Closeable {

    /** Books bought; the billing stand-in sells none, only test code adds to this. */
    val purchased: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    private val catalog = ContentCatalog(
        ContentServer::class.java.getResourceAsStream("/stubs/content/catalog.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject },
        purchased,
    ) { baseUrl }
    private val keyStore = KeyStore.getInstance("PKCS12").apply {
        ContentServer::class.java.getResourceAsStream("/stubs/content/tls.p12")!!.use { load(it, PASSWORD) }
    }
    private val server: HttpsServer = HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0)
    private val clients = ConcurrentHashMap<String, ClientState>()
    private val luckyTurn = AtomicInteger()
    private val gson = Gson()

    /** Number of requests answered, by path. */
    val hits = ConcurrentHashMap<String, Int>()

    /** Subscriptions whose payment goes through; the billing stand-in pays none, only test code adds to this. */
    val paid: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** The clients' active (paid) subscriptions: `subscriptionId` and `billingTypeId` as the clients chose them. */
    fun activeSubscriptions(): List<JsonObject> =
        clients.values.flatMap { client -> synchronized(client) { client.subscriptions.filter { it["paid"].asBoolean }.map { it.deepCopy() } } }

    /** School packages paid for; the billing stand-in pays none, only test code adds to this. */
    val schoolPaid: MutableSet<Int> = ConcurrentHashMap.newKeySet()

    /** When the stand-in first listed each paid package: its trial and billing period start then. */
    private val schoolPaidAt = ConcurrentHashMap<Int, Instant>()

    /** Feedback messages received on api/feedback. */
    val feedbacks: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** Reader error reports received on api/clients/books/rendering/fails (bookId, errorText, createdTimestamp). */
    val renderingFails: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** Reading progress reported on api/clients/books/statistics/{page|percent|second}: its kind and query. */
    val statistics: MutableList<JsonObject> = java.util.Collections.synchronizedList(mutableListOf())

    /** Push tokens registered on api/push/token, in order of arrival. */
    val pushTokens: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    /** The profiles the clients have (as api/clients/profiles keeps them). */
    fun profiles(): List<JsonObject> = clients.values.map { synchronized(it) { it.profile.deepCopy() } }

    /** The SSO server whose codes api/sso/login/mobile trades for the account's tokens. */
    @Volatile
    var sso: SsoStubServer? = null

    /** When set, every request to this path answers with this HTTP status. */
    @Volatile
    var failPath: Pair<String, Int>? = null

    /** A release published since the data file was written: its latest and minimum supported versions. */
    @Volatile
    var release: Pair<String, String>? = null

    /** The position some client saved under [key] (`epub/1001`, `audio/1002`), if any. */
    fun savedPosition(key: String): JsonElement? = clients.values.firstNotNullOfOrNull { it.positions[key] }

    val baseUrl: String get() = "https://127.0.0.1:${server.address.port}"

    val trustManager: X509TrustManager by lazy {
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null)
            setCertificateEntry("content", keyStore.getCertificate(keyStore.aliases().nextElement()))
        }
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trustStore) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()
    }

    val sslContext: SSLContext by lazy {
        SSLContext.getInstance("TLS").apply { init(null, arrayOf(trustManager), null) }
    }

    fun start(): ContentServer {
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keyStore, PASSWORD) }.keyManagers
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keyManagers, null, null) })
        server.createContext("/") { exchange ->
            exchange.use {
                runCatching { route(it) }.onFailure { e ->
                    System.err.println("ContentServer: ${it.requestMethod} ${it.requestURI}: $e")
                    send(it, 500, error(e.toString()))
                }
            }
        }
        server.start()
        return this
    }

    override fun close() = server.stop(0)

    /** What one client (bearer token) has written. */
    private class ClientState(profile: JsonObject) {
        val wishes = LinkedHashMap<Int, Long>()
        val kidsWishes = LinkedHashMap<Int, Long>()
        val collectionWishes = LinkedHashMap<Int, Long>()
        val personWishes = LinkedHashMap<Int, Long>()
        val positions = HashMap<String, JsonElement>()
        val bookmarks = HashMap<String, MutableList<JsonObject>>()
        val ratings = LinkedHashMap<Int, JsonObject>()
        var kidsMode = false
        var profile: JsonObject = profile
        var avatar: ByteArray? = null
        var nextId = 1
        var coins = 0
        val redeemed = mutableSetOf<String>()
        val subscriptions = mutableListOf<JsonObject>()
        val bought = mutableSetOf<Int>()
        var wallet: JsonObject? = null
        val spent = mutableListOf<Pair<Instant, Int>>()
        val done = LinkedHashMap<Int, Instant>()
        val reading = LinkedHashMap<Int, Instant>()
        val kidsReading = LinkedHashMap<Int, Instant>()
        val kidsDone = LinkedHashMap<Int, Instant>()
        var lastBook: Int? = null
    }

    /** A refusal the backend answers with [status] and a message. */
    private class Failure(val status: Int, message: String) : Exception(message)

    private class Request(val exchange: HttpExchange, val params: Map<String, String>, val body: JsonElement?, val client: ClientState) {
        val method: String get() = exchange.requestMethod
        fun int(name: String, default: Int) = params[name]?.toIntOrNull() ?: default
        fun flag(name: String) = params[name]?.toBoolean() == true
    }

    private fun route(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimEnd('/')
        hits.merge(path, 1, Int::plus)
        // failPath must equal the trimmed path exactly, e.g. ("/api/feed", 503). The hit is
        // counted before this check, but the body is not read and no client state is created.
        failPath?.takeIf { it.first == path }?.let { return send(exchange, it.second, error("failure")) }
        val raw = exchange.requestBody.readBytes()
        val token = (exchange.requestHeaders.getFirst("access-token") ?: exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
            ?.trim().orEmpty()
        // A request without either header gets the token "", so all such requests share one
        // ClientState. Each new token starts from newClient with a copy of the data file's
        // profile.
        val client = clients.getOrPut(token) { newClient(catalog.section("profile").asJsonObject) }
        // A missing Content-Type counts as JSON (the != false test). Only an explicit non-JSON
        // type, such as an image upload, leaves body null while raw keeps the bytes.
        val isJson = exchange.requestHeaders.getFirst("Content-Type")?.contains("json") != false
        val body = raw.takeIf { isJson && it.isNotEmpty() }?.let { JsonParser.parseString(String(it)) }
        val request = Request(exchange, query(exchange.requestURI.rawQuery), body, client)
        val s = path.removePrefix("/").split('/')
        // These handlers send their own status and bytes and return before answer(), so they run
        // without the client lock; recognize() takes the lock itself for lastBook.
        when {
            s[0] == "files" && s.size == 2 -> return signedFile(exchange, s[1].toInt(), request.params["expires"]?.toLongOrNull() ?: 0)
            path.startsWith("/api/books/files/data/") && s.size == 5 -> return fileData(exchange, s[4].toInt())
            path == "/api/clients/profiles/images/avatar" -> return avatar(request, raw)
            path == "/api/text/recognize" -> return recognize(exchange, client, raw)
            path == "/api/feedback" -> return feedback(exchange, body as? JsonObject)
            path == "/api/books/images/cover" || path.startsWith("/api/school/books/images/cover/") || path.startsWith("/api/school/banners/images/") ->
                return cover(exchange, request.params["bookId"]?.toIntOrNull() ?: s.last().toIntOrNull() ?: 0, request.int("width", 200))
            path.startsWith("/api/school/books/content/") && s.size == 5 -> return schoolContent(exchange, s[4].toInt(), request.flag("isPreview"))
        }
        val answer = try {
            // The lock on the client serialises requests that share a token, because ClientState's
            // maps and lists are plain collections.
            synchronized(client) { answer(path.removePrefix("/api/"), s.drop(2), request) }
        } catch (failure: Failure) {
            return send(exchange, failure.status, error(failure.message.orEmpty()))
        }
        if (answer == null) send(exchange, 404, error("not found: $path")) else send(exchange, 200, obj("data" to answer))
    }

    /** The JSON `data` for [path] (without "api/"); [id] segments follow the first two. JsonNull for writes. */
    private fun answer(path: String, rest: List<String>, r: Request): JsonElement? {
        val page = r.int("page", 0)
        val count = r.int("count", 20)
        // A missing or non-positive age means ADULT (18), so the kids filters then pass any book
        // whose age is at most 18.
        val age = r.int("age", 0).takeIf { it > 0 } ?: ADULT
        // For "/api/books/multi/1001", s is [api, books, multi, 1001], rest is [multi, 1001] and
        // id is 1001. A non-numeric last segment gives 0.
        val id = rest.lastOrNull()?.toIntOrNull() ?: 0
        val filter = r.body as? JsonObject ?: JsonObject()
        // The first matching branch wins, so exact paths and longer prefixes must stay above
        // shorter prefixes: "sequences/books" and "sequences/{id}/books" above "sequences/", and
        // "podcasts/episodes/" above "podcasts/".
        return when {
            path == "search" -> searchAll(filter)
            path == "search/suggestions" -> suggestions(filter)
            path == "authors/search" -> search(catalog.objects("persons"), filter, "name")
            path == "books/search" -> search(catalog.books.filter { it.int("parentId") == null }, filter, "title", catalog::bookView)
            path == "genres/search" -> searchOfBooks("genres", "genreIds", filter) { obj("id" to it["id"], "name" to it["name"]) }
            path == "publishers/search" -> searchOfBooks("publishers", "publisherId", filter) { obj("id" to it["id"], "name" to it["name"]) }
            path == "sequences/search" -> searchOfBooks("sequences", "sequenceId", filter) { sequence ->
                obj("id" to sequence["id"], "name" to sequence["name"], "booksCount" to catalog.books.count { sequence.int("id") in it.ints("sequenceId") })
            }
            path == "genres/tree" -> obj("items" to tree())
            path == "genres" -> catalog.page(catalog.objects("genres"), page, count)
            path == "publishers/groups" -> obj("items" to catalog.objects("publishers"))
            path == "languages/groups" -> catalog.section("languages")
            path.startsWith("persons/") -> catalog.personCard(id, count)
            path.startsWith("publishers/") -> catalog.publisherCard(id, count)
            path.startsWith("books/multi/") -> catalog.multi(id)
            path == "books/modal" -> catalog.book(r.int("bookId", 0))?.let { publisherModal(r.client, it) }
            path == "ui/books/multi/buttons" -> catalog.buttons(filter.ints("bookIds"))
            path == "ui/modals/preview" -> catalog.fragmentEndOffer(r.int("bookId", 0))
            path == "books/similar" -> catalog.similar(r.int("bookId", 0), page, count, r.flag("onlyAccessible"))
            path == "kion/videos" -> catalog.videos(r.int("bookId", 0), count)
            path == "books/collections" -> catalog.page(catalog.collections.filter { r.int("bookId", 0) in it.ints("bookIds") }.map(catalog::generalPile), page, count)
            path.startsWith("books/reviews/") -> catalog.reviews(id)
            path == "clients/books/ratings/search" -> ratingsOf(r.client, (r.body as? JsonArray)?.map { it.asInt } ?: filter.ints("bookIds"))
            path == "clients/books/ratings" -> saveRatings(r.client, r.body)
            path == "feed" -> feed(r.int("screenId", 1), page, count)
            path == "luckybook" -> luckyBook(r.int("screenId", 1))
            path == "collections/recommended" -> catalog.collections
                .firstOrNull { it["recommended"]?.asBoolean == true && r.int("screenId", 1) in it.ints("screenIds") }
                ?.let { catalog.pile(it, page, count) }
            path == "collections" -> obj("name" to "Collections", "items" to catalog.collections
                .filter { r.int("screenId", 1) in it.ints("screenIds") }.drop(page * count).take(count).map(catalog::generalPile))
            path.startsWith("collections/") -> catalog.byId("collections", id)?.let { catalog.pile(it, page, count) }
            path == "genres/top" -> obj("title" to "Top genres", "items" to catalog.objects("topGenres").take(count).map(catalog::topGenre))
            path == "genres/top/feed" -> catalog.byId("topGenres", r.int("topGenreId", 0))?.let { genre ->
                catalog.topGenre(genre).apply {
                    addProperty("topGenreId", genre.int("id"))
                    add("items", ContentCatalog.array(catalog.feedItems(genre.getAsJsonArray("feed").map { it.asJsonObject }).drop(page * count).take(count)))
                }
            }
            path == "badges" -> obj("items" to catalog.objects("badges"))
            path == "sequences/books" -> catalog.sequenceBooks(r.int("sequenceId", 0), page, count, r.flag("onlyAccessible"))
            path.startsWith("sequences/") && rest.size == 2 && rest[1] == "books" ->
                catalog.sequenceBooks(rest[0].toInt(), page, count, r.flag("onlyAccessible"))
            path.startsWith("sequences/") -> catalog.sequence(id)
            path == "articles" -> catalog.articles(null, page, count)
            path.startsWith("articles/mobile/") -> catalog.article(id)
            path == "settings" -> settings()
            path == "text/recognize/availability" -> obj("isAvailable" to true)
            path == "push/token" && r.method == "POST" -> filter["token"]?.takeIf { it.isJsonPrimitive && it.asString.isNotBlank() }
                ?.let { pushTokens += it.asString; obj("result" to true) }
            path == "updates" -> updates(r.exchange.requestHeaders.getFirst("app-version"))
            path.startsWith("podcasts/episodes/") -> catalog.book(id)?.takeIf { it.int("parentId") != null }?.let { episode ->
                catalog.episode(episode, r.client.positions["audio/$id"]).apply {
                    add("podcastEpisodes", catalog.page(catalog.episodes(episode.int("parentId")!!).filter { it.int("id") != id }.map(catalog::bookView), 0, count))
                }
            }
            path.startsWith("podcasts/") && rest.size == 2 -> episodes(rest[0].toInt(), r, page, count)
            path.startsWith("podcasts/") -> catalog.podcast(id)
            path == "books/files" -> files(r.int("bookId", 0))
            path == "books/changed" -> changed(r.body)
            path.startsWith("books/files/data/link/") -> fileLink(id, r.client)
            path.startsWith("clients/positions/") -> position(path.removePrefix("clients/positions/"), r)
            // For "clients/books/42/children/positions/last-listened", rest is [books, 42, ...],
            // so rest[1] is the podcast id.
            path.startsWith("clients/books/") && path.endsWith("/children/positions/last-listened") -> lastListened(rest[1].toInt(), r.client)
            path == "clients/books" -> saveWishes(r.client.wishes, r.body)
            path == "clients/statistics/time" -> JsonObject().also { r.client.spent += Instant.now() to r.int("spentTime", 0) }
            path.startsWith("clients/books/statistics/") && r.method == "POST" ->
                JsonObject().also { statistics += obj("kind" to rest.last(), *r.params.toList().toTypedArray()) }
            path == "clients/books/rendering/fails" -> renderingFails(r.body)
            path == "clients/statistics/reading" -> readingStatistics(r.client, ZoneOffset.ofTotalSeconds(r.int("timeOffset", 0)))
            path == "clients/books/read" && r.method == "POST" -> markRead(r.client.reading, r.client.done, r.body)
            path == "clients/books/read/search" -> readBooks(r.client, r.client.reading, r.client.done, filter)
            path == "clients/counts" -> counts(r.client)
            path == "clients/books/read" -> catalog.page(r.client.positions.keys.mapNotNull { it.substringAfterLast('/').toIntOrNull() }
                .distinct().mapNotNull { catalog.book(it) }.map(catalog::bookView), page, count)
            path == "clients/books/purchased/search" -> search(catalog.books.filter { it.int("id") in purchased || it.int("id") in r.client.bought }, filter, "title", catalog::bookView)
            path == "clients/collections" -> if (r.method == "POST") saveWishes(r.client.collectionWishes, r.body)
            else catalog.page(r.client.collectionWishes.keys.mapNotNull { catalog.byId("collections", it) }.map(catalog::generalPile), page, count)
            path == "clients/persons" -> if (r.method == "POST") saveWishes(r.client.personWishes, r.body)
            else catalog.page(r.client.personWishes.keys.mapNotNull { catalog.byId("persons", it) }, page, count)
            path.startsWith("clients/notes/") -> bookmarks("notes/" + rest.last(), r, page, count)
            path == "clients/books/search" -> wishList(r.client.wishes, filter.ints("contentTypeIds"), filter.int("page") ?: 0, filter.int("count") ?: 100)
            path.startsWith("clients/bookmarks/") -> bookmarks(rest.last(), r, page, count)
            path == "kids/feed" -> obj("theme" to 0, "items" to catalog.feedItems(catalog.objects("kidsFeed"), age).map { item ->
                if (item.has("clientReadBooks")) obj("clientReadBooks" to kidsReadBooks(r.client, READING, age, 0, count)) else item
            }.drop(page * count).take(count))
            path == "kids/books/search" -> search(catalog.books.filter { (it.int("age") ?: 0) <= (filter.int("age")?.takeIf { it > 0 } ?: ADULT) && it.int("parentId") == null }, filter, "title", catalog::bookView)
            path.startsWith("kids/books/multi/") -> catalog.book(id)?.takeIf { (it.int("age") ?: 0) <= age }?.let {
                obj("items" to catalog.multi(id, kids = true)!!.getAsJsonArray("items").filter { item ->
                    (catalog.book(item.asJsonObject.entrySet().first().value.asJsonObject.int("id"))?.int("age") ?: 0) <= age
                })
            }
            path == "kids/genres" -> catalog.page(catalog.objects("genres").filter { genre ->
                catalog.books.any { genre.int("id") in it.ints("genreIds") && (it.int("age") ?: 0) <= age }
            }.map { obj("id" to it["id"], "name" to it["name"], "emoji" to it["emoji"]) }, 0, 100)
            path.startsWith("kids/collections/") -> catalog.byId("collections", id)?.takeIf { it["kids"]?.asBoolean == true }
                ?.let { catalog.pile(it, page, count, age) }
            path == "kids/clients/modes" -> if (r.method == "POST") {
                r.client.kidsMode = filter["isKidsMode"]?.asBoolean == true
                JsonObject()
            } else obj("isKidsMode" to r.client.kidsMode, "isOtherDeviceKidsMode" to false)
            path == "kids/clients/books" -> if (r.method == "POST") saveWishes(r.client.kidsWishes, r.body)
            else wishList(r.client.kidsWishes, emptyList(), page, count)
            path == "kids/clients/books/read" && r.method == "POST" -> markRead(r.client.kidsReading, r.client.kidsDone, r.body)
            path.startsWith("kids/clients/books/read/") -> kidsReadBooks(r.client, id, age, page, count)
            path == "subscriptions" -> obj("items" to catalog.objects("subscriptions").map { sub ->
                obj("subscription" to sub, "clientSubscription" to clientSubscription(r.client, sub.int("id")))
            })
            path == "subscriptions/banner" -> catalog.objects("subscriptions").firstOrNull()?.let { sub ->
                val trial = sub.getAsJsonObject("trialDays")?.takeIf { (it.int("value") ?: 0) > 0 }
                obj(
                    "title" to (trial?.let { "${sub["name"].asString}: ${it["text"].asString}" } ?: sub["name"]),
                    "description" to sub["description"], "buttonText" to "Try ${sub["name"].asString}", "type" to if (trial != null) 1 else 2,
                )
            }
            path == "clients/subscriptions" && r.method == "POST" -> subscribe(r.client, r.int("subscriptionId", 0), r.int("billingTypeId", 0))
            path == "clients/subscriptions" && r.method == "DELETE" -> unsubscribe(r.client, r.int("clientSubscriptionId", 0))
            path == "clients/subscriptions" -> obj("items" to catalog.objects("subscriptions").mapNotNull { sub ->
                clientSubscription(r.client, sub.int("id"))?.let { obj("subscription" to sub, "clientSubscription" to it) }
            })
            path == "clients/subscriptions/tariffication" && r.method == "PUT" -> tariffication(r.client, filter.int("subscriptionId"))
            path == "clients/subscriptions/billingtypes" -> billingTypes(r.client, r.int("clientSubscriptionId", 0))
            path == "clients/subscriptions/billingtype" && r.method == "PUT" ->
                changeBillingType(r.client, filter.int("clientSubscriptionId"), filter.int("billingTypeId"))
            path == "subscriptions/check" -> catalog.byId("subscriptions", r.int("subscriptionId", 0))?.let { sub ->
                billingTypeOf(sub, r.int("billingTypeId", 0))
                val active = r.client.subscriptions.firstOrNull { it["paid"].asBoolean && it.int("subscriptionId") != sub.int("id") }
                obj(
                    "isWalletRegistrationRequired" to (sub["walletRequired"]?.asBoolean == true && r.client.wallet == null),
                    "infoMessage" to active?.let { "Your subscription ${it["name"].asString} will be replaced by ${sub["name"].asString}" }.orEmpty(),
                )
            }
            path.startsWith("clients/offers/") -> catalog.book(id)?.let { offer(r.client, it) }
            path.startsWith("clients/purchases/coins/") && r.method == "POST" -> catalog.book(id)?.let { purchaseByCoins(r.client, it) }
            path.startsWith("clients/purchases/sessions/") && r.method == "POST" -> catalog.book(id)?.takeIf { it["price"] != null }?.let {
                obj("sessionId" to "session-$id-${r.client.nextId++}")
            }
            path == "sso/login/mobile" -> r.params["code"]?.takeIf { it.isNotBlank() }?.let { code ->
                // Without an SSO stand-in the code stands for the reader of the data file; the tokens are derived from it.
                if (sso != null) signIn(code) else obj("msisdn" to catalog.section("profile").asJsonObject["msisdn"], "access-token" to "sso-$code",
                    "id" to "sso-$code", "is-mts-client" to true, "is-premium" to false, "sso-token" to code, "sso-expires-at" to Instant.now().epochSecond + 3600)
            }
            path == "sso/introspect" || path == "logout" -> JsonObject()
            path.startsWith("promocode/check/") -> checkPromoCode(r.client, rest.last())
            path == "promocode/redeem" -> redeem(r.client, filter["promoCode"]?.asString.orEmpty())
            path == "clients/coins" -> obj("totalCoins" to r.client.coins, "isFrozen" to false)
            path == "wallet/registerlink" -> obj("Link" to "$baseUrl/wallet/register?theme=${r.params["theme"] ?: "light"}")
            path == "wallet/save" -> saveWallet(r.client, obj(*r.params.toList().toTypedArray()))
            path == "school/grades" -> obj("grades" to school("grades"))
            path == "school/catalog" -> schoolCatalog(r.params["gradeId"]?.toIntOrNull())
            path.startsWith("school/catalog/books/") -> schoolSubjectBooks(id, r.params["gradeId"]?.toIntOrNull(), page, count)
            path == "school/books/search" -> obj("books" to schoolSearch(filter).map(::schoolBookView))
            path == "school/authors/search" -> obj("authors" to schoolNamed("authors", filter).map(::schoolAuthor))
            path == "school/subjects/search" -> obj("subjects" to schoolNamed("subjects", filter).map(::schoolSubject))
            path == "school/search/suggestions" -> schoolSuggestions(filter)
            path.startsWith("school/grades/") || path.startsWith("school/collections/grade/") ->
                grade(id)?.let { schoolList(it, page, count) { book -> book.int("gradeId") == id } }
            path.startsWith("school/authors/") -> schoolRef("authors", id)?.let { schoolList(it, page, count) { book -> id in book.ints("authorIds") } }
            path.startsWith("school/editors/") -> schoolRef("editors", id)?.let { schoolList(it, page, count) { book -> id in book.ints("editorIds") } }
            path.startsWith("school/subjects/") -> schoolRef("subjects", id)?.let { schoolList(it, page, count) { book -> book.int("subjectId") == id } }
            path == "school/packages/grades" -> obj("packages" to school("packages").map { obj("id" to it["id"], "name" to it["name"], "grade" to grade(it.int("gradeId"))) })
            path.startsWith("school/packages/books/") -> school("packages").firstOrNull { it.int("id") == id }
                ?.let { schoolSubjectBooks(r.int("subjectId", 0), it.int("gradeId"), page, count) }
            path.startsWith("school/packages/") && rest.size == 2 -> school("packages").firstOrNull { it.int("id") == id }?.let(::schoolPackage)
            path == "school/clients/packages" -> ContentCatalog.array(school("packages").filter { it.int("id") in schoolPaid }.map(::schoolClientPackage))
            path.startsWith("school/clients/packages/") && r.method == "DELETE" -> school("packages").firstOrNull { it.int("id") == id }?.let(::cancelSchoolPackage)
            // Buying goes through the billing stand-in, which answers unpaid: nothing is bought.
            path.startsWith("school/clients/packages/") -> school("packages").firstOrNull { it.int("id") == id }?.let {
                obj("isWalletRegistrationRequired" to false, "isSuccess" to false, "message" to "Payment declined: ${it["name"].asString} is not paid",
                    "package" to obj("billingTypeId" to r.int("billingTypeId", 0), "packageId" to id))
            }
            path.startsWith("school/books/available/") -> schoolBook(id)?.let { book -> obj("bookId" to id, "isAvailable" to isSchoolBookOpen(book)) }
            path.startsWith("school/books/position/") -> schoolBook(id)?.let { schoolPosition("school/${if (r.flag("isPreview")) "preview/" else ""}$id", r) }
            path.startsWith("school/books/") && rest.size == 2 -> schoolBook(id)?.let(::schoolBookView)
            path == "divinations/quotations/books" -> catalog.section("divination").asJsonObject.apply {
                val quoted = quoted()
                // The section is a deep copy, so removing "wall" leaves the catalogue intact. The
                // wall number sets how many covers are listed, cycling through the quoted books:
                // with wall 5 and two quoted books, the covers come from books 0, 1, 0, 1, 0.
                add("books", ContentCatalog.array(List(remove("wall").asInt) { quoted[it % quoted.size].int("id") }.map {
                    obj("bookId" to it, "imageUrl" to obj("middle" to "$baseUrl/api/books/images/cover?bookId=$it&width=300"))
                }))
            }
            // luckyTurn is shared with luckyBook and quotation, so a call to any of them moves the
            // others' next pick.
            path == "divinations/quotations/random/global" -> quotation(quoted().let { it[Math.floorMod(luckyTurn.getAndIncrement(), it.size)] })
            path == "divinations/quotations/random" -> catalog.book(r.int("bookId", 0))?.takeIf { it in quoted() }?.let(::quotation)
            path == "clients/profiles" -> if (r.method == "POST") {
                filter["alias"]?.let { r.client.profile.add("alias", it) }
                JsonObject()
            } else r.client.profile.deepCopy()
            else -> null
        }
    }

    private fun newClient(profile: JsonObject) = ClientState(profile).apply {
        coins = catalog.section("coinsOnSignUp").asInt
        // What the account read before (on another device) counts as read at sign-up.
        val read = catalog.section("readOnSignUp").asJsonObject
        spent += Instant.now() to read["seconds"].asInt
        read.ints("doneBookIds").forEach { done[it] = Instant.now() }
        read.getAsJsonObject("kids")?.let { kids ->
            kids.ints("readingBookIds").forEach { kidsReading[it] = Instant.now() }
            kids.ints("doneBookIds").forEach { kidsDone[it] = Instant.now() }
        }
    }

    /** Reading time (seconds) and books marked done this month, and books done this year, in the client's time zone. */
    private fun readingStatistics(client: ClientState, zone: ZoneOffset): JsonObject {
        val today = LocalDate.now(zone)
        fun thisMonth(at: Instant) = at.atOffset(zone).toLocalDate().withDayOfMonth(1) == today.withDayOfMonth(1)
        return obj(
            "monthSpentTime" to client.spent.filter { thisMonth(it.first) }.sumOf { it.second },
            "monthDoneBooksCount" to client.done.values.count(::thisMonth),
            "yearDoneBooksCount" to client.done.values.count { it.atOffset(zone).year == today.year },
        )
    }

    /** api/clients/books/read (and the kids' one): `clientReadBookTypeId` 1 marks a book reading, 2 done, 3 neither. */
    private fun markRead(reading: MutableMap<Int, Instant>, done: MutableMap<Int, Instant>, body: JsonElement?): JsonElement {
        (body as? JsonArray)?.map { it.asJsonObject }?.forEach { item ->
            val id = item["id"].asInt
            // Clearing both marks first keeps each book in at most one map. A type other than
            // READING or DONE, such as 3, leaves the book in neither.
            reading.remove(id)
            done.remove(id)
            when (item.int("clientReadBookTypeId")) {
                READING -> reading[id] = Instant.now()
                DONE -> done[id] = Instant.now()
            }
        }
        return JsonObject()
    }

    /**
     * api/clients/books/read/search: the books of `clientReadBookTypeId` (both types when absent), filtered by
     * `contentTypeIds` and `noPreview` (no fragments: books the client may not read in full), sorted by `sortOrder`
     * (1 activity, 2 name, 3 created, 4 rating), then paged.
     */
    private fun readBooks(client: ClientState, reading: Map<Int, Instant>, done: Map<Int, Instant>, filter: JsonObject): JsonObject {
        val type = filter.int("clientReadBookTypeId")
        val types = filter.ints("contentTypeIds")
        val books = listOf(READING to reading, DONE to done).filter { type == null || it.first == type }
            .flatMap { (kind, marks) -> marks.mapNotNull { (id, at) -> catalog.book(id)?.let { readBook(client, it, kind, at) } } }
            .filter { (types.isEmpty() || it.int("contentTypeId") in types) && !(filter["noPreview"]?.asBoolean == true && it["isPreview"].asBoolean) }
        val sorted = when (filter.int("sortOrder")) {
            2 -> books.sortedBy { it["title"].asString }
            4 -> books.sortedByDescending { it["stars"]?.asFloat ?: 0f }
            else -> books.sortedByDescending { it["updatedTimestamp"].asLong }
        }
        return catalog.page(sorted, filter.int("page") ?: 0, filter.int("count") ?: 20)
    }

    /** api/kids/clients/books/read/{type}: the child's books of one read type for [age], latest first. */
    private fun kidsReadBooks(client: ClientState, type: Int, age: Int, page: Int, count: Int): JsonObject {
        val marks = if (type == DONE) client.kidsDone else client.kidsReading
        val books = marks.entries.reversed().mapNotNull { (id, at) ->
            catalog.book(id)?.takeIf { (it.int("age") ?: 0) <= age }?.let { readBook(client, it, type, at) }
        }
        return catalog.page(books, page, count)
    }

    /** A read book as the read lists give it: its read type, when it was marked, its progress and whether only a fragment is open. */
    private fun readBook(client: ClientState, book: JsonObject, type: Int, at: Instant): JsonObject = catalog.bookView(book).apply {
        val id = book.int("id")!!
        addProperty("clientReadBookTypeId", type)
        addProperty("updatedTimestamp", at.toEpochMilli())
        addProperty("updatedDateTime", at.toString())
        // Only free books and the client's coin purchases count here; neither purchased nor paid
        // subscriptions are consulted.
        addProperty("isPreview", !catalog.isFree(book) && id !in client.bought)
        book["contentSubTypeId"]?.let { add("contentSubTypeId", it) }
        client.positions.filterKeys { it.substringAfterLast('/') == id.toString() }.values
            .firstNotNullOfOrNull { (it as? JsonObject)?.get("readProgress")?.takeIf { p -> p.isJsonPrimitive } }
            ?.let { add("readProgress", it) }
    }

    /** api/clients/counts: how many books, collections, persons, read books, purchases and notes the client has. */
    private fun counts(client: ClientState): JsonObject = obj(
        "booksTotalCount" to client.wishes.size, "collectionsTotalCount" to client.collectionWishes.size,
        "personsTotalCount" to client.personWishes.size, "readingBooksTotalCount" to client.reading.size,
        "doneBooksTotalCount" to client.done.size,
        "purchasedBooksTotalCount" to catalog.books.count { it.int("id") in purchased || it.int("id") in client.bought },
        "notesTotalCount" to client.bookmarks.filterKeys { it.startsWith("notes/") }.values.sumOf { it.size },
    )

    /** api/clients/books/rendering/fails: keeps each report ({items: [{bookId, errorText, createdTimestamp}]}); one without a book or text is refused. */
    private fun renderingFails(body: JsonElement?): JsonObject {
        val items = (body as? JsonObject)?.getAsJsonArray("items")?.map { it.asJsonObject } ?: throw Failure(400, "items are required")
        if (items.any { it.int("bookId") == null || it["errorText"]?.isJsonPrimitive != true }) throw Failure(400, "bookId and errorText are required")
        renderingFails += items
        return JsonObject()
    }

    /**
     * api/sso/login/mobile: trades the form's code at the SSO server (client and redirect of the data file's
     * settings) and opens a session for the account the id token names.
     */
    private fun signIn(code: String): JsonObject? {
        val server = sso ?: return null
        val settings = catalog.section("settings").asJsonObject.getAsJsonObject("sso")
        val form = mapOf(
            "grant_type" to "authorization_code", "code" to code,
            "client_id" to settings["clientId"].asString, "redirect_uri" to settings["redirectUrl"].asString,
        ).entries.joinToString("&") { "${it.key}=${java.net.URLEncoder.encode(it.value, "UTF-8")}" }
        val connection = (java.net.URL("https://${server.authority}/amserver/oauth2/access_token").openConnection() as HttpsURLConnection).apply {
            sslSocketFactory = server.sslContext.socketFactory
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            outputStream.use { it.write(form.toByteArray()) }
        }
        if (connection.responseCode != 200) return null
        val idToken = connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject }["id_token"].asString
        // The claims come from base64url-decoding the middle dot-separated segment of the id
        // token; the other segments are not read.
        val claims = JsonParser.parseString(String(Base64.getUrlDecoder().decode(idToken.split('.')[1]))).asJsonObject
        val token = UUID.randomUUID().toString()
        // Each sign-in opens a new ClientState under a random UUID, so anything written under an
        // earlier token is not carried over.
        clients[token] = newClient(obj("msisdn" to claims["sub"].asLong, "alias" to claims["name"]))
        return obj(
            "msisdn" to claims["sub"].asLong, "access-token" to token, "id" to claims["guid"], "sso-token" to idToken,
            "sso-expires-at" to claims["exp"], "id_token" to idToken, "is-premium" to false,
            "is-mts-client" to (claims["operator"]?.asString == "MTS"), "number-type" to claims["type"],
        )
    }

    private fun billingTypeOf(sub: JsonObject, billingTypeId: Int) {
        if (sub.getAsJsonArray("billingTypes").none { it.asJsonObject.int("id") == billingTypeId }) {
            throw Failure(400, "Billing type $billingTypeId is not offered for ${sub["name"].asString}")
        }
    }

    /**
     * api/clients/subscriptions (POST): the client's subscription, active only when billing takes the payment
     * ([paid]); an unpaid one answers the reason in `informationMessage`.
     */
    private fun subscribe(client: ClientState, subscriptionId: Int, billingTypeId: Int): JsonObject? {
        val sub = catalog.byId("subscriptions", subscriptionId) ?: return null
        billingTypeOf(sub, billingTypeId)
        val isPaid = subscriptionId in paid
        // Subscribing again to the same subscription replaces the earlier entry, and the new entry
        // gets a fresh id from nextId.
        client.subscriptions.removeAll { it.int("subscriptionId") == subscriptionId }
        client.subscriptions += obj("id" to client.nextId++, "subscriptionId" to subscriptionId, "name" to sub["name"], "billingTypeId" to billingTypeId, "paid" to isPaid,
            "paidAt" to Instant.now().epochSecond.takeIf { isPaid })
        return obj(
            "subscriptionId" to client.subscriptions.last()["id"], "isWalletRegistrationRequired" to false,
            "informationMessage" to if (isPaid) "" else "The payment for ${sub["name"].asString} was not received: the subscription is not active",
        )
    }

    /** api/clients/subscriptions/tariffication: pays the client's subscription again; refused while billing does not take it. */
    private fun tariffication(client: ClientState, subscriptionId: Int?): JsonObject {
        val own = client.subscriptions.firstOrNull { it.int("subscriptionId") == subscriptionId }
            ?: throw Failure(404, "No subscription $subscriptionId to pay for")
        own.addProperty("paid", subscriptionId in paid)
        if (subscriptionId !in paid) throw Failure(402, "The payment for ${own["name"].asString} was not received")
        own.addProperty("paidAt", Instant.now().epochSecond)
        return JsonObject()
    }

    /** The client's active (paid) subscription whose id (the `clientSubscription.id` the app got) is [clientSubscriptionId]. */
    private fun activeSubscription(client: ClientState, clientSubscriptionId: Int?): JsonObject =
        client.subscriptions.firstOrNull { it.int("id") == clientSubscriptionId && it["paid"].asBoolean }
            ?: throw Failure(404, "No active subscription $clientSubscriptionId")

    /** api/clients/subscriptions (DELETE): ends the client's subscription, which is no longer the client's own. */
    private fun unsubscribe(client: ClientState, clientSubscriptionId: Int): JsonObject {
        val own = activeSubscription(client, clientSubscriptionId)
        client.subscriptions.remove(own)
        return obj("subscriptionId" to own["id"], "isWalletRegistrationRequired" to false, "informationMessage" to "")
    }

    /**
     * api/clients/subscriptions/billingtypes: the billing types the client's subscription offers; while the subscription
     * asks for a wallet the client has not bound, each of them needs its registration first.
     */
    private fun billingTypes(client: ClientState, clientSubscriptionId: Int): JsonObject {
        val sub = catalog.byId("subscriptions", activeSubscription(client, clientSubscriptionId).int("subscriptionId"))!!
        val isWalletNeeded = sub["walletRequired"]?.asBoolean == true && client.wallet == null
        val types = sub.getAsJsonArray("billingTypes").map { it.asJsonObject.deepCopy().apply { addProperty("isWalletRegistrationRequired", isWalletNeeded) } }
        return obj("items" to types, "count" to types.size)
    }

    /** api/clients/subscriptions/billingtype (PUT): the client's subscription is paid by [billingTypeId] from now on. */
    private fun changeBillingType(client: ClientState, clientSubscriptionId: Int?, billingTypeId: Int?): JsonObject {
        val own = activeSubscription(client, clientSubscriptionId)
        billingTypeOf(catalog.byId("subscriptions", own.int("subscriptionId"))!!, billingTypeId ?: 0)
        own.addProperty("billingTypeId", billingTypeId)
        return JsonObject()
    }

    /** The client's active (paid) subscription to [subscriptionId], as api/subscriptions and api/clients/subscriptions give it. */
    private fun clientSubscription(client: ClientState, subscriptionId: Int?): JsonObject? =
        client.subscriptions.firstOrNull { it.int("subscriptionId") == subscriptionId && it["paid"].asBoolean }?.let { own ->
            val sub = catalog.byId("subscriptions", subscriptionId!!)!!
            // With billingPeriod id 3, activeBefore is paidAt plus one month in UTC. An id outside
            // 1..5 indexes outside PERIODS and ends as a 500.
            val activeBefore = Instant.ofEpochSecond(own["paidAt"].asLong).atOffset(ZoneOffset.UTC).plus(PERIODS[sub.getAsJsonObject("billingPeriod").int("id")!! - 1])
            obj(
                "id" to own["id"], "subscriptionId" to subscriptionId, "name" to sub["name"],
                "activeBeforeDateTimeUtc" to activeBefore.toString(), "activeBeforeTimestamp" to activeBefore.toInstant().toEpochMilli(),
                "billingType" to sub.getAsJsonArray("billingTypes").firstOrNull { it.asJsonObject.int("id") == own.int("billingTypeId") },
                "status" to obj("id" to ACTIVE, "text" to "Active"),
                "styleOptions" to obj(
                    "isShowTarifficationDate" to true, "isShowUnsubscribeButton" to true, "paymentsLabel" to "",
                    "isShowRetryTarifficationButton" to false, "isShowResumeButton" to false,
                    "isShowChangeBillingTypeButton" to (sub.getAsJsonArray("billingTypes").size() > 1),
                ),
            )
        }

    /**
     * api/clients/offers/{id}: a book with a price is sold for money, and for coins while the balance covers
     * its `coins`; the subscriptions whose catalogues hold it follow.
     */
    private fun offer(client: ClientState, book: JsonObject): JsonObject {
        val offers = listOfNotNull(
            book["price"]?.let { price ->
                obj("purchaseByMoneyOffer" to obj("purchaseByMoney" to obj(
                    "name" to book["title"], "shortDescription" to "Yours forever",
                    "price" to obj("symbol" to "₽", "text" to "${price.asInt} ₽", "value" to price.asFloat),
                )))
            },
            book.int("coins")?.takeIf { client.coins >= it }?.let { coins ->
                obj("purchaseByCoinsOffer" to obj(
                    "purchaseByCoins" to obj("name" to "Buy for coins", "shortDescription" to ""),
                    "additionalOffer" to obj("term" to "$coins coins", "termText" to "for this book"),
                ))
            },
        ) + catalog.objects("subscriptions").filter { sub ->
            book.int("id") !in purchased && book.int("id") !in client.bought && sub.getAsJsonArray("catalogs").any { it.asJsonObject.int("id") == book.int("catalogId") }
        }.map { obj("subscriptionOffer" to obj("subscription" to it)) }
        return obj("allOffers" to offers, "priorityOffer" to JsonNull.INSTANCE)
    }

    /** Whether [client] reads [book] in full: free, bought, or in a catalogue of a subscription it pays for. */
    private fun readsInFull(client: ClientState, book: JsonObject): Boolean =
        catalog.isFree(book) || book.int("id") in client.bought || catalog.objects("subscriptions").any { sub ->
            clientSubscription(client, sub.int("id")) != null && sub.getAsJsonArray("catalogs").any { it.asJsonObject.int("id") == book.int("catalogId") }
        }

    /**
     * api/books/modal: the dialog of the book's publisher when the data file gives it one (`modal`): the subscription's
     * offer (1) to a reader without access to the book, the publisher's greeting (2) to one who reads it in full.
     */
    private fun publisherModal(client: ClientState, book: JsonObject): JsonObject {
        // A book with no publisher flagged `modal` gets an empty object, not a 404.
        if (book.ints("publisherId").none { catalog.byId("publishers", it)?.get("modal")?.asBoolean == true }) return JsonObject()
        return obj("modalTypeId" to if (readsInFull(client, book)) 2 else 1)
    }

    /** api/clients/purchases/coins/{id}: buys the book once, for its `coins`, while the balance covers them. */
    private fun purchaseByCoins(client: ClientState, book: JsonObject): JsonObject {
        val id = book.int("id")!!
        val price = book.int("coins") ?: throw Failure(400, "Book $id is not sold for coins")
        if (id in purchased || id in client.bought) throw Failure(409, "Book $id is already purchased")
        if (client.coins < price) throw Failure(402, "Not enough coins: $price needed, ${client.coins} left")
        client.coins -= price
        client.bought += id
        return JsonObject()
    }

    /**
     * Only the requested code is upper-cased, so "spring" matches a stored "SPRING" but never a
     * stored lower-case code.
     */
    private fun promo(code: String): JsonObject? = catalog.objects("promocodes").firstOrNull { it["code"].asString == code.uppercase() }

    private fun promoData(promo: JsonObject): JsonObject = obj("codeType" to promo["codeType"]).apply {
        catalog.book(promo.int("bookId"))?.let { book ->
            listOf("contentTypeId", "catalogId", "title").forEach { add(it, book[it]) }
            add("bookId", book["id"])
            add("fileType", book["fileTypeId"])
            add("bookPrice", book["price"])
        }
    }

    /** api/promocode/check/{code}: the offer of a known code not yet redeemed by this client. */
    private fun checkPromoCode(client: ClientState, code: String): JsonObject {
        val promo = promo(code)
        return when {
            promo == null -> obj("result" to false, "informationMessage" to "Promo code $code does not exist", "isWalletRegistrationRequired" to false)
            promo["code"].asString in client.redeemed -> obj("result" to false, "informationMessage" to "Promo code $code has already been activated", "isWalletRegistrationRequired" to false)
            else -> obj(
                "result" to true, "offer" to promo["offer"], "additionalData" to promoData(promo),
                "isWalletRegistrationRequired" to (promo["walletRequired"]?.asBoolean == true && client.wallet == null),
            )
        }
    }

    /** api/promocode/redeem: a known code once per client; a wallet code needs a saved wallet. */
    private fun redeem(client: ClientState, code: String): JsonObject {
        val promo = promo(code) ?: return obj("result" to false)
        if (promo["code"].asString in client.redeemed || (promo["walletRequired"]?.asBoolean == true && client.wallet == null)) return obj("result" to false)
        client.redeemed += promo["code"].asString
        return obj("result" to true, "analyticsData" to promoData(promo))
    }

    /** api/wallet/save: keeps the wallet binding; every field is required. */
    private fun saveWallet(client: ClientState, body: JsonObject): JsonElement? {
        val fields = listOf("bindingId", "userId", "msisdn")
        if (fields.any { body[it]?.takeIf { v -> v.isJsonPrimitive }?.asString.isNullOrBlank() }) return null
        client.wallet = body.deepCopy()
        return JsonPrimitive(true)
    }

    private fun school(name: String): List<JsonObject> = catalog.section("school").asJsonObject.getAsJsonArray(name).map { it.asJsonObject }

    private fun grade(id: Int?): JsonObject? = school("grades").firstOrNull { it.int("id") == id }

    private fun schoolBook(id: Int): JsonObject? = school("books").firstOrNull { it.int("id") == id }

    /** A package with its grade and the subjects of its grade's books. */
    private fun schoolPackage(pack: JsonObject): JsonObject {
        val books = school("books").filter { it.int("gradeId") == pack.int("gradeId") }
        return obj(
            "id" to pack["id"], "name" to pack["name"], "price" to pack["price"], "billingPeriodId" to pack["billingPeriodId"],
            "trialDays" to pack["trialDays"], "grade" to grade(pack.int("gradeId")), "totalBooksCount" to books.size,
            "subjects" to school("subjects").map { subject -> obj("id" to subject["id"], "name" to subject["name"], "booksCount" to books.count { it.int("subjectId") == subject.int("id") }) }
                .filter { it.int("booksCount")!! > 0 },
        )
    }

    private fun schoolRef(name: String, id: Int?): JsonObject? = school(name).firstOrNull { it.int("id") == id }

    /** Open while a paid package ([schoolPaid]) covers the book's grade. */
    private fun isSchoolBookOpen(book: JsonObject): Boolean =
        school("packages").any { it.int("id") in schoolPaid && it.int("gradeId") == book.int("gradeId") }

    /** A book as SchoolBookModelNet: its authors, editors, subject and grade by id; it has a preview when it has a `sample` file. */
    private fun schoolBookView(book: JsonObject): JsonObject = obj(
        "id" to book["id"], "title" to book["title"], "printPages" to book["printPages"], "year" to book["year"], "description" to book["description"],
        "isBySubscription" to true, "hasPreview" to (book["sample"] != null),
        "authors" to book.ints("authorIds").mapNotNull { schoolRef("authors", it) }, "editors" to book.ints("editorIds").mapNotNull { schoolRef("editors", it) },
        "subjects" to listOfNotNull(schoolRef("subjects", book.int("subjectId"))), "grades" to listOfNotNull(grade(book.int("gradeId"))),
    )

    private fun schoolSubject(subject: JsonObject, books: List<JsonObject> = school("books")): JsonObject =
        obj("id" to subject["id"], "name" to subject["name"], "booksCount" to books.count { it.int("subjectId") == subject.int("id") })

    private fun schoolAuthor(author: JsonObject): JsonObject =
        obj("id" to author["id"], "name" to author["name"], "count" to school("books").count { author.int("id") in it.ints("authorIds") })

    /** A list named after [owner] (SchoolBookCollectionModelNet): one page of the books [matches] keeps. */
    private fun schoolList(owner: JsonObject, page: Int, count: Int, matches: (JsonObject) -> Boolean): JsonObject =
        obj("name" to owner["name"], "books" to school("books").filter(matches).drop(page * count).take(count).map(::schoolBookView))

    /** api/school/catalog: the subjects that have books (in [gradeId] when given), with their counts. */
    private fun schoolCatalog(gradeId: Int?): JsonObject {
        val books = school("books").filter { gradeId == null || it.int("gradeId") == gradeId }
        return obj("totalBooksCount" to books.size, "subjects" to school("subjects").map { schoolSubject(it, books) }.filter { it.int("booksCount")!! > 0 })
    }

    /** A subject's books, in [gradeId] when given: one page with their total (SchoolCatalogSubjectModelNet). */
    private fun schoolSubjectBooks(subjectId: Int, gradeId: Int?, page: Int, count: Int): JsonObject? {
        val subject = schoolRef("subjects", subjectId) ?: return null
        val books = school("books").filter { it.int("subjectId") == subjectId && (gradeId == null || it.int("gradeId") == gradeId) }
        return obj(
            "totalBooksCount" to books.size, "subject" to schoolSubject(subject, books), "grade" to grade(gradeId),
            "books" to books.drop(page * count).take(count).map(::schoolBookView),
        )
    }

    private fun schoolQuery(filter: JsonObject): String = filter["query"]?.takeIf { !it.isJsonNull }?.asString?.trim()?.lowercase().orEmpty()

    /** Books whose title holds the query, by the authors, editors, subjects, grades, publishers and series asked for; one page of the body's. */
    private fun schoolSearch(filter: JsonObject): List<JsonObject> {
        val text = schoolQuery(filter)
        val keys = mapOf("authorIds" to "authorIds", "editorIds" to "editorIds", "subjectIds" to "subjectId", "gradeIds" to "gradeId",
            "publisherIds" to "publisherIds", "sequenceIds" to "sequenceIds")
        val found = school("books").filter { book ->
            book["title"].asString.lowercase().contains(text) &&
                keys.all { (asked, own) -> filter.ints(asked).let { ids -> ids.isEmpty() || book.ints(own).any { it in ids } } }
        }
        val count = filter.int("count") ?: 20
        return found.drop((filter.int("page") ?: 0) * count).take(count)
    }

    /** The entries of the school's [section] whose names hold the query. */
    private fun schoolNamed(section: String, filter: JsonObject): List<JsonObject> =
        school(section).filter { it["name"].asString.lowercase().contains(schoolQuery(filter)) }

    /** api/school/search/suggestions: titles, authors and subjects that hold the query. */
    private fun schoolSuggestions(filter: JsonObject): JsonObject {
        val text = schoolQuery(filter)
        val names = school("books").map { it["title"].asString } + (school("authors") + school("subjects")).map { it["name"].asString }
        return obj("list" to names.filter { text.isNotEmpty() && it.lowercase().contains(text) }.distinct().take(10).map { obj("text" to it) })
    }

    /**
     * A package the client holds (SchoolClientPackageModelNet), paid when the stand-in first lists it: in its trial for
     * its trialDays, paid up for its billing period.
     */
    private fun schoolClientPackage(pack: JsonObject): JsonObject {
        // computeIfAbsent fixes paidAt the first time a package is listed. cancelSchoolPackage
        // removes it, so a package paid again later starts a new trial and period.
        val paidAt = schoolPaidAt.computeIfAbsent(pack.int("id")!!) { Instant.now() }
        val trialEnd = paidAt.plus(Period.ofDays(pack.int("trialDays") ?: 0))
        val end = paidAt.atOffset(ZoneOffset.UTC).plus(PERIODS[pack.int("billingPeriodId")!! - 1]).toInstant()
        return schoolPackage(pack).apply {
            addProperty("billingTypeId", 1)
            addProperty("startDateTime", paidAt.epochSecond)
            addProperty("endDateTime", end.epochSecond)
            addProperty("trialStartDateTime", paidAt.epochSecond)
            addProperty("trialEndDateTime", trialEnd.epochSecond)
            addProperty("isTrialActive", Instant.now() < trialEnd)
        }
    }

    /** api/school/clients/packages/{id} (DELETE): cancels a package the client holds; one it doesn't is refused in the answer. */
    private fun cancelSchoolPackage(pack: JsonObject): JsonObject {
        val id = pack.int("id")!!
        val held = schoolPaid.remove(id)
        schoolPaidAt.remove(id)
        return obj(
            "isWalletRegistrationRequired" to false, "isSuccess" to held,
            "message" to if (held) "${pack["name"].asString}: the subscription is cancelled" else "${pack["name"].asString} is not yours to cancel",
            "package" to obj("billingTypeId" to 1, "packageId" to id),
        )
    }

    /** api/school/books/position/{id}: the client's position under [key] (SchoolMetadataModelNet); POST keeps the one sent. */
    private fun schoolPosition(key: String, r: Request): JsonElement = when (r.method) {
        "POST" -> obj("result" to ((r.body as? JsonObject)?.deepCopy()?.also { r.client.positions[key] = it } != null))
        else -> r.client.positions[key]?.deepCopy() ?: JsonNull.INSTANCE
    }

    /** api/school/books/content/{id}: the book's sample, or (not [preview]) its full file while a paid package covers it. */
    private fun schoolContent(exchange: HttpExchange, id: Int, preview: Boolean) {
        val book = schoolBook(id) ?: return send(exchange, 404, error("no school book $id"))
        if (!preview && !isSchoolBookOpen(book)) return send(exchange, 403, error("no package covers book $id"))
        val name = book[if (preview) "sample" else "file"]?.asString ?: return send(exchange, 404, error("book $id has no such file"))
        val bytes = ContentServer::class.java.getResourceAsStream("/stubs/content/files/$name")!!.use { it.readBytes() }
        sendBytes(exchange, bytes, null, "application/pdf")
    }

    private fun quoted(): List<JsonObject> = catalog.books.filter { (it.getAsJsonArray("quotations")?.size() ?: 0) > 0 }

    /** One of [book]'s quotations, taken in turn, with its title and authors. */
    private fun quotation(book: JsonObject): JsonObject {
        val quotations = book.getAsJsonArray("quotations")
        // For a book with 3 quotations and a counter at 7, turn is 1; the quotation id is then
        // bookId × 100 + 1.
        val turn = Math.floorMod(luckyTurn.getAndIncrement(), quotations.size())
        return obj(
            "id" to book.int("id")!! * 100 + turn, "bookId" to book["id"], "quotation" to quotations[turn], "bookTitle" to book["title"],
            "authors" to book.ints("authorIds").mapNotNull { catalog.byId("persons", it) }.map { obj("id" to it["id"], "name" to it["name"]) },
            "isNewYearTheme" to false,
        )
    }

    /** The client's ratings of [ids] (all of them when empty). */
    private fun ratingsOf(client: ClientState, ids: List<Int>): JsonObject =
        obj("items" to client.ratings.filterKeys { ids.isEmpty() || it in ids }.values.toList())

    /** Keeps each posted rating (1..5) under its book, replacing an earlier one; others are refused. */
    private fun saveRatings(client: ClientState, body: JsonElement?): JsonElement? {
        val items = (body as? JsonArray)?.map { it.asJsonObject } ?: return null
        // One invalid item, such as a rating of 0 or a missing bookId, rejects the whole batch,
        // and the null becomes a 404.
        if (items.any { (it.int("rating") ?: 0) !in 1..5 || it.int("bookId") == null }) return null
        items.forEach { client.ratings[it.int("bookId")!!] = obj("bookId" to it["bookId"], "rating" to it["rating"], "updatedTimestamp" to (it["timestamp"] ?: it["updatedTimestamp"])) }
        return JsonObject()
    }

    private fun tree(): JsonArray {
        val genres = catalog.objects("genres")
        return ContentCatalog.array(genres.filter { it.int("parentId") == null }.map { root ->
            root.deepCopy().apply { add("children", ContentCatalog.array(genres.filter { it.int("parentId") == root.int("id") })) }
        })
    }

    /** Filters by query (substring of [textField]), genreIds, publisherIds, contentTypeIds, languageIds and years, then pages. */
    private fun search(
        items: List<JsonObject>,
        filter: JsonObject,
        textField: String,
        view: (JsonObject) -> JsonObject = { it },
    ): JsonObject {
        val text = filter["query"]?.takeIf { !it.isJsonNull }?.asString?.lowercase()
        val genreIds = filter.ints("genreIds")
        val publisherIds = filter.ints("publisherIds")
        val types = filter.ints("contentTypeIds")
        val badgeIds = filter.ints("badgeIds")
        val languageIds = filter.ints("languageIds")
        // Without startYear or finishYear the range equals 0..Int.MAX_VALUE, and the comparison
        // below then skips the year test.
        val years = (filter.int("startYear") ?: 0)..(filter.int("finishYear") ?: Int.MAX_VALUE)
        val found = items.filter { item ->
            (text == null || item[textField].asString.lowercase().contains(text)) &&
                (genreIds.isEmpty() || item.ints("genreIds").any { it in genreIds }) &&
                (badgeIds.isEmpty() || item.ints("badgeIds").any { it in badgeIds }) &&
                (publisherIds.isEmpty() || (item.ints("publisherIds") + item.ints("publisherId")).any { it in publisherIds }) &&
                (types.isEmpty() || item.int("contentTypeId") in types) &&
                (languageIds.isEmpty() || (item.ints("languageIds") + item.ints("languageId")).any { it in languageIds }) &&
                (years == 0..Int.MAX_VALUE || (item.ints("years") + item.ints("year")).any { it in years })
        }
        return catalog.page(found.map(view), filter.int("page") ?: 0, filter.int("count") ?: 20)
    }

    /**
     * genres|publishers|sequences/search: the [kind] that the books matching the filter's personIds, genreIds,
     * publisherIds and catalogIds have under [key], then [search]'s query on the name and paging.
     */
    private fun searchOfBooks(kind: String, key: String, filter: JsonObject, view: (JsonObject) -> JsonObject): JsonObject {
        val persons = filter.ints("personIds")
        val genres = filter.ints("genreIds")
        val publishers = filter.ints("publisherIds")
        val catalogs = filter.ints("catalogIds")
        val ids = catalog.books.filter { book ->
            (persons.isEmpty() || listOf("authorIds", "readerIds", "translatorIds").any { role -> book.ints(role).any { it in persons } }) &&
                (genres.isEmpty() || book.ints("genreIds").any { it in genres }) &&
                (publishers.isEmpty() || book.ints("publisherId").any { it in publishers }) &&
                (catalogs.isEmpty() || book.int("catalogId") in catalogs)
        }.flatMap { it.ints(key) }.toSet()
        // Only query and paging are passed on, so search() applies no other filter to the named
        // entries.
        val byName = obj("query" to filter["query"], "page" to filter["page"], "count" to filter["count"])
        return search(catalog.objects(kind).filter { it.int("id") in ids }, byName, "name", view)
    }

    /**
     * api/search (v6): everything whose name holds the query, one chip per kind found (with its count);
     * `searchTypes` keeps only those kinds, `onlyAccessible` only free books.
     */
    private fun searchAll(filter: JsonObject): JsonObject {
        val text = filter["query"]?.takeIf { !it.isJsonNull }?.asString?.lowercase().orEmpty()
        fun matches(item: JsonObject, field: String) = item[field]?.asString?.lowercase()?.contains(text) == true
        val accessible = filter["onlyAccessible"]?.asBoolean == true
        fun count(id: Int?, key: String) = catalog.books.count { id in it.ints(key) }
        val kinds = linkedMapOf(
            "books" to ("Books" to catalog.books.filter { it.int("parentId") == null && matches(it, "title") && (!accessible || catalog.isFree(it)) }
                .map { book ->
                    obj("\$type" to "SearchBookResponseDataItemV6_0", "id" to book["id"], "title" to book["title"],
                        "contentTypeId" to book["contentTypeId"], "fileTypeId" to book["fileTypeId"], "catalogId" to book["catalogId"],
                        "stars" to book["stars"], "authorNames" to book.ints("authorIds").mapNotNull { catalog.byId("persons", it)?.get("name")?.asString }.joinToString())
                }),
            "persons" to ("Authors" to catalog.objects("persons").filter { matches(it, "name") }.map {
                obj("\$type" to "SearchPersonResponseDataItemV6_0", "id" to it["id"], "name" to it["name"], "roleName" to it["roles"], "booksCount" to it["booksCount"])
            }),
            "sequences" to ("Series" to catalog.objects("sequences").filter { matches(it, "name") }.map {
                obj("\$type" to "SearchSequenceResponseDataItemV6_0", "id" to it["id"], "name" to it["name"], "booksCount" to count(it.int("id"), "sequenceId"))
            }),
            "collections" to ("Collections" to catalog.collections.filter { matches(it, "name") }.map {
                obj("\$type" to "SearchCollectionResponseDataItemV6_0", "id" to it["id"], "name" to it["name"], "shortDescription" to it["description"],
                    "contentTypeId" to it["contentTypeId"], "booksCount" to it.ints("bookIds").size)
            }),
            "genres" to ("Genres" to catalog.objects("genres").filter { matches(it, "name") }.map {
                obj("\$type" to "SearchGenreResponseDataItemV6_0", "id" to it["id"], "name" to it["name"], "booksCount" to count(it.int("id"), "genreIds"))
            }),
            "publishers" to ("Publishers" to catalog.objects("publishers").filter { matches(it, "name") }.map {
                obj("\$type" to "SearchPublisherResponseDataItemV6_0", "id" to it["id"], "name" to it["name"], "booksCount" to count(it.int("id"), "publisherId"))
            }),
            "articles" to ("Articles" to catalog.objects("articles").filter { matches(it, "name") }.map {
                val brief = catalog.articleBrief(it)
                obj("\$type" to "SearchArticleResponseDataItemV6_0", "id" to it["id"], "name" to it["name"], "shortDescription" to it["description"],
                    "articleTypeName" to it.getAsJsonObject("articleType")?.get("name"), "coverUrl" to brief["coverUrl"])
            }),
        ).filterValues { it.second.isNotEmpty() }
        val types = filter.getAsJsonArray("searchTypes")?.map { it.asString }.orEmpty()
        // Items keep the order of the kinds above, books first. totalSearchTypes still counts
        // every kind found, whatever searchTypes asks for.
        val items = kinds.filterKeys { types.isEmpty() || it in types }.values.flatMap { it.second }
        val page = filter.int("page") ?: 0
        val count = filter.int("count") ?: 20
        return obj(
            "totalSearchTypes" to kinds.map { (type, found) -> obj("searchType" to type, "name" to found.first, "count" to found.second.size) },
            "items" to items.drop(page * count).take(count), "totalCount" to items.size,
        )
    }

    /** api/search/suggestions: titles and names that hold the query. */
    private fun suggestions(filter: JsonObject): JsonObject {
        val text = filter["query"]?.takeIf { !it.isJsonNull }?.asString?.lowercase().orEmpty()
        val names = catalog.books.filter { it.int("parentId") == null }.map { it["title"].asString } +
            catalog.objects("persons").map { it["name"].asString }
        return obj("items" to names.filter { text.isNotEmpty() && it.lowercase().contains(text) }
            .take(filter.int("count") ?: 10).map { obj("text" to it) })
    }

    private fun feed(screenId: Int, page: Int, count: Int): JsonObject? {
        val sections = catalog.section("feeds").asJsonObject.getAsJsonArray(screenId.toString()) ?: return null
        val items = catalog.feedItems(sections.map { it.asJsonObject })
        return obj("screenId" to screenId, "theme" to 0, "items" to items.drop(page * count).take(count))
    }

    /** A different book of the screen's collections on each call. */
    private fun luckyBook(screenId: Int): JsonObject? {
        val ids = catalog.collections.filter { screenId in it.ints("screenIds") }.flatMap { it.ints("bookIds") }.distinct()
        if (ids.isEmpty()) return null
        // floorMod keeps the index within 0 until ids.size, even after the shared counter wraps to
        // negative values.
        return obj("bookId" to ids[Math.floorMod(luckyTurn.getAndIncrement(), ids.size)])
    }

    /** The data file's settings, with the API servers (images) pointing at this server. */
    private fun settings(): JsonObject = catalog.section("settings").asJsonObject.apply {
        val endpoints = remove("endpoints").asJsonObject
        add("api", obj(
            "servers" to obj("IMAGES" to obj("server" to "127.0.0.1:${server.address.port}", "scheme" to "https", "path" to "api")),
            "endpoints" to JsonObject().apply { endpoints.entrySet().forEach { (name, path) -> add(name, obj("server" to "IMAGES", "endpoint" to path)) } },
        ))
    }

    /** A plain cover: a PNG of [width] x 1.5 [width] (at most 600 wide) in a colour taken from [id]. */
    private fun cover(exchange: HttpExchange, id: Int, width: Int) {
        // A width of 1000 gives a 600 × 900 image, and a width of 5 gives 16 × 24.
        val w = width.coerceIn(16, 600)
        val image = BufferedImage(w, w * 3 / 2, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(Color.HSBtoRGB((id % 360) / 360f, 0.5f, 0.8f)); fillRect(0, 0, w, w * 3 / 2); dispose() }
        val bytes = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
        exchange.responseHeaders.add("Content-Type", "image/png")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Compares the app-version header with the data file's latest and minimum versions. */
    private fun updates(appVersion: String?): JsonObject {
        val updates = catalog.section("updates").asJsonObject
        release?.let { (latest, minimum) -> updates.addProperty("latest", latest); updates.addProperty("minimum", minimum) }
        fun version(v: String) = v.split('.', '-').mapNotNull { it.toIntOrNull() }
        // Lists are compared element by element, then a shorter prefix counts as lower: [2,3] is
        // less than [2,3,1]. "1.2.3-45" parses as [1,2,3,45].
        fun less(a: List<Int>, b: List<Int>) = a.zip(b).firstOrNull { it.first != it.second }?.let { it.first < it.second } ?: (a.size < b.size)
        val current = appVersion?.let(::version) ?: return obj("type" to "NOUPDATES")
        return when {
            less(current, version(updates["minimum"].asString)) -> obj("type" to "CRITICAL", "msg" to updates["message"])
            less(current, version(updates["latest"].asString)) -> obj("type" to "OPTIONAL", "msg" to updates["message"])
            else -> obj("type" to "NOUPDATES")
        }
    }

    private fun episodes(podcastId: Int, r: Request, page: Int, count: Int): JsonObject? {
        val podcast = catalog.podcast(podcastId) ?: return null
        // Only sortOrder 11, with or without quotes, lists episodes oldest first; any other value,
        // or none, lists them newest first.
        val newFirst = r.params["sortOrder"]?.trim('"') != "11"
        val excluded = r.params["excludeEpisodeId"]?.toIntOrNull()
        val list = catalog.episodes(podcastId)
            .filter { it.int("id") != excluded && (!r.flag("onlyNotListened") || r.client.positions["audio/${it.int("id")}"] == null) }
            .filter { !r.flag("onlyAccessible") || catalog.isFree(it) }
            .sortedBy { it.int("published") ?: 0 }
            .let { if (newFirst) it.reversed() else it }
            .map { catalog.episode(it, r.client.positions["audio/${it.int("id")}"]) }
        return catalog.page(list, page, count).apply { add("name", podcast["title"]) }
    }

    /** api/books/files: the preview always, the full file only for a free book (nobody is subscribed). */
    private fun files(bookId: Int): JsonObject? {
        val book = catalog.book(bookId)?.takeIf { it.int("fileId") != null } ?: return null
        val full = if (catalog.isFree(book)) catalog.fullFiles(book) else emptyList()
        return obj("preview" to catalog.fileInfo(book, full = false), "full" to full)
    }

    /** api/books/changed: for each book the app sends ({id, ...}), its content type, subtype, file type and catalogue as the data file holds them. */
    private fun changed(body: JsonElement?): JsonObject = obj("items" to (body as? JsonArray)?.mapNotNull { catalog.book((it as? JsonObject)?.int("id")) }.orEmpty().map { book ->
        obj("id" to book["id"], "contentTypeId" to book["contentTypeId"], "subTypeId" to book["contentSubTypeId"], "fileTypeId" to book["fileTypeId"], "catalogId" to book["catalogId"])
    })

    /** A signed link to the file; the book counts as the one [client] last fetched. */
    private fun fileLink(fileId: Int, client: ClientState): JsonObject? {
        val (book, full) = catalog.bookByFileId(fileId) ?: return null
        if (full && !catalog.isFree(book)) return null
        client.lastBook = book.int("id")
        // Links expire LINK_SECONDS (600 s) from now, and signedFile answers 403 once that epoch
        // second has passed.
        val expires = Instant.now().plusSeconds(LINK_SECONDS).epochSecond
        return obj("url" to "$baseUrl/files/$fileId?expires=$expires", "urlExpirationDateTimeUtc" to Instant.ofEpochSecond(expires).toString())
    }

    private fun fileData(exchange: HttpExchange, fileId: Int) {
        val (book, full) = catalog.bookByFileId(fileId) ?: return send(exchange, 404, error("no file $fileId"))
        if (full && !catalog.isFree(book)) return send(exchange, 403, error("no subscription"))
        // A chapter or the preview of a book with chapters is a WAV generated for this request.
        // Any other file is read from the bundled files, and a missing one throws at !! and ends
        // as a 500.
        catalog.wavSeconds(book, fileId)?.let { return sendBytes(exchange, ContentCatalog.wav(it), null, "audio/wav") }
        sendBytes(exchange, catalog.fileBytes(book)!!, book)
    }

    private fun signedFile(exchange: HttpExchange, fileId: Int, expires: Long) {
        if (expires < Instant.now().epochSecond) return send(exchange, 403, error("link expired"))
        fileData(exchange, fileId)
    }

    /** api/text/recognize: the OCR stand-in ([TextRecognition]) over the EPUB of the book this client last fetched. */
    private fun recognize(exchange: HttpExchange, client: ClientState, raw: ByteArray) {
        val epub = catalog.book(synchronized(client) { client.lastBook })?.takeIf { it.int("fileTypeId") == EPUB }?.let(catalog::fileBytes)
        send(exchange, 200, obj("data" to TextRecognition.answer(exchange.requestHeaders.getFirst("Content-Type"), raw, epub)))
    }

    private fun position(key: String, r: Request): JsonElement? = when (r.method) {
        "POST", "PUT" -> {
            r.body?.asJsonObject?.deepCopy()?.let { position ->
                if (position["updatedTimestamp"] == null) position.addProperty("updatedTimestamp", System.currentTimeMillis())
                position.addProperty("updatedDateTime", Instant.ofEpochMilli(position["updatedTimestamp"].asLong).toString())
                r.client.positions[key] = position
            }
            JsonObject()
        }
        else -> r.client.positions[key]?.deepCopy() ?: JsonNull.INSTANCE
    }

    private fun lastListened(podcastId: Int, client: ClientState): JsonElement =
        catalog.episodes(podcastId).mapNotNull { episode ->
            client.positions["audio/${episode.int("id")}"]?.asJsonObject?.deepCopy()?.apply {
                add("bookId", episode["id"])
                add("numberInParent", episode["numberInParent"])
            }
        }.maxByOrNull { it["updatedTimestamp"]?.asLong ?: 0 } ?: JsonNull.INSTANCE

    /** Applies saved items ({id, updatedTimestamp, modificationState}); DELETED (3) removes. */
    private fun saveWishes(list: MutableMap<Int, Long>, body: JsonElement?): JsonElement {
        val items = (body as? JsonArray) ?: body?.asJsonObject?.getAsJsonArray("items") ?: JsonArray()
        items.map { it.asJsonObject }.forEach { item ->
            val id = item["id"].asInt
            if (isDeleted(item)) list.remove(id) else list[id] = item["updatedTimestamp"]?.asLong ?: System.currentTimeMillis()
        }
        return JsonObject()
    }

    private fun wishList(list: Map<Int, Long>, types: List<Int>, page: Int, count: Int): JsonObject {
        val items = list.entries.sortedByDescending { it.value }.mapNotNull { (id, time) ->
            catalog.book(id)?.takeIf { types.isEmpty() || it.int("contentTypeId") in types }?.let {
                catalog.bookView(it).apply {
                    addProperty("updatedTimestamp", time)
                    addProperty("updatedDateTime", Instant.ofEpochMilli(time).toString())
                }
            }
        }
        return catalog.page(items, page, count)
    }

    /** api/clients/bookmarks/{epub|pdf}: GET pages by bookId; POST {items} adds (new id), updates or deletes. */
    private fun bookmarks(kind: String, r: Request, page: Int, count: Int): JsonElement {
        val list = r.client.bookmarks.getOrPut(kind) { mutableListOf() }
        if (r.method == "POST") {
            r.body?.asJsonObject?.getAsJsonArray("items")?.map { it.asJsonObject.deepCopy() }?.forEach { item ->
                val id = item.int("id")
                // Only an item with an id replaces its earlier copy. An item without one is always
                // added with the next nextId, and a deleted item without an id changes nothing.
                list.removeAll { id != null && it.int("id") == id }
                if (!isDeleted(item)) {
                    item.remove("modificationState")
                    if (id == null) item.addProperty("id", r.client.nextId++)
                    list.add(item)
                }
            }
            return JsonObject()
        }
        val bookId = r.params["bookId"]?.toIntOrNull()
        val found = list.filter { bookId == null || it.int("bookId") == bookId }
        // The page count is rounded up: 5 bookmarks with count 2 give 3 pages, so page 1 reports
        // both hasNextPage and hasPrevPage.
        val pages = (found.size + count - 1) / count
        return obj(
            "data" to found.drop(page * count).take(count), "totalCount" to found.size, "totalPages" to pages,
            "hasNextPage" to (page + 1 < pages), "hasPrevPage" to (page > 0), "count" to count, "page" to page,
        )
    }

    private fun avatar(r: Request, raw: ByteArray) {
        val client = r.client
        when (r.method) {
            "POST", "PUT" -> {
                client.avatar = raw
                client.profile.addProperty("avatar", "$baseUrl/api/clients/profiles/images/avatar")
            }
            "DELETE" -> {
                client.avatar = null
                client.profile.remove("avatar")
            }
            else -> return client.avatar?.let { sendBytes(r.exchange, it, null) } ?: send(r.exchange, 404, error("no avatar"))
        }
        send(r.exchange, 200, obj("data" to JsonObject()))
    }

    /**
     * The state is read as a string, so both the number 3 and the text "DELETED" count as a
     * deletion.
     */
    private fun isDeleted(item: JsonObject): Boolean =
        item["modificationState"]?.takeIf { !it.isJsonNull }?.asString.let { it == "3" || it == "DELETED" }

    /** Takes a feedback message; a blank comment or email is refused with 400. */
    private fun feedback(exchange: HttpExchange, body: JsonObject?) {
        val comment = body?.get("comment")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        val email = body?.get("email")?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        if (comment.isEmpty() || email.isEmpty()) return send(exchange, 400, error("comment and email are required"))
        feedbacks += body!!
        send(exchange, 200, obj("data" to JsonObject()))
    }

    private fun error(message: String) = obj("error" to obj("message" to message))

    private fun send(exchange: HttpExchange, status: Int, body: JsonObject) {
        val bytes = gson.toJson(body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun sendBytes(
        exchange: HttpExchange,
        bytes: ByteArray,
        book: JsonObject?,
        type: String = when (book?.int("fileTypeId")) {
            1 -> "application/epub+zip"
            2 -> "audio/mpeg"
            3 -> "application/pdf"
            else -> "application/octet-stream"
        },
    ) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * A pair without '=' is dropped, and only the first '=' splits a pair: "a=1=2" gives a →
     * "1=2".
     */
    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private companion object {
        private val PASSWORD = "changeit".toCharArray()
        private const val LINK_SECONDS = 600L
        private const val ADULT = 18
        private const val ACTIVE = 1
        private const val READING = 1
        private const val DONE = 2
        private const val EPUB = 1

        /** The billing periods by id (1 day, 2 week, 3 month, 4 quarter, 5 year). */
        private val PERIODS = listOf(Period.ofDays(1), Period.ofWeeks(1), Period.ofMonths(1), Period.ofMonths(3), Period.ofYears(1))
    }
}
