package com.android.volley;

public final class R {

    public static final class color {
        public static final int solid_black = 0x7f060385;
        public static final int photo_crop_dim_color = 0x7f06033c;
        public static final int photo_crop_highlight_color = 0x7f06033d;
        private color() {}
    }

    public static final class dimen {
        public static final int photo_crop_stroke_width = 0x7f070166;
        public static final int photo_crop_width = 0x7f070167;
        public static final int photo_preview_size = 0x7f070168;
        private dimen() {}
    }

    public static final class string {
        public static final int generic_error = 0x7f100342;
        public static final int generic_server_down = 0x7f100343;
        public static final int generic_server_timeout = 0x7f100344;
        public static final int no_internet = 0x7f100766;
        public static final int no_network_connection = 0x7f100767;
        public static final int parsing_failed = 0x7f100769;
        public static final int auth_failed = 0x7f100035;
        private string() {}
    }

    private R() {}
}
