package stubs.server.content

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Stand-in data for [ContentServer]: builds the API's JSON shapes from stubs/content/catalog.json on each call.
 *
 * Books carry the wire keys (contentTypeId, fileTypeId ...) plus links by id (authorIds, genreIds,
 * publisherId, sequenceId, relationIds, badgeIds); collections list bookIds; feeds list sections by id.
 * A book marked `free` is accessible to everyone; the others only as a preview (no subscription here).
 * A book with `chapters` (fileId, seconds) has those as its full files and a `previewSeconds` preview, all
 * WAV written per request, so a player decodes them.
 */
internal class ContentCatalog(private val data: JsonObject, private val purchased: Set<Int>, private val baseUrl: () -> String) {

    val books: List<JsonObject> get() = objects("books")
    val collections: List<JsonObject> get() = objects("collections")

    fun objects(name: String): List<JsonObject> = data.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    fun section(name: String): JsonElement = data[name]?.deepCopy() ?: JsonNull.INSTANCE

    fun byId(name: String, id: Int?): JsonObject? = objects(name).firstOrNull { it.int("id") == id }

    fun book(id: Int?): JsonObject? = byId("books", id)

    /** Open to this reader: free for everyone, or bought ([purchased]). */
    fun isFree(book: JsonObject): Boolean = book["free"]?.asBoolean == true || book.int("id") in purchased

    private fun ref(name: String, id: Int, vararg keys: String): JsonObject? =
        byId(name, id)?.let { source -> obj("id" to id, *keys.map { it to source[it] }.toTypedArray()) }

    private fun refs(name: String, ids: List<Int>, vararg keys: String = arrayOf("name")) =
        ids.mapNotNull { ref(name, it, *keys) }

    /** The fields every list of books shares (BaseBookModelNet, BasePileBookModelNet, ClientBookModelNet ...). */
    fun bookView(book: JsonObject): JsonObject = obj(
        "id" to book["id"], "title" to book["title"], "contentTypeId" to book["contentTypeId"],
        "fileTypeId" to book["fileTypeId"], "catalogId" to book["catalogId"], "stars" to book["stars"],
        "authors" to refs("persons", book.ints("authorIds")),
        "badges" to book.ints("badgeIds").mapNotNull { byId("badges", it) },
        "relations" to book.ints("relationIds").mapNotNull { book(it) }
            .map { obj("id" to it["id"], "contentTypeId" to it["contentTypeId"]) },
        "access" to obj(
            "isPurchased" to (book.int("id") in purchased),
            "contents" to listOf(obj("id" to book["id"], "contentTypeId" to book["contentTypeId"], "isAccessible" to isFree(book))),
        ),
        "parentId" to book["parentId"], "numberInParent" to book["numberInParent"], "order" to book["order"],
        "canSell" to (book["canSell"]?.asBoolean ?: true),
    )

    /** A full card: the book view with annotation, genres, publishers, series, quotations, collections and the author's other books. */
    fun card(book: JsonObject, kids: Boolean = false): JsonObject = bookView(book).apply {
        val id = book.int("id")
        listOf("readSeconds", "audioSeconds", "annotation", "age").forEach { key -> book[key]?.let { add(key, it) } }
        add("writtenYear", book["year"])
        add("genres", array(refs("genres", book.ints("genreIds"), *if (kids) arrayOf("name", "emoji") else arrayOf("name"))))
        add("publishers", array(refs("publishers", book.ints("publisherId"))))
        add("translators", array(refs("persons", book.ints("translatorIds"))))
        add("readers", array(refs("persons", book.ints("readerIds"))))
        add("hosts", array(refs("persons", book.ints("authorIds"))))
        add("language", obj("id" to 1, "name" to "English"))
        add("sequences", array(book.ints("sequenceId").mapNotNull { ref("sequences", it, "name") }
            .onEach { it.add("order", book["order"]) }))
        val quotes = book.getAsJsonArray("quotations")?.mapIndexed { i, q -> obj("id" to id!! * 100 + i, "quotation" to q) }.orEmpty()
        add("quotations", page(quotes, 0, 20))
        add("collections", page(collections.filter { id in it.ints("bookIds") }.map(::generalPile), 0, 20))
        val others = books.filter { it.int("id") != id && it.ints("authorIds").intersect(book.ints("authorIds").toSet()).isNotEmpty() }
        add(if (book.int("contentTypeId") == AUDIO) "authorAudioBooks" else "authorBooks", page(others.map(::bookView), 0, 20))
    }

