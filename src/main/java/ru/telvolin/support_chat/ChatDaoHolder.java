/*
 * Builds, from one RoomDatabase, the DAO adapters the chat code uses and keeps them in public
 * fields, so callers such as HandleInTransaction can run a DAO inside a transaction opened on the
 * same database field.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatDaoHolder implements ChatAttachmentListener {
    public final RoomDatabase database;
    public final DialogInsertAdapter dialogDao;
    public final FileMessageUpdateAdapter messageDao;
    public final DeleteOperatorFileMessagesQuery fileDao;

    public ChatDaoHolder(RoomDatabase database) {
        this.database = database;
        this.dialogDao = new DialogInsertAdapter(database);
        this.messageDao = new FileMessageUpdateAdapter(database);
        new UpdateOperatorFileNewStatement(database);
        new DeleteOperatorFileStatement(database);
        this.fileDao = new DeleteOperatorFileMessagesQuery(database);
    }
}
