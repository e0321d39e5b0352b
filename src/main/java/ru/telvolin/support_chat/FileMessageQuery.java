/*
 * Runs a prepared Room query through the DAO's database and maps the first row, if any, to an
 * OperatorImageMessageEntity; an empty result yields null. Column indexes are resolved by name
 * before any row is read, and nullable columns go through isNull checks. The cursor and query are
 * released in a finally block, so one instance serves a single call.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class FileMessageQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final DialogDao dao;

  public FileMessageQuery(DialogDao dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      OperatorImageMessageEntity operatorImageMessageEntity = null;
      // All twelve columns must be present in the result set; otherwise getColumnIndexOrThrow
      // throws before any row is read.
      int userKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
      int fileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_url");
      int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
      int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_size_in_bytes");
      int sendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
      int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
      int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      int operatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operator_id");
      int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
      int operatorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operator_name");
      if (cursor.moveToFirst()) {
        boolean isNew;
        String dialogId;
        String fileUrl;
        String operatorId;
        String avatarUrl;
        String operatorName;
        String userKey = cursor.getString(userKeyIndex);
        String id = cursor.getString(idIndex);
        if (cursor.isNull(dialogIdIndex)) {
          dialogId = null;
        } else {
          dialogId = cursor.getString(dialogIdIndex);
        } 
        // file_url is nullable and becomes null when absent, while file_name is read without a
        // check.
        if (cursor.isNull(fileUrlIndex)) {
          fileUrl = null;
        } else {
          fileUrl = cursor.getString(fileUrlIndex);
        } 
        String fileName = cursor.getString(fileNameIndex);
        // Size and send time are read as 64-bit longs, so sizes above about 2.1 billion bytes keep
        // their value; progress is read as a plain int.
        long fileSize = cursor.getLong(fileSizeIndex);
        long sendAt = cursor.getLong(sendAtIndex);
        int progress = cursor.getInt(progressIndex);
        // Any non-zero stored integer gives true, and 0 gives false.
        if (cursor.getInt(isNewIndex) != 0) {
          isNew = true;
        } else {
          isNew = false;
        } 
        if (cursor.isNull(operatorIdIndex)) {
          operatorId = null;
        } else {
          operatorId = cursor.getString(operatorIdIndex);
        } 
        if (cursor.isNull(avatarUrlIndex)) {
          avatarUrl = null;
        } else {
          avatarUrl = cursor.getString(avatarUrlIndex);
        } 
        if (cursor.isNull(operatorNameIndex)) {
          operatorName = null;
        } else {
          operatorName = cursor.getString(operatorNameIndex);
        } 
        // Arguments follow the column order above; several neighbours share a type (Strings,
        // longs), so a swap here would compile silently.
        operatorImageMessageEntity = new OperatorImageMessageEntity(userKey, id, dialogId, fileUrl, fileName, fileSize, sendAt, progress, isNew, operatorId, avatarUrl, operatorName);
      } 
      return operatorImageMessageEntity;
    } finally {
      cursor.close();
      this.query.release();
    } 
  }
}
