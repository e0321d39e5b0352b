/*
 * Reads every row of a prepared Room query into a list of ClientImageMessageEntity objects, one
 * per row, in cursor order. The DAO and query are given at construction. call opens a cursor on
 * the DAO's database and resolves each column index by name once. It then maps each row: nullable
 * columns become null, the status text becomes MessageStatus through the DAO's shared mapping, and
 * is_new turns from an integer into a boolean. The cursor is closed on every path, while the query
 * is released only when this object is finalized.
 */
package ru.telvolin.support_chat;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ClientFileMessageListQuery implements Callable<List<ClientImageMessageEntity>> {
    public final RoomSQLiteQuery query;
    public final ClientMessageDaoImpl dao;

    public ClientFileMessageListQuery(
            ClientMessageDaoImpl dao,
            RoomSQLiteQuery query
    ) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final List<ClientImageMessageEntity> call() {
        final Cursor _cursor = DBUtil.query(dao.database, query, false, null);
        try {
            // Each lookup throws if the result lacks the named column, so the query must select
            // all ten of these columns.
            final int _cursorIndexOfUserKey = CursorUtil.getColumnIndexOrThrow(_cursor, "user_key");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfDialogId = CursorUtil.getColumnIndexOrThrow(_cursor, "dialog_id");
            final int _cursorIndexOfFileUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "file_url");
            final int _cursorIndexOfFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "file_name");
            final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "file_size_in_bytes");
            final int _cursorIndexOfSendAt = CursorUtil.getColumnIndexOrThrow(_cursor, "send_at");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
            final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
            final int _cursorIndexOfIsNew = CursorUtil.getColumnIndexOrThrow(_cursor, "is_new");
            // The list is sized from the row count, so it does not grow while filling. An empty
            // result gives an empty list, not null.
            final List<ClientImageMessageEntity> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpUserKey;
                _tmpUserKey = _cursor.getString(_cursorIndexOfUserKey);
                final String _tmpId;
                _tmpId = _cursor.getString(_cursorIndexOfId);
                final String _tmpDialogId;
                // Only dialog_id and file_url are checked for NULL here and come back as Java
                // null. The other text columns are read directly with getString.
                if (_cursor.isNull(_cursorIndexOfDialogId)) {
                    _tmpDialogId = null;
                } else {
                    _tmpDialogId = _cursor.getString(_cursorIndexOfDialogId);
                }
                final String _tmpFileUrl;
                if (_cursor.isNull(_cursorIndexOfFileUrl)) {
                    _tmpFileUrl = null;
                } else {
                    _tmpFileUrl = _cursor.getString(_cursorIndexOfFileUrl);
                }
                final String _tmpFileName;
                _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
                final long _tmpFileSize;
                _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
                final long _tmpSendAt;
                _tmpSendAt = _cursor.getLong(_cursorIndexOfSendAt);
                final MessageStatus _tmpStatus;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfStatus);
                // The status is stored as text, for example DELIVERED, and is turned back into
                // MessageStatus by the DAO's mapping.
                _tmpStatus = ClientMessageDaoImpl.__EnumSwitchMapping_toMessageStatus(_tmp);
                final int _tmpProgress;
                _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
                final boolean _tmpIsNew;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsNew);
                // Any non-zero integer counts as true, and 0 counts as false.
                _tmpIsNew = _tmp_1 != 0;
                _result.add(new ClientImageMessageEntity(_tmpUserKey, _tmpId, _tmpDialogId, _tmpFileUrl, _tmpFileName, _tmpFileSize, _tmpSendAt, _tmpStatus, _tmpProgress, _tmpIsNew));
            }
            return _result;
        } finally {
            // Closing in finally frees the cursor even if a column lookup or a mapping throws.
            _cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released here rather than at the end of call, so repeated calls can reuse
        // it until this object is collected.
        query.release();
    }
}
