/*
 * Holds one RoomDatabase and builds against it the insert and update adapters and the shared
 * statements that other code reaches through the public fields. The two adapters also receive this
 * object. parseDeliveryStatus maps a stored status string to a MessageStatus.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ChatDatabase implements ChatHistoryListener {

    public final RoomDatabase database;
    public final ClientTextMessageInsertAdapter insertAdapter;
    public final ClientTextMessageUpdateAdapter updateAdapter;
    public final MarkClientTextsNotDeliveredQuery markNotDeliveredQuery;
    public final DeleteTextMessagesStatement deleteStatement;
    public final DeleteTextMessagesByUserStatement deleteByUserKeyStatement;
    public final MarkTextMessageReadStatement markReadStatement;

    public ChatDatabase(RoomDatabase database) {
        this.database = database;
        insertAdapter = new ClientTextMessageInsertAdapter(this, database);
        updateAdapter = new ClientTextMessageUpdateAdapter(this, database);
        markNotDeliveredQuery = new MarkClientTextsNotDeliveredQuery(database);
        new TextMessageDeleteStatement(database);
        deleteStatement = new DeleteTextMessagesStatement(database);
        markReadStatement = new MarkTextMessageReadStatement(database);
        deleteByUserKeyStatement = new DeleteTextMessagesByUserStatement(database);
    }

    /**
     * Matching is exact and case-sensitive: "PENDING" gives PENDING, while "pending" or any other
     * unlisted text throws IllegalArgumentException. A null status throws NullPointerException, as
     * a switch on a null String does.
     */
    public static MessageStatus parseDeliveryStatus(String status) {
        switch (status) {
            case "DELIVERED":
                return MessageStatus.DELIVERED;
            case "PENDING":
                return MessageStatus.PENDING;
            case "RETRYING":
                return MessageStatus.RETRYING;
            case "NOT_DELIVERED":
                return MessageStatus.NOT_DELIVERED;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + status);
        }
    }
}
