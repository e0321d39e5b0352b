/*
 * Integer resource identifiers for this module's strings, one public static int per resource name.
 * The fields are not final, so a value could be reassigned at runtime. Code that looks up these
 * strings reads the identifier from the field at the time of the lookup.
 */
package ru.telvolin.books.divination;

public final class R$string {
    public static int divination_new_year_header_button = 2131952232;
    public static int divination_new_year_header_description = 2131952233;
    public static int divination_new_year_header_title = 2131952234;
    public static int divination_new_year_question_hint = 2131952235;
    public static int divination_new_year_question_screen_title = 2131952236;
    public static int divination_new_year_question_title = 2131952237;
    public static int divination_your_question = 2131952241;
    public static int divine_btn = 2131952242;
    public static int quotation_title = 2131953658;
    public static int your_question_description = 2131954165;
    public static int your_question_title = 2131954166;
}
