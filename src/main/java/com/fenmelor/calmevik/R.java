package com.fenmelor.calmevik;

public final class R {

    public static final class anim {
        public static final int dialog_hold = 2130772002;
        public static final int net_show_dialog_slide_in_right = 2130772024;
        public static final int net_show_dialog_slide_out_right = 2130772025;
        public static final int pickerview_slide_in_bottom = 2130772028;
        public static final int pickerview_slide_out_bottom = 2130772029;
        public static final int push_top_in = 2130772050;
        public static final int push_top_out = 2130772051;
        public static final int scale_anim = 2130772052;
        public static final int scale_animation = 2130772053;
        public static final int scale_march_animation = 2130772054;
        public static final int slide_in_bottom = 2130772055;
        public static final int slide_in_left = 2130772056;
        public static final int slide_out_down = 2130772058;
        public static final int slide_out_right = 2130772060;
        public static final int translate_dialog_in = 2130772061;
        public static final int translate_dialog_out = 2130772062;
        public static final int translate_dialog_quick_in = 2130772063;
        public static final int translate_dialog_quick_in_zero = 2130772064;
        public static final int translate_dialog_quick_out = 2130772065;
        public static final int translate_dialog_quick_out_zero = 2130772066;
        public static final int vip_scale_march_animation = 2130772071;

        private anim() {
        }
    }

    public static final class array {
        public static final int dialog_language = 2130903040;
        public static final int iflytek_language = 2130903043;
        public static final int iflytek_speak = 2130903044;
        public static final int source_language = 2130903047;
        public static final int target_language = 2130903048;

        private array() {
        }
    }

    public static final class attr {
        public static final int atg_backgroundColor = 2130968646;
        public static final int atg_borderColor = 2130968647;
        public static final int atg_borderStrokeWidth = 2130968648;
        public static final int atg_checkedBackgroundColor = 2130968649;
        public static final int atg_checkedBorderColor = 2130968650;
        public static final int atg_checkedMarkerColor = 2130968651;
        public static final int atg_checkedTextColor = 2130968652;
        public static final int atg_dashBorderColor = 2130968653;
        public static final int atg_horizontalPadding = 2130968654;
        public static final int atg_horizontalSpacing = 2130968655;
        public static final int atg_inputHint = 2130968656;
        public static final int atg_inputHintColor = 2130968657;
        public static final int atg_inputTextColor = 2130968658;
        public static final int atg_isAppendMode = 2130968659;
        public static final int atg_pressedBackgroundColor = 2130968660;
        public static final int atg_textColor = 2130968661;
        public static final int atg_textSize = 2130968662;
        public static final int atg_verticalPadding = 2130968663;
        public static final int atg_verticalSpacing = 2130968664;
        public static final int backgroundColor = 2130968683;
        public static final int color = 2130969163;
        public static final int durationTime = 2130969339;
        public static final int epvMaxShowNum = 2130969362;
        public static final int epvRecycleMode = 2130969363;
        public static final int epvTextColor = 2130969364;
        public static final int epvTextMaxScale = 2130969365;
        public static final int epvTextMinAlpha = 2130969366;
        public static final int epvTextPadding = 2130969367;
        public static final int epvTextSize = 2130969368;
        public static final int limit = 2130969715;
        public static final int periodTime = 2130969991;
        public static final int pointer_color = 2130970002;
        public static final int pointer_num = 2130970003;
        public static final int pointer_speed = 2130970004;
        public static final int pointer_width = 2130970005;
        public static final int progress = 2130970024;
        public static final int progressColor = 2130970027;
        public static final int progress_background_color = 2130970028;
        public static final int progress_color = 2130970029;
        public static final int progress_stroke_width = 2130970030;
        public static final int riv_cornerRadius = 2130970064;
        public static final int tagGroupStyle = 2130970316;
        public static final int textColor = 2130970365;
        public static final int waveAmplitude = 2130970513;
        public static final int waveAutoAnim = 2130970514;
        public static final int waveColor = 2130970515;
        public static final int waveCount = 2130970516;
        public static final int waveDirection = 2130970518;
        public static final int waveInverted = 2130970519;
        public static final int waveMaxSpeed = 2130970520;
        public static final int waveMinSpeed = 2130970521;
        public static final int waveRefreshInterval = 2130970525;
        public static final int waveVertical = 2130970529;

        private attr() {
        }
    }

    private R() {
    }
}
