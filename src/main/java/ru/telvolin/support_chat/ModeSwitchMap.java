/*
 * Slots 0 and 1 are filled by fixed index rather than by calling ordinal(), mapping them to case 1
 * and case 2. Any further DisplayMode constants would keep 0 and fall to the default branch.
 */
package ru.telvolin.support_chat;

// Ordinal-to-case table used by switch statements over DisplayMode.
public abstract class ModeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$DisplayMode;

    static {
        int[] iArr = new int[DisplayMode.values().length];
        try {
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            DisplayMode regular = DisplayMode.REGULAR;
            iArr[1] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$ru$mts$support_chat$DisplayMode = iArr;
    }
}
