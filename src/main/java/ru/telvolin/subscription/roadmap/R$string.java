/*
 * Holds integer resource identifiers for the subscription roadmap strings: billing title,
 * confirmation dialog texts, error dialog texts and success messages with and without a trial.
 */
package ru.telvolin.subscription.roadmap;

public final class R$string {
    /**
     * These are plain static ints rather than final constants, so callers read them at run time
     * and do not inline the values.
     */
    public static int roadmap_billing_title = 2131953687;
    public static int roadmap_confirm_dialog_confirm_button = 2131953688;
    public static int roadmap_confirm_dialog_dismiss_button = 2131953689;
    public static int roadmap_confirm_dialog_personal_account = 2131953690;
    public static int roadmap_confirm_dialog_price = 2131953691;
    public static int roadmap_confirm_dialog_price_with_trial = 2131953692;
    public static int roadmap_dialog_error_active = 2131953694;
    public static int roadmap_dialog_error_title = 2131953695;
    public static int roadmap_dialog_subscribe_negative = 2131953696;
    public static int roadmap_dialog_subscribe_postive = 2131953697;
    public static int roadmap_dialog_subscribe_title = 2131953698;
    public static int roadmap_success_subscribe_message_without_trial = 2131953701;
    public static int roadmap_success_subscribe_title_without_trial = 2131953702;
    public static int roadmap_success_subscribe_trial = 2131953703;
    public static int roadmap_success_subscribe_with_trial = 2131953704;
}
