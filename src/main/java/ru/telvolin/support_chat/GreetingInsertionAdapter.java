/*
 * Room insertion adapter for the greeting table; bind writes a GreetingEntity's five fields into
 * the placeholders in the column order of createQuery.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class GreetingInsertionAdapter extends EntityInsertionAdapter {
    @Override
    public final void bind(SupportSQLiteStatement statement, Object value) {
        GreetingEntity entity = (GreetingEntity) value;
        statement.bindString(1, entity.getUserKey());
        statement.bindString(2, entity.getId());
        // A null dialog id is stored as SQL NULL; the user key and id are always bound as strings.
        String str = entity.getDialogId();
        if (str == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, str);
        }
        statement.bindLong(4, entity.getSendAt());
        // isNew becomes 1 or 0 because SQLite stores booleans as integers.
        statement.bindLong(5, entity.isNew() ? 1L : 0L);
    }

    public GreetingInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        // OR REPLACE overwrites an existing row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `greeting` (`user_key`,`id`,`dialog_id`,`send_at`,`is_new`) VALUES (?,?,?,?,?)";
    }
}
