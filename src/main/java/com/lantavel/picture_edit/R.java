package com.lantavel.picture_edit;

public final class R {
    private R() {}

    public static final class anim {
        public static int image_dialog_enter = 2130772054;
        public static int image_dialog_exit = 2130772055;
        public static int image_fade_in = 2130772056;
        public static int image_fade_out = 2130772057;

        private anim() {}
    }

    public static final class attr {
        public static int image_color = 2130969572;
        public static int image_gallery_select_shade = 2130969574;
        public static int image_gallery_span_count = 2130969575;
        public static int image_stroke_color = 2130969576;

        private attr() {}
    }

    public static final class color {
        public static int picture_edit_add_text_1 = 2131101517;
        public static int picture_edit_add_text_2 = 2131101518;
        public static int picture_edit_add_text_3 = 2131101519;
        public static int picture_edit_add_text_4 = 2131101520;
        public static int picture_edit_add_text_5 = 2131101521;
        public static int picture_edit_add_text_6 = 2131101522;
        public static int picture_edit_add_text_7 = 2131101523;
        public static int picture_edit_add_text_8 = 2131101524;
        public static int picture_edit_add_text_9 = 2131101525;
        public static int picture_edit_adjust_text = 2131101526;
        public static int picture_edit_adjust_text_gray = 2131101527;
        public static int picture_edit_default_background = 2131101528;
        public static int picture_edit_red_color = 2131101529;

        private color() {}
    }

    public static final class dimen {
        public static int image_color = 2131165829;
        public static int image_color_margin = 2131165830;
        public static int image_color_margin_right = 2131165831;
        public static int image_mode_space = 2131165833;

        private dimen() {}
    }

    public static final class drawable {
        public static int bg_adjust_seek_bar = 2131230945;
        public static int bottom_dialog_fc = 2131231052;
        public static int bottom_dialog_ff = 2131231053;
        public static int drawable_adjust_seek_bar_ball = 2131231331;
        public static int icon_picture_edit_addone = 2131232548;
        public static int icon_picture_edit_adjust = 2131232549;
        public static int icon_picture_edit_adjust_brightness = 2131232550;
        public static int icon_picture_edit_adjust_contrast = 2131232551;
        public static int icon_picture_edit_adjust_gray_brightness = 2131232552;
        public static int icon_picture_edit_adjust_gray_contrast = 2131232553;
        public static int icon_picture_edit_adjust_gray_saturation = 2131232554;
        public static int icon_picture_edit_adjust_saturation = 2131232555;
        public static int icon_picture_edit_backstep = 2131232556;
        public static int icon_picture_edit_backstep_gray = 2131232557;
        public static int icon_picture_edit_cancel = 2131232558;
        public static int icon_picture_edit_change = 2131232559;
        public static int icon_picture_edit_crop = 2131232560;
        public static int icon_picture_edit_delete = 2131232561;
        public static int icon_picture_edit_doodle = 2131232562;
        public static int icon_picture_edit_filter = 2131232563;
        public static int icon_picture_edit_filter_original = 2131232564;
        public static int icon_picture_edit_forward = 2131232565;
        public static int icon_picture_edit_forward_gray = 2131232566;
        public static int icon_picture_edit_mosaic = 2131232567;
        public static int icon_picture_edit_save = 2131232568;
        public static int icon_picture_edit_text = 2131232569;
        public static int icon_picture_edit_text_background_color = 2131232570;
        public static int icon_picture_edit_text_color = 2131232571;
        public static int icon_picture_edit_watermark = 2131232572;
        public static int icon_picture_edit_watermark_1 = 2131232573;
        public static int icon_picture_edit_watermark_2 = 2131232574;
        public static int icon_picture_edit_watermark_3 = 2131232575;
        public static int icon_picture_edit_watermark_4 = 2131232576;
        public static int icon_picture_edit_watermark_5 = 2131232577;
        public static int icon_picture_edit_watermark_6 = 2131232578;
        public static int icon_picture_edit_watermark_7 = 2131232579;
        public static int icon_picture_edit_watermark_8 = 2131232580;
        public static int ratio = 2131233070;
        public static int revert_enable = 2131233082;
        public static int revert_unable = 2131233083;
        public static int rotate = 2131233095;
        public static int selector_picture_edit_adjsut_brightness = 2131233149;
        public static int selector_picture_edit_adjsut_contrast = 2131233150;
        public static int selector_picture_edit_adjsut_saturation = 2131233151;
        public static int selector_picture_edit_backstep = 2131233152;
        public static int selector_picture_edit_forward = 2131233153;
        public static int selector_text_color_red = 2131233162;

        private drawable() {}
    }

