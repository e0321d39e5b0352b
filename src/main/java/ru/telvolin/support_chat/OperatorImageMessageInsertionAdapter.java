/*
 * Writes an OperatorImageMessageEntity into the operator_image_message table through Room.
 * createQuery gives the INSERT OR REPLACE statement, and bind fills its twelve placeholders in the
 * listed column order. The nullable strings (dialog id, file URL, operator id, avatar URL and
 * operator name) are bound as SQL NULL when absent. The remaining values are bound directly.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class OperatorImageMessageInsertionAdapter extends EntityInsertionAdapter {
    public OperatorImageMessageInsertionAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override // androidx.room.EntityInsertionAdapter
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        OperatorImageMessageEntity operatorImageMessageEntity = (OperatorImageMessageEntity) obj;
        supportSQLiteStatement.bindString(1, operatorImageMessageEntity.getUserKey());
        supportSQLiteStatement.bindString(2, operatorImageMessageEntity.getId());
        String dialogId = operatorImageMessageEntity.getDialogId();
        // bindString is never handed null; a missing dialog id is bound as NULL instead.
        if (dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dialogId);
        }
        String fileUrl = operatorImageMessageEntity.getFileUrl();
        if (fileUrl == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fileUrl);
        }
        supportSQLiteStatement.bindString(5, operatorImageMessageEntity.getFileName());
        supportSQLiteStatement.bindLong(6, operatorImageMessageEntity.getFileSize());
        supportSQLiteStatement.bindLong(7, operatorImageMessageEntity.getSendAt());
        supportSQLiteStatement.bindLong(8, operatorImageMessageEntity.getProgress());
        // SQLite has no boolean type, so isNew is stored as 1 or 0; OperatorImageMessageQuery
        // reads any nonzero value back as true.
        supportSQLiteStatement.bindLong(9, operatorImageMessageEntity.isNew() ? 1L : 0L);
        String operatorId = operatorImageMessageEntity.getOperatorId();
        if (operatorId == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, operatorId);
        }
        String avatarUrl = operatorImageMessageEntity.getAvatarUrl();
        if (avatarUrl == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, avatarUrl);
        }
        String operatorName = operatorImageMessageEntity.getOperatorName();
        if (operatorName == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, operatorName);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        // Placeholder n maps to column n here. OR REPLACE means a new row that clashes with an
        // existing one on a unique key, such as the primary key, replaces that row.
        return "INSERT OR REPLACE INTO `operator_image_message` (`user_key`,`id`,`dialog_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`progress`,`is_new`,`operator_id`,`avatar_url`,`operator_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