    /** api/books/multi/{id}: the book and the books it relates to, each under its format's key. */
    fun multi(id: Int, kids: Boolean = false): JsonObject? {
        val book = book(id) ?: return null
        val items = (listOf(book) + book.ints("relationIds").mapNotNull { book(it) }).map {
            obj((FORMATS[it.int("contentTypeId")] ?: "textBook") to card(it, kids))
        }
        return obj("isAdult" to false, "items" to items)
    }

    /**
     * api/ui/books/multi/buttons: the buttons each book's access gives. A free or purchased book opens in full;
     * any other opens as a fragment, with a subscription offer when a subscription covers its catalog and a
     * purchase when it has a price.
     */
    fun buttons(ids: List<Int>): JsonObject {
        val items = ids.mapNotNull { book(it) }.map { book ->
            val listen = book.int("contentTypeId") == AUDIO
            val open = isFree(book)
            val offer = subscriptionFor(book)
            val main = when {
                open -> button(if (listen) "Listen" else "Read", "openContent")
                else -> button(if (listen) "Listen to a fragment" else "Read a fragment", "openFragmentContent")
            }
            val more = if (open) emptyList() else listOfNotNull(
                offer?.let { button("Subscribe for ${it.getAsJsonObject("price")["text"].asString}", "openOffers") },
                book["price"]?.let { button("Buy for ${it.asInt} ₽", "purchaseByMoney", obj("price" to it)) },
            )
            obj("bookId" to book["id"], "mainButton" to main, "additionalButtons" to more)
        }
        return obj("items" to items, "count" to items.size)
    }

    private fun button(text: String, action: String, data: JsonObject? = null) = obj(
        "text" to text, "action" to action, "actionData" to data,
        "style" to obj(
            "light" to obj("backgroundColor" to "#1D2023", "textColor" to "#FFFFFF"),
            "dark" to obj("backgroundColor" to "#FAFAFA", "textColor" to "#1D2023"),
        ),
    )

    /** The first subscription whose catalogues hold [book]. */
    private fun subscriptionFor(book: JsonObject): JsonObject? = objects("subscriptions").firstOrNull { sub ->
        sub.getAsJsonArray("catalogs").any { it.asJsonObject.int("id") == book.int("catalogId") }
    }

    /**
     * api/ui/modals/preview: the offer at the end of a book's fragment: the subscription that holds the book (with
     * its trial) and, when the book has a price, its purchase; null for a book that neither is offered for.
     */
    fun fragmentEndOffer(id: Int): JsonObject? {
        val book = book(id) ?: return null
        val sub = subscriptionFor(book)
        val subscribe = sub?.let { button("Subscribe for ${it.getAsJsonObject("price")["text"].asString}", "openOffers") }
        val buy = book["price"]?.let { button("Buy for ${it.asInt} ₽", "purchaseByMoney", obj("price" to it)) }
        val trial = sub?.getAsJsonObject("trialDays")?.takeIf { (it.int("value") ?: 0) > 0 }
        return obj(
            "modalTitle" to dialogText("The fragment of ${book["title"].asString} has ended"),
            "modalSubTitle" to dialogText(sub?.let { "${it["name"].asString}: ${it["description"].asString}" } ?: "Buy the book to read on"),
            "additionalText" to trial?.let { dialogText(it["text"].asString) },
            "mainButton" to (subscribe ?: buy ?: return null),
            "additionalButton" to buy?.takeIf { subscribe != null },
        )
    }

    private fun dialogText(text: String) = obj(
        "text" to text, "style" to obj("light" to obj("textColor" to "#1D2023"), "dark" to obj("textColor" to "#FAFAFA")),
    )

    /** api/books/similar: books sharing a genre with [id] (itself and episodes left out), only free ones when [onlyAccessible]. */
    fun similar(id: Int, page: Int, count: Int, onlyAccessible: Boolean): JsonObject? {
        val book = book(id) ?: return null
        val found = books.filter {
            it.int("id") != id && it.int("parentId") == null && (!onlyAccessible || isFree(it)) &&
                it.ints("genreIds").any { genre -> genre in book.ints("genreIds") }
        }
        return page(found.map(::bookView), page, count).apply { addProperty("name", "Similar to ${book["title"].asString}") }
    }

