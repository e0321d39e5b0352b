/*
 * Builds the SQLDelight database object for the storage layer. The constructor only keeps the
 * driver factory. The first read of db creates the SQLite driver and hands it to the generated
 * OctopusDb, together with one column adapter for each custom-typed column of each table. Enums
 * are stored as their text names, and nested position, author and link models are stored as JSON
 * text. Whole numbers and decimals are narrowed from SQLite's Long and Double to Int and Float.
 * Several adapter instances are shared between tables, so changing one changes how all of those
 * tables read and write.
 */
package ru.telvolin.books.octopus.storage

import app.cash.sqldelight.ColumnAdapter
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.adapter.primitive.FloatColumnAdapter
import app.cash.sqldelight.adapter.primitive.IntColumnAdapter
import kotlinx.serialization.json.Json
import ru.telvolin.books.octopus.storage.adapters.ContentTypeAdapter
import ru.telvolin.books.octopus.storage.database.OctopusDb
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.offline.LinksList
import ru.telvolin.books.octopus.storage.entity.offline.ListAuthorsEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity
import ru.telvolin.books.octopus.storage.entity.wish.ReadStatusEntity
import ru.telvolin.books.octopus.storage.migrations.AudioLinksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.AudioPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.BookAndAuthorReferenceSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ChildOfflineContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ChildWishContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.CurrentSchoolBookSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBookmarksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBooksAndAuthorsCrossRefSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteAuthorsSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteBooksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteSqlEntity
import ru.telvolin.books.octopus.storage.migrations.OfflineContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PdfBookmarkSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastEpisodeLinksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PodcastPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.PurchasedBookSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusChildContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.ReadStatusContentSqlEntity
import ru.telvolin.books.octopus.storage.migrations.SchoolBookAndSchoolAuthorReferenceSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookEpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookPdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.WishAuthorSqlEntity
import ru.telvolin.books.octopus.storage.migrations.WishCollectionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.WishContentSqlEntity

/**
 * Holds nothing but the lazily built database; the factory parameter is captured by the lazy block
 * rather than kept as a property.
 */
