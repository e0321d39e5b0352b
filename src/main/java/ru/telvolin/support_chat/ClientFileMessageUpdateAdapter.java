/*
 * Writes a ClientFileMessageEntity over the client_file_message row that has the same user_key and
 * id, through Room's update adapter for ChatMessageDaoImpl. createQuery gives an UPDATE OR ABORT
 * statement with twelve placeholders. bind fills them from the entity: first the ten SET values,
 * then the two key values for the WHERE clause.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientFileMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClientFileMessageEntity> {
    public final ChatMessageDaoImpl dao;

    public ClientFileMessageUpdateAdapter(ChatMessageDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR ABORT makes a constraint failure abort this statement and undo its changes. A key
        // that matches no row simply updates nothing.
        return "UPDATE OR ABORT `client_file_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`status` = ?,`progress` = ?,`is_new` = ? WHERE `user_key` = ? AND `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ClientFileMessageEntity value) {
        stmt.bindString(1, value.getUserKey());
        stmt.bindString(2, value.getId());
        // A null dialog ID or file URL is bound as SQL NULL, while the other text fields are bound
        // directly.
        if (value.getDialogId() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, value.getDialogId());
        }
        if (value.getFileUrl() == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, value.getFileUrl());
        }
        stmt.bindString(5, value.getFileName());
        stmt.bindLong(6, value.getFileSize());
        stmt.bindLong(7, value.getSendAt());
        // Status is stored by its name
        final String _tmpStatus;
        // The switch maps by ordinal, so the cases follow the declaration order of MessageStatus.
        // Any ordinal outside 0 to 3 throws before the statement runs.
        switch (value.getStatus().ordinal()) {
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
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value.getStatus());
        }
        stmt.bindString(8, _tmpStatus);
        stmt.bindLong(9, value.getProgress());
        // is_new is stored as 1 for true and 0 for false.
        final int _tmp = value.isNew() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        // The same fields fill both SET and WHERE, so this update cannot change a row's key: an
        // entity with a new key matches no row.
        stmt.bindString(11, value.getUserKey());
        stmt.bindString(12, value.getId());
    }
}
