/*
 * Layout resource IDs handed to LayoutInflater.inflate or setContentView; inflating with a
 * non-null parent and attachToRoot false applies the parent's layout parameters to the root view
 * without adding it to the parent.
 */
package ru.telvolin.books.ui;

public final class R$layout {
    public static int actionsheet_dialog_layout = 2131558428;
    public static int base_dialog = 2131558433;
    public static int component_no_internet = 2131558488;
    public static int dialog_payment_type = 2131558509;
    public static int holder_item_empty_book = 2131558542;
    public static int holder_load_item = 2131558543;
    public static int layout_connection_error = 2131558555;
    public static int layout_notification = 2131558574;
    public static int popup_dialog_layout = 2131558722;
    public static int right_check_box = 2131558769;
    public static int search_animation = 2131558803;
    public static int view_app_search = 2131558816;
    public static int view_carousel_header = 2131558817;
    public static int view_cover_book = 2131558820;
    public static int view_description = 2131558821;
    public static int view_info_icon = 2131558823;
}
