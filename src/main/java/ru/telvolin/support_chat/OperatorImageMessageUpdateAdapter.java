/*
 * Room update adapter for operator_image_message. bind fills the twelve SET values of createQuery
 * in column order from an OperatorImageMessageEntity, then the user key and id that select the
 * row.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorImageMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        OperatorImageMessageEntity entity = (OperatorImageMessageEntity) o;
        statement.bindString(1, entity.getUserKey());
        statement.bindString(2, entity.getId());
        // Dialog id, file URL, operator id, avatar URL and operator name may be null and are
        // written as SQL NULL; the file name is always bound as a string.
        String str = entity.getDialogId();
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = entity.getFileUrl();
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        statement.bindString(5, entity.getFileName());
        // File size, send time and progress are bound as long integers.
        statement.bindLong(6, entity.getFileSize());
        statement.bindLong(7, entity.getSendAt());
        statement.bindLong(8, entity.getProgress());
        // isNew is stored as 1 or 0.
        statement.bindLong(9, entity.isNew() ? 1L : 0L);
        String str3 = entity.getOperatorId();
        if (str3 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str3);
        }
        String str4 = entity.getAvatarUrl();
        if (str4 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str4);
        }
        String str5 = entity.getOperatorName();
        if (str5 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str5);
        }
        // Positions 13 and 14 repeat the entity's own user key and id, so only the row with that
        // key pair is rewritten; if no such row exists, nothing is updated.
        statement.bindString(13, entity.getUserKey());
        statement.bindString(14, entity.getId());
    }

    public OperatorImageMessageUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT aborts the statement on a constraint violation.
        return "UPDATE OR ABORT `operator_image_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`progress` = ?,`is_new` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ?";
    }
}