internal class OctopusDatabase(
    sqlDriverFactory: SqlDriverFactory,
) {
    /**
     * Nothing touches the disk until the first access. Kotlin's default lazy mode is synchronized,
     * so concurrent first reads run this block once and every caller gets the same OctopusDb and
     * driver. If the block throws, for example because the driver cannot be created, no value is
     * cached and the next access runs it again.
     */
    val db: OctopusDb by lazy {
        // Stores each ModificationStateEntity by its constant name and reads it back by name
        // lookup. Renaming a constant makes existing rows fail to decode with
        // IllegalArgumentException, while reordering constants is harmless. This one instance is
        // shared by the epub and pdf bookmark tables, the quote table and every wish table.
        val modificationStateEntityAdapter = EnumColumnAdapter<ModificationStateEntity>()

        // Same name-based storage for ReadStatusEntity, used by the two read-status tables.
        val readStatusAdapter = EnumColumnAdapter<ReadStatusEntity>()

        // JSON-serialized column adapters
        val epubTagPositionModelAdapter = object : ColumnAdapter<EpubTagPositionModelEntity, String> {
            // Uses the default Json instance, which rejects keys the class does not declare and
            // requires every property that has no default. A row written before a change to
            // EpubTagPositionModelEntity can therefore throw SerializationException here when it
            // is read.
            override fun decode(databaseValue: String): EpubTagPositionModelEntity {
                return Json.decodeFromString(EpubTagPositionModelEntity.serializer(), databaseValue)
            }

            // Default Json omits properties still equal to their defaults, so the stored text
            // holds only non-default fields; decode restores the omitted ones from the same
            // defaults.
            override fun encode(value: EpubTagPositionModelEntity): String {
                return Json.encodeToString(EpubTagPositionModelEntity.serializer(), value)
            }
        }

        // Shared by the bookmark, reading position, quote and user-book position tables for their
        // rootPosition column, so all of them store the same JSON shape.
        val epubRootPositionModelAdapter = object : ColumnAdapter<EpubRootPositionModelEntity, String> {
            override fun decode(databaseValue: String): EpubRootPositionModelEntity {
                return Json.decodeFromString(EpubRootPositionModelEntity.serializer(), databaseValue)
            }

            override fun encode(value: EpubRootPositionModelEntity): String {
                return Json.encodeToString(EpubRootPositionModelEntity.serializer(), value)
            }
        }

        // Used only for the quote table's tagPosition column. The other tables with a tagPosition
        // column use the tag-position adapter above, so quote rows store that column from a
        // different class than bookmark and position rows.
        val epubQuotePositionModelAdapter = object : ColumnAdapter<EpubQuotePositionModelEntity, String> {
            override fun decode(databaseValue: String): EpubQuotePositionModelEntity {
                // The generated row mapper calls this adapter while building each row object, so
                // one quote position that fails to decode makes the whole row read fail.
                return Json.decodeFromString(EpubQuotePositionModelEntity.serializer(), databaseValue)
            }

            override fun encode(value: EpubQuotePositionModelEntity): String {
                return Json.encodeToString(EpubQuotePositionModelEntity.serializer(), value)
            }
        }

        // Serializes the whole ListAuthorsEntity into a single text column for the offline and
        // child offline content tables, so authors come back with the row itself rather than
        // through a join.
        val listAuthorsEntityAdapter = object : ColumnAdapter<ListAuthorsEntity, String> {
            override fun decode(databaseValue: String): ListAuthorsEntity {
                return Json.decodeFromString(ListAuthorsEntity.serializer(), databaseValue)
            }

            override fun encode(value: ListAuthorsEntity): String {
                return Json.encodeToString(ListAuthorsEntity.serializer(), value)
            }
        }

        // Used only by the audio links table, which keeps its links as one JSON text value.
        val listLinksAdapter = object : ColumnAdapter<LinksList, String> {
            override fun decode(databaseValue: String): LinksList {
                return Json.decodeFromString(LinksList.serializer(), databaseValue)
            }

            override fun encode(value: LinksList): String {
                return Json.encodeToString(LinksList.serializer(), value)
            }
        }

        // One instance serves the child offline, current content, quote book and offline content
        // tables.
        val contentTypeAdapter = ContentTypeAdapter()

        // Name-based storage for highlight styles, used only by the quote table.
        val highlightStyleAdapter = EnumColumnAdapter<HighlightStyleEntity>()

        // Created inside the lazy block, so the driver exists only once db is first read.
        // OctopusDb uses it as given, so every query through db runs on this single driver.
        val driver = sqlDriverFactory.createDriver()

        // Each parameter name matches an Adapter generated from the .sq files, one for each table
        // that has a column of a custom Kotlin type. Adding such a column regenerates that table's
        // Adapter with a new required parameter, which must be supplied here before the project
        // compiles. IntColumnAdapter converts SQLite's Long with toInt, so a stored 2147483648
        // reads back as -2147483648. FloatColumnAdapter narrows Double to Float, keeping only
        // about seven significant digits.
        OctopusDb.invoke(
            driver = driver,
            audioLinksSqlEntityAdapter = AudioLinksSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                linksAdapter = listLinksAdapter,
            ),
            audioPositionSqlEntityAdapter = AudioPositionSqlEntity.Adapter(
                contentIdAdapter = IntColumnAdapter,
                fileIdAdapter = IntColumnAdapter,
                offsetAdapter = IntColumnAdapter,
            ),
            bookAndAuthorReferenceSqlEntityAdapter = BookAndAuthorReferenceSqlEntity.Adapter(
                contentIdAdapter = IntColumnAdapter,
                authorIdAdapter = IntColumnAdapter,
            ),
            childOfflineContentSqlEntityAdapter = ChildOfflineContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                contentTypeAdapter = contentTypeAdapter,
                catalogIdAdapter = IntColumnAdapter,
                starsAdapter = FloatColumnAdapter,
                authorsAdapter = listAuthorsEntityAdapter,
                durationAdapter = IntColumnAdapter,
                writtenYearAdapter = IntColumnAdapter,
                parentIdAdapter = IntColumnAdapter,
                numberInParentAdapter = IntColumnAdapter,
            ),
            childWishContentSqlEntityAdapter = ChildWishContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
            ),
            currentAuthorSqlEntityAdapter = CurrentAuthorSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
            ),
            currentContentSqlEntityAdapter = CurrentContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                catalogIdAdapter = IntColumnAdapter,
                contentTypeAdapter = contentTypeAdapter,
                parentIdAdapter = IntColumnAdapter,
                numberInParentAdapter = IntColumnAdapter,
            ),
            currentSchoolAuthorSqlEntityAdapter = CurrentSchoolAuthorSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                countAdapter = IntColumnAdapter,
            ),
            currentSchoolBookSqlEntityAdapter = CurrentSchoolBookSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
            ),
            epubBookmarksSqlEntityAdapter = EpubBookmarksSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                contentIdAdapter = IntColumnAdapter,
                tagPositionAdapter = epubTagPositionModelAdapter,
                rootPositionAdapter = epubRootPositionModelAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
            ),
            epubBooksAndAuthorsCrossRefSqlEntityAdapter = EpubBooksAndAuthorsCrossRefSqlEntity.Adapter(
                contentIdAdapter = IntColumnAdapter,
                authorIdAdapter = IntColumnAdapter,
            ),
            epubPositionSqlEntityAdapter = EpubPositionSqlEntity.Adapter(
                contentIdAdapter = IntColumnAdapter,
                readProgressAdapter = FloatColumnAdapter,
                tagPositionAdapter = epubTagPositionModelAdapter,
                rootPositionAdapter = epubRootPositionModelAdapter,
            ),
            epubQuoteAuthorsSqlEntityAdapter = EpubQuoteAuthorsSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
            ),
            epubQuoteBooksSqlEntityAdapter = EpubQuoteBooksSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                contentTypeAdapter = contentTypeAdapter,
                catalogIdAdapter = IntColumnAdapter,
            ),
            epubQuoteSqlEntityAdapter = EpubQuoteSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                contentIdAdapter = IntColumnAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
                tagPositionAdapter = epubQuotePositionModelAdapter,
                rootPositionAdapter = epubRootPositionModelAdapter,
                highlightStyleAdapter = highlightStyleAdapter,
            ),
            offlineContentSqlEntityAdapter = OfflineContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                contentTypeAdapter = contentTypeAdapter,
                catalogIdAdapter = IntColumnAdapter,
                starsAdapter = FloatColumnAdapter,
                authorsAdapter = listAuthorsEntityAdapter,
                durationAdapter = IntColumnAdapter,
                writtenYearAdapter = IntColumnAdapter,
                parentIdAdapter = IntColumnAdapter,
                numberInParentAdapter = IntColumnAdapter,
            ),
            pdfBookmarkSqlEntityAdapter = PdfBookmarkSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                contentIdAdapter = IntColumnAdapter,
                pageAdapter = IntColumnAdapter,
                offsetAdapter = IntColumnAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
            ),
            pdfPositionSqlEntityAdapter = PdfPositionSqlEntity.Adapter(
                contentIdAdapter = IntColumnAdapter,
                readProgressAdapter = FloatColumnAdapter,
                pageAdapter = IntColumnAdapter,
            ),
            podcastEpisodeLinksSqlEntityAdapter = PodcastEpisodeLinksSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                fileIdAdapter = IntColumnAdapter,
                secondsAdapter = IntColumnAdapter,
            ),
            podcastPositionSqlEntityAdapter = PodcastPositionSqlEntity.Adapter(
                podcastIdAdapter = IntColumnAdapter,
                episodeIdAdapter = IntColumnAdapter,
                numberInParentAdapter = IntColumnAdapter,
            ),
            purchasedBookSqlEntityAdapter = PurchasedBookSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
            ),
            readStatusChildContentSqlEntityAdapter = ReadStatusChildContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                readStatusAdapter = readStatusAdapter,
            ),
            readStatusContentSqlEntityAdapter = ReadStatusContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                readStatusAdapter = readStatusAdapter,
            ),
            schoolBookAndSchoolAuthorReferenceSqlEntityAdapter = SchoolBookAndSchoolAuthorReferenceSqlEntity.Adapter(
                bookIdAdapter = IntColumnAdapter,
                authorIdAdapter = IntColumnAdapter,
            ),
            userBookEpubPositionSqlEntityAdapter = UserBookEpubPositionSqlEntity.Adapter(
                tagPositionAdapter = epubTagPositionModelAdapter,
                rootPositionAdapter = epubRootPositionModelAdapter,
            ),
            userBookPdfPositionSqlEntityAdapter = UserBookPdfPositionSqlEntity.Adapter(
                pageAdapter = IntColumnAdapter,
            ),
            wishAuthorSqlEntityAdapter = WishAuthorSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
            ),
            wishCollectionSqlEntityAdapter = WishCollectionSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
            ),
            wishContentSqlEntityAdapter = WishContentSqlEntity.Adapter(
                idAdapter = IntColumnAdapter,
                modificationStateAdapter = modificationStateEntityAdapter,
            ),
        )
    }
}
