/*
 * Backs the favourites feature in tests with a ContentServer reached over HTTPS as one
 * bearer-token reader, plus in-memory device state. StandIn.call is the single request path:
 * StandInFavorites' list loaders send a GET or JSON POST, take the answer's data member and map
 * its JSON objects into favourites models, mostly inside io, which turns any failure into
 * Response.Error. Wish changes go the other way: StandInBookWishes and StandInCollectionWishes
 * post through change and then emit the list name on StandInFavorites.changed. The
 * observe…StoragesEvent flows filter that name per list, so each list reloads only for its own
 * changes. FavoritesTestApp keeps one StandInFavorites in its companion and hands it to the
 * feature, with noop proxies for the rest.
 */
package ru.telvolin.books.favorites

import android.app.Application
import android.net.Uri
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Proxy
import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import ru.telvolin.books.compose.clew.ComposeClew
import ru.telvolin.books.core.manager.ContentAccessManager
import ru.telvolin.books.core.manager.ContentAccessManagerApi
import ru.telvolin.books.core.manager.controllers.Notification
import ru.telvolin.books.core.manager.controllers.services.state.BookWishService
import ru.telvolin.books.core.manager.controllers.services.state.CollectionWishService
import ru.telvolin.books.core.utils.NetworkChecker
import ru.telvolin.books.entity.pojo.BookSortOrder
import ru.telvolin.books.entity.pojo.CollectionSort
import ru.telvolin.books.entity.pojo.FavoriteCounters
import ru.telvolin.books.entity.pojo.ImageUrlModel
import ru.telvolin.books.entity.pojo.ListInfo
import ru.telvolin.books.entity.pojo.PileImageUrlModel
import ru.telvolin.books.entity.pojo.QuotesBookSort
import ru.telvolin.books.entity.pojo.ServerData
import ru.telvolin.books.entity.pojo.TextModel
import ru.telvolin.books.entity.pojo.WishCollection
import ru.telvolin.books.entity.pojo.WishState
import ru.telvolin.books.entity.pojo.author.Author
import ru.telvolin.books.entity.pojo.author.AuthorSort
import ru.telvolin.books.entity.pojo.author.BasePersonModel
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FavoriteBookWithFragmentInfo
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.MyContent
import ru.telvolin.books.entity.pojo.book.MyContentWithProgress
import ru.telvolin.books.entity.pojo.ClientStatisticReadingModel
import ru.telvolin.books.entity.pojo.book.UserBook
import ru.telvolin.books.entity.pojo.book.access.ContentAccessModel
import ru.telvolin.books.entity.pojo.book.purchased.PurchasedContentModel
import ru.telvolin.books.entity.pojo.common.CommonCollection
import ru.telvolin.books.entity.pojo.common.Content
import ru.telvolin.books.entity.pojo.common.MediaContent
import ru.telvolin.books.entity.pojo.quotes.HighlightStyle
import ru.telvolin.books.entity.pojo.quotes.Quote
import ru.telvolin.books.entity.pojo.quotes.QuotesBook
import ru.telvolin.books.entity.pojo.settings.TimeKeepAliveSettings
import ru.telvolin.books.favorites.di.FavoriteDependenciesProvider
import ru.telvolin.books.favorites.di.api.InputFavoritesApi
import ru.telvolin.books.favorites.di.deps.FavoriteDependencies
import ru.telvolin.books.favorites.entity.OwnFileStatus
import ru.telvolin.books.response.Response
import stubs.server.content.ContentServer

/** The content stand-in over HTTPS, as one signed-in reader (one bearer token). */
object StandIn {
    /** The reader bought Harbour Lights (1005): only test code buys on the stand-in. */
    val server: ContentServer = ContentServer().apply { purchased += 1005 }.start()

