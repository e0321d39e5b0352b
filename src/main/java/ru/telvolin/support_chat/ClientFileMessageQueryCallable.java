/*
 * Runs a prepared Room query against the chat DAO's database and maps the first row of
 * client_file_message columns into an entity, or returns null when the result is empty. Column
 * indexes are resolved by name before any row is read, and the cursor and query are released
 * whether reading succeeds or throws.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

public final class ClientFileMessageQueryCallable implements Callable {
	public final ChatMessageDaoImpl dao;
	public final RoomSQLiteQuery query;

	@Override
	public final Object call() {
		ClientImageMessageEntity entity;
		Cursor cursor = DBUtil.query(this.dao.database, this.query, false, null);

		try {
			// getColumnIndexOrThrow fails immediately if the query's projection lacks any expected
			// column, before a row is touched.
			int userKeyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_key");
			int entityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
			int dialogIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dialog_id");
			int fileUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_url");
			int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_name");
			int fileSizeInBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file_size_in_bytes");
			int sendAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "send_at");
			int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
			int progressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "progress");
			int isNewIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_new");
			// Only the first row is read; any further rows are ignored.
			if (cursor.moveToFirst()) {
				String userKey = cursor.getString(userKeyIndex);
				String entityId = cursor.getString(entityIdIndex);
				// Only dialog_id and file_url are checked for NULL; the remaining columns are read
				// directly.
				String dialogId = cursor.isNull(dialogIdIndex) ? null : cursor.getString(dialogIdIndex);
				String fileUrl = cursor.isNull(fileUrlIndex) ? null : cursor.getString(fileUrlIndex);
				String fileName = cursor.getString(fileNameIndex);
				long fileSizeInBytes = cursor.getLong(fileSizeInBytesIndex);
				long sendAt = cursor.getLong(sendAtIndex);
				String status = cursor.getString(statusIndex);
				// The stored status text goes through the DAO's static mapping to produce a
				// MessageStatus.
				MessageStatus messageStatus = ChatMessageDaoImpl.__EnumSwitchMapping_toMessageStatus(status);
				int progress = cursor.getInt(progressIndex);
				// is_new is held as an integer; any non-zero value reads as true.
				boolean isNew = cursor.getInt(isNewIndex) != 0;
				entity = new ClientImageMessageEntity(userKey, entityId, dialogId, fileUrl, fileName, fileSizeInBytes, sendAt, messageStatus, progress, isNew);
			} else {
				entity = null;
			}

			return entity;
		} finally {
			// Closing here runs even when reading throws; releasing the query hands it back to
			// Room's pool, so the callable should be called only once.
			cursor.close();
			this.query.release();
		}
	}

	public ClientFileMessageQueryCallable(ChatMessageDaoImpl dao, RoomSQLiteQuery query) {
		this.dao = dao;
		this.query = query;
	}
}
