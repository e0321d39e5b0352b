/*
 * Maps each feedback-screen text resource name to an integer identifier. The names cover titles,
 * field labels and placeholders, and validation errors for email, phone and comment. They also
 * cover a failure message and the subject picker entries. Code should refer to these constants by
 * name; the numbers serve only as keys for resource lookups.
 */
package ru.telvolin.books.feedback;

public final class R$string {
    public static int feedback_comment_error_desc = 0x7f13038c;
    public static int feedback_desc = 0x7f13038e;
    public static int feedback_email_label = 0x7f130391;
    public static int feedback_email_placeholder = 0x7f130392;
    public static int feedback_email_title = 0x7f130393;
    public static int feedback_failed = 0x7f130394;
    public static int feedback_phone_label = 0x7f130395;
    public static int feedback_phone_placeholder = 0x7f130396;
    public static int feedback_phone_wrong_error_text = 0x7f130397;
    public static int feedback_subject_another_item = 0x7f130398;
    public static int feedback_subject_content_item = 0x7f130399;
    public static int feedback_subject_functionality_item = 0x7f13039a;
    public static int feedback_subject_school_item = 0x7f13039b;
    public static int feedback_subject_subscription_item = 0x7f13039c;
    public static int feedback_subject_title = 0x7f13039d;
    public static int feedback_title = 0x7f13039f;
    public static int feedback_wrong_email_error_text = 0x7f1303a0;
}
