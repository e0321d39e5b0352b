/*
 * Inserts a ClientImageMessageEntity into client_image_message through Room's insertion adapter
 * for ClientMessageDaoImpl, binding its ten fields to the ten placeholders in column order. Status
 * is stored as its name and is_new as 1 or 0, the same encoding that ClientFileMessageListQuery
 * decodes.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientImageMessageInsertAdapter extends EntityInsertionAdapter<ClientImageMessageEntity> {
    public final ClientMessageDaoImpl dao;

    public ClientImageMessageInsertAdapter(ClientMessageDaoImpl dao, RoomDatabase __db) {
        super(__db);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row's key replace that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `client_image_message` (`user_key`,`id`,`dialog_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`status`,`progress`,`is_new`) VALUES (?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, ClientImageMessageEntity value) {
        stmt.bindString(1, value.getUserKey());
        stmt.bindString(2, value.getId());
        // A null dialog ID or file URL becomes SQL NULL.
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
        // Ordinals 0 to 3 map to the stored names. Any other ordinal throws
        // IllegalArgumentException, and the statement is not run for this entity.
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
    }
}
