/*
 * Dimension resource IDs; Resources.getDimensionPixelSize rounds the resolved size to whole pixels
 * while getDimensionPixelOffset truncates, so a size that resolves to 10.5px gives 11 and 10
 * respectively.
 */
package ru.telvolin.books.ui;

public final class R$dimen {
    public static int big_side_padding = 2131165267;
    public static int catalog_book_image_width = 2131165316;
    public static int default_view_padding = 2131165409;
    public static int height_button = 2131165502;
    public static int height_item = 2131165503;
    public static int margin_adapter_element = 2131165909;
    public static int min_anim_raw_width = 2131165957;
    public static int notification_min_width = 2131166378;
    public static int radius_l = 2131166472;
    public static int radius_m = 2131166473;
    public static int radius_ml = 2131166474;
    public static int side_padding = 2131166485;
}
