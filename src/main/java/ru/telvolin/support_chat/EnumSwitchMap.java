/*
 * Maps ChatEnum ordinals to switch case labels: ordinal 0 gives 1, and every other ordinal gives
 * 0.
 */
package ru.telvolin.support_chat;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$ChatEnum;

    static {
        int[] map = new int[ChatEnum.values().length];
        try {
            map[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$ru$mts$support_chat$ChatEnum = map;
    }
}
