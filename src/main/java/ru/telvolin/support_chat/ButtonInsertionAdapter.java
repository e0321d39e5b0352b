/*
 * Room insertion adapter for the buttons table. Room builds the statement from createQuery and
 * calls bind for each ButtonEntity, filling the eight placeholders in the column order of that
 * query.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ButtonInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object o) {
        ButtonEntity entity = (ButtonEntity) o;
        statement.bindLong(1, entity.getIndex());
        statement.bindString(2, entity.getUserKey());
        statement.bindString(3, entity.getPayloadId());
        String str = entity.getDialogId();
        // Dialog id and link are optional and become SQL NULL; the other strings go through
        // bindString.
        if (str == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, str);
        }
        statement.bindString(5, entity.getText());
        String str2 = entity.getLink();
        if (str2 == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, str2);
        }
        statement.bindLong(7, entity.getSendAt());
        // SQLite has no boolean type, so isNew is stored as 1 or 0.
        statement.bindLong(8, entity.isNew() ? 1L : 0L);
    }

    public ButtonInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites any existing row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `buttons` (`index`,`user_key`,`payload_id`,`dialog_id`,`text`,`link`,`send_at`,`is_new`) VALUES (?,?,?,?,?,?,?,?)";
    }
}
