/*
 * Reads and writes a library of user books and their last reading positions through an SQL driver,
 * across three tables: book metadata, PDF page positions and EPUB positions. Each read returns a
 * query object that can be run once or observed. Each write runs a statement and then notifies the
 * tables it touched, so observing queries on those tables run again. Position values pass through
 * adapters when stored and decoded through them when read. The two delete methods clear all three
 * tables together, so no positions remain for books that are gone.
 */
package ru.telvolin.books.octopus.storage.database

import app.cash.sqldelight.Query
import app.cash.sqldelight.TransacterImpl
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlCursor
import app.cash.sqldelight.db.SqlDriver
import ru.telvolin.books.octopus.storage.entity.position.EpubRootPositionModelEntity
import ru.telvolin.books.octopus.storage.entity.position.EpubTagPositionModelEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookEpubPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookPdfPositionSqlEntity
import ru.telvolin.books.octopus.storage.migrations.UserBookSqlEntity

/**
 * Adapters convert the PDF page between Int and the stored Long, and the EPUB position objects to
 * and from stored strings. The class uses the driver both to run statements and to register query
 * listeners.
 */
public class UserBookSqlEntityQueries(
  driver: SqlDriver,
  private val userBookPdfPositionSqlEntityAdapter: UserBookPdfPositionSqlEntity.Adapter,
  private val userBookEpubPositionSqlEntityAdapter: UserBookEpubPositionSqlEntity.Adapter,
) : TransacterImpl(driver) {
  /**
   * Columns are read by index because of SELECT *, so the order 0 to 6 must match the table's
   * column order. Every column goes through !!, so a NULL in any of them throws while mapping. The
   * query listens on the userBookSqlEntity key, which every write to that table notifies.
   */
  public fun <T : Any> getAllBooks(mapper: (
    fileName: String,
    coverPath: String,
    title: String,
    authorName: String,
    readTime: Long,
    uploadTime: Long,
    fileType: String,
  ) -> T): Query<T> = Query(-1735503232, arrayOf("userBookSqlEntity"), driver, "userBookSqlEntity.sq",
      "getAllBooks", "SELECT * FROM userBookSqlEntity") { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)!!,
      cursor.getString(2)!!,
      cursor.getString(3)!!,
      cursor.getLong(4)!!,
      cursor.getLong(5)!!,
      cursor.getString(6)!!
    )
  }

  /**
   * Uses the mapper overload to build plain UserBookSqlEntity rows in the same column order.
   */
  public fun getAllBooks(): Query<UserBookSqlEntity> = getAllBooks { fileName, coverPath, title,
      authorName, readTime, uploadTime, fileType ->
    UserBookSqlEntity(
      fileName,
      coverPath,
      title,
      authorName,
      readTime,
      uploadTime,
      fileType
    )
  }

  /**
   * The page is stored as a Long and decoded back to Int through the PDF adapter. The query has no
   * row when no position was saved for the file name.
   */
  public fun <T : Any> getPdfBookPosition(fileName: String,
      mapper: (fileName: String, page: Int) -> T): Query<T> = GetPdfBookPositionQuery(fileName) {
      cursor ->
    mapper(
      cursor.getString(0)!!,
      userBookPdfPositionSqlEntityAdapter.pageAdapter.decode(cursor.getLong(1)!!)
    )
  }

  public fun getPdfBookPosition(fileName: String): Query<UserBookPdfPositionSqlEntity> =
      getPdfBookPosition(fileName) { fileName_, page ->
    UserBookPdfPositionSqlEntity(
      fileName_,
      page
    )
  }

  /**
   * Either position column may be NULL. The adapter is only called for non-null text, so a missing
   * column reaches the mapper as null and not as a decode failure.
   */
  public fun <T : Any> getEpubBookPosition(fileName: String, mapper: (
    fileName: String,
    tagPosition: EpubTagPositionModelEntity?,
    rootPosition: EpubRootPositionModelEntity?,
  ) -> T): Query<T> = GetEpubBookPositionQuery(fileName) { cursor ->
    mapper(
      cursor.getString(0)!!,
      cursor.getString(1)?.let {
        userBookEpubPositionSqlEntityAdapter.tagPositionAdapter.decode(it)
      },
      cursor.getString(2)?.let {
        userBookEpubPositionSqlEntityAdapter.rootPositionAdapter.decode(it)
      }
    )
  }

  public fun getEpubBookPosition(fileName: String): Query<UserBookEpubPositionSqlEntity> =
      getEpubBookPosition(fileName) { fileName_, tagPosition, rootPosition ->
    UserBookEpubPositionSqlEntity(
      fileName_,
      tagPosition,
      rootPosition
    )
  }

  /**
   * INSERT OR REPLACE replaces any row that conflicts on a unique or primary key, so saving a book
   * again overwrites its metadata. Listeners are notified only after the statement has run.
   */
  public fun addBook(userBookSqlEntity: UserBookSqlEntity) {
    driver.execute(1065834283, """
        |INSERT OR REPLACE INTO userBookSqlEntity(
        |    fileName,
        |    coverPath,
        |    title,
        |    authorName,
        |    readTime,
        |    uploadTime,
        |    fileType
        |) VALUES (?, ?, ?, ?, ?, ?, ?)
        """.trimMargin(), 7) {
          // Bind indexes start at 0 and follow the column list of the INSERT, not the entity's
          // property order.
          bindString(0, userBookSqlEntity.fileName)
          bindString(1, userBookSqlEntity.coverPath)
          bindString(2, userBookSqlEntity.title)
          bindString(3, userBookSqlEntity.authorName)
          bindLong(4, userBookSqlEntity.readTime)
          bindLong(5, userBookSqlEntity.uploadTime)
          bindString(6, userBookSqlEntity.fileType)
        }
    notifyQueries(1065834283) { emit ->
      emit("userBookSqlEntity")
    }
  }

  /**
   * When no row has the given file name, nothing changes, but listeners are still notified.
   */
  public fun updateCoverForBook(coverPath: String, fileName: String) {
    driver.execute(1318292579, """UPDATE userBookSqlEntity SET coverPath = ? WHERE fileName = ?""",
        2) {
          bindString(0, coverPath)
          bindString(1, fileName)
        }
    notifyQueries(1318292579) { emit ->
      emit("userBookSqlEntity")
    }
  }

  /**
   * Changes only readTime. The other metadata columns keep their values.
   */
  public fun updateReadTimeForBook(readTime: Long, fileName: String) {
    driver.execute(890617479, """UPDATE userBookSqlEntity SET readTime = ? WHERE fileName = ?""", 2) {
        
          bindLong(0, readTime)
          bindString(1, fileName)
        }
    notifyQueries(890617479) { emit ->
      emit("userBookSqlEntity")
    }
  }

  public fun updateTitleForBook(title: String, fileName: String) {
    driver.execute(853554850, """UPDATE userBookSqlEntity SET title = ? WHERE fileName = ?""", 2) {
        
          bindString(0, title)
          bindString(1, fileName)
        }
    notifyQueries(853554850) { emit ->
      emit("userBookSqlEntity")
    }
  }

  /**
   * Upserts a single PDF position, so saving again overwrites the earlier page and leaves no
   * history.
   */
  public fun setPdfBookPosition(userBookPdfPositionSqlEntity: UserBookPdfPositionSqlEntity) {
    driver.execute(-1214311967, """
        |INSERT OR REPLACE INTO userBookPdfPositionSqlEntity(
        |    fileName,
        |    page
        |) VALUES (?, ?)
        """.trimMargin(), 2) {
          bindString(0, userBookPdfPositionSqlEntity.fileName)
          // The page goes through the adapter to become the stored Long, which getPdfBookPosition
          // decodes again.
          bindLong(1,
              userBookPdfPositionSqlEntityAdapter.pageAdapter.encode(userBookPdfPositionSqlEntity.page))
        }
    notifyQueries(-1214311967) { emit ->
      emit("userBookPdfPositionSqlEntity")
    }
  }

  public fun setEpubBookPosition(userBookEpubPositionSqlEntity: UserBookEpubPositionSqlEntity) {
    driver.execute(-1872255283, """
        |INSERT OR REPLACE INTO userBookEpubPositionSqlEntity(
        |    fileName,
        |    tagPosition,
        |    rootPosition
        |) VALUES (?, ?, ?)
        """.trimMargin(), 3) {
          bindString(0, userBookEpubPositionSqlEntity.fileName)
          // A null position skips the adapter and binds SQL NULL, which getEpubBookPosition reads
          // back as null.
          bindString(1,
              userBookEpubPositionSqlEntity.tagPosition?.let {
                  userBookEpubPositionSqlEntityAdapter.tagPositionAdapter.encode(it)})
          bindString(2,
              userBookEpubPositionSqlEntity.rootPosition?.let {
                  userBookEpubPositionSqlEntityAdapter.rootPositionAdapter.encode(it)})
        }
    notifyQueries(-1872255283) { emit ->
      emit("userBookEpubPositionSqlEntity")
    }
  }

  public fun deleteAll() {
    // The three deletes share one transaction, so a failure in any of them leaves all three tables
    // unchanged.
    transaction {
      driver.execute(1855421864, """DELETE FROM userBookSqlEntity""", 0)
      driver.execute(1855421865, """DELETE FROM userBookPdfPositionSqlEntity""", 0)
      driver.execute(1855421866, """DELETE FROM userBookEpubPositionSqlEntity""", 0)
    }
    // Notification runs after the transaction block returns and emits all three table keys, so
    // observers of books and of both position kinds all run again.
    notifyQueries(-2098625609) { emit ->
      emit("userBookEpubPositionSqlEntity")
      emit("userBookPdfPositionSqlEntity")
      emit("userBookSqlEntity")
    }
  }

  public fun deleteBookByFileName(fileName: String) {
    // Deletes the book row and both position rows for the file name as one unit. Tables without a
    // matching row are left untouched.
    transaction {
      driver.execute(-1384935678, """DELETE FROM userBookSqlEntity WHERE fileName = ?""", 1) {
          bindString(0, fileName)
        }
      driver.execute(-1384935677, """DELETE FROM userBookPdfPositionSqlEntity WHERE fileName = ?""", 1) {
          bindString(0, fileName)
        }
      driver.execute(-1384935676, """DELETE FROM userBookEpubPositionSqlEntity WHERE fileName = ?""", 1) {
          bindString(0, fileName)
        }
    }
    // All three keys are emitted even when the file name matched no rows.
    notifyQueries(275653521) { emit ->
      emit("userBookEpubPositionSqlEntity")
      emit("userBookPdfPositionSqlEntity")
      emit("userBookSqlEntity")
    }
  }

  /**
   * Listens only on the PDF position table, so changes to book metadata do not re-run it. The
   * fileName it filters on is fixed when the query is made.
   */
  private inner class GetPdfBookPositionQuery<out T : Any>(
    public val fileName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("userBookPdfPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("userBookPdfPositionSqlEntity", listener = listener)
    }

    /**
     * The file name is bound again on every run, so each run of an observed query reads the
     * current row for that name.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-2134345619,
        """SELECT * FROM userBookPdfPositionSqlEntity WHERE fileName = ?""", mapper, 1) {
      bindString(0, fileName)
    }

    /**
     * Names the source file and query, which helps when logging or debugging the query.
     */
    override fun toString(): String = "userBookSqlEntity.sq:getPdfBookPosition"
  }

  /**
   * Works like the PDF query but listens on the EPUB position table, so setEpubBookPosition and
   * both delete methods trigger it.
   */
  private inner class GetEpubBookPositionQuery<out T : Any>(
    public val fileName: String,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(mapper) {
    override fun addListener(listener: Listener) {
      driver.addListener("userBookEpubPositionSqlEntity", listener = listener)
    }

    override fun removeListener(listener: Listener) {
      driver.removeListener("userBookEpubPositionSqlEntity", listener = listener)
    }

    /**
     * Runs with the same single bound file name as the PDF query, returning no row when no EPUB
     * position was saved.
     */
    override fun <R> execute(mapper: (SqlCursor) -> QueryResult<R>): QueryResult<R> =
        driver.executeQuery(-328527423,
        """SELECT * FROM userBookEpubPositionSqlEntity WHERE fileName = ?""", mapper, 1) {
      bindString(0, fileName)
    }

    override fun toString(): String = "userBookSqlEntity.sq:getEpubBookPosition"
  }
}
