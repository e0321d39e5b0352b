/*
 * Room update adapter for the operator_file_message table. createQuery supplies an UPDATE that
 * rewrites twelve columns of the row matched by user_key and id, and bind fills its fourteen
 * placeholders from an OperatorFileMessageEntity.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FileMessageUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        // Binding order must follow the placeholder order in createQuery: indexes 1 to 12 are the
        // SET columns, and 13 and 14 are the WHERE keys.
        OperatorFileMessageEntity entity = (OperatorFileMessageEntity) o;
        statement.bindString(1, entity.getUserKey());
        statement.bindString(2, entity.getId());
        String dialogId = entity.getDialogId();
        // Nullable fields (dialog id, file url, operator id, avatar url and operator name) are
        // bound as SQL NULL rather than passed as null strings.
        if (dialogId == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, dialogId);
        }
        String fileUrl = entity.getFileUrl();
        if (fileUrl == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, fileUrl);
        }
        statement.bindString(5, entity.getFileName());
        statement.bindLong(6, entity.getFileSize());
        statement.bindLong(7, entity.getSendAt());
        statement.bindLong(8, entity.getProgress());
        // is_new is stored as 1 for true and 0 for false.
        statement.bindLong(9, (long) (entity.isNew() ? 1 : 0));
        String operatorId = entity.getOperatorId();
        if (operatorId == null) {
            statement.bindNull(10);
        } else {
            statement.bindString(10, operatorId);
        }
        String avatarUrl = entity.getAvatarUrl();
        if (avatarUrl == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, avatarUrl);
        }
        String operatorName = entity.getOperatorName();
        if (operatorName == null) {
            statement.bindNull(12);
        } else {
            statement.bindString(12, operatorName);
        }
        // The WHERE keys come from the same entity, so the matched row is the one with the
        // entity's key, and SET writes those key values back unchanged.
        statement.bindString(13, entity.getUserKey());
        statement.bindString(14, entity.getId());
    }

    public FileMessageUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // With OR ABORT, a constraint violation aborts this statement.
        return "UPDATE OR ABORT `operator_file_message` SET `user_key` = ?,`id` = ?,`dialog_id` = ?,`file_url` = ?,`file_name` = ?,`file_size_in_bytes` = ?,`send_at` = ?,`progress` = ?,`is_new` = ?,`operator_id` = ?,`avatar_url` = ?,`operator_name` = ? WHERE `user_key` = ? AND `id` = ?";
    }
}