    /** api/kion/videos: the first [count] videos that the data file lists for the book [id], each with a plain poster. */
    fun videos(id: Int, count: Int): JsonObject? {
        val book = book(id) ?: return null
        return obj(
            "description" to "Films for ${book["title"].asString}",
            "items" to objects("videos").filter { id in it.ints("bookIds") }.take(count).map {
                obj("id" to it["id"].asString, "title" to it["title"], "linkUrl" to it["link"],
                    "posterUrl" to "${baseUrl()}/api/books/images/cover?bookId=${it.int("id")}&width=240")
            },
        )
    }

    /** api/books/reviews/{id}: the book's reviews, newest first. */
    fun reviews(id: Int): JsonObject? = book(id)?.let { book ->
        obj("items" to book.getAsJsonArray("reviews")?.map { it.asJsonObject }.orEmpty().sortedByDescending { it["date"].asString })
    }

    fun generalPile(collection: JsonObject): JsonObject = obj(
        "id" to collection["id"], "name" to collection["name"], "shortDescription" to collection["description"],
        "contentTypeId" to collection["contentTypeId"], "pileTypeId" to collection["pileTypeId"],
        "booksTotalCount" to collection.ints("bookIds").size,
    )

    /** A collection with one page of its books; [maxAge] keeps only books for that age. */
    fun pile(collection: JsonObject, page: Int, count: Int, maxAge: Int? = null): JsonObject {
        val books = collection.ints("bookIds").mapNotNull { book(it) }.filter { maxAge == null || (it.int("age") ?: 0) <= maxAge }
        return obj(
            "id" to collection["id"], "name" to collection["name"], "description" to collection["description"],
            "contentTypeId" to collection["contentTypeId"],
            "books" to books.drop(page * count).take(count).map(::bookView),
        )
    }

    fun articleBrief(article: JsonObject): JsonObject = obj(
        "id" to article["id"], "name" to article["name"], "articleType" to article["articleType"],
        "description" to article["description"], "coverUrl" to "${baseUrl()}/api/books/images/cover?bookId=${article.int("id")}&width=600",
    )

    fun articles(ids: List<Int>?, page: Int, count: Int): JsonObject {
        val all = objects("articles").filter { ids == null || it.int("id") in ids }
        return page(all.map(::articleBrief), page, count).apply {
            addProperty("name", "Articles")
            addProperty("description", "Reading about reading")
        }
    }

    fun article(id: Int): JsonObject? = byId("articles", id)?.let { article ->
        articleBrief(article).apply {
            addProperty("publishedTimestamp", article.int("published"))
            listOf("readSeconds", "author", "tags", "items").forEach { add(it, article[it]) }
            add("books", array(article.ints("bookIds").mapNotNull { book(it) }.map(::bookView)))
            add("linkedArticles", articles(objects("articles").mapNotNull { it.int("id") }.filter { it != id }, 0, 5))
        }
    }

    fun topGenre(genre: JsonObject): JsonObject = obj(
        "id" to genre["id"], "name" to genre["name"], "description" to genre["description"],
        "backgroundColor" to genre["backgroundColor"],
    )

    /** Expands a feed's sections (kept by id in the data file) into feed items. */
    fun feedItems(sections: List<JsonObject>, maxAge: Int? = null): List<JsonObject> = sections.mapNotNull { section ->
        val (key, value) = section.entrySet().first()
        when (key) {
            "collection", "recommendedCollection", "importantBook" ->
                byId("collections", value.asInt)?.let { obj(key to pile(it, 0, FEED_PILE, maxAge)) }
            "collections" -> obj(key to obj("name" to "Collections", "items" to value.asJsonArray.mapNotNull { byId("collections", it.asInt) }.map(::generalPile)))
            "kidsCollections" -> obj("collections" to obj("name" to "Collections", "items" to value.asJsonArray
                .mapNotNull { byId("collections", it.asInt) }.map { obj("id" to it["id"], "name" to it["name"], "emoji" to it["emoji"]) }))
            "topGenres" -> obj(key to obj("title" to "Top genres", "items" to value.asJsonArray.mapNotNull { byId("topGenres", it.asInt) }.map(::topGenre)))
            "articles" -> obj(key to articles(value.asJsonArray.map { it.asInt }, 0, FEED_PILE))
            else -> obj(key to value)
        }
    }