    /** The `data` of the answer to [path]; a POST of [body] when given. */
    fun call(path: String, body: JsonElement? = null): JsonElement = runBlocking(Dispatchers.IO) {
        // Blocks the calling thread on Dispatchers.IO until the whole answer is read; most callers
        // below reach it from io or withContext(Dispatchers.IO), while change calls it directly on
        // its caller's thread.
        val connection = URL(server.baseUrl + path).openConnection() as HttpsURLConnection
        // The handshake uses the server's own SSL context, so its certificate is accepted without
        // the JVM's default store.
        connection.sslSocketFactory = server.sslContext.socketFactory
        connection.hostnameVerifier = javax.net.ssl.HostnameVerifier { _, _ -> true }
        // Every request carries the same bearer token, so all lists read and written here belong
        // to one reader on the server.
        connection.setRequestProperty("Authorization", "Bearer favourites-reader")
        // Method, doOutput and Content-Type must all be set before outputStream is opened, because
        // opening it connects and request headers can no longer change after that.
        if (body != null) {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // toByteArray() encodes the JSON text as UTF-8.
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        // Reading responseCode sends the request; any status but 200 throws IllegalStateException
        // naming status and path, which io turns into Response.Error and change passes up to the
        // wish service's caller.
        if (connection.responseCode != 200) error("${connection.responseCode} for $path")
        // Only the data member of the top-level object is returned; an answer that is not a JSON
        // object throws, and a missing data member yields null from Gson.
        connection.inputStream.reader().use { JsonParser.parseReader(it).asJsonObject["data"] }
    }

    /**
     * Expects data to be an object whose items member is an array of objects: two objects under
     * items give two JsonObjects, and a missing items member throws.
     */
    fun items(path: String, body: JsonElement? = null) = call(path, body).asJsonObject["items"].asJsonArray.map { it.asJsonObject }

    /** Saves ([add]) or deletes the item [id] in a client list (books, collections, persons). */
    fun save(list: String, id: Int, add: Boolean) = call(
        "/api/clients/$list",
        JsonArray().apply { add(JsonObject().apply { addProperty("id", id); addProperty("modificationState", if (add) "1" else "3") }) },
    )
}

/**
 * Id 9 is answered with ContentType.COMICS() and never looked up; any other id takes the first of
 * ContentType.values() with that id, and an id with no match throws NoSuchElementException,
 * failing the mapping of the whole answer.
 */
private fun type(id: Int): ContentType = if (id == 9) ContentType.COMICS() else ContentType.values().first { it.id == id }

/** A stand-in book view as the favourites' list item. */
fun JsonObject.toMyBook() = FavoriteBookWithFragmentInfo(
    id = this["id"].asInt, title = this["title"].asString, contentType = type(this["contentTypeId"].asInt),
    catalogId = this["catalogId"].asInt, fileType = FileType.entries.first { it.id == this["fileTypeId"].asInt },
    stars = this["stars"]?.asFloat ?: 0f, authors = this["authors"].asJsonArray.map { BasePersonModel(it.asJsonObject["id"].asInt) },
    badges = emptyList(), relations = emptyList(), updatedTime = this["updatedTimestamp"]?.asLong ?: 0L, readProgress = 0f,
    imageUrl = ImageUrlModel(), access = ContentAccessModel(), liveImageUrl = null, isFragment = false, canSell = false,
)

/** The host's favourites input: lists from the stand-in; own files and downloads are the device's, kept here. */
class StandInFavorites : InputFavoritesApi {
    // There is no replay, so a list name emitted while no one collects is dropped and a late
    // collector sees only later changes. extraBufferCapacity 16 lets tryEmit in change succeed
    // without suspending while up to 16 names wait for slow collectors; a 17th returns false and
    // that change is not announced.
    val changed = MutableSharedFlow<String>(extraBufferCapacity = 16)
    // Each change replaces the whole list so the StateFlow emits; a new list equal to the old one,
    // such as after renaming an unknown file, is conflated and emits nothing.
    val ownBooks = MutableStateFlow<List<UserBook>>(emptyList())
    // No method here adds to it; removeContent and isContentDownloaded read it by id, and
    // observeLoadedContent re-filters it on every new value.
    val downloaded = MutableStateFlow<List<MyContent>>(emptyList())
    // Records sendNotification calls in arrival order; it is a plain list, not a flow, so readers
    // check it after the fact.
    val notifications = mutableListOf<Notification>()

