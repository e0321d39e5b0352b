/*
 * Builds a lookup table sized to ItemKind's constant count, mapping ordinal 0 to case 1 and every
 * other ordinal to 0.
 */
package ru.telvolin.support_chat;

public abstract class EnumSwitchMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ItemKind.values().length];
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {
            // constant may be absent at runtime
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
