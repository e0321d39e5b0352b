/*
 * Holds int identifiers for the parallel-reading texts: access info, the dialog, finding a
 * position, scanning, onboarding, success and several error states. The fields are static but not
 * final, so callers read their values at runtime and do not inline them as compile-time constants.
 */
package ru.telvolin.books.parallel.reading;

public final class R$string {
    /**
     * Many screen states come as pairs that share a prefix and end in _title or _description, for
     * example find_loading, scan_text_error and undefined_error.
     */
    public static int parallel_reading_access_info_description = 2131953000;

    public static int parallel_reading_access_info_title = 2131953001;

    public static int parallel_reading_camera = 2131953002;

    public static int parallel_reading_dialog_description = 2131953003;

    public static int parallel_reading_dialog_title = 2131953004;

    public static int parallel_reading_find_loading_description = 2131953006;

    public static int parallel_reading_find_loading_title = 2131953007;

    public static int parallel_reading_find_position_error_description = 2131953008;

    public static int parallel_reading_find_position_error_title = 2131953009;

    public static int parallel_reading_gallery = 2131953010;

    public static int parallel_reading_network_error = 2131953011;

    public static int parallel_reading_offer_description = 2131953012;

    /**
     * The onboarding texts cover two pages, first and second, plus the close, next and last button
     * labels.
     */
    public static int parallel_reading_on_boarding_close_btn_text = 2131953013;

    public static int parallel_reading_on_boarding_first_description = 2131953014;

    public static int parallel_reading_on_boarding_first_title = 2131953015;

    public static int parallel_reading_on_boarding_last_btn_text = 2131953016;

    public static int parallel_reading_on_boarding_next_btn_text = 2131953017;

    public static int parallel_reading_on_boarding_second_description = 2131953018;

    public static int parallel_reading_on_boarding_second_title = 2131953019;

    public static int parallel_reading_onboard = 2131953020;

    /**
     * The error texts are split by cause: network, server, undefined, a failed position search and
     * failed text scanning.
     */
    public static int parallel_reading_primary_error_btn_text = 2131953021;

    public static int parallel_reading_scan_loading_description = 2131953022;

    public static int parallel_reading_scan_loading_title = 2131953023;

    public static int parallel_reading_scan_text_error_description = 2131953024;

    public static int parallel_reading_scan_text_error_title = 2131953025;

    public static int parallel_reading_scanner_title = 2131953026;

    /**
     * Two server-error texts exist, one for the feedback gateway and one for the onboarding
     * gateway.
     */
    public static int parallel_reading_server_error_feedback_gateway_text = 2131953027;

    public static int parallel_reading_server_error_on_boarding_gateway_text = 2131953028;

    public static int parallel_reading_success_description = 2131953029;

    public static int parallel_reading_success_title = 2131953030;

    public static int parallel_reading_undefined_error_description = 2131953031;

    public static int parallel_reading_undefined_error_title = 2131953032;
}