    // Turns the shared change stream into one list's events: change("books", 7, true) emits
    // "books", which reaches observeWishContentStoragesEvent as one Unit while the collections,
    // persons and other flows stay silent.
    private fun on(list: String): Flow<Unit> = changed.filter { it == list }.map { }

    // Emits true once and completes; the reader never signs out here.
    override fun observeAuthChanging() = flowOf(true)
    override fun observePurchaseContentStoragesEvent() = on("purchased")
    override fun observeWishContentStoragesEvent() = on("books")
    override fun observeWishPersonStoragesEvent() = on("persons")
    override fun observeCollectionsContentStoragesEvent() = on("collections")
    override fun observeReadContentStoragesEvent() = on("read")
    override fun observeQuotesStoragesEvent() = on("quotes")
    // Never emits, so done-list reloads are never triggered by an event.
    override fun observeDoneContentStoragesEvent() = emptyFlow<Unit>()
    // A null contentType keeps every downloaded item; otherwise items are kept by equality with
    // the requested type.
    override fun observeLoadedContent(contentType: ContentType?) =
        downloaded.map { list -> list.filter { contentType == null || it.contentType == contentType } }
    override suspend fun isSchoolEnabled() = false
    override suspend fun isUserLoggedIn() = true

    // sort is not sent; the page size is fixed at 20 and totalCount comes from the server, while
    // the image, the empty text and the 0L field get defaults.
    override suspend fun getWishCollections(page: Int, sort: CollectionSort) = io {
        val data = StandIn.call("/api/clients/collections?page=$page&count=20").asJsonObject
        ListInfo(data["items"].asJsonArray.map { it.asJsonObject }.map {
            WishCollection(it["id"].asInt, it["name"].asString, it["shortDescription"].asString, it["contentTypeId"].asInt, "",
                it["booksTotalCount"].asInt, 0L, PileImageUrlModel())
        }, data["totalCount"].asInt)
    }

    // Always the default counters; no request is made.
    override suspend fun getMyBooksCountsData() = FavoriteCounters()
    override suspend fun updateUserBookReadTime(fileName: String) = Unit
    override suspend fun updateUserBookTitle(fileName: String, title: String) {
        // Every entry with that fileName is renamed; the others are kept as they are.
        ownBooks.value = ownBooks.value.map { if (it.fileName == fileName) it.copy(title = title) else it }
    }
    override suspend fun deleteOwnBook(userBook: UserBook) {
        // List minus removes the first element equal to userBook; if none is equal, the list is
        // unchanged and nothing is emitted.
        ownBooks.value = ownBooks.value - userBook
    }
    override fun observeOwnBooks(): Flow<List<UserBook>> = ownBooks

    /** Takes a picked file into the device's own books, named after it. */
    override suspend fun addToUserStorage(uri: Uri) {
        // lastPathSegment!! throws NullPointerException for a Uri without a path segment. The file
        // is always recorded as EPUB and titled by its name without the last extension:
        // "tale.epub" gives "tale", and a name without a dot stays whole.
        val name = uri.lastPathSegment!!
        ownBooks.value = ownBooks.value + UserBook(name, UserBook.FileType.EPUB, name.substringBeforeLast('.'))
    }

    // Not wrapped in io: a network error, or a bookId with no quotes (first then throws
    // NoSuchElementException), is thrown to the caller.
    override suspend fun loadQuotesForBook(bookId: Int) = quotesBooks().first { it.id == bookId }
    override fun observeMyQuotesBooks(): Flow<List<QuotesBook>> = emptyFlow()
    // Returns all grouped books at once with their count as total, ignoring sortOrder; errors are
    // thrown, not wrapped.
    override suspend fun loadMyQuotesBooks(sortOrder: QuotesBookSort) = quotesBooks().let { ListInfo(it, it.size) }
    // Everything comes on page 0; any later page is empty with total 0, which ends paging.
    override suspend fun loadQuotesBooks(sortOrder: QuotesBookSort, page: Int) =
        io { if (page > 0) ListInfo(emptyList(), 0) else quotesBooks().let { ListInfo(it, it.size) } }

