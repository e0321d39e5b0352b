/*
 * Writes command messages into system_message with INSERT OR REPLACE; Room takes the SQL from
 * createQuery and calls bind once per entity to fill six placeholders in column order.
 */
package ru.telvolin.support_chat;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import ru.telvolin.support_chat.data.network.dto.CommandType;

/**
 * Insertion adapter for the entity [CommandMessage].
 */
public final class SystemMessageInsertAdapter extends EntityInsertionAdapter {
	public final SurveyDaoProvider commandTypeConverter;

	@Override
	public final String createQuery() {
		return "INSERT OR REPLACE INTO `system_message` (`user_key`,`id`,`dialog_id`,`send_at`,`command_type`,`is_new`) VALUES (?,?,?,?,?,?)";
	}

	@Override
	public final void bind(SupportSQLiteStatement statement, Object val) {
		CommandMessage entity = (CommandMessage) val;
		statement.bindString(1, entity.userKey);
		statement.bindString(2, entity.entityId);
		// dialog_id may be absent and is bound as SQL NULL.
		if (entity.dialogId == null) {
			statement.bindNull(3);
		} else {
			statement.bindString(3, entity.dialogId);
		}

		statement.bindLong(4, entity.sendAt);
		CommandType value = entity.commandType;
		String commandTypeName;
		// Command types are stored by name; only the two listed constants are accepted, so a
		// CommandType constant without a case here makes its insert fail.
		switch (value) {
			case SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR:
				commandTypeName = "SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR";
				break;
			case OPERATOR_CONNECTED_TO_THE_CHAT:
				commandTypeName = "OPERATOR_CONNECTED_TO_THE_CHAT";
				break;
			default:
				throw (new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value));
		}
		statement.bindString(5, commandTypeName);
		// is_new is stored as 1 or 0.
		statement.bindLong(6, entity.isNew ? 1L : 0L);
	}

	public SystemMessageInsertAdapter(SurveyDaoProvider commandTypeConverter, RoomDatabase database) {
		super(database);
		this.commandTypeConverter = commandTypeConverter;
	}
}
