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
        supportSQLiteStatement.bindString(1, operatorImageMessageEntity.userKey);
        supportSQLiteStatement.bindString(2, operatorImageMessageEntity.messageId);
        String dialogId = operatorImageMessageEntity.dialogId;
        if (dialogId == null) {
            supportSQLiteStatement.bindNull(3);
        } else {
            supportSQLiteStatement.bindString(3, dialogId);
        }
        String fileUrl = operatorImageMessageEntity.fileUrl;
        if (fileUrl == null) {
            supportSQLiteStatement.bindNull(4);
        } else {
            supportSQLiteStatement.bindString(4, fileUrl);
        }
        supportSQLiteStatement.bindString(5, operatorImageMessageEntity.fileName);
        supportSQLiteStatement.bindLong(6, operatorImageMessageEntity.fileSize);
        supportSQLiteStatement.bindLong(7, operatorImageMessageEntity.sendAt);
        supportSQLiteStatement.bindLong(8, operatorImageMessageEntity.progress);
        supportSQLiteStatement.bindLong(9, operatorImageMessageEntity.isNew ? 1L : 0L);
        String operatorId = operatorImageMessageEntity.operatorId;
        if (operatorId == null) {
            supportSQLiteStatement.bindNull(10);
        } else {
            supportSQLiteStatement.bindString(10, operatorId);
        }
        String avatarUrl = operatorImageMessageEntity.avatarUrl;
        if (avatarUrl == null) {
            supportSQLiteStatement.bindNull(11);
        } else {
            supportSQLiteStatement.bindString(11, avatarUrl);
        }
        String operatorName = operatorImageMessageEntity.operatorName;
        if (operatorName == null) {
            supportSQLiteStatement.bindNull(12);
        } else {
            supportSQLiteStatement.bindString(12, operatorName);
        }
    }

    @Override // androidx.room.SharedSQLiteStatement
    public final String createQuery() {
        return "INSERT OR REPLACE INTO `operator_image_message` (`user_key`,`id`,`dialog_id`,`file_url`,`file_name`,`file_size_in_bytes`,`send_at`,`progress`,`is_new`,`operator_id`,`avatar_url`,`operator_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}
