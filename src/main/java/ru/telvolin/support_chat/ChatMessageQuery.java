/*
 * Runs a prepared Room query through the provider's database and maps the first row, if any, to an
 * OperatorTextMessageEntity, returning null for an empty result. The dialog, operator id, avatar
 * and operator name columns are read with an isNull check. User key, id, text and send time are
 * read directly. The cursor is closed and the query released in a finally block, so the query
 * object is used up after one call.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ChatMessageQuery implements Callable {
  public final RoomSQLiteQuery query;

  public final ChatDaoProvider dao;

  public ChatMessageQuery(ChatDaoProvider dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public final Object call() {
    Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);
    try {
      OperatorTextMessageEntity operatorTextMessageEntity = null;
      // Resolving every column by name first makes a missing column fail with
      // IllegalArgumentException, even when the result is empty.
      int userKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
      int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
      int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
      int textIndex = CursorUtil.getColumnIndexOrThrow(cursor, "text");
      int sendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
      int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
      int operatorIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operator_id");
      int avatarUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "avatar_url");
      int operatorNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "operator_name");
      if (cursor.moveToFirst()) {
        boolean isNew;
        String dialogId;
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
        String text = cursor.getString(textIndex);
        long sendAt = cursor.getLong(sendAtIndex);
        // is_new is stored as an integer, and any non-zero value, such as 1 or -1, reads as true.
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
        // Arguments follow the column order above; swapping the three trailing Strings would still
        // compile but would mix up operator id, avatar and name.
        operatorTextMessageEntity = new OperatorTextMessageEntity(userKey, id, dialogId, text, sendAt, isNew, operatorId, avatarUrl, operatorName);
      } 
      return operatorTextMessageEntity;
    } finally {
      cursor.close();
      this.query.release();
    } 
  }
}
