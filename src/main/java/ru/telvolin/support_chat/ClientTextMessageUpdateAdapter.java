/*
 * Overwrites the client_text_message row that matches a ButtonRecord's user key and entity ID with
 * all of that record's fields, through Room's update adapter. bind fills the seven SET
 * placeholders in column order, then repeats the user key and entity ID for the WHERE clause.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientTextMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ButtonRecord> {
    public final ChatDatabase dao;

    public ClientTextMessageUpdateAdapter(ChatDatabase dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure undo this statement. A record whose key matches no
        // row updates nothing.
        return "UPDATE OR ABORT `client_text_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`text` = ?,`send_at` = ?,`status` = ?,`is_new` = ? WHERE `user_key` = ? AND `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ButtonRecord value) {
        stmt.bindString(1, value.userKey);
        stmt.bindString(2, value.entityId);
        // dialogId and text may be null and are bound as SQL NULL; userKey and entityId are bound
        // as strings.
        if (value.dialogId == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.dialogId);
        }
        if (value.text == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.text);
        }
        stmt.bindLong(5, value.sendAt);
        // Status is stored by its name
        final String _tmpStatus;
        // An unknown ordinal throws before the key values are bound, so no update runs for that
        // record.
        switch (value.status.ordinal()) {
            case 0:
                _tmpStatus = "PENDING";
                break;
            case 1:
                _tmpStatus = "DELIVERED";
                break;
            case 2:
                _tmpStatus = "NOT_DELIVERED";
                break;
            case 3:
                _tmpStatus = "RETRYING";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value.status);
        }
        stmt.bindString(6, _tmpStatus);
        final int _tmp = value.isNew ? 1 : 0;
        stmt.bindLong(7, _tmp);
        // Because the same fields fill both SET and WHERE, a record whose key has changed matches
        // no row.
        stmt.bindString(8, value.userKey);
        stmt.bindString(9, value.entityId);
    }
}
