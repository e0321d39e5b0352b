/*
 * Maps CommandType constants to small integers for switch statements, filling the table once when
 * the class is initialized.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.CommandType;

public abstract class CommandTypeMapping {

    /**
     * Indexed by CommandType ordinal: SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR gives 1,
     * OPERATOR_CONNECTED_TO_THE_CHAT gives 2, and every other constant gives 0.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType = new int[CommandType.values().length];

    static {
        // NoSuchFieldError is swallowed, so a constant missing at run time leaves its slot at 0
        // instead of failing class initialization.
        try {
            $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType[CommandType.SWITCHING_YOUR_DIALOG_TO_THE_OPERATOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType[CommandType.OPERATOR_CONNECTED_TO_THE_CHAT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }
}
