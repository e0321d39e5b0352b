/*
 * Holds static int layout IDs for the action sheet fragment and its action row.
 */
package ru.telvolin.design.actionsheet;

public final class R$layout {
    public static int fragment_mts_action_sheet = 2131558526;
    public static int item_mts_action_sheet_action = 2131558549;
}
