/*
 * Builds ordinal-indexed lookup tables once, in a static initializer, so switch statements over
 * the chat enums can map a constant's ordinal to a small case number. The permission table is
 * published through the static field.
 */
package ru.telvolin.support_chat;

// Ordinal lookup tables used by switch statements over enums.
public abstract class EnumMappings {
    /**
     * The index is a PermissionStatus ordinal and the value is the case number: ordinal 0 gives 1,
     * ordinal 2 gives 2, ordinal 1 gives 3 and ordinal 3 gives 4, while slots never assigned stay
     * 0.
     */
    public static final int[] $SwitchMap$ru$mts$support_chat$PermissionStatus;

    static {
        int[] permissionMap = new int[PermissionStatus.values().length];
        // Each entry sits in its own try, so a NoSuchFieldError from a constant absent at run time
        // skips just that entry and the rest of the table is still filled.
        try {
            permissionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus granted = PermissionStatus.GRANTED;
            permissionMap[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus granted = PermissionStatus.GRANTED;
            permissionMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PermissionStatus granted = PermissionStatus.GRANTED;
            permissionMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] resultMap = new int[LoadResult.values().length];
        try {
            resultMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LoadResult success = LoadResult.SUCCESS;
            resultMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LoadResult success = LoadResult.SUCCESS;
            resultMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        int[] connectionMap = new int[ConnectionState.values().length];
        try {
            connectionMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ConnectionState online = ConnectionState.ONLINE;
            connectionMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        int[] actionMap = new int[PendingAction.values().length];
        try {
            actionMap[PendingAction.SEND_FILE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionMap[PendingAction.SEND_MESSAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$PermissionStatus = permissionMap;
    }
}
