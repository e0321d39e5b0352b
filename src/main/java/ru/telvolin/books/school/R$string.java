/*
 * Declares string resource identifiers for the school screens, each an int marked @StringRes so
 * lint flags passing them where another resource kind is expected. Only the number is held here;
 * the text itself is looked up at runtime, for example through Context.getString.
 */
package ru.telvolin.books.school;

import androidx.annotation.StringRes;

public final class R$string {
    /**
     * Entries such as access, one_year and subjects lack the school_ prefix most others carry, so
     * a name search for school_ misses them.
     */
    @StringRes
    public static int access = 2131951653;
    @StringRes
    public static int all_school_books = 2131951682;
    @StringRes
    public static int all_subjects = 2131951683;
    @StringRes
    public static int constructor_connection_error = 2131952082;
    @StringRes
    public static int content_card_description_printPages = 2131952094;
    @StringRes
    public static int content_card_description_year = 2131952097;
    @StringRes
    public static int content_card_grade_value = 2131952101;
    @StringRes
    public static int notification_info_school_query = 2131952953;
    @StringRes
    public static int one_year = 2131952999;
    @StringRes
    public static int pay_subscription = 2131953432;
    @StringRes
    public static int school_author_title = 2131953713;
    @StringRes
    public static int school_billing_type = 2131953714;
    @StringRes
    public static int school_billing_type_description = 2131953715;
    @StringRes
    public static int school_books_title = 2131953717;
    @StringRes
    public static int school_cancel_trial_error = 2131953718;
    @StringRes
    public static int school_content_grade_collection_title = 2131953724;
    /**
     * The buy-subscription dialog has only a title and a description id, while the
     * confirm-subscription dialog below adds separate ids for its confirm and cancel buttons.
     */
    @StringRes
    public static int school_dialog_buy_subscription_description = 2131953728;
    @StringRes
    public static int school_dialog_buy_subscription_title = 2131953729;
    @StringRes
    public static int school_dialog_confirm_subscription_cancel_button = 2131953730;
    @StringRes
    public static int school_dialog_confirm_subscription_confirm_button = 2131953731;
    @StringRes
    public static int school_dialog_confirm_subscription_description = 2131953732;
    @StringRes
    public static int school_dialog_confirm_subscription_title = 2131953733;
    /**
     * The trial cancel dialog's title and description ids sit together here, while
     * school_cancel_trial_error is a separate entry above.
     */
    @StringRes
    public static int school_dialog_trial_cancel_description = 2131953734;
    @StringRes
    public static int school_dialog_trial_cancel_title = 2131953735;
    @StringRes
    public static int school_editor_title = 2131953736;
    @StringRes
    public static int school_grade_title = 2131953742;
    @StringRes
    public static int school_purchase_confirmation_for_grade = 2131953759;
    @StringRes
    public static int school_search_book_title = 2131953762;
    @StringRes
    public static int school_selected_grade_book = 2131953766;
    @StringRes
    public static int school_subject_title = 2131953768;
    @StringRes
    public static int school_subjects_title = 2131953769;
    @StringRes
    public static int school_subjects_toolbar_subtitle = 2131953770;
    @StringRes
    public static int selected_grade = 2131953856;
    @StringRes
    public static int share_school_book_text = 2131953865;
    @StringRes
    public static int sso_problems = 2131953873;
    @StringRes
    public static int subjects = 2131953876;
}
