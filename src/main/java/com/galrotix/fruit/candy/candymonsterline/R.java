package com.galrotix.fruit.candy.candymonsterline;

public final class R {
    private R() {
    }

    public static final class id {
        public static int adViewContainer = 2131230781;
        public static int adview_container = 2131230789;
        public static int app_logo = 2131230793;
        public static int banner_spinner = 2131230819;
        public static int loadAd_btn = 2131230910;
        public static int logo_area = 2131230911;
        public static int splash_ad_container = 2131230979;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_banner = 2131427356;
        public static int activity_main = 2131427357;
        public static int splash_ad_show = 2131427414;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int cancel = 2131558400;
        public static int cb_close = 2131558401;
        public static int cb_frame = 2131558402;
        public static int ic_launcher = 2131558403;
        public static int icon = 2131558404;
        public static int more = 2131558405;
        public static int ok = 2131558406;
        public static int quit = 2131558407;

        private mipmap() {
        }
    }

    public static final class string {
        public static int LICENSE_KEY = 2131689472;
        public static int app_id = 2131689501;
        public static int app_name = 2131689502;
        public static int default_web_client_id = 2131689564;
        public static int facebook_app_id = 2131689565;
        public static int firebase_database_url = 2131689569;
        public static int gcm_defaultSenderId = 2131689570;
        public static int google_api_key = 2131689571;
        public static int google_app_id = 2131689572;
        public static int google_crash_reporting_api_key = 2131689573;
        public static int google_storage_bucket = 2131689574;
        public static int leaderboard_stars = 2131689575;
        public static int project_id = 2131689591;

        private string() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131886082;

        private xml() {
        }
    }
}