    fun personCard(id: Int, count: Int): JsonObject? {
        val person = byId("persons", id) ?: return null
        fun list(role: String, type: Int) = page(books.filter { id in it.ints(role) && it.int("contentTypeId") == type }.map(::bookView), 0, count)
        val own = books.filter { id in it.ints("authorIds") || id in it.ints("readerIds") || id in it.ints("translatorIds") }
        return obj(
            "id" to id, "name" to person["name"], "roles" to person["roles"], "annotation" to person["annotation"],
            "totalContentCount" to own.size,
            "authorBooks" to list("authorIds", BOOK), "authorAudioBooks" to list("authorIds", AUDIO),
            "readerAudioBooks" to list("readerIds", AUDIO), "translatorBooks" to list("translatorIds", BOOK),
            "hostPodcasts" to list("authorIds", PODCAST),
            "sequences" to page(own.flatMap { it.ints("sequenceId") }.distinct().mapNotNull { sequenceBrief(it) }, 0, count),
            "genres" to page(refs("genres", own.flatMap { it.ints("genreIds") }.distinct()), 0, count),
            "publishers" to page(refs("publishers", own.flatMap { it.ints("publisherId") }.distinct()), 0, count),
        )
    }

    fun publisherCard(id: Int, count: Int): JsonObject? {
        val publisher = byId("publishers", id) ?: return null
        val own = books.filter { id in it.ints("publisherId") }
        fun list(type: Int) = page(own.filter { it.int("contentTypeId") == type }.map(::bookView), 0, count)
        return obj(
            "id" to id, "name" to publisher["name"], "totalContentCount" to own.size,
            "books" to list(BOOK), "audioBooks" to list(AUDIO), "podcasts" to list(PODCAST),
            "sequences" to page(own.flatMap { it.ints("sequenceId") }.distinct().mapNotNull { sequenceBrief(it) }, 0, count),
        )
    }

    private fun sequenceBrief(id: Int) = byId("sequences", id)?.let {
        obj("id" to id, "name" to it["name"], "booksCount" to books.count { b -> id in b.ints("sequenceId") })
    }

    fun sequenceBooks(id: Int, page: Int, count: Int, onlyAccessible: Boolean): JsonObject =
        page(books.filter { id in it.ints("sequenceId") && (!onlyAccessible || isFree(it)) }
            .sortedBy { it.int("order") }.map(::bookView), page, count)
            .apply { byId("sequences", id)?.let { add("name", it["name"]) } }

    fun sequence(id: Int): JsonObject? = byId("sequences", id)?.let {
        obj("id" to id.toString(), "name" to it["name"], "annotation" to it["annotation"], "books" to sequenceBooks(id, 0, 20, false))
    }

    fun episodes(podcastId: Int): List<JsonObject> = books.filter { it.int("parentId") == podcastId }

    fun podcast(id: Int): JsonObject? = book(id)?.takeIf { it.int("contentTypeId") == PODCAST }?.let {
        card(it).apply { addProperty("episodesCount", episodes(id).size); addProperty("isAdult", false) }
    }

    /** An episode in a list or card: the book view with publishing time, file and parent podcast. */
    fun episode(book: JsonObject, audioPosition: JsonElement?): JsonObject = card(book).apply {
        val published = book.int("published")?.toLong() ?: 0L
        addProperty("publishedTimestamp", published)
        addProperty("publishedDateTimeUtc", java.time.Instant.ofEpochSecond(published).toString())
        add("fileInfo", fileInfo(book, full = true))
        audioPosition?.let { add("audioPosition", it) }
        book(book.int("parentId"))?.let { add("parent", obj("id" to it["id"], "title" to it["title"])) }
    }

    fun fileInfo(book: JsonObject, full: Boolean): JsonObject? {
        val fileId = (book.int("fileId") ?: return null).let { if (full) it else it + PREVIEW }
        val wavSeconds = wavSeconds(book, fileId)
        return obj(
            "fileId" to fileId, "seconds" to (wavSeconds ?: book["audioSeconds"]),
            "fileSize" to (wavSeconds?.let { wavSize(it) } ?: fileBytes(book)?.size ?: 0),
        )
    }

