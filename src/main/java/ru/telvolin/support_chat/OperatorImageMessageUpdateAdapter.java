package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorImageMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        OperatorImageMessageEntity entity = (OperatorImageMessageEntity) o;
        statement.bindString(1, entity.userKey);
        statement.bindString(2, entity.messageId);
        // dialog_id, file_url, operator_id, avatar_url and operator_name may be null; the other
        // columns are bound as non-null.
        String str = entity.dialogId;
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        String str2 = entity.fileUrl;
        if (str2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str2);
        }
        statement.bindString(5, entity.fileName);
        statement.bindLong(6, entity.fileSize);
        statement.bindLong(7, entity.sendAt);
        statement.bindLong(8, entity.progress);
        // is_new is stored as 1 or 0.
        statement.bindLong(9, entity.isNew ? 1L : 0L);
        String str3 = entity.operatorId;
        if (str3 == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, str3);
        }
        String str4 = entity.avatarUrl;
        if (str4 == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, str4);
        }
        String str5 = entity.operatorName;
        if (str5 == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, str5);
        }
        // Parameters 13 and 14 fill the WHERE clause from the same entity. The key columns are
        // therefore rewritten with their current values and never change.
        statement.bindString(13, entity.userKey);
        statement.bindString(14, entity.messageId);
    }

    public OperatorImageMessageUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR ABORT: a constraint violation aborts this statement. Fourteen parameters: twelve SET
        // values, then two keys.
        return "UPDATE OR ABORT `operator_image_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`progress` = ?,`is_new` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ?";
    }
}
