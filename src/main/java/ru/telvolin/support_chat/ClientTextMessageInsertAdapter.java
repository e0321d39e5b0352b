/*
 * Room insertion adapter that writes ButtonRecord entities into client_text_message with INSERT OR
 * REPLACE, binding the seven placeholders in the column order of createQuery.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ClientTextMessageInsertAdapter extends EntityInsertionAdapter {
	public final ChatDatabase statusConverter;

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `client_text_message` (`user_key`,`id`,`dialog_id`,`text`,`send_at`,`status`,`is_new`) VALUES (?,?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object val) {
		ButtonRecord entity = (ButtonRecord) val;
		statement.bindString(1, entity.userKey);
		statement.bindString(2, entity.entityId);
		// dialog_id and text may be absent and are bound as SQL NULL.
		if (entity.dialogId == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.dialogId);
		}

		if (entity.text == null) {
			statement.bindNull(4);
		} else {
			statement.bindString(4, entity.text);
		}

		statement.bindLong(5, entity.sendAt);
		MessageStatus value = entity.status;
		String statusName;
		// Status is written by name chosen from its ordinal, so reordering MessageStatus constants
		// changes what is stored; an ordinal above 3 throws.
		switch (value.ordinal()) {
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
				throw (new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value));
		}
		statement.bindString(6, statusName);
		// is_new is stored as 1 or 0.
		statement.bindLong(7, entity.isNew ? 1L : 0L);
	}

	public ClientTextMessageInsertAdapter(ChatDatabase statusConverter, RoomDatabase database) {
		super(database);
		this.statusConverter = statusConverter;
	}
}
