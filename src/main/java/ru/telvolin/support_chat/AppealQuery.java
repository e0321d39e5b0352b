/*
 * Runs a prepared Room query and turns at most the first result row into an AppealEntity,
 * returning null when the query yields no rows. The DAO supplies the database, and the query
 * object is released after the single call, so it must not be reused once call returns.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class AppealQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final ChatDao dao;

  public AppealQuery(ChatDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    // Runs on the calling thread with no cancellation signal; the false flag tells Room not to
    // copy the cursor.
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      AppealEntity appealEntity = null;
      // Every column index is looked up by name before the cursor moves, so a result set lacking
      // any of these columns throws even when it has no rows.
      int userKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int numberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "number");
      int themeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "theme");
      int createDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "createDate");
      int estimationDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "estimationDate");
      int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
      int serviceNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "serviceName");
      int closeDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "closeDate");
      int terminationReasonCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "terminationReasonCode");
      // Only the first row is mapped; any further rows are ignored.
      if (cursor.moveToFirst()) {
        AppealStatus appealStatus;
        String userKey = cursor.getString(userKeyIndex);
        String id = cursor.getString(idIndex);
        String number = cursor.getString(numberIndex);
        String theme = cursor.getString(themeIndex);
        long createDate = cursor.getLong(createDateIndex);
        long estimationDate = cursor.getLong(estimationDateIndex);
        String status = cursor.getString(statusIndex);
        // The stored status text must match an AppealStatus name exactly: "RESOLVED" becomes
        // RESOLVED, while "resolved" throws IllegalArgumentException and a null status throws in
        // the switch itself.
        switch (status) {
          case "IN_PROGRESS":
            appealStatus = AppealStatus.IN_PROGRESS;
            break;
          case "NEED_CHECK":
            appealStatus = AppealStatus.NEED_CHECK;
            break;
          case "RESOLVED":
            appealStatus = AppealStatus.RESOLVED;
            break;
          default:
            throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(status));
        } 
        String serviceName = cursor.getString(serviceNameIndex);
        Long closeDate;
        // closeDate and terminationReasonCode are nullable, so each is checked with isNull first;
        // reading a null column with getLong could give 0 instead of null.
        if (cursor.isNull(closeDateIndex)) {
          closeDate = null;
        } else {
          closeDate = Long.valueOf(cursor.getLong(closeDateIndex));
        } 
        String terminationReasonCode;
        if (cursor.isNull(terminationReasonCodeIndex)) {
          terminationReasonCode = null;
        } else {
          terminationReasonCode = cursor.getString(terminationReasonCodeIndex);
        } 
        appealEntity = new AppealEntity(userKey, id, number, theme, createDate, estimationDate, appealStatus, serviceName, closeDate, terminationReasonCode);
      } 
      return appealEntity;
    } finally {
      // Runs whether mapping succeeds or throws, so the cursor is closed and the query released
      // even after an unknown status.
      cursor.close();
      this.query.release();
    } 
  }
}