    /** The reader's quotes (api/clients/notes/epub), grouped by book, each book as its card names it. */
    private suspend fun quotesBooks(): List<QuotesBook> = withContext(Dispatchers.IO) {
        // call already unwraps the answer's data, so this reads a data member nested inside it;
        // 100 notes are asked for in one request and no further page is fetched.
        val notes = StandIn.call("/api/clients/notes/epub?count=100").asJsonObject["data"].asJsonArray.map { it.asJsonObject }
        // groupBy keeps the order in which book ids first appear among the notes; each group costs
        // one more request for its book, so quotes on 3 books make 4 requests.
        notes.groupBy { it["bookId"].asInt }.map { (bookId, quotes) ->
            val book = StandIn.items("/api/books/multi/$bookId").first().entrySet().first().value.asJsonObject
            // The book is the value of the first entry of the first item from /api/books/multi.
            // Every quote gets GREEN highlighting and nulls for its optional parts, and the book's
            // image is a default ImageUrlModel.
            QuotesBook(
                bookId, book["title"].asString, book["authors"].asJsonArray.map { BasePersonModel(it.asJsonObject["id"].asInt) },
                quotes.map { Quote(it["id"].asInt, bookId, it["text"].asString, null, null, null, null, HighlightStyle.GREEN) },
                type(book["contentTypeId"].asInt), book["catalogId"].asInt, false, ImageUrlModel(), null,
            )
        }
    }

    // Same paging as collections: 20 per page, sort not sent, totalCount from the server.
    override suspend fun getAuthors(page: Int, sort: AuthorSort) = io {
        val data = StandIn.call("/api/clients/persons?page=$page&count=20").asJsonObject
        ListInfo(data["items"].asJsonArray.map { it.asJsonObject }.map { Author(it["id"].asInt, it["name"].asString, it["booksCount"].asInt) },
            data["totalCount"].asInt)
    }

    // The type filter runs on the client after the page arrives, while totalCount stays the
    // server's unfiltered total: a page of 20 holding 5 audio books, asked with AUDIO, yields 5
    // items and the full total. isWithoutFragment and bookSort are not used.
    override suspend fun getReadingBooks(page: Int, contentType: ContentType?, isWithoutFragment: Boolean, bookSort: BookSortOrder, count: Int) = io {
        val data = StandIn.call("/api/clients/books/read?page=$page&count=$count").asJsonObject
        ListInfo(data["items"].asJsonArray.map { it.asJsonObject.toMyBook() }.filter { contentType == null || it.contentType == contentType },
            data["totalCount"].asInt)
    }

    override suspend fun getPurchasedBooks(page: Int, contentType: ContentType?, bookSort: BookSortOrder, count: Int) = io {
        // The type filter goes to the server: contentTypeIds is [] for a null type and holds one
        // id otherwise, next to page and count.
        val query = JsonObject().apply {
            addProperty("page", page)
            addProperty("count", count)
            add("contentTypeIds", JsonArray().apply { contentType?.let { add(it.id) } })
        }
        // The query is POSTed to the search path; bookSort is not sent.
        val data = StandIn.call("/api/clients/books/purchased/search", query).asJsonObject
        ServerData(ListInfo(data["items"].asJsonArray.map { it.asJsonObject.toMyBook() }.map {
            // Every item is marked isPurchased whatever the answer says, and progress, times and
            // texts absent from the book view get zero or empty defaults.
            PurchasedContentModel(it.id, it.title, it.contentType, it.catalogId, it.fileType, it.stars, 0f, 0L, "", it.authors,
                emptyList(), emptyList(), ImageUrlModel(), ContentAccessModel(isPurchased = true), null, false)
        }, data["totalCount"].asInt))
    }

