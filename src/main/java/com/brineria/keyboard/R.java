package com.brineria.keyboard;

public final class R {
    public static final class id {
        public static final int background_group = 0x7f030000;
        public static final int bg_image = 0x7f030001;
        public static final int bg_theme = 0x7f030002;
        public static final int bg_transparent = 0x7f030003;
        public static final int bottom_row_container = 0x7f030004;
        public static final int candidate_main = 0x7f030005;
        public static final int candidate_meaning = 0x7f030006;
        public static final int candidates_container = 0x7f030007;
        public static final int choose_image = 0x7f030008;
        public static final int choose_keyboard = 0x7f030009;
        public static final int color_rows = 0x7f03000a;
        public static final int current_meaning = 0x7f03000b;
        public static final int done_button = 0x7f03000c;
        public static final int enable_keyboard = 0x7f03000d;
        public static final int image_empty = 0x7f03000e;
        public static final int image_preview = 0x7f03000f;
        public static final int keyboard_body = 0x7f030010;
        public static final int keyboard_root = 0x7f030011;
        public static final int keyboard_settings = 0x7f030012;
        public static final int keys_container = 0x7f030013;
        public static final int keys_scroll = 0x7f030014;
        public static final int opacity_seek = 0x7f030015;
        public static final int opacity_value = 0x7f030016;
        public static final int preview_panel = 0x7f030017;
        public static final int remove_image = 0x7f030018;
        public static final int reset_appearance = 0x7f030019;
        public static final int suggestions_label = 0x7f03001a;
        public static final int suggestions_panel = 0x7f03001b;
        public static final int theme_spinner = 0x7f03001c;
        public static final int variation_overlay = 0x7f03001d;
    }
    public static final class layout {
        public static final int activity_settings = 0x7f040000;
        public static final int activity_setup = 0x7f040001;
        public static final int candidate_item = 0x7f040002;
        public static final int keyboard_legacy = 0x7f040003;
        public static final int keyboard_view = 0x7f040004;
    }
    public static final class drawable {
        public static final int key_bg = 0x7f020000;
        public static final int key_bg_action = 0x7f020001;
    }
    public static final class string {
        public static final int app_name = 0x7f060000;
        public static final int setup_choose = 0x7f060001;
        public static final int setup_enable = 0x7f060002;
        public static final int setup_steps = 0x7f060003;
        public static final int setup_subtitle = 0x7f060004;
        public static final int setup_tip = 0x7f060005;
        public static final int subtype_label = 0x7f060006;
        public static final int suggestions_hint = 0x7f060007;
    }
    public static final class color {
        public static final int kb_candidate_bg = 0x7f010004;
        public static final int kb_candidate_meaning = 0x7f010005;
        public static final int kb_candidate_text = 0x7f010006;
        public static final int kb_key_bg = 0x7f010007;
        public static final int kb_key_bg_action = 0x7f010008;
        public static final int kb_key_text = 0x7f01000a;
        public static final int kb_key_subtext = 0x7f010009;
        public static final int kb_accent = 0x7f010000;
        public static final int kb_accent_soft = 0x7f010001;
        public static final int kb_border = 0x7f010003;
        public static final int kb_surface = 0x7f01000b;
        public static final int kb_bg = 0x7f010002;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f050000;
        public static final int ic_launcher_round = 0x7f050001;
    }
    public static final class style {
        public static final int Theme_BrineriaKeyboard = 0x7f070000;
    }
    public static final class xml {
        public static final int method = 0x7f080000;
    }
}
