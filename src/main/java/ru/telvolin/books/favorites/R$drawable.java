/*
 * Holds integer identifiers for the favorites feature's drawable resources, which callers pass to
 * Android lookups such as Resources.getDrawable or ImageView.setImageResource. It has only static
 * int fields and no methods or call order. The fields are not final, so they are not compile-time
 * constants, and each read loads the current value at run time instead of having it inlined.
 */
package ru.telvolin.books.favorites;

public final class R$drawable {
    /**
     * Values rise with the alphabetical order of the names, from favorite_ic_arrow_right at
     * 2131231295 to favorite_ic_wish_screen at 2131231325, so declaration order here carries no
     * meaning.
     */
    public static int favorite_ic_user_outline_inverted = 2131231320;
    public static int favorite_ic_compilation = 2131231296;
    public static int favorite_ic_offline = 2131231303;
    public static int favorite_ic_offline_screen = 2131231304;
    public static int favorite_ic_own_screen = 2131231306;
    public static int favorite_ic_quote_icon = 2131231310;
    public static int favorite_ic_wish_collection = 2131231322;
    /**
     * This name puts ic_ before favorite_, and its value, 2131231408, sits apart from the
     * favorite_ic_ run.
     */
    public static int ic_favorite_close_text_field = 2131231408;
    public static int favorite_ic_info = 2131231300;
    public static int favorite_ic_school = 2131231315;
    public static int favorite_ic_wish_horizontal_collection = 2131231323;
    public static int favorite_ic_notes = 2131231302;
    public static int favorite_ic_wish_person = 2131231324;
    public static int favorite_ic_quote = 2131231309;
    public static int favorite_ic_purchased_screen = 2131231308;
    public static int favorite_ic_arrow_right = 2131231295;
    public static int favorite_ic_my_files = 2131231301;
    public static int favorite_ic_open_content = 2131231305;
    public static int favorite_ic_purchased = 2131231307;
    public static int favorite_ic_wish_screen = 2131231325;
    public static int favorite_ic_quote_screen = 2131231312;
    public static int favorite_ic_done_screen = 2131231298;
    public static int favorite_ic_download = 2131231299;
    public static int favorite_ic_read_and_listen_screen = 2131231314;
    public static int favorite_ic_done = 2131231297;
    public static int favorite_ic_quote_notes = 2131231311;
}
