package ru.telvolin.clew2;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int item_animation_fall_down = 2130772001;
        public static int layout_animation_fall_down = 2130772002;

        private anim() {
        }
    }

    public static final class array {
        public static int custom_schemes = 2130903042;
        public static int deep_link_hosts = 2130903043;
        public static int web_schemes = 2130903066;

        private array() {
        }
    }

    public static final class attr {
        public static int cornerRadius = 2130969034;
        public static int isCircle = 2130969345;
        public static int shimmer_angle = 2130969931;
        public static int shimmer_color = 2130969936;
        public static int shimmer_duration = 2130969940;
        public static int shimmer_gradient_width_ratio = 2130969943;
        public static int shimmer_reverse_animation = 2130969951;
        public static int shimmer_width_ratio = 2130969954;
        public static int stubColor = 2130970054;

        private attr() {
        }
    }

    public static final class color {
        public static int comp_gray_100 = 2131099817;
        public static int comp_gray_150 = 2131099818;
        public static int comp_gray_200 = 2131099819;
        public static int comp_gray_400 = 2131099820;
        public static int comp_gray_450 = 2131099821;
        public static int comp_gray_500 = 2131099822;
        public static int comp_gray_550 = 2131099823;
        public static int comp_gray_600 = 2131099824;
        public static int comp_gray_700 = 2131099825;
        public static int comp_red_300 = 2131099826;
        public static int comp_red_350 = 2131099827;
        public static int comp_red_400 = 2131099828;
        public static int comp_red_450 = 2131099829;
        public static int comp_red_500 = 2131099830;
        public static int comp_red_550 = 2131099831;
        public static int comp_red_600 = 2131099832;
        public static int ds_mts_red = 2131099909;
        public static int popup_window_background = 2131100761;
        public static int sdk_progress_bar = 2131100807;
        public static int stub_card_view_background = 2131100855;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_google_pay = 2131231414;
        public static int shape_google_pay_logo_background = 2131232401;
        public static int shape_progress_bar_background = 2131232419;
        public static int shape_progress_bar_spinner = 2131232420;
        public static int shape_progress_bar_spinner_legacy = 2131232421;

        private drawable() {
        }
    }

    public static final class id {
        public static int progress_bar = 2131363074;

        private id() {
        }
    }

    public static final class integer {
        public static int anim_duration_long = 2131427330;
        public static int anim_duration_medium = 2131427331;
        public static int anim_duration_turtle = 2131427332;
        public static int anim_duration_very_long = 2131427333;

        private integer() {
        }
    }

    public static final class layout {
        public static int layout_sdk_progress_bar = 2131558575;

        private layout() {
        }
    }

    public static final class string {
        public static int deep_link_host_onelink_com = 2131952205;
        public static int deep_link_host_onelink_me = 2131952206;
        public static int deep_link_scheme_http = 2131952207;
        public static int deep_link_scheme_https = 2131952208;
        public static int deep_link_scheme_kion_mobile = 2131952209;
        public static int deep_link_scheme_mtsbooks = 2131952210;
        public static int deep_link_scheme_my_mts = 2131952211;
        public static int deep_link_scheme_pushsdk = 2131952212;
        public static int deep_link_scheme_pushums = 2131952213;
        public static int deep_link_scheme_sdk = 2131952214;
        public static int deep_link_scheme_smart_home = 2131952215;
        public static int web_view_activity_name = 2131954146;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_WebViewActivity = 2132018386;

        private style() {
        }
    }

    public static final class styleable {
        public static int ShimmerLayout_shimmer_angle = 0;
        public static int ShimmerLayout_shimmer_color = 1;
        public static int ShimmerLayout_shimmer_duration = 2;
        public static int ShimmerLayout_shimmer_gradient_width_ratio = 3;
        public static int ShimmerLayout_shimmer_reverse_animation = 4;
        public static int ShimmerLayout_shimmer_width_ratio = 5;
        public static int StubView_cornerRadius = 0;
        public static int StubView_isCircle = 1;
        public static int StubView_stubColor = 2;
        public static int[] ShimmerLayout = new int[]{2130969931, 2130969936, 2130969940, 2130969943, 2130969951, 2130969954};
        public static int[] StubView = new int[]{2130969034, 2130969345, 2130970054};

        private styleable() {
        }
    }
}
