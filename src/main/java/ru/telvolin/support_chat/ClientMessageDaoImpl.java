/*
 * Room data-access object for client image messages. The constructor builds an insert adapter, an
 * update adapter and six more helpers on one database and exposes them as fields. A static helper
 * maps stored status names back to MessageStatus.
 */
package ru.telvolin.support_chat;

import androidx.room.RoomDatabase;

public final class ClientMessageDaoImpl implements ChatNotifier {
    public final RoomDatabase database;
    public final ClientImageDeleteStatement deleteStatement;
    public final ClientImageMessageInsertAdapter insertAdapter;
    public final ResetImageMessageStatusStatement markDeliveredStatement;
    public final DeleteUndeliveredImagesStatement markReadStatement;
    public final ImageMessageUpdateAdapter updateAdapter;
    public final DeleteImageMessageStatement updateStatusStatement;
    public final UpdateImageProgressStatement updateStatusWithUrlStatement;
    public final UpdateImageMessageIsNewStatement updateTextStatement;

    /**
     * Only insertAdapter and updateAdapter receive this DAO as well as database2;
     * MessageInsertCallable reaches insertAdapter and database through these fields.
     */
    public ClientMessageDaoImpl(RoomDatabase database2) {
        this.database = database2;
        this.insertAdapter = new ClientImageMessageInsertAdapter(this, database2);
        this.updateAdapter = new ImageMessageUpdateAdapter(this, database2);
        this.updateStatusStatement = new DeleteImageMessageStatement(database2);
        this.updateStatusWithUrlStatement = new UpdateImageProgressStatement(database2);
        this.markDeliveredStatement = new ResetImageMessageStatusStatement(database2);
        this.markReadStatement = new DeleteUndeliveredImagesStatement(database2);
        this.updateTextStatement = new UpdateImageMessageIsNewStatement(database2);
        this.deleteStatement = new ClientImageDeleteStatement(database2);
    }

    /**
     * Case-sensitive lookup of the stored enum name: "RETRYING" yields MessageStatus.RETRYING, but
     * "Retrying" or an empty string throws IllegalArgumentException with the value in its message.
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
