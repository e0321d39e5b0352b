/*
 * Room data-access object for client file messages. The constructor creates an insert adapter, an
 * update adapter and six more helpers against the same database and exposes all of them as fields
 * for callers. A static helper turns stored status strings back into MessageStatus values.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatMessageDaoImpl implements MessageRepository {
    public final RoomDatabase database;
    public final DeleteFileMessageStatement deleteAllStatement;
    public final DeleteFileMessagesByUserStatement deleteByIdStatement;
    public final DeleteFileMessagesStatement deleteByUserKeyStatement;
    public final ClientFileMessageInsertAdapter insertAdapter;
    public final FileMessageProgressStatement markReadStatement;
    public final MarkFileMessageReadStatement updateStatusStatement;
    public final ClientFileMessageUpdateAdapter updateAdapter;
    public final MarkClientFilesNotDeliveredQuery updateFileStatement;

    /**
     * Every adapter and statement is bound to database2; the two adapters also receive this DAO as
     * their owner.
     */
    public ChatMessageDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new ClientFileMessageInsertAdapter(this, database2);
        this.updateAdapter = new ClientFileMessageUpdateAdapter(this, database2);
        this.updateFileStatement = new MarkClientFilesNotDeliveredQuery(database2);
        this.markReadStatement = new FileMessageProgressStatement(database2);
        this.updateStatusStatement = new MarkFileMessageReadStatement(database2);
        this.deleteAllStatement = new DeleteFileMessageStatement(database2);
        this.deleteByIdStatement = new DeleteFileMessagesByUserStatement(database2);
        this.deleteByUserKeyStatement = new DeleteFileMessagesStatement(database2);
    }

    /**
     * Exact, case-sensitive match on the stored name: "PENDING" gives MessageStatus.PENDING, while
     * "pending" or any other text throws IllegalArgumentException. A null str throws
     * NullPointerException from the string switch.
     */
    public static MessageStatus __EnumSwitchMapping_toMessageStatus(String str) {
        switch (str) {
            case "DELIVERED":
                return MessageStatus.DELIVERED;
            case "PENDING":
                return MessageStatus.PENDING;
            case "RETRYING":
                return MessageStatus.RETRYING;
            case "NOT_DELIVERED":
                return MessageStatus.NOT_DELIVERED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
    }
}
