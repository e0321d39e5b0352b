/*
 * Holds static int view IDs for the action sheet package; its binding classes use them to find
 * child views.
 */
package ru.telvolin.design.actionsheet;

public final class R$id {
    public static int closeButton = 2131362144;
    public static int itemsRecyclerView = 2131362500;
    public static int negativeButton = 2131362702;
    public static int subtitle = 2131363254;
    public static int title = 2131363324;
    public static int titleContainer = 2131363325;
}
