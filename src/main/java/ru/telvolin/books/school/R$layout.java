/*
 * Declares layout resource identifiers for the school module's fragments, list items and views,
 * each an int marked @LayoutRes for lint checks on inflation calls.
 */
package ru.telvolin.books.school;

import androidx.annotation.LayoutRes;

public final class R$layout {
    @LayoutRes
    public static int fragment_subscription_payment = 2131558536;
    @LayoutRes
    public static int school_catalog_carousel_view = 2131558770;
    @LayoutRes
    public static int school_fragment_book_list = 2131558773;
    @LayoutRes
    public static int school_fragment_card_content = 2131558774;
    @LayoutRes
    public static int school_fragment_catalog_tutorials = 2131558775;
    @LayoutRes
    public static int school_fragment_confirm_purchase = 2131558776;
    @LayoutRes
    public static int school_fragment_data_picker_loader = 2131558777;
    @LayoutRes
    public static int school_fragment_main = 2131558778;
    @LayoutRes
    public static int school_fragment_purchased_asset = 2131558779;
    @LayoutRes
    public static int school_fragment_search = 2131558780;
    @LayoutRes
    public static int school_fragment_specific_package = 2131558781;
    @LayoutRes
    public static int school_holder_schoolbook_card = 2131558782;
    @LayoutRes
    public static int school_item_catalog_books = 2131558783;
    @LayoutRes
    public static int school_item_list_book = 2131558785;
    @LayoutRes
    public static int school_item_subject_asset = 2131558786;
    @LayoutRes
    public static int school_item_your_purchase = 2131558787;
    @LayoutRes
    public static int school_suggestion_item = 2131558790;
    @LayoutRes
    public static int school_suggestions_layout = 2131558791;
    @LayoutRes
    public static int school_view_information_selected_grade = 2131558793;
    @LayoutRes
    public static int school_view_package = 2131558794;
    @LayoutRes
    public static int school_view_package_trial = 2131558795;
}
