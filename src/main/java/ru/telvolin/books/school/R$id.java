/*
 * Holds integer identifiers for views in the school layouts, each marked @DrawableRes's sibling
 * annotation @IdRes so lint flags passing them where another resource kind is expected. The same
 * names appear as R.id lookups in the binding classes, which pass them to
 * ViewBindings.findChildViewById and, on failure, turn the number back into a name with
 * Resources.getResourceName for the error message. Fields are plain static ints rather than final
 * constants, so they cannot serve as switch case labels.
 */
package ru.telvolin.books.school;

import androidx.annotation.IdRes;

public final class R$id {
    @IdRes
    public static int about_buy = 2131361813;
    @IdRes
    public static int amount = 2131361903;
    @IdRes
    public static int amount_skeleton = 2131361904;
    @IdRes
    public static int animation_view = 2131361909;
    @IdRes
    public static int animation_view_container = 2131361910;
    @IdRes
    public static int authorSectionGroup = 2131361930;
    @IdRes
    public static int authorSectionTitle = 2131361931;
    @IdRes
    public static int authorSectionValue = 2131361932;
    @IdRes
    public static int authors = 2131361933;
    @IdRes
    public static int authors_skeleton = 2131361934;
    @IdRes
    public static int banner_container = 2131361950;
    @IdRes
    public static int barrier_header = 2131361954;
    @IdRes
    public static int bookSectionGroup = 2131361966;
    @IdRes
    public static int bookSectionValue = 2131361967;
    @IdRes
    public static int book_author = 2131361968;
    /**
     * Required by LayoutSubscriptionConnectionErrorBinding, which throws when the retry button
     * with this id is absent.
     */
    @IdRes
    public static int btnConnectionErrorRepeat = 2131361992;
    @IdRes
    public static int btn_cancel = 2131362013;
    /**
     * The book list binding looks up this snake-case id and stores the result in its camel-case
     * buttonHolder field.
     */
    @IdRes
    public static int button_holder = 2131362027;
    @IdRes
    public static int cancel = 2131362039;
    @IdRes
    public static int card_access = 2131362047;
    @IdRes
    public static int carouselHeader = 2131362048;
    @IdRes
    public static int change_class = 2131362084;
    @IdRes
    public static int class_number = 2131362135;
    @IdRes
    public static int class_picker = 2131362136;
    @IdRes
    public static int class_title = 2131362137;
    @IdRes
    public static int container = 2131362165;
    @IdRes
    public static int container_information = 2131362168;
    /**
     * Looked up as the book list's RecyclerView; content_container further down is a different id,
     * so the spelling must match the layout exactly.
     */
    @IdRes
    public static int contentContainer = 2131362173;
    @IdRes
    public static int contentInfo_title = 2131362177;
    @IdRes
    public static int content_ISBN = 2131362184;
    @IdRes
    public static int content_UMK = 2131362185;
    @IdRes
    public static int content_about = 2131362186;
    @IdRes
    public static int content_about_title = 2131362187;
    @IdRes
    public static int content_author = 2131362188;
    @IdRes
    public static int content_buy = 2131362189;
    @IdRes
    public static int content_container = 2131362190;
    @IdRes
    public static int content_description = 2131362191;
    @IdRes
    public static int content_description_title = 2131362192;
    @IdRes
    public static int content_editor = 2131362193;
    @IdRes
    public static int content_grade = 2131362194;
    @IdRes
    public static int content_image_skeleton = 2131362197;
    @IdRes
    public static int content_info_title = 2131362199;
    @IdRes
    public static int content_open = 2131362200;
    @IdRes
    public static int content_read_sample = 2131362201;
    @IdRes
    public static int content_subject = 2131362202;
    @IdRes
    public static int content_title = 2131362203;
    @IdRes
    public static int coverWarning = 2131362214;
    @IdRes
    public static int data_picker_loader = 2131362224;
    @IdRes
    public static int divider = 2131362264;
    @IdRes
    public static int feedback = 2131362372;
    @IdRes
    public static int first_information_window = 2131362381;
    @IdRes
    public static int g_end = 2131362410;
    @IdRes
    public static int g_eng = 2131362411;
    @IdRes
    public static int g_start = 2131362412;
    @IdRes
    public static int grade_collection_container = 2131362422;
    @IdRes
    public static int iconEmpty = 2131362456;
    @IdRes
    public static int imageView = 2131362472;
    @IdRes
    public static int image_subscription_done = 2131362476;
    @IdRes
    public static int image_subscription_type = 2131362477;
    @IdRes
    public static int list_school_books = 2131362536;
    @IdRes
    public static int list_tutorials = 2131362537;
    /**
     * Also required by the connection error layout binding, which checks it right after the retry
     * button.
     */
    @IdRes
    public static int noInternet = 2131362707;
    /**
     * Read by the book list binding into its payForSubscription field.
     */
    @IdRes
    public static int pay_for_subscription = 2131363017;
    @IdRes
    public static int picker = 2131363043;
    @IdRes
    public static int piker_container = 2131363044;
    /**
     * The payment binding requires this id; progress_bar is a separate number, and
     * findChildViewById matches only the exact id, so one cannot stand in for the other.
     */
    @IdRes
    public static int progressBar = 2131363069;
    @IdRes
    public static int progress_bar = 2131363074;
    @IdRes
    public static int progress_view = 2131363078;
    @IdRes
    public static int recycler_view = 2131363094;
    @IdRes
    public static int rvCarousel = 2131363119;
    @IdRes
    public static int school_banner_big = 2131363127;
    @IdRes
    public static int school_books_grade = 2131363128;
    @IdRes
    public static int school_books_title = 2131363129;
    @IdRes
    public static int school_progress_view = 2131363130;
    @IdRes
    public static int scroll_view = 2131363138;
    @IdRes
    public static int search_suggestions_container = 2131363159;
    @IdRes
    public static int search_view = 2131363160;
    @IdRes
    public static int second_information_window = 2131363162;
    @IdRes
    public static int select = 2131363171;
    @IdRes
    public static int share_options = 2131363181;
    @IdRes
    public static int shimmer_container = 2131363184;
    @IdRes
    public static int skeleton_banner_container = 2131363192;
    @IdRes
    public static int subjectSectionGroup = 2131363249;
    @IdRes
    public static int subjectSectionTitle = 2131363250;
    @IdRes
    public static int subjectSectionValue = 2131363251;
    @IdRes
    public static int subtitle = 2131363254;
    @IdRes
    public static int suggestionText = 2131363259;
    /**
     * Required by the book list binding; swipe_refresh on the next field is a different id.
     */
    @IdRes
    public static int swipeRefresh = 2131363265;
    @IdRes
    public static int swipe_refresh = 2131363266;
    @IdRes
    public static int third_information_window = 2131363318;
    @IdRes
    public static int title = 2131363324;
    @IdRes
    public static int title_skeleton = 2131363329;
    /**
     * Both the payment and book list bindings require a view with this id and throw if a layout
     * lacks it.
     */
    @IdRes
    public static int toolbar = 2131363336;
    @IdRes
    public static int toolbar_holder = 2131363339;
    @IdRes
    public static int trial = 2131363360;
    /**
     * Camel-case and snake-case pairs such as tvPpdDone and tv_ppd_done, or tvPpdPrice and
     * tv_ppd_price, are different ids, so each layout must be queried with the spelling it
     * declares.
     */
    @IdRes
    public static int tvPpdDone = 2131363373;
    @IdRes
    public static int tvPpdPrice = 2131363374;
    @IdRes
    public static int tvSchoolBookCount = 2131363378;
    @IdRes
    public static int tvSubject = 2131363385;
    @IdRes
    public static int tv_access_card_title = 2131363390;
    @IdRes
    public static int tv_class = 2131363391;
    @IdRes
    public static int tv_content_error = 2131363392;
    @IdRes
    public static int tv_date = 2131363393;
    @IdRes
    public static int tv_description = 2131363394;
    @IdRes
    public static int tv_ppd_done = 2131363404;
    @IdRes
    public static int tv_ppd_price = 2131363405;
    @IdRes
    public static int tv_ppd_title = 2131363406;
    @IdRes
    public static int tv_screen_subtitle = 2131363407;
    @IdRes
    public static int tv_screen_title = 2131363408;
    @IdRes
    public static int tv_subscription_title = 2131363409;
    @IdRes
    public static int tv_title = 2131363410;
    @IdRes
    public static int tv_trial = 2131363414;
    /**
     * The payment binding treats this id as an included layout and wraps it in
     * LayoutSubscriptionConnectionErrorBinding, while the book list binding casts it to
     * ConnectionErrorView; vg_connection_error is a separate id.
     */
    @IdRes
    public static int vgConnectionError = 2131363430;
    @IdRes
    public static int vg_connection_error = 2131363435;
    @IdRes
    public static int vg_contentInfo = 2131363436;
    @IdRes
    public static int vg_content_about = 2131363437;
    @IdRes
    public static int vg_content_description = 2131363438;
    @IdRes
    public static int vg_content_image = 2131363439;
    @IdRes
    public static int view = 2131363443;
    /**
     * Required by the payment binding and cast there to FixedWebViewLolipop.
     */
    @IdRes
    public static int webView = 2131363460;
    @IdRes
    public static int your_textbooks = 2131363480;
}