    public static final class id {
        public static int bg_status_bar = 2131361993;
        public static int bottom_container = 2131362002;
        public static int bottom_container_ll = 2131362003;
        public static int bottom_container_save_cancel_ll = 2131362004;
        public static int cg_colors = 2131362107;
        public static int cr_white = 2131362220;
        public static int et_text = 2131362624;
        public static int frameLayout = 2131362783;
        public static int ib_picture_crop_bottom_ratio = 2131362947;
        public static int ib_picture_crop_bottom_reduce = 2131362948;
        public static int ib_picture_crop_bottom_rotate = 2131362949;
        public static int ib_picture_edit_adjust = 2131362950;
        public static int ib_picture_edit_back = 2131362951;
        public static int ib_picture_edit_bottom_cancel = 2131362952;
        public static int ib_picture_edit_bottom_save = 2131362953;
        public static int ib_picture_edit_cancel = 2131362954;
        public static int ib_picture_edit_crop = 2131362955;
        public static int ib_picture_edit_doodle = 2131362956;
        public static int ib_picture_edit_filter = 2131362957;
        public static int ib_picture_edit_forward = 2131362958;
        public static int ib_picture_edit_mosaic = 2131362959;
        public static int ib_picture_edit_save = 2131362960;
        public static int ib_picture_edit_text = 2131362961;
        public static int ib_picture_edit_watermark = 2131362962;
        public static int image_canvas = 2131362988;
        public static int iv_filter_big_picture = 2131363174;
        public static int iv_item_addimage = 2131363213;
        public static int iv_item_filter = 2131363214;
        public static int iv_original = 2131363285;
        public static int iv_pic = 2131363298;
        public static int iv_picture_edit = 2131363300;
        public static int iv_text_background_switch = 2131363392;
        public static int ll_crop_bottom_container = 2131363588;
        public static int ll_seekbar = 2131363676;
        public static int mosaic_back = 2131363841;
        public static int mosaic_forward = 2131363842;
        public static int mosaic_revert = 2131363843;
        public static int ratio_16_9 = 2131364155;
        public static int ratio_1_1 = 2131364156;
        public static int ratio_4_3 = 2131364157;
        public static int ratio_cancel = 2131364158;
        public static int recycler_view = 2131364186;
        public static int seekbar = 2131364522;
        public static int top_container = 2131364763;
        public static int tv_brightness = 2131364932;
        public static int tv_cancel = 2131364940;
        public static int tv_contrast = 2131364988;
        public static int tv_done = 2131365020;
        public static int tv_item_filter = 2131365114;
        public static int tv_saturation = 2131365335;
        public static int tv_title = 2131365426;

        private id() {}
    }

    public static final class layout {
        public static int activity_picture_edit = 2131558524;
        public static int bottom_dialog = 2131558593;
        public static int fragment_add_image = 2131558745;
        public static int fragment_add_text = 2131558746;
        public static int fragment_adjust = 2131558747;
        public static int fragment_crop = 2131558765;
        public static int fragment_doodle = 2131558767;
        public static int fragment_filter = 2131558770;
        public static int fragment_mosaic = 2131558817;
        public static int item_recycler_add_image = 2131559063;
        public static int item_recycler_filter = 2131559064;
        public static int layout_bottom_text_color_select = 2131559146;
        public static int layout_picture_crop_bottom_container = 2131559323;
        public static int layout_picture_edit_bottom_container = 2131559324;
        public static int layout_picture_edit_bottom_title_container = 2131559325;
        public static int layout_picture_edit_top_container = 2131559326;
        public static int xy_text_dialog = 2131559881;

        private layout() {}
    }

    public static final class raw {
        public static int tone_cuver_sample = 2131886087;

        private raw() {}
    }

    public static final class string {
        public static int add_picture_text_hint = 2131951648;
        public static int adjust_brightness = 2131951661;
        public static int adjust_contrast = 2131951662;
        public static int adjust_name = 2131951663;
        public static int adjust_saturation = 2131951664;
        public static int app_name = 2131951762;
        public static int cancel = 2131951840;
        public static int crop_name = 2131952073;
        public static int done = 2131952266;
        public static int doodle_name = 2131952268;
        public static int filter_chongyin = 2131952386;
        public static int filter_danse = 2131952387;
        public static int filter_name = 2131952388;
        public static int filter_quxian = 2131952389;
        public static int filter_zongjing = 2131952390;
        public static int mosaic_name = 2131952865;
        public static int text_name = 2131953552;
        public static int toast_cannot_retrieve_cropped_image = 2131953564;
        public static int toast_unexpected_error = 2131953565;
        public static int watermark_name = 2131953846;

        private string() {}
    }

    public static final class style {
        public static int BottomDialog = 2132017462;
        public static int ImageDialogAnimation = 2132017520;
        public static int ImageTextDialog = 2132017522;

        private style() {}
    }

    public static final class styleable {
        public static int IMGColorRadio_image_color = 0;
        public static int IMGColorRadio_image_stroke_color = 1;
        public static int[] IMGColorRadio = new int[]{
                R.attr.image_color,
                R.attr.image_stroke_color
        };

        private styleable() {}
    }
}
