/*
 * Each table is indexed by enum ordinal and stores a case number from 1 to 4, letting a switch
 * jump on a stable small int. For example, if Sender.OPERATOR has ordinal 1, senderMap[1] is 2, so
 * a switch on OPERATOR takes case 2. Both arrays are built once, in class initialization.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.MessageTypeDto;
import ru.telvolin.support_chat.data.network.dto.Sender;

// Ordinal-to-case tables used by switch statements over Sender and MessageTypeDto.
public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$Sender;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto;

    static {
        // The array is sized by values().length so every ordinal has a slot; any constant not
        // assigned below keeps 0, which a switch treats as its default branch.
        int[] senderMap = new int[Sender.values().length];
        try {
            senderMap[Sender.CLIENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            senderMap[Sender.OPERATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            senderMap[Sender.SYSTEM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            senderMap[Sender.BOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$mts$support_chat$data$network$dto$Sender = senderMap;
        int[] messageTypeMap = new int[MessageTypeDto.values().length];
        try {
            messageTypeMap[MessageTypeDto.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageTypeMap[MessageTypeDto.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageTypeMap[MessageTypeDto.COMMAND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            messageTypeMap[MessageTypeDto.SURVEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto = messageTypeMap;
    }
}
