/*
 * Gives typed reads and writes over four tables of saved quotes: the quotes, the books they come
 * from, those books' authors, and a link table joining books to authors. Each read returns a lazy
 * Query whose cursor lambda decodes columns by position through the injected adapters. Each read
 * also has two overloads: a generic one taking a mapper, and a plain one that builds the row
 * entity. Parameterised reads are private inner Query classes that bind their arguments only when
 * executed, and subscribe listeners to the tables their SQL reads. Every write runs its SQL and
 * then notifies the tables it changed, so subscribed Queries learn of the change.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.base.ContentTypeEntity
import ru.telvolin.books.octopus.storage.entity.base.ModificationStateEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubQuotePositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.quotes.HighlightStyleEntity
import ru.telvolin.books.octopus.storage.migrations.EpubBooksAndAuthorsCrossRefSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteAuthorsSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteBooksSqlEntity
import ru.telvolin.books.octopus.storage.migrations.EpubQuoteSqlEntity

/**
 * The four adapters translate between field types and stored column values. Int ids are stored as
 * Long, while contentType, modificationState, positions and highlight style are stored as strings,
 * so every bind and decode of those columns must go through the matching adapter. TransacterImpl
 * supplies transaction and notifyQueries, which the writes below rely on.
 */
class QuotesEntityQueries(
  driver: SqlDriver,
  private val epubQuoteBooksSqlEntityAdapter: EpubQuoteBooksSqlEntity.Adapter,
  private val epubQuoteAuthorsSqlEntityAdapter: EpubQuoteAuthorsSqlEntity.Adapter,
  private val epubBooksAndAuthorsCrossRefSqlEntityAdapter: EpubBooksAndAuthorsCrossRefSqlEntity.Adapter,
  private val epubQuoteSqlEntityAdapter: EpubQuoteSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Yields one authorId per link row for the book, and an empty result when the book has no links.
   * The !! makes a NULL authorId throw on read rather than produce a value.
   */
  public fun getBookAuthorIdsByBookId(contentId: Int): Query<Int> = GetBookAuthorIdsByBookIdQuery(contentId) { cursor ->
    epubBooksAndAuthorsCrossRefSqlEntityAdapter.authorIdAdapter.decode(cursor.getLong(0)!!)
  }

  /**
   * SELECT EXISTS always yields exactly one row holding 0 or 1, so the lambda reads that single
   * value and compares it with 1. True means at least one link row still names this author;
   * deleteQuoteBookAuthor does not make this check itself.
   */
  public fun isCurrentBookAuthorExist(authorId: Int): Query<Boolean> = IsCurrentBookAuthorExistQuery(authorId) {
      cursor ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Same single-row EXISTS pattern as above, but over the quote table: true when at least one
   * quote has this contentId.
   */
  public fun isQuotesForBookIdExist(contentId: Int): Query<Boolean> = IsQuotesForBookIdExistQuery(contentId) { cursor
      ->
    cursor.getLong(0)!! == 1L
  }

  /**
   * Reads every quote row, with no filter and no ordering. Decoding is positional: indices 0 to 9
   * must match the column order SELECT * returns, which is also the order insertQuote writes.
   * Adding or reordering a column shifts every index. Non-null columns use !!, while nullable ones
   * skip their adapter on NULL via ?.let. isSync is true only for a stored 1; any other value
   * reads as false.
   */
  public fun <T : Any> getQuotes(mapper: (
    id: Int,
    contentId: Int,
    text: String,
    updateTimeStamp: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    userText: String?,
    highlightStyle: HighlightStyleEntity?,
  ) -> T): Query<T> = Query(474719257, arrayOf("epubQuoteSqlEntity"), driver, "quotesEntity.sq", "getQuotes",
      "SELECT * FROM epubQuoteSqlEntity") { cursor ->
    mapper(
      epubQuoteSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubQuoteSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      epubQuoteSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(7)?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(8),
      cursor.getString(9)?.let { epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(it) }
    )
  }

  /**
   * Builds EpubQuoteSqlEntity directly from the decoded values, passing nullable fields through
   * unchanged.
   */
  public fun getQuotes(): Query<EpubQuoteSqlEntity> = getQuotes { id, contentId, text, updateTimeStamp,
      modificationState, isSync, tagPosition, rootPosition, userText, highlightStyle ->
    EpubQuoteSqlEntity(
      id,
      contentId,
      text,
      updateTimeStamp,
      modificationState,
      isSync,
      tagPosition,
      rootPosition,
      userText,
      highlightStyle
    )
  }

  /**
   * Decodes book rows at indices 0 to 8, in the same column order insertQuoteBook writes. The five
   * image URLs arrive as nullable strings and are handed to the mapper untouched.
   */
  public fun <T : Any> getQuoteBooksById(ids: Collection<Int>, mapper: (
    id: Int,
    title: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String?,
    imageUrl_small: String?,
    imageUrl_middle: String?,
    imageUrl_large: String?,
    imageUrl_extraLarge: String?,
  ) -> T): Query<T> = GetQuoteBooksByIdQuery(ids) { cursor ->
    mapper(
      epubQuoteBooksSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      cursor.getString(1)!!,
      epubQuoteBooksSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(2)!!),
      epubQuoteBooksSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(3)!!),
      cursor.getString(4),
      cursor.getString(5),
      cursor.getString(6),
      cursor.getString(7),
      cursor.getString(8)
    )
  }

  /**
   * Unlike the generic overload, this one turns each NULL image URL into "" through orEmpty. A
   * book stored with a NULL URL therefore comes back with "". If that entity is written again with
   * insertQuoteBook, the column then holds "" instead of NULL.
   */
  public fun getQuoteBooksById(ids: Collection<Int>): Query<EpubQuoteBooksSqlEntity> =
    getQuoteBooksById(ids) { id, title, contentType, catalogId, imageUrl_extraSmall, imageUrl_small, imageUrl_middle,
        imageUrl_large, imageUrl_extraLarge ->
      EpubQuoteBooksSqlEntity(
        id,
        title,
        contentType,
        catalogId,
        imageUrl_extraSmall.orEmpty(),
        imageUrl_small.orEmpty(),
        imageUrl_middle.orEmpty(),
        imageUrl_large.orEmpty(),
        imageUrl_extraLarge.orEmpty()
      )
    }

  /**
   * Same positional decoding as getQuotes, restricted to one contentId. The filter value is held
   * by GetQuotesByContentIdQuery and bound only when the Query executes.
   */
  public fun <T : Any> getQuotesByContentId(contentId: Int, mapper: (
    id: Int,
    contentId: Int,
    text: String,
    updateTimeStamp: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    userText: String?,
    highlightStyle: HighlightStyleEntity?,
  ) -> T): Query<T> = GetQuotesByContentIdQuery(contentId) { cursor ->
    mapper(
      epubQuoteSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubQuoteSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      epubQuoteSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(7)?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(8),
      cursor.getString(9)?.let { epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(it) }
    )
  }

  /**
   * The lambda parameter is named contentId_ so it does not shadow the method's own contentId.
   */
  public fun getQuotesByContentId(contentId: Int): Query<EpubQuoteSqlEntity> =
    getQuotesByContentId(contentId) { id, contentId_, text, updateTimeStamp, modificationState, isSync, tagPosition,
        rootPosition, userText, highlightStyle ->
      EpubQuoteSqlEntity(
        id,
        contentId_,
        text,
        updateTimeStamp,
        modificationState,
        isSync,
        tagPosition,
        rootPosition,
        userText,
        highlightStyle
      )
    }

  /**
   * Inner joins yield one row per quote per linked author. For example, a book with 2 linked
   * authors and 3 quotes gives 6 rows, with the quote columns repeated. A quote is dropped if its
   * book row, its link rows or the linked author row is missing. Indices 0 to 9 are the quote's
   * own columns from Q.*, and 10 to 19 are the aliased book and author columns in SELECT order.
   * The Query watches all four tables, so a change to any of them notifies it.
   */
  public fun <T : Any> getFullQuote(mapper: (
    id: Int,
    contentId: Int,
    text: String,
    updateTimeStamp: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    userText: String?,
    highlightStyle: HighlightStyleEntity?,
    bookTitle: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String?,
    imageUrl_small: String?,
    imageUrl_middle: String?,
    imageUrl_large: String?,
    imageUrl_extraLarge: String?,
    authorId: Int,
    authorName: String,
  ) -> T): Query<T> = Query(-1173635253, arrayOf("epubQuoteSqlEntity", "epubQuoteBooksSqlEntity", "epubQuoteAuthorsSqlEntity", "epubBooksAndAuthorsCrossRefSqlEntity"),
      driver, "quotesEntity.sq", "getFullQuote", """
      |SELECT Q.*,
      |    B.title bookTitle, B.contentType, B.catalogId, B.imageUrl_extraSmall, B.imageUrl_small, B.imageUrl_middle, B.imageUrl_large, B.imageUrl_extraLarge,
      |    A.id authorId, A.name authorName
      |    FROM epubQuoteSqlEntity Q
      |    INNER JOIN epubQuoteBooksSqlEntity B ON B.id = Q.contentId
      |    INNER JOIN epubBooksAndAuthorsCrossRefSqlEntity C ON C.contentId = Q.contentId
      |    INNER JOIN epubQuoteAuthorsSqlEntity A ON A.id = C.authorId""".trimMargin()) { cursor ->
    mapper(
      epubQuoteSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubQuoteSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      epubQuoteSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(7)?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(8),
      cursor.getString(9)?.let { epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(it) },
      cursor.getString(10)!!,
      epubQuoteBooksSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(11)!!),
      epubQuoteBooksSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(12)!!),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      epubQuoteAuthorsSqlEntityAdapter.idAdapter.decode(cursor.getLong(18)!!),
      cursor.getString(19)!!
    )
  }

  /**
   * Builds GetFullQuote, turning NULL image URLs into "" just as getQuoteBooksById does.
   */
  public fun getFullQuote(): Query<GetFullQuote> = getFullQuote { id, contentId, text, updateTimeStamp,
      modificationState, isSync, tagPosition, rootPosition, userText, highlightStyle, bookTitle, contentType,
      catalogId, imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, authorId,
      authorName ->
    GetFullQuote(
      id,
      contentId,
      text,
      updateTimeStamp,
      modificationState,
      isSync,
      tagPosition,
      rootPosition,
      userText,
      highlightStyle,
      bookTitle,
      contentType,
      catalogId,
      imageUrl_extraSmall.orEmpty(),
      imageUrl_small.orEmpty(),
      imageUrl_middle.orEmpty(),
      imageUrl_large.orEmpty(),
      imageUrl_extraLarge.orEmpty(),
      authorId,
      authorName
    )
  }

  /**
   * Same join and the same 20-column decoding as getFullQuote, limited to one book through
   * GetFullQuoteByBookIdQuery.
   */
  public fun <T : Any> getFullQuoteByBookId(contentId: Int, mapper: (
    id: Int,
    contentId: Int,
    text: String,
    updateTimeStamp: Long,
    modificationState: ModificationStateEntity,
    isSync: Boolean,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    userText: String?,
    highlightStyle: HighlightStyleEntity?,
    bookTitle: String,
    contentType: ContentTypeEntity,
    catalogId: Int,
    imageUrl_extraSmall: String?,
    imageUrl_small: String?,
    imageUrl_middle: String?,
    imageUrl_large: String?,
    imageUrl_extraLarge: String?,
    authorId: Int,
    authorName: String,
  ) -> T): Query<T> = GetFullQuoteByBookIdQuery(contentId) { cursor ->
    mapper(
      epubQuoteSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubQuoteSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      epubQuoteSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(7)?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(8),
      cursor.getString(9)?.let { epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(it) },
      cursor.getString(10)!!,
      epubQuoteBooksSqlEntityAdapter.contentTypeAdapter.decode(cursor.getString(11)!!),
      epubQuoteBooksSqlEntityAdapter.catalogIdAdapter.decode(cursor.getLong(12)!!),
      cursor.getString(13),
      cursor.getString(14),
      cursor.getString(15),
      cursor.getString(16),
      cursor.getString(17),
      epubQuoteAuthorsSqlEntityAdapter.idAdapter.decode(cursor.getLong(18)!!),
      cursor.getString(19)!!
    )
  }

  /**
   * Builds GetFullQuoteByBookId with the same orEmpty handling of image URLs. contentId_ avoids
   * shadowing the method parameter.
   */
  public fun getFullQuoteByBookId(contentId: Int): Query<GetFullQuoteByBookId> =
    getFullQuoteByBookId(contentId) { id, contentId_, text, updateTimeStamp, modificationState, isSync, tagPosition,
        rootPosition, userText, highlightStyle, bookTitle, contentType, catalogId, imageUrl_extraSmall,
        imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge, authorId, authorName ->
      GetFullQuoteByBookId(
        id,
        contentId_,
        text,
        updateTimeStamp,
        modificationState,
        isSync,
        tagPosition,
        rootPosition,
        userText,
        highlightStyle,
        bookTitle,
        contentType,
        catalogId,
        imageUrl_extraSmall.orEmpty(),
        imageUrl_small.orEmpty(),
        imageUrl_middle.orEmpty(),
        imageUrl_large.orEmpty(),
        imageUrl_extraLarge.orEmpty(),
        authorId,
        authorName
      )
    }

  /**
   * Looks up at most one quote by book, exact text and position. GetQuoteQuery explains how the
   * position arguments are matched against the stored columns.
   */
  public fun <T : Any> getQuote(
    contentId: Int,
    text: String,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
    mapper: (
      id: Int,
      contentId: Int,
      text: String,
      updateTimeStamp: Long,
      modificationState: ModificationStateEntity,
      isSync: Boolean,
      tagPosition: EpubQuotePositionModelEntity?,
      rootPosition: EpubRootPositionModelEntity?,
      userText: String?,
      highlightStyle: HighlightStyleEntity?,
    ) -> T,
  ): Query<T> = GetQuoteQuery(contentId, text, tagPosition, rootPosition) { cursor ->
    mapper(
      epubQuoteSqlEntityAdapter.idAdapter.decode(cursor.getLong(0)!!),
      epubQuoteSqlEntityAdapter.contentIdAdapter.decode(cursor.getLong(1)!!),
      cursor.getString(2)!!,
      cursor.getLong(3)!!,
      epubQuoteSqlEntityAdapter.modificationStateAdapter.decode(cursor.getString(4)!!),
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.decode(it) },
      cursor.getString(7)?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.decode(it) },
      cursor.getString(8),
      cursor.getString(9)?.let { epubQuoteSqlEntityAdapter.highlightStyleAdapter.decode(it) }
    )
  }

  /**
   * The trailing-underscore names keep the mapper's parameters from shadowing the method's
   * arguments of the same name.
   */
  public fun getQuote(
    contentId: Int,
    text: String,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
  ): Query<EpubQuoteSqlEntity> = getQuote(contentId, text, tagPosition, rootPosition) { id, contentId_, text_,
      updateTimeStamp, modificationState, isSync, tagPosition_, rootPosition_, userText, highlightStyle ->
    EpubQuoteSqlEntity(
      id,
      contentId_,
      text_,
      updateTimeStamp,
      modificationState,
      isSync,
      tagPosition_,
      rootPosition_,
      userText,
      highlightStyle
    )
  }

  /**
   * INSERT OR REPLACE means a row that collides on a unique key is deleted and replaced by this
   * one as a whole, not merged. The nine binds at indices 0 to 8 follow the column list in the
   * SQL.
   */
  public fun insertQuoteBook(epubQuoteBooksSqlEntity: EpubQuoteBooksSqlEntity) {
    driver.execute(-1478612104,
        """INSERT OR REPLACE INTO epubQuoteBooksSqlEntity (id, title, contentType, catalogId, imageUrl_extraSmall, imageUrl_small, imageUrl_middle, imageUrl_large, imageUrl_extraLarge) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        9) {
      bindLong(0, epubQuoteBooksSqlEntityAdapter.idAdapter.encode(epubQuoteBooksSqlEntity.id))
      bindString(1, epubQuoteBooksSqlEntity.title)
      // contentType is stored as the adapter's string form, which is the same form that
      // getQuoteBooksById decodes.
      bindString(2, epubQuoteBooksSqlEntityAdapter.contentTypeAdapter.encode(epubQuoteBooksSqlEntity.contentType))
      bindLong(3, epubQuoteBooksSqlEntityAdapter.catalogIdAdapter.encode(epubQuoteBooksSqlEntity.catalogId))
      bindString(4, epubQuoteBooksSqlEntity.imageUrl_extraSmall)
      bindString(5, epubQuoteBooksSqlEntity.imageUrl_small)
      bindString(6, epubQuoteBooksSqlEntity.imageUrl_middle)
      bindString(7, epubQuoteBooksSqlEntity.imageUrl_large)
      bindString(8, epubQuoteBooksSqlEntity.imageUrl_extraLarge)
    }
    // Only the books table is reported changed. This reaches GetQuoteBooksByIdQuery and the two
    // full-quote queries, but not queries that read only the quote table.
    notifyQueries(-1478612104) { emit ->
      emit("epubQuoteBooksSqlEntity")
    }
  }

  /**
   * Inserts or replaces one author row keyed by its encoded id. It does not create a link to any
   * book; insertRefBetweenAuthorAndBook does that.
   */
  public fun insertQuoteBookAuthor(epubQuoteAuthorsSqlEntity: EpubQuoteAuthorsSqlEntity) {
    driver.execute(-1227899101,
        """INSERT OR REPLACE INTO epubQuoteAuthorsSqlEntity (id, name) VALUES (?, ?)""", 2) {
      bindLong(0, epubQuoteAuthorsSqlEntityAdapter.idAdapter.encode(epubQuoteAuthorsSqlEntity.id))
      bindString(1, epubQuoteAuthorsSqlEntity.name)
    }
    notifyQueries(-1227899101) { emit ->
      emit("epubQuoteAuthorsSqlEntity")
    }
  }

  /**
   * Adds one book-to-author link, so a book with several authors needs one call per author. Each
   * link adds another row for each of that book's quotes in the full-quote joins.
   */
  public fun insertRefBetweenAuthorAndBook(epubBooksAndAuthorsCrossRefSqlEntity:
      EpubBooksAndAuthorsCrossRefSqlEntity) {
    driver.execute(1221985811,
        """INSERT OR REPLACE INTO epubBooksAndAuthorsCrossRefSqlEntity (contentId, authorId) VALUES (?, ?)""", 2) {
      bindLong(0,
          epubBooksAndAuthorsCrossRefSqlEntityAdapter.contentIdAdapter.encode(epubBooksAndAuthorsCrossRefSqlEntity.contentId))
      bindLong(1,
          epubBooksAndAuthorsCrossRefSqlEntityAdapter.authorIdAdapter.encode(epubBooksAndAuthorsCrossRefSqlEntity.authorId))
    }
    notifyQueries(1221985811) { emit ->
      emit("epubBooksAndAuthorsCrossRefSqlEntity")
    }
  }

  /**
   * The id is bound explicitly, so a new row with an id that is already stored replaces the
   * existing quote if that id is a unique key. The ten binds follow the column list and the decode
   * order used by getQuotes.
   */
  public fun insertQuote(epubQuoteSqlEntity: EpubQuoteSqlEntity) {
    driver.execute(-376173585,
        """INSERT OR REPLACE INTO epubQuoteSqlEntity (id, contentId, text, updateTimeStamp, modificationState, isSync, tagPosition, rootPosition, userText, highlightStyle) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        10) {
      bindLong(0, epubQuoteSqlEntityAdapter.idAdapter.encode(epubQuoteSqlEntity.id))
      bindLong(1, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(epubQuoteSqlEntity.contentId))
      bindString(2, epubQuoteSqlEntity.text)
      bindLong(3, epubQuoteSqlEntity.updateTimeStamp)
      bindString(4, epubQuoteSqlEntityAdapter.modificationStateAdapter.encode(epubQuoteSqlEntity.modificationState))
      // isSync is written with bindBoolean and read back elsewhere as a comparison with 1.
      bindBoolean(5, epubQuoteSqlEntity.isSync)
      // A null position binds NULL without calling the adapter, which the IS branch in getQuote
      // and deleteQuote depends on.
      bindString(6, epubQuoteSqlEntity.tagPosition?.let {
          epubQuoteSqlEntityAdapter.tagPositionAdapter.encode(it) })
      bindString(7, epubQuoteSqlEntity.rootPosition?.let {
          epubQuoteSqlEntityAdapter.rootPositionAdapter.encode(it) })
      bindString(8, epubQuoteSqlEntity.userText)
      bindString(9, epubQuoteSqlEntity.highlightStyle?.let {
          epubQuoteSqlEntityAdapter.highlightStyleAdapter.encode(it) })
    }
    notifyQueries(-376173585) { emit ->
      emit("epubQuoteSqlEntity")
    }
  }

  /**
   * Removes every link row for the book, but leaves the book and author rows in place. Afterwards
   * the book's quotes no longer appear in either full-quote join until links are added again.
   */
  public fun deleteCrossRefsByBookId(contentId: Int) {
    driver.execute(-1973695460,
        """DELETE FROM epubBooksAndAuthorsCrossRefSqlEntity WHERE contentId = ?""", 1) {
      bindLong(0, epubBooksAndAuthorsCrossRefSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }
    notifyQueries(-1973695460) { emit ->
      emit("epubBooksAndAuthorsCrossRefSqlEntity")
    }
  }

  /**
   * Sets isSync to 1 on every quote, regardless of book or state. updateQuote is the write here
   * that sets it back to 0.
   */
  public fun markAllIsSync() {
    driver.execute(-120223419, """UPDATE epubQuoteSqlEntity SET isSync = 1""", 0)
    notifyQueries(-120223419) { emit ->
      emit("epubQuoteSqlEntity")
    }
  }

  /**
   * Removes the book row only; its quotes and link rows stay. Its quotes then drop out of the
   * full-quote joins.
   */
  public fun deleteQuoteBook(id: Int) {
    driver.execute(1236244678, """DELETE FROM epubQuoteBooksSqlEntity WHERE id = ?""", 1) {
      bindLong(0, epubQuoteBooksSqlEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(1236244678) { emit ->
      emit("epubQuoteBooksSqlEntity")
    }
  }

  /**
   * Removes the author row only; link rows naming it stay. The joins then drop just that author's
   * rows, and a book with other linked authors still appears through them.
   */
  public fun deleteQuoteBookAuthor(id: Int) {
    driver.execute(490830321, """DELETE FROM epubQuoteAuthorsSqlEntity WHERE id = ?""", 1) {
      bindLong(0, epubQuoteAuthorsSqlEntityAdapter.idAdapter.encode(id))
    }
    notifyQueries(490830321) { emit ->
      emit("epubQuoteAuthorsSqlEntity")
    }
  }

  /**
   * Deletes every row that matches, with no LIMIT, using the same CASE position test as
   * GetQuoteQuery but without the text condition. Two quotes of one book that share a stored
   * tagPosition are therefore both removed. The CASE tests the row's tagPosition first and falls
   * back to its rootPosition only when the stored tagPosition is NULL.
   */
  public fun deleteQuote(
    contentId: Int,
    tagPosition: EpubQuotePositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
  ) {
    // A null position has to be compared with IS, since "= NULL" never matches
    driver.execute(null, """
        |DELETE FROM epubQuoteSqlEntity
        |WHERE
        |    contentId = ? AND
        |    (
        |        CASE WHEN tagPosition IS NOT NULL THEN tagPosition ${if (tagPosition == null) "IS" else "="} ?
        |        ELSE rootPosition ${if (rootPosition == null) "IS" else "="} ? END
        |     )
        """.trimMargin(), 3) {
      // All three placeholders are always bound, even when a branch of the CASE is never evaluated
      // for a given row.
      bindLong(0, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(contentId))
      // A null argument binds NULL, paired with the IS operator chosen above, so a null position
      // matches rows whose compared column is NULL.
      bindString(1, tagPosition?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.encode(it) })
      bindString(2, rootPosition?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.encode(it) })
    }
    // Listeners on the quote table are notified whether or not any row was actually deleted.
    notifyQueries(-1394847683) { emit ->
      emit("epubQuoteSqlEntity")
    }
  }

  /**
   * Identifies the row by contentId, text and the timestamp currently stored, and never changes
   * text or contentId. Every successful call also resets isSync to 0.
   */
  public fun updateQuote(
    newTimeStamp: Long,
    newModificationState: ModificationStateEntity,
    newTagPosition: EpubQuotePositionModelEntity?,
    newRootPosition: EpubRootPositionModelEntity?,
    newHighlightStyle: HighlightStyleEntity?,
    newUserText: String?,
    contentId: Int,
    text: String,
    oldTimeStamp: Long,
  ) {
    // UPDATE OR REPLACE means that if the new values break a uniqueness constraint, SQLite deletes
    // the conflicting other row instead of failing. No affected-row count is returned, so a WHERE
    // that matches nothing passes silently.
    driver.execute(-846471201, """
    |UPDATE OR REPLACE epubQuoteSqlEntity
    |SET
    |    updateTimeStamp = ?,
    |    modificationState = ?,
    |    isSync = 0,
    |    tagPosition = ?,
    |    rootPosition = ?,
    |    highlightStyle = ?,
    |    userText = ?
    |WHERE contentId = ? AND text = ? AND updateTimeStamp = ?
    """.trimMargin(), 9) {
      // The binds put the six new values at indices 0 to 5, followed by the three WHERE keys at 6
      // to 8, matching the placeholder order in the SQL.
      bindLong(0, newTimeStamp)
      bindString(1, epubQuoteSqlEntityAdapter.modificationStateAdapter.encode(newModificationState))
      bindString(2, newTagPosition?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.encode(it) })
      bindString(3, newRootPosition?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.encode(it) })
      bindString(4, newHighlightStyle?.let { epubQuoteSqlEntityAdapter.highlightStyleAdapter.encode(it) })
      bindString(5, newUserText)
      bindLong(6, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(contentId))
      bindString(7, text)
      // oldTimeStamp must equal the stored value. For example, a row stored with 1000 and updated
      // with oldTimeStamp 1000 and newTimeStamp 2000 changes; the next update of that row must
      // pass 2000 as oldTimeStamp.
      bindLong(8, oldTimeStamp)
    }
    // Only the quote table is notified, since the UPDATE touches no other table.
    notifyQueries(-846471201) { emit ->
      emit("epubQuoteSqlEntity")
    }
  }

  /**
   * Empties all four tables as one unit, so either all rows are gone or the transaction rolls back
   * and none are.
   */
  public fun deleteAll() {
    // With noEnclosing false, this call may also run inside a transaction the caller has already
    // opened.
    transaction(false) {
      driver.execute(-1409895725, """DELETE FROM epubQuoteSqlEntity""", 0)
      driver.execute(-1409895724, """DELETE FROM epubQuoteBooksSqlEntity""", 0)
      driver.execute(-1409895723, """DELETE FROM epubQuoteAuthorsSqlEntity""", 0)
      driver.execute(-1409895722, """DELETE FROM epubBooksAndAuthorsCrossRefSqlEntity""", 0)
    }
    // The notification runs after the transaction block, once for all four tables, so listeners
    // are told after every delete has run.
    notifyQueries(-631634014) { emit ->
      emit("epubQuoteSqlEntity")
      emit("epubQuoteBooksSqlEntity")
      emit("epubQuoteAuthorsSqlEntity")
      emit("epubBooksAndAuthorsCrossRefSqlEntity")
    }
  }

  /**
   * Holds the contentId and binds it only when execute runs, so a re-executed Query always uses
   * the same book.
   */
  private inner class GetBookAuthorIdsByBookIdQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    /**
     * Subscribes only to the link table, since that is the only table its SQL reads; a table added
     * to the SQL must be added here too.
     */
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubBooksAndAuthorsCrossRefSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubBooksAndAuthorsCrossRefSqlEntity", listener = listener)
    }

    /**
     * The single placeholder is bound to the contentId encoded by the link-table adapter.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1123739293,
        """SELECT authorId FROM epubBooksAndAuthorsCrossRefSqlEntity WHERE contentId = ?""", mapper, 1) {
      bindLong(0, epubBooksAndAuthorsCrossRefSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }

    /**
     * Label identifying this query, in the same file:label form passed to the inline Query
     * factories above.
     */
    override fun toString(): String = "quotesEntity.sq:getBookAuthorIdsByBookId"
  }

  /**
   * Holds the authorId tested by the EXISTS query, bound on each execution.
   */
  private inner class IsCurrentBookAuthorExistQuery<out T : Any>(
    public val authorId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubBooksAndAuthorsCrossRefSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubBooksAndAuthorsCrossRefSqlEntity", listener = listener)
    }

    /**
     * Encodes the authorId with the link table's authorId adapter, matching how
     * insertRefBetweenAuthorAndBook stores it.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(398254952,
        """SELECT EXISTS(SELECT * FROM epubBooksAndAuthorsCrossRefSqlEntity WHERE authorId = ?)""", mapper, 1) {
      bindLong(0, epubBooksAndAuthorsCrossRefSqlEntityAdapter.authorIdAdapter.encode(authorId))
    }

    override fun toString(): String = "quotesEntity.sq:isCurrentBookAuthorExist"
  }

  /**
   * Holds the contentId tested against the quote table, bound on each execution.
   */
  private inner class IsQuotesForBookIdExistQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubQuoteSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubQuoteSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(769048671,
        """SELECT EXISTS(SELECT * FROM epubQuoteSqlEntity WHERE contentId = ?)""", mapper, 1) {
      bindLong(0, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }

    override fun toString(): String = "quotesEntity.sq:isQuotesForBookIdExist"
  }

  /**
   * The SQL text depends on how many ids are held, so it is assembled afresh on every execution.
   */
  private inner class GetQuoteBooksByIdQuery<out T : Any>(
    public val ids: Collection<Int>,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubQuoteBooksSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubQuoteBooksSqlEntity", listener = listener)
    }

    /**
     * createArguments builds a parenthesised list of ids.size placeholders. For 3 ids, the SQL
     * ends in IN with three placeholders, and indices 0, 1 and 2 are bound. The block is invoked
     * immediately so its last expression becomes the return value.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = {
      val ids_ = createArguments(count = ids.size)
      driver.executeQuery(null, """SELECT * FROM epubQuoteBooksSqlEntity WHERE id IN $ids_""", mapper, ids.size) {
        // Binds in the collection's iteration order. A repeated id adds a placeholder but still
        // matches its row only once, since IN is a membership test.
        ids.forEachIndexed { index, id ->
          bindLong(index, epubQuoteBooksSqlEntityAdapter.idAdapter.encode(id))
        }
      }
    }()

    override fun toString(): String = "quotesEntity.sq:getQuoteBooksById"
  }

  /**
   * Holds the contentId filter used by getQuotesByContentId, bound on each execution.
   */
  private inner class GetQuotesByContentIdQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubQuoteSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubQuoteSqlEntity", listener = listener)
    }

    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(-1644580092,
        """SELECT * FROM epubQuoteSqlEntity WHERE contentId = ?""", mapper, 1) {
      bindLong(0, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }

    override fun toString(): String = "quotesEntity.sq:getQuotesByContentId"
  }

  /**
   * Subscribes to all four tables because its join reads all four. A change to books, authors or
   * links can alter the result even when no quote changed.
   */
  private inner class GetFullQuoteByBookIdQuery<out T : Any>(
    public val contentId: Int,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubQuoteSqlEntity", "epubQuoteBooksSqlEntity", "epubQuoteAuthorsSqlEntity",
          "epubBooksAndAuthorsCrossRefSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubQuoteSqlEntity", "epubQuoteBooksSqlEntity", "epubQuoteAuthorsSqlEntity",
          "epubBooksAndAuthorsCrossRefSqlEntity", listener = listener)
    }

    /**
     * Same join as getFullQuote plus a filter on the quote's contentId. Its result column order
     * must stay identical, because both mappers decode indices 0 to 19.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(1035530630,
        """
        |SELECT Q.*,
        |    B.title bookTitle, B.contentType, B.catalogId, B.imageUrl_extraSmall, B.imageUrl_small, B.imageUrl_middle, B.imageUrl_large, B.imageUrl_extraLarge,
        |    A.id authorId, A.name authorName
        |    FROM epubQuoteSqlEntity Q
        |    INNER JOIN epubQuoteBooksSqlEntity B ON B.id = Q.contentId
        |    INNER JOIN epubBooksAndAuthorsCrossRefSqlEntity C ON C.contentId = Q.contentId
        |    INNER JOIN epubQuoteAuthorsSqlEntity A ON A.id = C.authorId
        |    WHERE Q.contentId = ?""".trimMargin(), mapper, 1) {
      bindLong(0, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(contentId))
    }

    override fun toString(): String = "quotesEntity.sq:getFullQuoteByBookId"
  }

  /**
   * Keeps both positions so that the SQL text and the binds are derived from the same values at
   * execution time.
   */
  private inner class GetQuoteQuery<out T : Any>(
    public val contentId: Int,
    public val text: String,
    public val tagPosition: EpubQuotePositionModelEntity?,
    public val rootPosition: EpubRootPositionModelEntity?,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Query.Listener) {
      driver.addListener("epubQuoteSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Query.Listener) {
      driver.removeListener("epubQuoteSqlEntity", listener = listener)
    }

    /**
     * The IS or = operator for each position is chosen from whether the argument is null, so the
     * SQL text varies per call. For each row the CASE picks which stored column to compare. If the
     * row has a tagPosition, only tagPosition is tested. Otherwise rootPosition is tested. A row
     * with tagPosition NULL and rootPosition R therefore matches a call passing any tagPosition
     * together with R. LIMIT 1 returns one row even when several match.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> = driver.executeQuery(null, """
    |SELECT * FROM epubQuoteSqlEntity
    |WHERE contentId = ? AND
    | text = ? AND
    |  (
    |          CASE WHEN tagPosition IS NOT NULL THEN tagPosition ${if (tagPosition == null) "IS" else "="} ?
    |          ELSE rootPosition ${if (rootPosition == null) "IS" else "="} ? END
    |       )
    |  LIMIT 1
    """.trimMargin(), mapper, 4) {
      // Four binds always fill the four placeholders: contentId, the exact text, then the two
      // encoded positions or NULL.
      bindLong(0, epubQuoteSqlEntityAdapter.contentIdAdapter.encode(contentId))
      bindString(1, text)
      // Positions are compared as encoded strings, so a match requires the adapter to produce
      // exactly the text that was stored.
      bindString(2, tagPosition?.let { epubQuoteSqlEntityAdapter.tagPositionAdapter.encode(it) })
      bindString(3, rootPosition?.let { epubQuoteSqlEntityAdapter.rootPositionAdapter.encode(it) })
    }

    /**
     * Label identifying this query in file:label form.
     */
    override fun toString(): String = "quotesEntity.sq:getQuote"
  }
}
