/*
 * Tests the app's Room storages on a Robolectric application. Each test seeds rows through a
 * storage or with raw SQL on `db`, then reads them back through the storages and checks table
 * sizes with COUNT queries. The migration tests work in a fixed order. They first write an
 * old-schema file at the database's path and set its user_version. Only then does a storage call
 * or a query on `db` open the file, and that open runs the upgrade. The assertions then check
 * which rows survived and which columns and tables are gone. `db` is closed after every test.
 */
package ru.telvolin.books.room

import android.app.Application
import android.database.sqlite.SQLiteDatabase
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.telvolin.books.entity.pojo.CurrentBookKey
import ru.telvolin.books.entity.pojo.CurrentReadingBook
import ru.telvolin.books.entity.pojo.book.ComicsSubType
import ru.telvolin.books.entity.pojo.book.ContentType
import ru.telvolin.books.entity.pojo.book.FileType
import ru.telvolin.books.entity.pojo.book.ModificationState
import ru.telvolin.books.entity.pojo.book.SavedContentRating
import ru.telvolin.books.entity.pojo.kids.ChildModeSettingsKey
import ru.telvolin.books.room.di.DaggerRoomComponent
import ru.telvolin.books.room.di.modules.DbModule

/**
 * The app's database as App builds it: storages from DaggerRoomComponent, and a DbModule database
 * on the same file for the rows that only migrations or other versions write.
 */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    /**
     * The database file for both handles lives under this application's database directory, which
     * `getDatabasePath` resolves in the migration tests.
     */
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance of the class for each test, so each test gets a freshly built
     * component and database handle.
     */
    private val room = DaggerRoomComponent.factory().create(app)
    /**
     * Only the raw-SQL helpers read or write through this handle. Room opens the file on first
     * use, which is why the migration tests can prepare the file after this field is set.
     */
    private val db = DbModule().provideDatabase(app)

    /**
     * The statement is run with `args` bound to its `?` placeholders by position, so callers never
     * quote values into the SQL text.
     */
    private fun sql(statement: String, vararg args: Any) =
        db.openHelper.writableDatabase.execSQL(statement, args)

    /**
     * The table name is spliced into the query text, so this helper is only ever called with
     * literal table names. It reads the single value of the single result row.
     */
    private fun count(table: String): Int =
        db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }

    @After
    fun close() = db.close()

    @Test
    fun childModeSettingIsUpsertedAndObserved() = runBlocking {
        val storage = room.childSettingsStorage
        assertNull(storage.getSetting(ChildModeSettingsKey.AGE))
        storage.insertSetting(ChildModeSettingsKey.AGE, "6")

        // The deferred completes on the first emission. The second insert is therefore made only
        // after the collector has seen "6"; otherwise the change could land before collection
        // starts, and `take(2)` would wait until the timeout.
        val first = CompletableDeferred<Unit>()
        // The collector runs on another dispatcher while this coroutine keeps inserting. `take(2)`
        // ends the flow after the first value and one change, so `toList` can return.
        val seen = async(Dispatchers.Default) {
            storage.observeSetting(ChildModeSettingsKey.AGE).onEach { first.complete(Unit) }.take(2).toList()
        }
        // A flow that never emits fails the test after ten seconds instead of hanging it.
        withTimeout(10_000) { first.await() }
        storage.insertSetting(ChildModeSettingsKey.AGE, "12")
        assertEquals(listOf("6", "12"), withTimeout(10_000) { seen.await() })

        // Two inserts of AGE leave one row, so an insert for a key that is already stored replaces
        // its value.
        assertEquals(1, count("child_mode_settings_entity"))
        storage.insertSetting(ChildModeSettingsKey.PASSWORD, "1234")
        storage.deleteSetting(ChildModeSettingsKey.AGE)
        // After AGE is deleted its observed value is null, while PASSWORD, stored before the
        // delete, is still returned.
        assertNull(storage.observeSetting(ChildModeSettingsKey.AGE).first())
        assertEquals("1234", storage.getSetting(ChildModeSettingsKey.PASSWORD))
    }

    @Test
    fun deletingCurrentBookKeepsAuthorsOfOtherBooks() = runBlocking {
        book(CurrentBookKey.READING_BOOK, id = 1, title = "Dubrovsky", authors = listOf(10 to "Pushkin", 11 to "Editor"))
        book(CurrentBookKey.LAST_BOOK, id = 2, title = "Onegin", authors = listOf(11 to "Editor"))
        val storage = room.currentBookStorage

        // A row in base_content_entity comes back as the App variant. The cast fails the test if
        // another variant is returned.
        val reading = storage.getCurrentBook(CurrentBookKey.READING_BOOK) as CurrentReadingBook.App
        assertEquals("Dubrovsky", reading.appContent.title)
        // 'AUDIO' and 'MP3' come from the fixed literals in `book` and are read back as enum
        // values.
        assertEquals(ContentType.AUDIO, reading.appContent.contentType)
        assertEquals(FileType.MP3, reading.appContent.fileType)
        // The expected order is the order in which `book` inserted the author links.
        assertEquals(listOf("Pushkin", "Editor"), reading.appContent.authors.map { it.name })

        // Book 1 used authors 10 and 11, and book 2 uses only 11. Deleting book 1 removes author
        // 10 and keeps 11, which leaves one author row.
        storage.deleteCurrentBook(CurrentBookKey.READING_BOOK)
        assertFalse(storage.isCurrentBookExist(CurrentBookKey.READING_BOOK))
        assertEquals(1, count("books_author_entity"))
        val last = storage.getCurrentBook(CurrentBookKey.LAST_BOOK) as CurrentReadingBook.App
        assertEquals(listOf(11), last.appContent.authors.map { it.id })

        // A key with no app book goes to the school table, where nothing is stored either.
        storage.deleteCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET)
        assertNull(storage.getCurrentBook(CurrentBookKey.LAST_BOOK_FOR_WIDGET))
    }

    /**
     * Inserts a content row whose columns are given by position: key name, id, title, then fixed
     * values. It then inserts each author and one link row per author.
     */
    private fun book(key: CurrentBookKey, id: Int, title: String, authors: List<Pair<Int, String>>) {
        sql(
            "INSERT INTO base_content_entity VALUES (?, ?, ?, 3, 'AUDIO', 'MP3', '', 's', 'm', 'l', '')",
            key.name, id, title,
        )
        // An author given for a second book, as author 11 is, is inserted again. INSERT OR REPLACE
        // keeps that second insert from failing, while the link rows use a plain insert.
        authors.forEach { (authorId, name) ->
            sql("INSERT OR REPLACE INTO books_author_entity VALUES (?, ?)", authorId, name)
            sql("INSERT INTO books_and_authors_entity VALUES (?, ?)", id, authorId)
        }
    }

    @Test
    fun positionsAreReadAndWrongAudioPositionsDropped() = runBlocking {
        // Values are given by column position. Here 5 is read back as contentId, 3 as rootIndex
        // and 120 as offset.
        sql("INSERT INTO epub_positions_entity VALUES ('u1', 5, 0.5, 3, 120, 1000, 1)")
        // In the pdf row, 40 is read back as the page, 2000 as the updated timestamp, and the
        // final 0 as isFull = false.
        sql("INSERT INTO pdf_positions_entity VALUES ('u1', 6, 0.25, 40, 2000, 0)")
        sql("INSERT INTO content_audio_positions_entity VALUES ('u1', 7, 70, 300, 3000, 1)")
        // Of the two audio rows, the one with file id 0 is removed by
        // `deleteAllWrongAudioPositions`. The row with file id 70 and timestamp 3000 is kept.
        sql("INSERT INTO content_audio_positions_entity VALUES ('u1', 8, 0, 10, 4000, 1)")

        val epub = room.epubPositionsStorage.getPositions().single()
        assertEquals(5, epub.contentId)
        assertEquals(3, epub.position.rootPosition?.rootIndex)
        assertEquals(120, epub.position.rootPosition?.offset)
        val pdf = room.pdfPositionsStorage.getPositions().single()
        assertEquals(40, pdf.position.page)
        assertEquals(2000L, pdf.position.updatedTimestamp)
        assertFalse(pdf.isFull)

        val audio = room.audioPositionsStorage
        audio.deleteAllWrongAudioPositions()
        val kept = audio.getPositions().single()
        assertEquals(70, kept.fileId)
        assertEquals(3000L, kept.timestamp)

        // Each `deleteAll` clears only its own table, so the pdf row is still there afterwards.
        room.epubPositionsStorage.deleteAll()
        audio.deleteAll()
        assertEquals(0, count("epub_positions_entity") + count("content_audio_positions_entity"))
        assertEquals(1, count("pdf_positions_entity"))
    }

    @Test
    fun wishQuotesCarryTheirBookAndAuthors() = runBlocking {
        sql("INSERT INTO wish_quote_books_entity VALUES (1, 'Onegin', 'BOOK', 3, '', '', 'm', '', '')")
        // The content type 'COMICS,MANGA' is read back as
        // `ContentType.COMICS(ComicsSubType.MANGA)`, the part after the comma becoming the
        // subtype. This book has no author links.
        sql("INSERT INTO wish_quote_books_entity VALUES (2, 'Anon', 'COMICS,MANGA', 4, '', '', '', '', '')")
        sql("INSERT INTO wish_quote_authors_entity VALUES (10, 'Pushkin')")
        sql("INSERT INTO wish_quote_books_and_authors_entity VALUES (1, 10)")
        // In this quote row, 'EDITED' becomes the modification state, 1 becomes isSync = true, and
        // 2 and 7 become rootIndex and offset.
        sql("INSERT INTO wish_quote_entity VALUES (100, 1, 'quote', 500, 'EDITED', 1, 2, 7)")
        sql("INSERT INTO wish_quote_entity VALUES (101, 2, 'other', 600, 'NONE', 0, 0, 0)")

        val quotes = room.wishQuoteStorage.getAll().sortedBy { it.id }
        val first = quotes[0]
        assertEquals("Onegin", first.bookTitle)
        assertEquals(listOf("Pushkin"), first.authors.map { it.name })
        assertEquals(ModificationState.EDITED, first.modificationState)
        assertEquals(2, first.rootPosition?.rootIndex)
        assertEquals(7, first.rootPosition?.offset)
        assertEquals("m", first.imageUrl.middle)
        assertTrue(first.isSync)
        // Quote 101 points at book 2, which has no author links, so its author list is empty
        // rather than missing.
        assertTrue(quotes[1].authors.isEmpty())
        assertEquals(ContentType.COMICS(ComicsSubType.MANGA), quotes[1].contentType)

        // A single `deleteAll` empties all four wish-quote tables, including the authors and their
        // links.
        room.wishQuoteStorage.deleteAll()
        assertEquals(
            0,
            listOf("wish_quote_entity", "wish_quote_books_entity", "wish_quote_authors_entity", "wish_quote_books_and_authors_entity")
                .sumOf(::count),
        )
    }

    @Test
    fun podcastEpisodeTypeIsReadBackAsStored() = runBlocking {
        sql("INSERT INTO wish_quote_books_entity VALUES (3, 'Episode', 'PODCAST_EPISODE', 4, '', '', '', '', '')")
        sql("INSERT INTO wish_quote_entity VALUES (102, 3, 'said', 700, 'NONE', 0, 0, 0)")

        // A type stored without a comma comes back as the matching value with no subtype.
        assertEquals(ContentType.PODCAST_EPISODE, room.wishQuoteStorage.getAll().single().contentType)
    }

    /** Inserts a row giving the named columns and '' or 0 to the rest. */
    private fun row(table: String, vararg given: Pair<String, Any>) {
        // Given column names map to their values; any column not named gets the fallback.
        val values = given.toMap()
        val columns = db.openHelper.readableDatabase.query("PRAGMA table_info($table)")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(1) to c.getString(2) else null }.toList() }
        // One placeholder per column, in declared order, lets the INSERT leave out a column list.
        // Only columns declared exactly TEXT get ''; every other type gets 0. For example,
        // `row("text_multi_card_entity", "id" to 5, …)` fills every unnamed column.
        sql(
            "INSERT INTO $table VALUES (${columns.joinToString { "?" }})",
            *columns.map { (name, type) -> values[name] ?: if (type == "TEXT") "" else 0 }.toTypedArray(),
        )
    }

    @Test
    fun offlineContentIsDeletedOnlyWhenNoRelationUsesIt() = runBlocking {
        row("text_multi_card_entity", "id" to 5, "fileType" to "EPUB", "contentType" to "BOOK")
        row("text_multi_card_entity", "id" to 8, "fileType" to "EPUB", "contentType" to "BOOK")
        row("audio_multi_card_entity", "id" to 6, "fileType" to "MP3", "contentType" to "AUDIO")
        // Audio card 6 is used by two relations, one with text card 5 and one with text card 8.
        sql("INSERT INTO content_relations_entity (textBookId, audioBookId) VALUES (5, 6)")
        sql("INSERT INTO content_relations_entity (textBookId, audioBookId) VALUES (8, 6)")
        sql("INSERT INTO audio_content_links_entity VALUES (6, 'links')")
        sql("INSERT INTO metadata_content_entity VALUES (6, 1)")
        sql("INSERT INTO metadata_content_entity VALUES (99, 1)")
        row("kids_text_multi_card_entity", "id" to 5, "fileType" to "EPUB", "contentType" to "BOOK")
        val storage = room.offlineContentInfoStorage

        // The first delete of 6 clears the audio side of the first relation by rowId. The second
        // relation still uses card 6, so the card and its links stay, while the metadata count
        // drops from two rows to one.
        storage.deleteContent(6)
        val cards = storage.loadMulticards().sortedBy { it.relation.rowId }
        assertNull(cards[0].audioBookMultiCardEntity)
        assertEquals(5, cards[0].textBookMultiCardEntity?.id)
        assertEquals(6, cards[1].audioBookMultiCardEntity?.id)
        assertEquals(1, storage.getAllAudioLinks().size)
        assertEquals(1, count("metadata_content_entity"))

        // The second delete of 6 removes its last use, so the audio card and its links go.
        // Deleting 5 then leaves only text card 8, and the metadata count stays at one after
        // deleting 99.
        storage.deleteContent(6)
        storage.deleteContent(5)
        storage.deleteContent(99)
        assertEquals(listOf(8), storage.loadMulticards().map { it.textBookMultiCardEntity?.id })
        assertEquals(0, count("audio_multi_card_entity") + count("audio_content_links_entity"))
        assertEquals(1, count("metadata_content_entity"))

        // `deleteAll` leaves the kids table untouched; only the kids storage's own `deleteAll`
        // clears it.
        storage.deleteAll()
        assertEquals(0, count("text_multi_card_entity") + count("content_relations_entity") + count("metadata_content_entity"))
        assertEquals(1, count("kids_text_multi_card_entity"))
        room.kidsOfflineContentInfoStorage.deleteAll()
        assertEquals(0, count("kids_text_multi_card_entity"))
    }

    @Test
    fun purchasedSetIsReplacedAndRatingsKeepOnePerContent() = runBlocking {
        val purchased = room.purchasedContentStorage
        purchased.insertPurchasedContents(listOf(1, 2))
        val first = CompletableDeferred<Unit>()
        val seen = async(Dispatchers.Default) {
            purchased.observePurchasedContent().onEach { first.complete(Unit) }.take(2).toList()
        }
        withTimeout(10_000) { first.await() }
        // The second list replaces the first rather than adding to it, so the observed sets are
        // [1, 2] and then [2, 3]. They are sorted because emission order within a set is not
        // asserted.
        purchased.insertPurchasedContents(listOf(2, 3))
        assertEquals(listOf(listOf(1, 2), listOf(2, 3)), withTimeout(10_000) { seen.await() }.map { it.sorted() })

        val ratings = room.contentRatingStorage
        ratings.insertBookRating(SavedContentRating(7, 4, 100))
        ratings.insertBookRating(SavedContentRating(8, 3, 300))
        // A second rating for content 7 replaces the first, leaving one rating per content id.
        ratings.insertBookRating(SavedContentRating(7, 5, 200))
        assertEquals(
            listOf(SavedContentRating(7, 5, 200), SavedContentRating(8, 3, 300)),
            ratings.getAllRatings().sortedBy { it.contentId },
        )

        sql("INSERT INTO user_books_entity VALUES ('a.epub', 'epub', '', 'A', 'X', 'cover')")
        sql("INSERT INTO user_books_entity VALUES ('b.pdf', 'PDF', '', 'B', 'Y', 'cover')")
        // Of the two rows, only 'a.epub' comes back; the row whose second column is 'PDF' is left
        // out.
        assertEquals(listOf("a.epub"), room.userBooksStorage.getAllBooks().map { it.fileName })
    }

    @Test
    fun statisticTimeIsKeptPerClient() = runBlocking {
        val time = room.statisticsTimeStorage
        time.insertStatisticTime("c1", 10)
        time.insertStatisticTime("c2", 20)
        // The second value for c1 replaces the first: the result is 15, not 25.
        time.insertStatisticTime("c1", 15)
        assertEquals(15L, time.getTime("c1"))
        // After clearing, a client reads 0 rather than null, and other clients keep their time.
        time.clearTimeForClient("c1")
        assertEquals(0L, time.getTime("c1"))
        assertEquals(20L, time.getTime("c2"))
    }

    @Test
    fun cachedSubscriptionsFollowTheLatestListBySubscriptionId() = runBlocking {
        // The list columns get '[]' so that the stored rows can be read back into subscription
        // objects.
        listOf(1 to "A", 2 to "B").forEach { (id, name) ->
            row(
                "subscriptions_entity",
                "clientSubscription_subscriptionId" to id, "subscription_id" to id, "subscription_name" to name,
                "clientSubscription_billingType_id" to "CARD", "clientSubscription_status_id" to "ACTIVE",
                "subscription_billingPeriod_id" to "MONTH", "subscription_catalogs" to "[]",
                "subscription_billingTypes" to "[]", "subscription_terms" to "[]",
            )
        }
        val payment = room.paymentStorage
        val (a, b) = payment.getSubscriptions().sortedBy { it.subscription.id }
        // B keeps its key and gets a new name. A is copied under subscription id 3, so the stored
        // set becomes ids 2 and 3, and id 1 is no longer returned.
        payment.insertSubscriptions(
            listOf(
                b.copy(subscription = b.subscription.copy(name = "B2")),
                a.copy(subscription = a.subscription.copy(id = 3, name = "C")),
            ),
        )
        assertEquals(
            listOf(2 to "B2", 3 to "C"),
            payment.getSubscriptions().map { it.subscription.id to it.subscription.name }.sortedBy { it.first },
        )
    }

    @Test
    fun version1DatabaseIsMigratedThroughEveryStepKeepingTheSignIn() = runBlocking {
        // The file is written before anything has opened the database under this name. `version =
        // 1` sets SQLite's user_version, which Room reads as the schema version when it opens the
        // file.
        val file = app.getDatabasePath("mtsbooksdb.db").apply { parentFile?.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE subscription_entity (id INTEGER PRIMARY KEY)")
            old.execSQL("CREATE TABLE base_book_entity (id INTEGER PRIMARY KEY)")
            old.execSQL("CREATE TABLE author_entity (id INTEGER PRIMARY KEY, name TEXT)")
            old.execSQL(
                "CREATE TABLE base_school_book_entity (`key` TEXT NOT NULL, `id` INTEGER NOT NULL, `title` TEXT NOT NULL, " +
                    "`isByPurchase` INTEGER NOT NULL, `isBySubscription` INTEGER NOT NULL, `hasPreview` INTEGER NOT NULL, PRIMARY KEY(`key`))",
            )
            old.execSQL(
                "CREATE TABLE auth_entity (msisdn INTEGER PRIMARY KEY, accessToken TEXT, infoMessage TEXT, id TEXT, " +
                    "appsFlayerId TEXT, isMtsClient INTEGER, isPremium INTEGER, operatorCode TEXT, numberType TEXT, " +
                    "ssoToken TEXT, ssoExpiresAt INTEGER, idToken TEXT, premiumtype TEXT, premiumlink TEXT)",
            )
            old.execSQL("INSERT INTO auth_entity (msisdn, accessToken, id) VALUES (79990000000, 'token-1', 'u1')")
            old.execSQL("INSERT INTO author_entity VALUES (10, 'Pushkin')")
            old.version = 1
        }

        // The first storage call opens the file and runs the upgrade. The sign-in row keeps its
        // token, the author row appears in books_author_entity, and tables created during the
        // upgrade start empty.
        assertEquals("token-1", room.authStorage.getAuth()?.accessToken)
        assertEquals(1, count("books_author_entity"))
        assertEquals(0, count("subscriptions_entity") + count("epub_bookmarks_entity"))
    }

    @Test
    fun version14DatabaseIsMigratedKeepingSubscriptions() {
        // Opening and closing a handle writes the current schema. The block below then alters the
        // file until it matches version 14: two extra columns, two extra tables, one row and
        // user_version 14.
        DbModule().provideDatabase(app).run { openHelper.writableDatabase; close() }
        val file = app.getDatabasePath("mtsbooksdb.db").path
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            old.execSQL("ALTER TABLE subscriptions_entity ADD COLUMN clientSubscription_spentTime INTEGER NOT NULL DEFAULT 0")
            old.execSQL("ALTER TABLE subscriptions_entity ADD COLUMN subscription_availableTime INTEGER NOT NULL DEFAULT 0")
            old.execSQL("CREATE TABLE subscribe_time_entity (id INTEGER PRIMARY KEY)")
            old.execSQL("CREATE TABLE purchased_storage_entity (id INTEGER PRIMARY KEY)")
            // Every column gets a literal value: 't' for TEXT columns and 1 for all others,
            // including the two added NOT NULL columns.
            val values = old.rawQuery("PRAGMA table_info(subscriptions_entity)", null).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(2) else null }
                    .map { type -> if (type == "TEXT") "'t'" else "1" }.toList()
            }
            old.execSQL("INSERT INTO subscriptions_entity VALUES (${values.joinToString()})")
            old.version = 14
        }

        // This first query on `db` opens the file and runs the upgrade. The row survives, while
        // the added columns and tables are removed.
        assertEquals(1, count("subscriptions_entity"))
        val columns = db.openHelper.readableDatabase.query("PRAGMA table_info(subscriptions_entity)")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList() }
        assertFalse("subscription_availableTime" in columns || "clientSubscription_spentTime" in columns)
        val tables = db.openHelper.readableDatabase.query("SELECT name FROM sqlite_master WHERE type = 'table'")
            .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        assertFalse("subscribe_time_entity" in tables || "purchased_storage_entity" in tables)
    }

    @Test
    fun version12DatabaseIsMigratedKeepingSubscriptions() {
        DbModule().provideDatabase(app).run { openHelper.writableDatabase; close() }
        val file = app.getDatabasePath("mtsbooksdb.db").path
        SQLiteDatabase.openDatabase(file, null, SQLiteDatabase.OPEN_READWRITE).use { old ->
            // Version 12's table: options instead of terms, without the six columns that 13 adds.
            val added = setOf(
                "subscription_styleOptions_headLeftLogoUrlThemeLight", "subscription_styleOptions_headLeftLogoUrlThemeDark",
                "subscription_restriction", "subscription_isPremium", "subscription_availableCoins",
                "clientSubscription_styleOptions_isShowResumeButton",
            )
            // The current columns are rebuilt in order with their declared types and NOT NULL
            // flags. The six names are dropped, terms is renamed to options, and the two time
            // columns are appended.
            val columns = old.rawQuery("PRAGMA table_info(subscriptions_entity)", null).use { c ->
                generateSequence { if (c.moveToNext()) Triple(c.getString(1), c.getString(2), c.getInt(3) == 1) else null }.toList()
            }.filter { it.first !in added }.map { (name, type, notNull) ->
                "`${name.replace("subscription_terms", "subscription_options")}` $type" + if (notNull) " NOT NULL" else ""
            } + listOf("`clientSubscription_spentTime` INTEGER NOT NULL", "`subscription_availableTime` INTEGER NOT NULL")
            old.execSQL("DROP TABLE subscriptions_entity")
            old.execSQL(
                "CREATE TABLE subscriptions_entity (${columns.joinToString()}, " +
                    "PRIMARY KEY(`clientSubscription_subscriptionId`, `subscription_id`))",
            )
            // A definition that contains " TEXT" gets 't'; every other column gets 1.
            old.execSQL("INSERT INTO subscriptions_entity VALUES (${columns.joinToString { if (" TEXT" in it) "'t'" else "1" }})")
            old.version = 12
        }

        // The upgraded row survives, but its terms value is "[]" rather than the 't' stored under
        // options.
        assertEquals(1, count("subscriptions_entity"))
        val terms = db.openHelper.readableDatabase.query("SELECT subscription_terms FROM subscriptions_entity")
            .use { it.moveToFirst(); it.getString(0) }
        assertEquals("[]", terms)
    }
}
