/*
 * Declares drawable resource identifiers for the school module's background images, each an int
 * marked @DrawableRes so lint checks where they are passed.
 */
package ru.telvolin.books.school;

import androidx.annotation.DrawableRes;

public final class R$drawable {
    @DrawableRes
    public static int school_background_first_information_window = 2131232303;
    @DrawableRes
    public static int school_background_item_information_window = 2131232305;
    @DrawableRes
    public static int school_background_package = 2131232307;
    @DrawableRes
    public static int school_background_second_information_window = 2131232308;
    @DrawableRes
    public static int school_background_third_information_window = 2131232309;
}