    // Matches by id alone; isFull is not consulted.
    override suspend fun isContentDownloaded(content: Content, isFull: Boolean) = downloaded.value.any { it.id == content.id }
    override suspend fun removeContent(content: Content) {
        // Removes every downloaded item with that id, so downloaded emits and observeLoadedContent
        // re-emits.
        downloaded.value = downloaded.value.filter { it.id != content.id }
    }
    override suspend fun isFullContentAvailable(content: MediaContent) = false
    // Sends clientReadBookTypeId 2 with page and type filter but no count; bookSort is not sent.
    override suspend fun getDoneBooks(page: Int, contentType: ContentType?, bookSort: BookSortOrder) = io {
        val query = JsonObject().apply {
            addProperty("clientReadBookTypeId", 2)
            addProperty("page", page)
            add("contentTypeIds", JsonArray().apply { contentType?.let { add(it.id) } })
        }
        val data = StandIn.call("/api/clients/books/read/search", query).asJsonObject
        ListInfo<MyContentWithProgress>(data["items"].asJsonArray.map { it.asJsonObject.toMyBook() }, data["totalCount"].asInt)
    }
    // Only recorded in notifications; nothing else happens.
    override suspend fun sendNotification(notification: Notification) {
        notifications += notification
    }
    override fun subscribeForStorageUpdates(): Flow<OwnFileStatus> = emptyFlow()
    // Statistics always come back as an Error response.
    override suspend fun getStatisticData(): Response<ServerData<ClientStatisticReadingModel>> = Response.Error(IllegalStateException("no statistics"))
    // The share link is the server's base URL.
    override suspend fun getShareUrl() = StandIn.server.baseUrl

    // isFilter and bookSort are not sent; the type filter goes to the server as in
    // getPurchasedBooks.
    override suspend fun loadWishBook(page: Int, count: Int, contentType: ContentType?, bookSort: BookSortOrder, isFilter: Boolean) = io {
        val query = JsonObject().apply {
            addProperty("page", page)
            addProperty("count", count)
            add("contentTypeIds", JsonArray().apply { contentType?.let { add(it.id) } })
        }
        val data = StandIn.call("/api/clients/books/search", query).asJsonObject
        ListInfo<MyContentWithProgress>(data["items"].asJsonArray.map { it.asJsonObject.toMyBook() }, data["totalCount"].asInt)
    }

    // Switches to Dispatchers.IO and wraps the block: its value becomes Response.Success, and any
    // Throwable (a non-200 status, a missing field, a failed lookup in type) becomes
    // Response.Error instead of escaping.
    private suspend fun <T> io(block: suspend () -> T): Response<T> = withContext(Dispatchers.IO) {
        runCatching { block() }.fold({ Response.Success(it) }, { Response.Error(it) })
    }
}

/** Writes a wish of the client list [list] to the stand-in and tells the lists, as the app's wish services do. */
private fun StandInFavorites.change(list: String, id: Int, add: Boolean) {
    // The server is written first and this blocks until it answers, so a list reloading on the
    // event below already reads the change. If the POST fails, the exception reaches the caller
    // and no event is sent.
    StandIn.save(list, id, add)
    // tryEmit never suspends; its false result when the buffer of 16 is full is not checked.
    changed.tryEmit(list)
}

/**
 * Every book add and remove goes through change with the "books" list; the overload taking a
 * collection title and filter flag ignores both.
 */
class StandInBookWishes(private val favorites: StandInFavorites) : BookWishService {
    private fun change(list: String, id: Int, add: Boolean) = favorites.change(list, id, add)

