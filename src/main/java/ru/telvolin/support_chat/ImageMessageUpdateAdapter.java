/*
 * Room update adapter that rewrites every column of one client_image_message row from a
 * ClientImageMessageEntity. The row is located by the entity's own user_key and id. Parameters 1
 * to 10 fill the SET list and 11 to 12 fill the WHERE clause. UPDATE OR ABORT stops the statement
 * on a constraint violation instead of changing rows.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter<ClientImageMessageEntity> {
    public final ClientMessageDaoImpl dao;

    public ImageMessageUpdateAdapter(ClientMessageDaoImpl clientMessageDaoImpl, RoomDatabase roomDatabase) {
        super(roomDatabase);
        this.dao = clientMessageDaoImpl;
    }

    @Override
    public String createQuery() {
        return "UPDATE OR ABORT `client_image_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`status` = ?,`progress` = ?,`is_new` = ? WHERE `user_key` = ? AND `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement supportSQLiteStatement, ClientImageMessageEntity clientImageMessageEntity) {
        // user_key and id are bound twice, as new values here and as the match keys at 11 and 12,
        // so a row is found only if its current keys equal the entity's.
        supportSQLiteStatement.bindString(1, clientImageMessageEntity.getUserKey());
        supportSQLiteStatement.bindString(2, clientImageMessageEntity.getId());
        // dialog_id and file_url may be absent and are written as SQL NULL; file_name, size, send
        // time and status are always bound as values.
        String dialogId = clientImageMessageEntity.getDialogId();
        if (dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dialogId);
        }
        String fileUrl = clientImageMessageEntity.getFileUrl();
        if (fileUrl == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fileUrl);
        }
        supportSQLiteStatement.bindString(5, clientImageMessageEntity.getFileName());
        supportSQLiteStatement.bindLong(6, clientImageMessageEntity.getFileSize());
        supportSQLiteStatement.bindLong(7, clientImageMessageEntity.getSendAt());
        // Status is stored by its constant name
        MessageStatus status = clientImageMessageEntity.getStatus();
        String statusName;
        // The name is chosen by ordinal, so the enum's declaration order must stay PENDING,
        // DELIVERED, NOT_DELIVERED, RETRYING: a constant at ordinal 2 is stored as
        // "NOT_DELIVERED". Any constant with ordinal 4 or more throws.
        switch (status.ordinal()) {
            case 0:
                statusName = "PENDING";
                break;
            case 1:
                statusName = "DELIVERED";
                break;
            case 2:
                statusName = "NOT_DELIVERED";
                break;
            case 3:
                statusName = "RETRYING";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
        supportSQLiteStatement.bindString(8, statusName);
        supportSQLiteStatement.bindLong(9, clientImageMessageEntity.getProgress());
        // The flag is stored as 1 for new and 0 otherwise.
        supportSQLiteStatement.bindLong(10, clientImageMessageEntity.isNew() ? 1L : 0L);
        supportSQLiteStatement.bindString(11, clientImageMessageEntity.getUserKey());
        supportSQLiteStatement.bindString(12, clientImageMessageEntity.getId());
    }
}
