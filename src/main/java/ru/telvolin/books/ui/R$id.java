/*
 * View ID constants matched against android:id values in layouts and used with findViewById, which
 * searches the view and its children and returns null when no view in that subtree carries the ID.
 * An ID is not tied to one layout: the same constant can mark views in several layouts, and a
 * lookup from a given root returns the first match it finds.
 */
package ru.telvolin.books.ui;

public final class R$id {
    public static int banner_close = 2131361949;
    public static int bottom_spine = 2131361977;
    public static int button_holder = 2131362027;
    public static int checkBox = 2131362123;
    public static int checkText = 2131362124;
    public static int connectionErrorRepeat = 2131362161;
    public static int contentGroup = 2131362174;
    public static int content_image = 2131362196;
    public static int descriptionViewBackground = 2131362236;
    /**
     * dialogCancel and dialogOk are separate from tvCancel (2131363365) further down; a layout
     * that tags its button with one will not be found by a lookup for the other.
     */
    public static int dialogCancel = 2131362246;
    public static int dialogOk = 2131362247;
    public static int dialogText = 2131362248;
    public static int dialogTitle = 2131362249;
    public static int dialog_container = 2131362251;
    public static int divider = 2131362264;
    public static int elementAnimate = 2131362292;
    public static int elementAnimate2 = 2131362293;
    public static int elementAnimate3 = 2131362294;
    public static int gEnd = 2131362408;
    public static int gStart = 2131362409;
    public static int ibClear = 2131362450;
    public static int icImage = 2131362451;
    public static int icSearch = 2131362452;
    public static int ivIcon = 2131362503;
    public static int ivNextArrow = 2131362505;
    public static int noInternet = 2131362707;
    public static int place_snack_bar = 2131363047;
    public static int popupContainer = 2131363052;
    public static int searchQuery = 2131363148;
    public static int spacer = 2131363213;
    public static int top_spine = 2131363348;
    public static int tvAction = 2131363362;
    public static int tvAll = 2131363364;
    public static int tvCancel = 2131363365;
    public static int tvConnectionErrorDescription = 2131363366;
    public static int tvDescription = 2131363368;
    public static int tvMessage = 2131363369;
    public static int tvText = 2131363386;
    public static int tvTextDescription = 2131363387;
    /**
     * tvTitle 2131363388 and tv_title 2131363410 are two different IDs despite the similar names,
     * so moving a lookup from one to the other only works if the layout changes to match.
     */
    public static int tvTitle = 2131363388;
    public static int tv_description = 2131363394;
    public static int tv_title = 2131363410;
    public static int vgContent = 2131363431;
    public static int view1 = 2131363444;
}