    /** A book's full files: its chapters when it has them, else its one file. */
    fun fullFiles(book: JsonObject): List<JsonObject> =
        book.getAsJsonArray("chapters")?.map { chapter ->
            val seconds = chapter.asJsonObject.int("seconds")!!
            obj("fileId" to chapter.asJsonObject["fileId"], "seconds" to seconds, "fileSize" to wavSize(seconds))
        } ?: listOfNotNull(fileInfo(book, full = true))

    /**
     * The length of the WAV served as [fileId] of [book]: one of its chapters, or the preview of a book
     * with chapters (`previewSeconds`); null for a file served from content/files.
     */
    fun wavSeconds(book: JsonObject, fileId: Int): Int? =
        book.getAsJsonArray("chapters")?.firstOrNull { it.asJsonObject.int("fileId") == fileId }?.asJsonObject?.int("seconds")
            ?: book.int("previewSeconds")?.takeIf { fileId == book.int("fileId")!! + PREVIEW }

    fun fileBytes(book: JsonObject): ByteArray? = book["file"]?.asString?.let { name ->
        ContentCatalog::class.java.getResourceAsStream("/stubs/content/files/$name")?.use { it.readBytes() }
    }

    /** The book whose full file or preview file has this id, and whether the id names the full file. */
    fun bookByFileId(fileId: Int): Pair<JsonObject, Boolean>? =
        books.firstOrNull { it.int("fileId") == fileId || it.getAsJsonArray("chapters")?.any { c -> c.asJsonObject.int("fileId") == fileId } == true }
            ?.let { it to true }
            ?: books.firstOrNull { it.int("fileId") == fileId - PREVIEW }?.let { it to false }

    fun page(items: List<JsonElement>, page: Int, count: Int): JsonObject = obj(
        "items" to items.drop(page * count).take(count),
        "totalCount" to items.size,
    )

    companion object {
        const val BOOK = 1
        const val AUDIO = 2
        const val PODCAST = 5
        private const val PREVIEW = 100_000
        private const val FEED_PILE = 20
        private val FORMATS = mapOf(1 to "textBook", 2 to "audioBook", 3 to "pressa", 4 to "summary", 9 to "comics")

        private const val SAMPLE_RATE = 8000

        private fun wavSize(seconds: Int) = 44 + SAMPLE_RATE * seconds * 2

        /** A mono 16-bit PCM WAV of a quiet 220 Hz tone, [seconds] long. */
        fun wav(seconds: Int): ByteArray {
            val samples = SAMPLE_RATE * seconds
            val out = ByteBuffer.allocate(wavSize(seconds)).order(ByteOrder.LITTLE_ENDIAN)
                .put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVE".toByteArray())
                .put("fmt ".toByteArray()).putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2)
                .putShort(2).putShort(16)
                .put("data".toByteArray()).putInt(samples * 2)
            for (i in 0 until samples) out.putShort((Math.sin(2 * Math.PI * 220 * i / SAMPLE_RATE) * 2000).toInt().toShort())
            return out.array()
        }

        fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
            pairs.forEach { (key, value) -> toJson(value)?.let { add(key, it) } }
        }

        fun array(items: List<Any?>): JsonArray = JsonArray().apply { items.forEach { item -> toJson(item)?.let { add(it) } } }

        private fun toJson(value: Any?): JsonElement? = when (value) {
            null, is JsonNull -> null
            is JsonElement -> value
            is Number -> JsonPrimitive(value)
            is Boolean -> JsonPrimitive(value)
            is String -> JsonPrimitive(value)
            is List<*> -> array(value)
            else -> error("not JSON: $value")
        }

        fun JsonObject.int(key: String): Int? = get(key)?.takeIf { it.isJsonPrimitive }?.asInt

        /** One id or a list of ids under [key]. */
        fun JsonObject.ints(key: String): List<Int> = when (val v = get(key)) {
            null, is JsonNull -> emptyList()
            is JsonArray -> v.map { it.asInt }
            else -> listOf(v.asInt)
        }
    }
}