    override fun add(input: MediaContent) = change("books", input.id, true)
    override fun add(input: MediaContent, collectionTitle: TextModel?, isFilter: Boolean?) = add(input)
    override fun remove(input: MediaContent) = change("books", input.id, false)
    /**
     * Always false, and the wish-state flow emits one empty map, so no book's wish state is
     * reported from here whatever the server holds.
     */
    override suspend fun isBookWish(id: Int) = false
    override fun observeBooksWishState(): Flow<Map<Int, WishState>> = flowOf(emptyMap())
    override fun observeAuthorizationEvent(): Flow<Unit> = emptyFlow()
}

/**
 * Works like StandInBookWishes on the "collections" list, which getWishCollections reads and
 * observeCollectionsContentStoragesEvent announces.
 */
class StandInCollectionWishes(private val favorites: StandInFavorites) : CollectionWishService {
    private fun change(list: String, id: Int, add: Boolean) = favorites.change(list, id, add)
    override fun observeAuthorizationEvent(): Flow<Unit> = emptyFlow()
    override fun add(input: CommonCollection) = change("collections", input.id, true)
    override fun add(input: CommonCollection, collectionTitle: TextModel?, isFilter: Boolean?) = add(input)
    override fun remove(input: CommonCollection) = change("collections", input.id, false)
    override suspend fun isCollectionWish(id: Int) = false
    override fun observeCollectionsWishState(): Flow<Map<Int, WishState>> = flowOf(emptyMap())
}

/** An implementation of [T] whose members do nothing (empty flows, false, Unit, null). */
inline fun <reified T> noop(): T = T::class.java.cast(
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when {
            // A proxy has no state, so equality is identity and hashCode is the identity hash.
            method.name == "equals" -> proxy === args?.get(0)
            method.name == "hashCode" -> System.identityHashCode(proxy)
            // Only a return type of exactly Flow matches; a method declared to return StateFlow or
            // another subtype falls through to the else branch.
            method.returnType == Flow::class.java -> emptyFlow<Any>()
            // Primitive boolean and int returns get false and 0; boxed return types do not match
            // these checks.
            method.returnType == java.lang.Boolean.TYPE -> false
            method.returnType == Integer.TYPE -> 0
            // The null answered for void methods is ignored. A suspend method gets a Continuation
            // as its last argument, and returning Unit completes it at once with Unit; any other
            // method gets null.
            method.returnType == Void.TYPE -> null
            else -> if (args?.lastOrNull() is kotlin.coroutines.Continuation<*>) Unit else null
        }
    }
)

/** The application as it hands the favourites feature its dependencies. */
class FavoritesTestApp : Application(), FavoriteDependenciesProvider, ru.telvolin.books.core.manager.image.GlideProvider {
    // Glide is bound to whatever context the feature passes in.
    override fun getGlide(context: android.content.Context): com.bumptech.glide.RequestManager = com.bumptech.glide.Glide.with(context)

    /** One device for all tests: the view model factory keeps the first test's application. */
    val input get() = device

    // Lives for the whole test JVM, so own books, downloads, notifications and change events carry
    // over from one test to the next; nothing resets them.
    private companion object {
        val device = StandInFavorites()
    }

    // Built per application instance, but the input and both wish services share the one device,
    // so a wish change is announced on the same changed flow the lists observe.
    override val dependencies = object : FavoriteDependencies {
        override val outputFavoriteApi = noop<ru.telvolin.books.favorites.di.api.OutputFavoriteApi>()
        override val inputFavoritesApi = input
        override val quotesService = noop<ru.telvolin.books.core.manager.controllers.services.state.QuotesService>()
        override val bookWishService = StandInBookWishes(input)
        override val collectionWishService = StandInCollectionWishes(input)
        // The access manager gets no subscriptions, no purchased ids, default keep-alive settings
        // and change flows that never emit.
        override val contentAccessManager = ContentAccessManager(object : ContentAccessManagerApi {
            override suspend fun getAvailableSubscriptions() = emptyList<ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem>()
            override suspend fun getPurchasedBooks() = emptySet<Int>()
            override suspend fun getTimeKeepAliveContentSettings() = TimeKeepAliveSettings()
            override fun observeChangesAvailableSubscriptions() = emptyFlow<List<ru.telvolin.books.entity.pojo.subscriptions.SubscriptionItem>>()
            override fun observeChangesPurchasedBooks() = emptyFlow<Set<Int>>()
        })
        // Connectivity is reported as always on, and nothing changes the flow.
        override val networkChecker = object : NetworkChecker {
            override val internetFlow = MutableStateFlow(true)
        }
        override val networkExceptionProvider = noop<ru.telvolin.books.core.utils.NetworkExceptionProvider>()
        override val actionSheetApi = noop<ru.telvolin.books.core.utils.bottomsheetapi.ContentActionSheetApi>()
        override val composeClew = ComposeClew(emptyList())
        override val analyticFavoriteApi = noop<ru.telvolin.books.favorites.di.api.AnalyticFavoriteApi>()
    }
}
