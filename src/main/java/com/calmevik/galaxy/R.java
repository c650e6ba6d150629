package com.calmevik.galaxy;

public final class R {

    private R() {
    }

    public static final class anim {

        private anim() {
        }

        public static final int pop_enter = 2130772030;

        public static final int pop_exit = 2130772031;

        public static final int push_top_in = 2130772050;

        public static final int push_top_out = 2130772051;

        public static final int scale_animation = 2130772053;

        public static final int scale_march_animation = 2130772054;

        public static final int slide_in_left = 2130772056;

        public static final int slide_in_right = 2130772057;

        public static final int slide_out_left = 2130772059;

        public static final int slide_out_right = 2130772060;

        public static final int translate_dialog_in = 2130772061;

        public static final int translate_dialog_out = 2130772062;

        public static final int translate_dialog_quick_in = 2130772063;

        public static final int translate_dialog_quick_in_zero = 2130772064;

        public static final int translate_dialog_quick_out = 2130772065;

        public static final int translate_dialog_quick_out_zero = 2130772066;
    }

    public static final class attr {

        private attr() {
        }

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

        public static final int listen_invalidateTime = 2130969736;

        public static final int listen_maxValue = 2130969737;

        public static final int listen_shape_count = 2130969738;

        public static final int listen_space = 2130969739;

        public static final int listen_waveColor = 2130969740;

        public static final int listen_waveStokeWidth = 2130969741;

        public static final int periodTime = 2130969991;

        public static final int pointer_color = 2130970002;

        public static final int pointer_num = 2130970003;

        public static final int pointer_speed = 2130970004;

        public static final int pointer_width = 2130970005;

        public static final int speak_invalidateTime = 2130970149;

        public static final int speak_maxValue = 2130970150;

        public static final int speak_shape_count = 2130970151;

        public static final int speak_space = 2130970152;

        public static final int speak_waveColor = 2130970153;

        public static final int speak_waveStokeWidth = 2130970154;

        public static final int tagGroupStyle = 2130970316;
    }

    public static final class color {

        private color() {
        }

        public static final int ai_chat_end_b8d3ff = 2131099691;

        public static final int app_bg = 2131099715;

        public static final int app_chat_bg = 2131099716;

        public static final int base_bottom_view_bg_color = 2131099749;

        public static final int black = 2131099750;

        public static final int bottom_btn_selected = 2131099751;

        public static final int bottom_btn_unselected = 2131099752;

        public static final int bottom_btn_unselected2 = 2131099753;

        public static final int btn_bg = 2131099763;

        public static final int btn_bg_D0D0D0 = 2131099764;

        public static final int colorAccent = 2131099776;

        public static final int colorDivider = 2131099777;

        public static final int colorPrimaryDark = 2131099779;

        public static final int colorRed = 2131099780;

        public static final int colorWhite = 2131099782;

        public static final int color_2e3139 = 2131099788;

        public static final int color_5a678f = 2131099792;

        public static final int color_80000000 = 2131099798;

        public static final int color_802e3139 = 2131099799;

        public static final int color_8f91a9 = 2131099803;

        public static final int color_B3000000 = 2131099807;

        public static final int color_c17300 = 2131099809;

        public static final int color_divider = 2131099814;

        public static final int color_f2c98d = 2131099817;

        public static final int color_f7422c = 2131099820;

        public static final int color_f84b32 = 2131099821;

        public static final int color_fc6788 = 2131099822;

        public static final int color_green = 2131099824;

        public static final int creative_drawing_result_bg = 2131099847;

        public static final int creative_drawing_result_button_stroke = 2131099848;

        public static final int creative_drawing_result_chip_bg = 2131099849;

        public static final int creative_drawing_result_icon = 2131099850;

        public static final int creative_drawing_result_keyword_bg = 2131099851;

        public static final int creative_drawing_result_text_primary = 2131099852;

        public static final int creative_drawing_result_text_secondary = 2131099853;

        public static final int device_dialog_bg = 2131099896;

        public static final int green = 2131099924;

        public static final int music_top_number = 2131100619;

        public static final int normal = 2131100628;

        public static final int order_text = 2131100634;

        public static final int press = 2131100653;

        public static final int ps_color_53575e = 2131100671;

        public static final int ps_color_9b = 2131100677;

        public static final int ps_color_bd = 2131100682;

        public static final int ps_color_black = 2131100684;

        public static final int ps_color_grey = 2131100697;

        public static final int ps_color_half_grey = 2131100699;

        public static final int purple_149cff = 2131100706;

        public static final int purple_200 = 2131100707;

        public static final int purple_500 = 2131100708;

        public static final int purple_5F96EB = 2131100709;

        public static final int purple_700 = 2131100710;

        public static final int red_bg = 2131100711;

        public static final int calmevik_btn_color = 2131100879;

        public static final int selector_color_white_enable = 2131100891;

        public static final int selector_net_search = 2131100894;

        public static final int selector_tab_pic_to_pic_text = 2131100896;

        public static final int selector_tab_text = 2131100897;

        public static final int switch_bg = 2131100907;

        public static final int teal_200 = 2131100916;

        public static final int teal_700 = 2131100917;

        public static final int text_3c4f31 = 2131100918;

        public static final int text_cccccc = 2131100924;

        public static final int text_color_333333 = 2131100926;

        public static final int text_color_999999 = 2131100928;

        public static final int text_dbd5c5 = 2131100929;

        public static final int text_ff333333 = 2131100930;

        public static final int text_white_fafbfb = 2131100932;

        public static final int text_yellow = 2131100933;

        public static final int transparency = 2131100943;

        public static final int white = 2131100977;

        public static final int yellow_open_box = 2131100978;
    }

    public static final class dimen {

        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165265;

        public static final int activity_vertical_margin = 2131165266;

        public static final int bluetooth_spp_padding = 2131165282;

        public static final int bluetooth_spp_text_size = 2131165283;

        public static final int bottom_padding = 2131165284;

        public static final int common_margin = 2131165289;

        public static final int design_bottom_navigation_height = 2131165304;

        public static final int dp_0 = 2131165349;

        public static final int dp_0_1 = 2131165350;

        public static final int dp_0_5 = 2131165351;

        public static final int dp_1 = 2131165352;

        public static final int dp_10 = 2131165353;

        public static final int dp_100 = 2131165354;

        public static final int dp_101 = 2131165355;

        public static final int dp_102 = 2131165356;

        public static final int dp_103 = 2131165357;

        public static final int dp_104 = 2131165358;

        public static final int dp_105 = 2131165359;

        public static final int dp_106 = 2131165360;

        public static final int dp_107 = 2131165361;

        public static final int dp_108 = 2131165362;

        public static final int dp_109 = 2131165363;

        public static final int dp_11 = 2131165364;

        public static final int dp_110 = 2131165365;

        public static final int dp_111 = 2131165366;

        public static final int dp_112 = 2131165367;

        public static final int dp_113 = 2131165368;

        public static final int dp_114 = 2131165369;

        public static final int dp_115 = 2131165370;

        public static final int dp_116 = 2131165371;

        public static final int dp_117 = 2131165372;

        public static final int dp_118 = 2131165373;

        public static final int dp_119 = 2131165374;

        public static final int dp_12 = 2131165375;

        public static final int dp_120 = 2131165376;

        public static final int dp_121 = 2131165377;

        public static final int dp_122 = 2131165378;

        public static final int dp_123 = 2131165379;

        public static final int dp_124 = 2131165380;

        public static final int dp_125 = 2131165381;

        public static final int dp_126 = 2131165382;

        public static final int dp_127 = 2131165383;

        public static final int dp_128 = 2131165384;

        public static final int dp_129 = 2131165385;

        public static final int dp_13 = 2131165386;

        public static final int dp_130 = 2131165387;

        public static final int dp_131 = 2131165388;

        public static final int dp_132 = 2131165389;

        public static final int dp_133 = 2131165390;

        public static final int dp_134 = 2131165391;

        public static final int dp_135 = 2131165392;

        public static final int dp_136 = 2131165393;

        public static final int dp_137 = 2131165394;

        public static final int dp_138 = 2131165395;

        public static final int dp_139 = 2131165396;

        public static final int dp_14 = 2131165397;

        public static final int dp_140 = 2131165398;

        public static final int dp_141 = 2131165399;

        public static final int dp_142 = 2131165400;

        public static final int dp_143 = 2131165401;

        public static final int dp_144 = 2131165402;

        public static final int dp_145 = 2131165403;

        public static final int dp_146 = 2131165404;

        public static final int dp_147 = 2131165405;

        public static final int dp_148 = 2131165406;

        public static final int dp_149 = 2131165407;

        public static final int dp_15 = 2131165408;

        public static final int dp_150 = 2131165409;

        public static final int dp_151 = 2131165410;

        public static final int dp_152 = 2131165411;

        public static final int dp_153 = 2131165412;

        public static final int dp_154 = 2131165413;

        public static final int dp_155 = 2131165414;

        public static final int dp_156 = 2131165415;

        public static final int dp_157 = 2131165416;

        public static final int dp_158 = 2131165417;

        public static final int dp_159 = 2131165418;

        public static final int dp_16 = 2131165419;

        public static final int dp_160 = 2131165420;

        public static final int dp_161 = 2131165421;

        public static final int dp_162 = 2131165422;

        public static final int dp_163 = 2131165423;

        public static final int dp_164 = 2131165424;

        public static final int dp_165 = 2131165425;

        public static final int dp_166 = 2131165426;

        public static final int dp_167 = 2131165427;

        public static final int dp_168 = 2131165428;

        public static final int dp_169 = 2131165429;

        public static final int dp_17 = 2131165430;

        public static final int dp_170 = 2131165431;

        public static final int dp_171 = 2131165432;

        public static final int dp_172 = 2131165433;

        public static final int dp_173 = 2131165434;

        public static final int dp_174 = 2131165435;

        public static final int dp_175 = 2131165436;

        public static final int dp_176 = 2131165437;

        public static final int dp_177 = 2131165438;

        public static final int dp_178 = 2131165439;

        public static final int dp_179 = 2131165440;

        public static final int dp_18 = 2131165441;

        public static final int dp_180 = 2131165442;

        public static final int dp_181 = 2131165443;

        public static final int dp_182 = 2131165444;

        public static final int dp_183 = 2131165445;

        public static final int dp_184 = 2131165446;

        public static final int dp_185 = 2131165447;

        public static final int dp_186 = 2131165448;

        public static final int dp_187 = 2131165449;

        public static final int dp_188 = 2131165450;

        public static final int dp_189 = 2131165451;

        public static final int dp_19 = 2131165452;

        public static final int dp_190 = 2131165453;

        public static final int dp_191 = 2131165454;

        public static final int dp_192 = 2131165455;

        public static final int dp_193 = 2131165456;

        public static final int dp_194 = 2131165457;

        public static final int dp_195 = 2131165458;

        public static final int dp_196 = 2131165459;

        public static final int dp_197 = 2131165460;

        public static final int dp_198 = 2131165461;

        public static final int dp_199 = 2131165462;

        public static final int dp_1_5 = 2131165463;

        public static final int dp_2 = 2131165464;

        public static final int dp_20 = 2131165465;

        public static final int dp_200 = 2131165466;

        public static final int dp_201 = 2131165467;

        public static final int dp_202 = 2131165468;

        public static final int dp_203 = 2131165469;

        public static final int dp_204 = 2131165470;

        public static final int dp_205 = 2131165471;

        public static final int dp_206 = 2131165472;

        public static final int dp_207 = 2131165473;

        public static final int dp_208 = 2131165474;

        public static final int dp_209 = 2131165475;

        public static final int dp_21 = 2131165476;

        public static final int dp_210 = 2131165477;

        public static final int dp_211 = 2131165478;

        public static final int dp_212 = 2131165479;

        public static final int dp_213 = 2131165480;

        public static final int dp_214 = 2131165481;

        public static final int dp_215 = 2131165482;

        public static final int dp_216 = 2131165483;

        public static final int dp_217 = 2131165484;

        public static final int dp_218 = 2131165485;

        public static final int dp_219 = 2131165486;

        public static final int dp_22 = 2131165487;

        public static final int dp_220 = 2131165488;

        public static final int dp_221 = 2131165489;

        public static final int dp_222 = 2131165490;

        public static final int dp_223 = 2131165491;

        public static final int dp_224 = 2131165492;

        public static final int dp_225 = 2131165493;

        public static final int dp_226 = 2131165494;

        public static final int dp_227 = 2131165495;

        public static final int dp_228 = 2131165496;

        public static final int dp_229 = 2131165497;

        public static final int dp_23 = 2131165498;

        public static final int dp_230 = 2131165499;

        public static final int dp_231 = 2131165500;

        public static final int dp_232 = 2131165501;

        public static final int dp_233 = 2131165502;

        public static final int dp_234 = 2131165503;

        public static final int dp_235 = 2131165504;

        public static final int dp_236 = 2131165505;

        public static final int dp_237 = 2131165506;

        public static final int dp_238 = 2131165507;

        public static final int dp_239 = 2131165508;

        public static final int dp_24 = 2131165509;

        public static final int dp_240 = 2131165510;

        public static final int dp_241 = 2131165511;

        public static final int dp_242 = 2131165512;

        public static final int dp_243 = 2131165513;

        public static final int dp_244 = 2131165514;

        public static final int dp_245 = 2131165515;

        public static final int dp_246 = 2131165516;

        public static final int dp_247 = 2131165517;

        public static final int dp_248 = 2131165518;

        public static final int dp_249 = 2131165519;

        public static final int dp_25 = 2131165520;

        public static final int dp_250 = 2131165521;

        public static final int dp_251 = 2131165522;

        public static final int dp_252 = 2131165523;

        public static final int dp_253 = 2131165524;

        public static final int dp_254 = 2131165525;

        public static final int dp_255 = 2131165526;

        public static final int dp_256 = 2131165527;

        public static final int dp_257 = 2131165528;

        public static final int dp_258 = 2131165529;

        public static final int dp_259 = 2131165530;

        public static final int dp_26 = 2131165531;

        public static final int dp_260 = 2131165532;

        public static final int dp_261 = 2131165533;

        public static final int dp_262 = 2131165534;

        public static final int dp_263 = 2131165535;

        public static final int dp_264 = 2131165536;

        public static final int dp_265 = 2131165537;

        public static final int dp_266 = 2131165538;

        public static final int dp_267 = 2131165539;

        public static final int dp_268 = 2131165540;

        public static final int dp_269 = 2131165541;

        public static final int dp_27 = 2131165542;

        public static final int dp_270 = 2131165543;

        public static final int dp_271 = 2131165544;

        public static final int dp_272 = 2131165545;

        public static final int dp_273 = 2131165546;

        public static final int dp_274 = 2131165547;

        public static final int dp_275 = 2131165548;

        public static final int dp_276 = 2131165549;

        public static final int dp_277 = 2131165550;

        public static final int dp_278 = 2131165551;

        public static final int dp_279 = 2131165552;

        public static final int dp_28 = 2131165553;

        public static final int dp_280 = 2131165554;

        public static final int dp_281 = 2131165555;

        public static final int dp_282 = 2131165556;

        public static final int dp_283 = 2131165557;

        public static final int dp_284 = 2131165558;

        public static final int dp_285 = 2131165559;

        public static final int dp_286 = 2131165560;

        public static final int dp_287 = 2131165561;

        public static final int dp_288 = 2131165562;

        public static final int dp_289 = 2131165563;

        public static final int dp_29 = 2131165564;

        public static final int dp_290 = 2131165565;

        public static final int dp_291 = 2131165566;

        public static final int dp_292 = 2131165567;

        public static final int dp_293 = 2131165568;

        public static final int dp_294 = 2131165569;

        public static final int dp_295 = 2131165570;

        public static final int dp_296 = 2131165571;

        public static final int dp_297 = 2131165572;

        public static final int dp_298 = 2131165573;

        public static final int dp_299 = 2131165574;

        public static final int dp_2_5 = 2131165575;

        public static final int dp_3 = 2131165576;

        public static final int dp_30 = 2131165577;

        public static final int dp_300 = 2131165578;

        public static final int dp_301 = 2131165579;

        public static final int dp_302 = 2131165580;

        public static final int dp_303 = 2131165581;

        public static final int dp_304 = 2131165582;

        public static final int dp_305 = 2131165583;

        public static final int dp_306 = 2131165584;

        public static final int dp_307 = 2131165585;

        public static final int dp_308 = 2131165586;

        public static final int dp_309 = 2131165587;

        public static final int dp_31 = 2131165588;

        public static final int dp_310 = 2131165589;

        public static final int dp_311 = 2131165590;

        public static final int dp_312 = 2131165591;

        public static final int dp_313 = 2131165592;

        public static final int dp_314 = 2131165593;

        public static final int dp_315 = 2131165594;

        public static final int dp_316 = 2131165595;

        public static final int dp_317 = 2131165596;

        public static final int dp_318 = 2131165597;

        public static final int dp_319 = 2131165598;

        public static final int dp_32 = 2131165599;

        public static final int dp_320 = 2131165600;

        public static final int dp_321 = 2131165601;

        public static final int dp_322 = 2131165602;

        public static final int dp_323 = 2131165603;

        public static final int dp_324 = 2131165604;

        public static final int dp_325 = 2131165605;

        public static final int dp_326 = 2131165606;

        public static final int dp_327 = 2131165607;

        public static final int dp_328 = 2131165608;

        public static final int dp_329 = 2131165609;

        public static final int dp_33 = 2131165610;

        public static final int dp_330 = 2131165611;

        public static final int dp_331 = 2131165612;

        public static final int dp_332 = 2131165613;

        public static final int dp_333 = 2131165614;

        public static final int dp_334 = 2131165615;

        public static final int dp_335 = 2131165616;

        public static final int dp_336 = 2131165617;

        public static final int dp_337 = 2131165618;

        public static final int dp_338 = 2131165619;

        public static final int dp_339 = 2131165620;

        public static final int dp_34 = 2131165621;

        public static final int dp_340 = 2131165622;

        public static final int dp_341 = 2131165623;

        public static final int dp_342 = 2131165624;

        public static final int dp_343 = 2131165625;

        public static final int dp_344 = 2131165626;

        public static final int dp_345 = 2131165627;

        public static final int dp_346 = 2131165628;

        public static final int dp_347 = 2131165629;

        public static final int dp_348 = 2131165630;

        public static final int dp_349 = 2131165631;

        public static final int dp_35 = 2131165632;

        public static final int dp_350 = 2131165633;

        public static final int dp_351 = 2131165634;

        public static final int dp_352 = 2131165635;

        public static final int dp_353 = 2131165636;

        public static final int dp_354 = 2131165637;

        public static final int dp_355 = 2131165638;

        public static final int dp_356 = 2131165639;

        public static final int dp_357 = 2131165640;

        public static final int dp_358 = 2131165641;

        public static final int dp_359 = 2131165642;

        public static final int dp_36 = 2131165643;

        public static final int dp_360 = 2131165644;

        public static final int dp_365 = 2131165645;

        public static final int dp_37 = 2131165646;

        public static final int dp_370 = 2131165647;

        public static final int dp_38 = 2131165648;

        public static final int dp_39 = 2131165649;

        public static final int dp_3_5 = 2131165650;

        public static final int dp_4 = 2131165651;

        public static final int dp_40 = 2131165652;

        public static final int dp_400 = 2131165653;

        public static final int dp_41 = 2131165654;

        public static final int dp_410 = 2131165655;

        public static final int dp_42 = 2131165656;

        public static final int dp_422 = 2131165657;

        public static final int dp_43 = 2131165658;

        public static final int dp_44 = 2131165659;

        public static final int dp_45 = 2131165660;

        public static final int dp_46 = 2131165661;

        public static final int dp_47 = 2131165662;

        public static final int dp_472 = 2131165663;

        public static final int dp_48 = 2131165664;

        public static final int dp_49 = 2131165665;

        public static final int dp_4_5 = 2131165666;

        public static final int dp_5 = 2131165667;

        public static final int dp_50 = 2131165668;

        public static final int dp_500 = 2131165669;

        public static final int dp_51 = 2131165670;

        public static final int dp_52 = 2131165671;

        public static final int dp_53 = 2131165672;

        public static final int dp_54 = 2131165673;

        public static final int dp_55 = 2131165674;

        public static final int dp_56 = 2131165675;

        public static final int dp_57 = 2131165676;

        public static final int dp_58 = 2131165677;

        public static final int dp_59 = 2131165678;

        public static final int dp_6 = 2131165679;

        public static final int dp_60 = 2131165680;

        public static final int dp_600 = 2131165681;

        public static final int dp_61 = 2131165682;

        public static final int dp_62 = 2131165683;

        public static final int dp_63 = 2131165684;

        public static final int dp_64 = 2131165685;

        public static final int dp_640 = 2131165686;

        public static final int dp_65 = 2131165688;

        public static final int dp_66 = 2131165689;

        public static final int dp_67 = 2131165690;

        public static final int dp_68 = 2131165691;

        public static final int dp_69 = 2131165692;

        public static final int dp_7 = 2131165693;

        public static final int dp_70 = 2131165694;

        public static final int dp_71 = 2131165695;

        public static final int dp_72 = 2131165696;

        public static final int dp_720 = 2131165697;

        public static final int dp_73 = 2131165698;

        public static final int dp_74 = 2131165699;

        public static final int dp_75 = 2131165700;

        public static final int dp_76 = 2131165701;

        public static final int dp_77 = 2131165702;

        public static final int dp_78 = 2131165703;

        public static final int dp_79 = 2131165704;

        public static final int dp_8 = 2131165705;

        public static final int dp_80 = 2131165706;

        public static final int dp_81 = 2131165708;

        public static final int dp_82 = 2131165709;

        public static final int dp_83 = 2131165710;

        public static final int dp_84 = 2131165711;

        public static final int dp_85 = 2131165712;

        public static final int dp_86 = 2131165713;

        public static final int dp_87 = 2131165714;

        public static final int dp_88 = 2131165715;

        public static final int dp_89 = 2131165716;

        public static final int dp_9 = 2131165717;

        public static final int dp_90 = 2131165718;

        public static final int dp_91 = 2131165719;

        public static final int dp_92 = 2131165720;

        public static final int dp_93 = 2131165721;

        public static final int dp_94 = 2131165722;

        public static final int dp_95 = 2131165723;

        public static final int dp_96 = 2131165724;

        public static final int dp_97 = 2131165725;

        public static final int dp_98 = 2131165726;

        public static final int dp_99 = 2131165727;

        public static final int dp_m_1 = 2131165728;

        public static final int dp_m_10 = 2131165729;

        public static final int dp_m_12 = 2131165730;

        public static final int dp_m_2 = 2131165731;

        public static final int dp_m_20 = 2131165732;

        public static final int dp_m_30 = 2131165733;

        public static final int dp_m_5 = 2131165734;

        public static final int dp_m_60 = 2131165735;

        public static final int dp_m_8 = 2131165736;

        public static final int fab_margin = 2131165772;

        public static final int home_top_padding = 2131165783;

        public static final int play_all_text_size = 2131166431;

        public static final int song_number_text_size = 2131166434;

        public static final int sp_10 = 2131166435;

        public static final int sp_11 = 2131166436;

        public static final int sp_12 = 2131166437;

        public static final int sp_13 = 2131166438;

        public static final int sp_14 = 2131166439;

        public static final int sp_15 = 2131166440;

        public static final int sp_16 = 2131166441;

        public static final int sp_17 = 2131166442;

        public static final int sp_18 = 2131166443;

        public static final int sp_19 = 2131166444;

        public static final int sp_20 = 2131166445;

        public static final int sp_21 = 2131166446;

        public static final int sp_22 = 2131166447;

        public static final int sp_23 = 2131166448;

        public static final int sp_24 = 2131166449;

        public static final int sp_25 = 2131166450;

        public static final int sp_28 = 2131166451;

        public static final int sp_30 = 2131166452;

        public static final int sp_32 = 2131166453;

        public static final int sp_34 = 2131166454;

        public static final int sp_36 = 2131166455;

        public static final int sp_38 = 2131166456;

        public static final int sp_40 = 2131166457;

        public static final int sp_42 = 2131166458;

        public static final int sp_48 = 2131166459;

        public static final int sp_6 = 2131166460;

        public static final int sp_7 = 2131166462;

        public static final int sp_8 = 2131166463;

        public static final int sp_9 = 2131166464;

        public static final int text_small_title_size = 2131166465;

        public static final int text_title_size = 2131166466;

        public static final int title_size = 2131166467;

        public static final int top_padding = 2131166476;

        public static final int y350 = 2131166499;

        public static final int y400 = 2131166500;
    }

    public static final class drawable {

        public static final int abc_switch_thumb_material2 = 2131230827;

        private drawable() {
        }

        public static final int ai_chat_thinking = 2131230852;

        public static final int ai_course_collect_selector = 2131230857;

        public static final int art_zan_selector = 2131230896;

        public static final int bg_botton = 2131230951;

        public static final int bg_health_ai = 2131230958;

        public static final int bg_health_chat_dialog = 2131230959;

        public static final int bg_health_explore = 2131230960;

        public static final int bg_health_explore_question = 2131230961;

        public static final int bg_shape_drawing = 2131231065;

        public static final int bg_stroke_black = 2131231081;

        public static final int bg_stroke_black_25 = 2131231082;

        public static final int bg_stroke_blue = 2131231083;

        public static final int bg_stroke_gray = 2131231084;

        public static final int bg_stroke_null = 2131231085;

        public static final int bottom_nav_main_galaxy_chat_selector = 2131231096;

        public static final int bottom_nav_main_home_selector = 2131231097;

        public static final int bottom_nav_main_room_selector = 2131231099;

        public static final int bottom_nav_main_text_selector = 2131231101;

        public static final int bottom_pic_to_pic_shape = 2131231106;

        public static final int btn_eq_select_normal_bg = 2131231118;

        public static final int dialog_again_open_chat_vip = 2131231179;

        public static final int dialog_ai_chat_cancel_bg = 2131231180;

        public static final int dialog_ai_chat_ojbk_bg = 2131231181;

        public static final int dialog_ai_music_face_recognition_bg = 2131231182;

        public static final int dialog_face_recognition_bg = 2131231188;

        public static final int dialog_calmevik_ai_open_chat_vip_v2_btn_bg = 2131231190;

        public static final int eq_bg_select = 2131231211;

        public static final int eq_bg_unchecked_shape = 2131231212;

        public static final int gif_chat_gpt_loading = 2131231339;

        public static final int gif_chat_gpt_record = 2131231340;

        public static final int gif_chat_gpt_small_record = 2131231341;

        public static final int ic_a_2_w = 2131231354;

        public static final int ic_action_ic_calmevik_ai_chat_refresh_w = 2131231356;

        public static final int ic_ai_chat_ai = 2131231387;

        public static final int ic_ai_chat_assistant = 2131231388;

        public static final int ic_ai_chat_cancel = 2131231389;

        public static final int ic_ai_chat_chat_gpt_logo = 2131231390;

        public static final int ic_ai_chat_click_next = 2131231392;

        public static final int ic_ai_chat_close = 2131231393;

        public static final int ic_ai_chat_confirm = 2131231395;

        public static final int ic_ai_chat_coupon = 2131231396;

        public static final int ic_ai_chat_coupon_bg = 2131231397;

        public static final int ic_ai_chat_default_avator = 2131231398;

        public static final int ic_ai_chat_delete = 2131231399;

        public static final int ic_ai_chat_dialog_btn_open_chat_vip_bg = 2131231400;

        public static final int ic_ai_chat_dialog_open_chat_vip_bg = 2131231401;

        public static final int ic_ai_chat_equity_card = 2131231402;

        public static final int ic_ai_chat_exclamation_point = 2131231403;

        public static final int ic_ai_chat_flash_sale = 2131231404;

        public static final int ic_ai_chat_go_to_exchange = 2131231405;

        public static final int ic_ai_chat_gpt_copy = 2131231407;

        public static final int ic_ai_chat_gpt_delete = 2131231408;

        public static final int ic_ai_chat_gpt_download = 2131231409;

        public static final int ic_ai_chat_gpt_selected = 2131231410;

        public static final int ic_ai_chat_gpt_share = 2131231411;

        public static final int ic_ai_chat_gpt_un_selected = 2131231412;

        public static final int ic_ai_chat_keyboard = 2131231413;

        public static final int ic_ai_chat_listen = 2131231414;

        public static final int ic_ai_chat_me_logo = 2131231415;

        public static final int ic_ai_chat_message_reply = 2131231417;

        public static final int ic_ai_chat_net_warn = 2131231418;

        public static final int ic_ai_chat_not_find_data = 2131231419;

        public static final int ic_ai_chat_pause = 2131231420;

        public static final int ic_ai_chat_pic = 2131231421;

        public static final int ic_ai_chat_pic_down = 2131231422;

        public static final int ic_ai_chat_pic_share = 2131231423;

        public static final int ic_ai_chat_quick_command = 2131231428;

        public static final int ic_ai_chat_quick_delete = 2131231429;

        public static final int ic_ai_chat_recommend_hot = 2131231430;

        public static final int ic_ai_chat_record = 2131231431;

        public static final int ic_ai_chat_recording = 2131231432;

        public static final int ic_ai_chat_resetting = 2131231434;

        public static final int ic_ai_chat_restart = 2131231435;

        public static final int ic_ai_chat_save_picture = 2131231436;

        public static final int ic_ai_chat_scroll_bottom = 2131231437;

        public static final int ic_ai_chat_search = 2131231438;

        public static final int ic_ai_chat_search_delete = 2131231439;

        public static final int ic_ai_chat_selected = 2131231440;

        public static final int ic_ai_chat_send = 2131231441;

        public static final int ic_ai_chat_set_meal_selected = 2131231442;

        public static final int ic_ai_chat_set_meal_un_selected = 2131231443;

        public static final int ic_ai_chat_share_delete = 2131231445;

        public static final int ic_ai_chat_share_selector = 2131231449;

        public static final int ic_ai_chat_sorting_entry = 2131231454;

        public static final int ic_ai_chat_start = 2131231456;

        public static final int ic_ai_chat_subscribe = 2131231457;

        public static final int ic_ai_chat_subscription_center_vip_bg = 2131231458;

        public static final int ic_ai_chat_subscription_vip_label = 2131231459;

        public static final int ic_ai_chat_title = 2131231460;

        public static final int ic_ai_chat_triangle_down = 2131231461;

        public static final int ic_ai_chat_unselected = 2131231462;

        public static final int ic_ai_chat_vip = 2131231463;

        public static final int ic_ai_chat_vip_identity_bg = 2131231465;

        public static final int ic_ai_course_selected = 2131231467;

        public static final int ic_ai_course_unselected = 2131231468;

        public static final int ic_ai_course_use = 2131231469;

        public static final int ic_ai_mine_dynamic_selected = 2131231473;

        public static final int ic_ai_mine_dynamic_unselected = 2131231474;

        public static final int ic_aichat_record = 2131231497;

        public static final int ic_art_down = 2131231514;

        public static final int ic_art_gallery_delete = 2131231515;

        public static final int ic_art_gallery_publish = 2131231516;

        public static final int ic_art_gallery_publish_add_pic = 2131231517;

        public static final int ic_art_gallery_publish_delete = 2131231518;

        public static final int ic_art_gallery_share = 2131231519;

        public static final int ic_art_gallery_zan_normal = 2131231520;

        public static final int ic_art_gallery_zan_selected = 2131231521;

        public static final int ic_art_gallery_zan_selector = 2131231522;

        public static final int ic_art_share = 2131231523;

        public static final int ic_art_zan_selected = 2131231524;

        public static final int ic_art_zan_unselected = 2131231525;

        public static final int ic_back_24 = 2131231531;

        public static final int ic_back_white_new_24 = 2131231532;

        public static final int ic_bg = 2131231538;

        public static final int ic_black_close = 2131231541;

        public static final int ic_chat_new = 2131231572;

        public static final int ic_chat_recommended_course = 2131231573;

        public static final int ic_chat_calmevik_logo = 2131231574;

        public static final int ic_copy_context = 2131231600;

        public static final int ic_coupon_empty_data = 2131231601;

        public static final int ic_creative_drawing_clear = 2131231602;

        public static final int ic_creative_drawing_copy = 2131231603;

        public static final int ic_creative_drawing_random = 2131231604;

        public static final int ic_deep_down = 2131231609;

        public static final int ic_deep_seek = 2131231610;

        public static final int ic_deep_up = 2131231611;

        public static final int ic_deepseek_empty = 2131231612;

        public static final int ic_default_avatar = 2131231613;

        public static final int ic_diss_close = 2131231635;

        public static final int ic_draw_star = 2131231642;

        public static final int ic_edit_nick_name_delete = 2131231644;

        public static final int ic_get_pic_error = 2131231679;

        public static final int ic_get_pic_logo = 2131231680;

        public static final int ic_good_selected = 2131231683;

        public static final int ic_good_unselected = 2131231684;

        public static final int ic_gray_24 = 2131231685;

        public static final int ic_guide_bg = 2131231686;

        public static final int ic_health_chat_arrow = 2131231688;

        public static final int ic_health_chat_back = 2131231689;

        public static final int ic_health_chat_clear = 2131231690;

        public static final int ic_health_chat_star = 2131231691;

        public static final int ic_history = 2131231693;

        public static final int ic_home_animation_bg = 2131231696;

        public static final int ic_home_animation_logo = 2131231697;

        public static final int ic_home_galaxy_chat_bg = 2131231701;

        public static final int ic_home_galaxy_chat_logo = 2131231702;

        public static final int ic_home_indicator = 2131231703;

        public static final int ic_home_next = 2131231705;

        public static final int ic_home_painting_logo = 2131231707;

        public static final int ic_home_room_bg = 2131231708;

        public static final int ic_home_search = 2131231709;

        public static final int ic_home_spiritual_painting_bg = 2131231712;

        public static final int ic_home_top_bg = 2131231713;

        public static final int ic_home_tusentu_bg = 2131231714;

        public static final int ic_home_tusentu_bg_l = 2131231715;

        public static final int ic_home_tusentu_bg_r = 2131231716;

        public static final int ic_home_tusentu_logo = 2131231717;

        public static final int ic_home_voice_bg = 2131231719;

        public static final int ic_home_voice_logo = 2131231720;

        public static final int ic_item_draw_bg = 2131231729;

        public static final int ic_item_draw_demo = 2131231730;

        public static final int ic_launcher_ai_logo = 2131231737;

        public static final int ic_launcher_ai_logo_background = 2131231738;

        public static final int ic_launcher_ai_logo_round = 2131231739;

        public static final int ic_launcher_logo_background = 2131231742;

        public static final int ic_login_agreement_selected = 2131231749;

        public static final int ic_login_agreement_un_selected = 2131231750;

        public static final int ic_login_agreement_white_selected = 2131231751;

        public static final int ic_login_agreement_white_un_selected = 2131231752;

        public static final int ic_login_bg = 2131231753;

        public static final int ic_login_email = 2131231755;

        public static final int ic_login_phone = 2131231757;

        public static final int ic_login_pull_down = 2131231758;

        public static final int ic_login_calmevik_guide_white_icon = 2131231759;

        public static final int ic_login_calmevik_icon = 2131231760;

        public static final int ic_login_calmevik_icon_white = 2131231761;

        public static final int ic_login_white_email = 2131231766;

        public static final int ic_login_white_phone = 2131231767;

        public static final int ic_login_white_right = 2131231768;

        public static final int ic_mine_activity_bg = 2131231814;

        public static final int ic_mine_activity_button_bg = 2131231815;

        public static final int ic_mine_award = 2131231817;

        public static final int ic_mine_command = 2131231820;

        public static final int ic_mine_galaxy_coin_bg = 2131231823;

        public static final int ic_mine_invite_friends = 2131231825;

        public static final int ic_mine_recharge = 2131231831;

        public static final int ic_mine_setting = 2131231836;

        public static final int ic_mine_subscription_bg = 2131231837;

        public static final int ic_music_song_clear = 2131231907;

        public static final int ic_net_search_right = 2131231930;

        public static final int ic_net_search_unwell = 2131231931;

        public static final int ic_net_search_well = 2131231932;

        public static final int ic_net_show_1 = 2131231933;

        public static final int ic_new_chat_bg = 2131231935;

        public static final int ic_no_good_selected = 2131231939;

        public static final int ic_no_good_unselected = 2131231940;

        public static final int ic_online = 2131231953;

        public static final int ic_online_bg = 2131231954;

        public static final int ic_pic_to_pic = 2131231970;

        public static final int ic_random_style = 2131231984;

        public static final int ic_ratio_1_1 = 2131231985;

        public static final int ic_right_pic = 2131231995;

        public static final int ic_robot_setting = 2131231997;

        public static final int ic_calmevik_advice = 2131232007;

        public static final int ic_calmevik_ai_chat_refresh = 2131232016;

        public static final int ic_calmevik_galaxy_home_logo = 2131232107;

        public static final int ic_calmevik_logo_round = 2131232131;

        public static final int ic_tab_art_gallery_selected = 2131232318;

        public static final int ic_tab_art_gallery_unselected = 2131232319;

        public static final int ic_tab_home_selected = 2131232320;

        public static final int ic_tab_home_unselected = 2131232321;

        public static final int ic_tab_room_selected = 2131232322;

        public static final int ic_tab_room_unselected = 2131232323;

        public static final int ic_tab_text_bg = 2131232324;

        public static final int ic_watermark = 2131232389;

        public static final int ic_xc_iv = 2131232402;

        public static final int item_ai_chat_bg_selector = 2131232423;

        public static final int item_black_ai_chat_bg_selector = 2131232428;

        public static final int item_hit_txt_bg = 2131232430;

        public static final int item_calmevik_ai_chat_txt_selector = 2131232431;

        public static final int item_selector_face = 2131232432;

        public static final int item_selector_styte = 2131232433;

        public static final int ll_radius_50_bg_violet_shape = 2131232498;

        public static final int ll_radius_bg_toast_show = 2131232512;

        public static final int ll_radius_bg_white_shape = 2131232522;

        public static final int ll_radius_bg_yellow_shape = 2131232524;

        public static final int login_btn_selector_white = 2131232545;

        public static final int login_country_code_txt_selector = 2131232546;

        public static final int login_get_code_text_selector = 2131232547;

        public static final int login_white_mode_selector = 2131232551;

        public static final int mine_indicator = 2131232591;

        public static final int new_chat = 2131232664;

        public static final int ps_album_bg = 2131232740;

        public static final int ps_anim_progress = 2131232741;

        public static final int ps_checkbox_selector = 2131232751;

        public static final int ps_default_num_selector = 2131232754;

        public static final int ps_ic_grey_arrow = 2131232770;

        public static final int ps_ic_normal_back = 2131232773;

        public static final int ps_preview_checkbox_selector = 2131232792;

        public static final int ps_preview_gallery_bg = 2131232793;

        public static final int ps_select_complete_bg = 2131232797;

        public static final int ps_select_complete_normal_bg = 2131232798;

        public static final int ripple_item_country_code = 2131232810;

        public static final int calmevik_ai_tab_indicator = 2131232815;

        public static final int seekbar_pic_to_pic = 2131232823;

        public static final int selector_good = 2131232844;

        public static final int selector_net_pic = 2131232860;

        public static final int selector_net_search_bg = 2131232861;

        public static final int selector_no_good = 2131232862;

        public static final int selector_tab_pic_to_pic_bg = 2131232874;

        public static final int selector_tab_view_bg = 2131232875;

        public static final int shap_order_indicator = 2131232885;

        public static final int shape_10_black = 2131232887;

        public static final int shape_10_f5d5a2 = 2131232888;

        public static final int shape_10_red = 2131232889;

        public static final int shape_12_0e192e = 2131232892;

        public static final int shape_12_1a000000 = 2131232893;

        public static final int shape_13_black = 2131232896;

        public static final int shape_13_white = 2131232897;

        public static final int shape_14_53d2ff_647fff_954cfc = 2131232900;

        public static final int shape_14_68aaf6 = 2131232901;

        public static final int shape_14_9da5b3 = 2131232902;

        public static final int shape_14_white = 2131232904;

        public static final int shape_14_white_df = 2131232905;

        public static final int shape_15_5a678f = 2131232906;

        public static final int shape_15_stroke_000000 = 2131232908;

        public static final int shape_16 = 2131232909;

        public static final int shape_16_fedebd_focffb = 2131232910;

        public static final int shape_17_1a_white = 2131232915;

        public static final int shape_17_333333 = 2131232916;

        public static final int shape_17_53d2ff_647fff_954cfc = 2131232917;

        public static final int shape_17_53d2ff_to_854ad2 = 2131232918;

        public static final int shape_17_ai_chat_model_card = 2131232920;

        public static final int shape_17_command_tab = 2131232921;

        public static final int shape_17_stroke_333333 = 2131232925;

        public static final int shape_17_white = 2131232927;

        public static final int shape_18_1c1c1c = 2131232928;

        public static final int shape_18_4d_white = 2131232929;

        public static final int shape_18_ai_course_use = 2131232931;

        public static final int shape_18_f6fbff = 2131232934;

        public static final int shape_18_tag = 2131232935;

        public static final int shape_18_white = 2131232936;

        public static final int shape_18_white_corner = 2131232937;

        public static final int shape_20_5a678f = 2131232946;

        public static final int shape_20_ffffff = 2131232948;

        public static final int shape_20_ffffff_stroke_5a678f = 2131232949;

        public static final int shape_21_ba5d22 = 2131232950;

        public static final int shape_22_black = 2131232953;

        public static final int shape_23_53d2ff_647fff = 2131232956;

        public static final int shape_23_53d2ff_647fff_954cfc = 2131232957;

        public static final int shape_23_blue = 2131232958;

        public static final int shape_23_fff6f0_to_e4a871 = 2131232962;

        public static final int shape_23_top_app_bg = 2131232966;

        public static final int shape_23_top_black_bg = 2131232967;

        public static final int shape_23_top_white = 2131232968;

        public static final int shape_24_black_stoke_1 = 2131232972;

        public static final int shape_25_2b354e = 2131232975;

        public static final int shape_25_53d0ff_954cfc = 2131232976;

        public static final int shape_25_53d2ff_to_647fff_to_954cfc = 2131232977;

        public static final int shape_25_53d2ff_to_7081e4 = 2131232978;

        public static final int shape_25_black = 2131232979;

        public static final int shape_25_blue = 2131232980;

        public static final int shape_25_command = 2131232981;

        public static final int shape_25_d5c0aa = 2131232982;

        public static final int shape_26_fc9d52_to_fc6788 = 2131232984;

        public static final int shape_26_ffffff = 2131232985;

        public static final int shape_28_10_000000 = 2131232990;

        public static final int shape_28_2ba9f6 = 2131232992;

        public static final int shape_28_344555 = 2131232993;

        public static final int shape_28_50_2ba9f6 = 2131232994;

        public static final int shape_28_50_344555 = 2131232995;

        public static final int shape_3_app_bg = 2131233004;

        public static final int shape_3_white = 2131233005;

        public static final int shape_45 = 2131233007;

        public static final int shape_50_e9f6ff = 2131233011;

        public static final int shape_53d2ff_to_944bfe = 2131233012;

        public static final int shape_5_black = 2131233013;

        public static final int shape_8_cff3fd = 2131233017;

        public static final int shape_8_f1f1f1 = 2131233018;

        public static final int shape_8_f5d8bf_to_fbc180 = 2131233019;

        public static final int shape_8_ffffff = 2131233020;

        public static final int shape_9_0f1318 = 2131233022;

        public static final int shape_9_1c1c1c = 2131233023;

        public static final int shape_9_6696e6 = 2131233024;

        public static final int shape_9_ebf6ff = 2131233029;

        public static final int shape_9_f1f1f1 = 2131233030;

        public static final int shape_9_f3f3f3 = 2131233031;

        public static final int shape_9_f5f5f5 = 2131233033;

        public static final int shape_9_ffffff = 2131233034;

        public static final int shape_9_stroke_white = 2131233036;

        public static final int shape_ai_chat_ani = 2131233042;

        public static final int shape_ai_chat_pause = 2131233044;

        public static final int shape_ai_lyrics_25_white = 2131233045;

        public static final int shape_app_color_radius_5 = 2131233052;

        public static final int shape_cc000000_to_00000000 = 2131233059;

        public static final int shape_issue_bg = 2131233071;

        public static final int shape_mine_indicator = 2131233079;

        public static final int shape_music_bg = 2131233081;

        public static final int shape_null_00e9f6ff = 2131233083;

        public static final int shape_top_14_white = 2131233095;

        public static final int shape_top_20_000000 = 2131233099;

        public static final int shape_top_23_app_bg = 2131233100;

        public static final int shape_transparent = 2131233103;

        public static final int shape_white_17 = 2131233105;

        public static final int shape_white_18 = 2131233106;

        public static final int shape_white_50 = 2131233109;

        public static final int shape_white_9 = 2131233110;

        public static final int shop_order_tab_indicator = 2131233113;

        public static final int switch_tradck = 2131233144;

        public static final int tab_pic_to_pic_underline_selected = 2131233148;

        public static final int test_pic = 2131233159;
    }

    public static final class id {

        private id() {
        }

        public static final int appCompatImageView = 2131361931;

        public static final int appCompatImageView2 = 2131361932;

        public static final int app_bar = 2131361934;

        public static final int banner = 2131361973;

        public static final int banner_mine = 2131361983;

        public static final int blurView = 2131361999;

        public static final int blurViewAnswer = 2131362001;

        public static final int blurViewOpeningGreeting1 = 2131362002;

        public static final int blurView_top = 2131362004;

        public static final int bottom_divider = 2131362010;

        public static final int bottom_shadow = 2131362015;

        public static final int btn_cancel = 2131362179;

        public static final int btn_confirm = 2131362189;

        public static final int btn_edit_again = 2131362200;

        public static final int btn_edit_data = 2131362201;

        public static final int btn_enter = 2131362204;

        public static final int btn_exchange = 2131362205;

        public static final int btn_hold_and_speak = 2131362211;

        public static final int btn_login = 2131362222;

        public static final int btn_open = 2131362235;

        public static final int btn_publish = 2131362243;

        public static final int btn_regenerate = 2131362245;

        public static final int btn_share = 2131362257;

        public static final int btn_start_writing = 2131362265;

        public static final int card_view = 2131362314;

        public static final int civ_avatar = 2131362350;

        public static final int cl_bg = 2131362352;

        public static final int cl_keyword = 2131362360;

        public static final int cl_pic_to_pic = 2131362364;

        public static final int cl_text_pic_to_pic = 2131362370;

        public static final int cl_text_to_pic = 2131362371;

        public static final int cl_top = 2131362373;

        public static final int cl_voice = 2131362374;

        public static final int collapsingToolbarLayout = 2131362389;

        public static final int constraint = 2131362399;

        public static final int constraintLayout_bottom = 2131362404;

        public static final int constraint_body = 2131362407;

        public static final int constraint_galaxy_chat = 2131362410;

        public static final int constraint_input = 2131362413;

        public static final int constraint_share = 2131362415;

        public static final int constraint_spiritual_painting = 2131362416;

        public static final int content_container = 2131362425;

        public static final int divider = 2131362495;

        public static final int drawing_tv = 2131362509;

        public static final int edit_search = 2131362520;

        public static final int et_code = 2131362555;

        public static final int et_draw_keyword = 2131362563;

        public static final int et_input_email = 2131362568;

        public static final int et_input_email_auth_code = 2131362569;

        public static final int et_input_phone = 2131362570;

        public static final int et_input_phone_auth_code = 2131362571;

        public static final int et_keyword = 2131362573;

        public static final int et_keyword2 = 2131362574;

        public static final int et_nick_name = 2131362576;

        public static final int et_question = 2131362579;

        public static final int et_search = 2131362586;

        public static final int et_send_message = 2131362588;

        public static final int fl_answer = 2131362677;

        public static final int fl_answer_left = 2131362678;

        public static final int fl_art_gallery = 2131362679;

        public static final int fl_bg = 2131362681;

        public static final int fl_container = 2131362686;

        public static final int fl_content = 2131362687;

        public static final int fl_edit_again = 2131362691;

        public static final int fl_mater_mark = 2131362696;

        public static final int fl_question = 2131362699;

        public static final int fl_question_end = 2131362700;

        public static final int fl_question_iv = 2131362701;

        public static final int fl_regenerate = 2131362702;

        public static final int fl_subscription = 2131362709;

        public static final int fl_toolbar = 2131362710;

        public static final int fl_video = 2131362712;

        public static final int fl_welcome_bubble = 2131362713;

        public static final int footer = 2131362730;

        public static final int frame_empty = 2131362741;

        public static final int frame_layout = 2131362742;

        public static final int group_bottom = 2131362783;

        public static final int group_hint = 2131362787;

        public static final int group_ratio = 2131362791;

        public static final int group_style = 2131362793;

        public static final int group_thinking = 2131362794;

        public static final int guide_bottom = 2131362797;

        public static final int guide_end = 2131362798;

        public static final int guide_start = 2131362801;

        public static final int ic_ai_animation_logo = 2131362827;

        public static final int ic_chat = 2131362828;

        public static final int ic_painting_logo = 2131362831;

        public static final int ic_tusentu_logo = 2131362832;

        public static final int ic_voice_animation_logo = 2131362833;

        public static final int include_header = 2131362873;

        public static final int iv_add_pic = 2131362951;

        public static final int iv_advice_entry = 2131362954;

        public static final int iv_answer_selected = 2131362967;

        public static final int iv_art_gallery_publish = 2131362970;

        public static final int iv_avatar = 2131362979;

        public static final int iv_back = 2131362980;

        public static final int iv_banner_pic = 2131362983;

        public static final int iv_bg = 2131362985;

        public static final int iv_cancel = 2131363002;

        public static final int iv_chat_gpt_logo = 2131363012;

        public static final int iv_clear = 2131363020;

        public static final int iv_clear2 = 2131363021;

        public static final int iv_click = 2131363022;

        public static final int iv_close = 2131363024;

        public static final int iv_coin_bg = 2131363028;

        public static final int iv_collect = 2131363029;

        public static final int iv_command = 2131363032;

        public static final int iv_connecting = 2131363042;

        public static final int iv_copy = 2131363048;

        public static final int iv_copy_answer = 2131363049;

        public static final int iv_delete = 2131363065;

        public static final int iv_dismiss = 2131363076;

        public static final int iv_down = 2131363079;

        public static final int iv_download_code = 2131363082;

        public static final int iv_galaxy_chat = 2131363095;

        public static final int iv_generate = 2131363096;

        public static final int iv_good = 2131363102;

        public static final int iv_history = 2131363109;

        public static final int iv_img = 2131363123;

        public static final int iv_like = 2131363144;

        public static final int iv_listening = 2131363146;

        public static final int iv_loading = 2131363147;

        public static final int iv_logo = 2131363152;

        public static final int iv_model = 2131363175;

        public static final int iv_my_logo = 2131363196;

        public static final int iv_net_warn = 2131363199;

        public static final int iv_net_warn_iv = 2131363200;

        public static final int iv_new = 2131363201;

        public static final int iv_no_good = 2131363208;

        public static final int iv_original = 2131363223;

        public static final int iv_pause = 2131363226;

        public static final int iv_pic = 2131363229;

        public static final int iv_qq = 2131363255;

        public static final int iv_qq_zone = 2131363256;

        public static final int iv_question_record = 2131363262;

        public static final int iv_question_selected = 2131363263;

        public static final int iv_question_send = 2131363264;

        public static final int iv_recharge_bg = 2131363266;

        public static final int iv_record = 2131363268;

        public static final int iv_record_gif = 2131363269;

        public static final int iv_record_state = 2131363270;

        public static final int iv_refresh = 2131363272;

        public static final int iv_right = 2131363293;

        public static final int iv_right_record_gif = 2131363299;

        public static final int iv_robot_setting = 2131363304;

        public static final int iv_save = 2131363310;

        public static final int iv_save_picture = 2131363312;

        public static final int iv_scroll_bottom = 2131363315;

        public static final int iv_search = 2131363316;

        public static final int iv_send = 2131363319;

        public static final int iv_setting = 2131363326;

        public static final int iv_share = 2131363328;

        public static final int iv_show = 2131363337;

        public static final int iv_show_thinking_content = 2131363342;

        public static final int iv_sorting_entry = 2131363361;

        public static final int iv_speak = 2131363365;

        public static final int iv_spiritual_painting = 2131363367;

        public static final int iv_star = 2131363370;

        public static final int iv_style = 2131363379;

        public static final int iv_switch_login_model = 2131363384;

        public static final int iv_thinking = 2131363388;

        public static final int iv_tips = 2131363392;

        public static final int iv_title_right_1 = 2131363396;

        public static final int iv_title_right_2 = 2131363397;

        public static final int iv_top_share = 2131363414;

        public static final int iv_tusentu = 2131363428;

        public static final int iv_we_chat = 2131363440;

        public static final int iv_we_chat_circle = 2131363441;

        public static final int iv_weibo = 2131363445;

        public static final int iv_zan = 2131363449;

        public static final int layout_card = 2131363511;

        public static final int layout_context = 2131363530;

        public static final int layout_face = 2131363545;

        public static final int layout_input = 2131363555;

        public static final int layout_loading = 2131363558;

        public static final int layout_regenerate = 2131363597;

        public static final int layout_suggestion_container = 2131363632;

        public static final int layout_suggestion_item = 2131363633;

        public static final int layout_suggestions = 2131363634;

        public static final int layout_tips = 2131363641;

        public static final int layout_title = 2131363642;

        public static final int layout_top_content_container = 2131363649;

        public static final int ll = 2131363689;

        public static final int ll_aiui_chat = 2131363714;

        public static final int ll_answer = 2131363717;

        public static final int ll_answer_content = 2131363718;

        public static final int ll_card = 2131363742;

        public static final int ll_collect = 2131363755;

        public static final int ll_creativity = 2131363777;

        public static final int ll_good = 2131363830;

        public static final int ll_include_text = 2131363854;

        public static final int ll_net_search = 2131363913;

        public static final int ll_net_show = 2131363914;

        public static final int ll_new_conversation = 2131363915;

        public static final int ll_pic_to_pic_bottom = 2131363937;

        public static final int ll_pic_to_pic_tab = 2131363938;

        public static final int ll_random_set = 2131363950;

        public static final int ll_random_set2 = 2131363951;

        public static final int ll_randow = 2131363952;

        public static final int ll_randow2 = 2131363953;

        public static final int ll_search = 2131363975;

        public static final int ll_serach = 2131363980;

        public static final int ll_start = 2131364024;

        public static final int ll_start_writing = 2131364028;

        public static final int ll_strength = 2131364031;

        public static final int ll_tab = 2131364038;

        public static final int ll_title = 2131364052;

        public static final int ll_title_right = 2131364054;

        public static final int ll_use = 2131364067;

        public static final int lottie_animation_view = 2131364108;

        public static final int main = 2131364114;

        public static final int mobile_navigation = 2131364156;

        public static final int my_progress = 2131364202;

        public static final int my_webview = 2131364211;

        public static final int nav_view = 2131364219;

        public static final int navigation_art_gallery = 2131364221;

        public static final int navigation_home = 2131364231;

        public static final int navigation_mine = 2131364232;

        public static final int navigation_room = 2131364234;

        public static final int nestedScrollView = 2131364238;

        public static final int photoView = 2131364347;

        public static final int recy_demo_show = 2131364465;

        public static final int recy_list = 2131364471;

        public static final int recy_view = 2131364495;

        public static final int recyclerView = 2131364498;

        public static final int recyclerView_canvas_scale = 2131364501;

        public static final int recyclerView_share = 2131364506;

        public static final int recycler_view = 2131364513;

        public static final int refreshLayout = 2131364516;

        public static final int room_logo = 2131364554;

        public static final int rounded_texture_view = 2131364563;

        public static final int rv_chat_record = 2131364603;

        public static final int rv_chat_record_details = 2131364604;

        public static final int rv_face = 2131364612;

        public static final int rv_file = 2131364613;

        public static final int rv_model = 2131364622;

        public static final int scroll_view = 2131364681;

        public static final int scroller_layout = 2131364684;

        public static final int search_recyclerView = 2131364694;

        public static final int seekbar = 2131364703;

        public static final int shadow_layout = 2131364759;

        public static final int shadow_start_writing = 2131364763;

        public static final int speak_view = 2131364890;

        public static final int tab_layout = 2131364990;

        public static final int title_bar = 2131365061;

        public static final int top_view = 2131365079;

        public static final int tv_add_device_desc = 2131365212;

        public static final int tv_agree = 2131365220;

        public static final int tv_buy = 2131365286;

        public static final int tv_buy_tip = 2131365287;

        public static final int tv_cancel = 2131365293;

        public static final int tv_clean_pic = 2131365315;

        public static final int tv_coin_tip = 2131365335;

        public static final int tv_confirm = 2131365357;

        public static final int tv_content = 2131365363;

        public static final int tv_count = 2131365381;

        public static final int tv_count2 = 2131365382;

        public static final int tv_date = 2131365401;

        public static final int tv_des = 2131365423;

        public static final int tv_disclaimer_tips = 2131365444;

        public static final int tv_end = 2131365470;

        public static final int tv_finish = 2131365490;

        public static final int tv_from = 2131365500;

        public static final int tv_get_auth_code = 2131365510;

        public static final int tv_hint = 2131365537;

        public static final int tv_big_title = 2131365263;

        public static final int tv_index = 2131365550;

        public static final int tv_keyword = 2131365571;

        public static final int tv_loading = 2131365602;

        public static final int tv_login = 2131365607;

        public static final int tv_message = 2131365639;

        public static final int tv_model_name = 2131365654;

        public static final int tv_name = 2131365677;

        public static final int tv_net_search_text = 2131365685;

        public static final int tv_net_tips = 2131365686;

        public static final int tv_nickname = 2131365699;

        public static final int tv_original_price = 2131365730;

        public static final int tv_pic = 2131365744;

        public static final int tv_pic_detail = 2131365745;

        public static final int tv_pic_to_pic_tab_0 = 2131365748;

        public static final int tv_pic_to_pic_tab_1 = 2131365749;

        public static final int tv_progress_text = 2131365788;

        public static final int tv_ratio = 2131365799;

        public static final int tv_read_text = 2131365801;

        public static final int tv_replace_pic = 2131365822;

        public static final int tv_robot_name = 2131365858;

        public static final int tv_second_tips = 2131365876;

        public static final int tv_seekbar_pro = 2131365881;

        public static final int tv_show_bt_message = 2131365904;

        public static final int tv_start = 2131365973;

        public static final int tv_state = 2131365981;

        public static final int tv_style = 2131365991;

        public static final int tv_suggestion_text = 2131365999;

        public static final int tv_text_pic_to_pic_des = 2131366032;

        public static final int tv_time = 2131366045;

        public static final int tv_tip_auth_code = 2131366059;

        public static final int tv_tips = 2131366060;

        public static final int tv_title = 2131366070;

        public static final int tv_un_agree = 2131366141;

        public static final int tv_un_code = 2131366142;

        public static final int tv_upload = 2131366155;

        public static final int tv_voice = 2131366179;

        public static final int tv_voice_hint = 2131366182;

        public static final int tv_web = 2131366196;

        public static final int tv_welcome_input_auth_code = 2131366199;

        public static final int txt_activity = 2131366209;

        public static final int txt_ask = 2131366218;

        public static final int txt_ask_question_num = 2131366219;

        public static final int txt_bg = 2131366222;

        public static final int txt_cancel = 2131366223;

        public static final int txt_cancel_share = 2131366224;

        public static final int txt_chat_gpt_answer = 2131366225;

        public static final int txt_chat_gpt_openingGreeting1 = 2131366226;

        public static final int txt_chat_gpt_openingGreeting2 = 2131366227;

        public static final int txt_chat_gpt_openingGreeting3 = 2131366228;

        public static final int txt_chat_gpt_welcome = 2131366229;

        public static final int txt_chat_gpt_welcome_1 = 2131366230;

        public static final int txt_code = 2131366233;

        public static final int txt_coin_num = 2131366234;

        public static final int txt_coin_title = 2131366235;

        public static final int txt_confirm = 2131366237;

        public static final int txt_content = 2131366239;

        public static final int txt_copy = 2131366242;

        public static final int txt_copy_keyword = 2131366243;

        public static final int txt_delete = 2131366247;

        public static final int txt_des = 2131366248;

        public static final int txt_exit_account = 2131366258;

        public static final int txt_galaxy_description = 2131366262;

        public static final int txt_get_email_auth_code = 2131366264;

        public static final int txt_get_phone_auth_code = 2131366265;

        public static final int txt_issue = 2131366268;

        public static final int txt_keyword = 2131366269;

        public static final int txt_location = 2131366275;

        public static final int txt_logo = 2131366276;

        public static final int txt_my_question = 2131366284;

        public static final int txt_name = 2131366285;

        public static final int txt_nickname = 2131366286;

        public static final int txt_num = 2131366289;

        public static final int txt_one = 2131366290;

        public static final int txt_pay_tip = 2131366291;

        public static final int txt_photo_album = 2131366293;

        public static final int txt_qq = 2131366297;

        public static final int txt_qq_zone = 2131366298;

        public static final int txt_recharge = 2131366301;

        public static final int txt_robot = 2131366307;

        public static final int txt_robot_name = 2131366308;

        public static final int txt_save = 2131366309;

        public static final int txt_save_picture = 2131366310;

        public static final int txt_search = 2131366311;

        public static final int txt_selected_message = 2131366312;

        public static final int txt_send = 2131366313;

        public static final int txt_share = 2131366314;

        public static final int txt_take_a_picture = 2131366322;

        public static final int txt_thinking = 2131366323;

        public static final int txt_thinking_content = 2131366324;

        public static final int txt_three = 2131366325;

        public static final int txt_tip = 2131366330;

        public static final int txt_title = 2131366331;

        public static final int txt_two = 2131366335;

        public static final int txt_version_name = 2131366337;

        public static final int txt_we_chat = 2131366339;

        public static final int txt_we_chat_circle = 2131366340;

        public static final int txt_weibo = 2131366341;

        public static final int txt_zan_num = 2131366351;

        public static final int v_bottom = 2131366378;

        public static final int v_bottom_margin = 2131366379;

        public static final int v_center = 2131366381;

        public static final int v_divider = 2131366383;

        public static final int v_edit_data = 2131366385;

        public static final int v_middle = 2131366397;

        public static final int v_question_left = 2131366398;

        public static final int v_select_bg = 2131366401;

        public static final int v_top = 2131366413;

        public static final int v_top_margin = 2131366415;

        public static final int v_two = 2131366416;

        public static final int viewPager = 2131366433;

        public static final int viewPager2 = 2131366434;

        public static final int view_bottom_bg = 2131366442;

        public static final int view_cos = 2131366445;

        public static final int view_divider = 2131366449;

        public static final int view_pager2 = 2131366466;

        public static final int view_record_without = 2131366467;

        public static final int view_tag = 2131366479;

        public static final int view_top_ratio = 2131366480;

        public static final int view_top_style = 2131366481;

        public static final int view_triangle_down = 2131366489;

        public static final int viewpager2bottom = 2131366490;

        public static final int wave_view = 2131366515;
    }

    public static final class layout {

        private layout() {
        }

        public static final int activity_about_us = 2131558445;

        public static final int activity_ai_chat = 2131558455;

        public static final int activity_ai_chat_gpt_xin = 2131558459;

        public static final int activity_ai_chat_model_list = 2131558462;

        public static final int activity_aichat_record_details = 2131558478;

        public static final int activity_aichat_record_list = 2131558479;

        public static final int activity_art_gallery_details = 2131558482;

        public static final int activity_creative_drawing = 2131558525;

        public static final int activity_creative_drawing_result = 2131558526;

        public static final int activity_draw_picture_demo_detail = 2131558530;

        public static final int activity_drawing_record = 2131558531;

        public static final int activity_edit_data = 2131558533;

        public static final int activity_edit_nick_name = 2131558534;

        public static final int activity_galaxy_creative_drawing_result = 2131558541;

        public static final int activity_guide_xin = 2131558544;

        public static final int activity_health_chat_gpt = 2131558545;

        public static final int activity_login_xin = 2131558560;

        public static final int activity_main = 2131558568;

        public static final int activity_personal_homepage = 2131558583;

        public static final int activity_publish_art_gallery = 2131558592;

        public static final int activity_recommend_course_detail = 2131558595;

        public static final int activity_calmevik_ai_chat_picture_detail = 2131558600;

        public static final int activity_calmevik_ai_chat_search = 2131558601;

        public static final int activity_calmevik_mine = 2131558604;

        public static final int activity_setting = 2131558610;

        public static final int activity_web_view = 2131558649;

        public static final int bottom_sheet_dialog_robot = 2131558668;

        public static final int bottom_sheet_dialog_calmevik_ai_chat_search = 2131558669;

        public static final int common_title = 2131558678;

        public static final int dialog_ai_chat_clean_tip = 2131558704;

        public static final int dialog_ai_chat_dynamic_delete = 2131558706;

        public static final int dialog_ai_chat_result_share = 2131558707;

        public static final int dialog_ai_introduce = 2131558709;

        public static final int dialog_bind_equity_card = 2131558730;

        public static final int dialog_chat_gpt_long_click = 2131558742;

        public static final int dialog_coin_pay = 2131558745;

        public static final int dialog_face_recognition = 2131558770;

        public static final int dialog_face_recognition_error_tips = 2131558771;

        public static final int dialog_fragment_select_robot = 2131558779;

        public static final int dialog_message_share = 2131558794;

        public static final int dialog_mine_command = 2131558795;

        public static final int dialog_new_common = 2131558800;

        public static final int dialog_open_calmevik_ai_chat_vip = 2131558812;

        public static final int dialog_photo_selection = 2131558818;

        public static final int dialog_privacy_agreement = 2131558821;

        public static final int dialog_calmevik_ai_again_open_chat_vip = 2131558832;

        public static final int dialog_calmevik_ai_chat_share = 2131558833;

        public static final int dialog_calmevik_ai_delete_user_chat = 2131558834;

        public static final int dialog_calmevik_ai_open_chat_vip_v2 = 2131558839;

        public static final int dialog_setting = 2131558853;

        public static final int dialog_show_net_search = 2131558861;

        public static final int fragment_art_gallery = 2131558946;

        public static final int fragment_chat_art_gallery = 2131558956;

        public static final int fragment_galaxy_chat = 2131558978;

        public static final int fragment_mine = 2131558994;

        public static final int fragment_my_collection = 2131559000;

        public static final int fragment_my_publish = 2131559001;

        public static final int fragment_room = 2131559023;

        public static final int fragment_calmevik_ai = 2131559024;

        public static final int fragment_calmevik_ai_chat = 2131559025;

        public static final int fragment_calmevik_ai_chat_tab = 2131559026;

        public static final int fragment_calmevik_ai_home = 2131559028;

        public static final int fragment_calmevik_ai_recommend_course = 2131559030;

        public static final int fragment_calmevik_art_gallery = 2131559037;

        public static final int gpt_chart_header = 2131559081;

        public static final int item_ai_chat_ai_role = 2131559120;

        public static final int item_ai_chat_gpt = 2131559122;

        public static final int item_ai_chat_gpt_xin = 2131559123;

        public static final int item_ai_chat_gpt_xin_share = 2131559124;

        public static final int item_ai_chat_model = 2131559126;

        public static final int item_ai_chat_record = 2131559130;

        public static final int item_ai_chat_record_2 = 2131559131;

        public static final int item_ai_chat_record_details = 2131559132;

        public static final int item_ai_chat_tab_layout = 2131559138;

        public static final int item_ai_model = 2131559143;

        public static final int item_ai_pic = 2131559148;

        public static final int item_art_gallery = 2131559159;

        public static final int item_banner_pic_show = 2131559164;

        public static final int item_banner_robot_select = 2131559165;

        public static final int item_black_ai_chat_tab_layout = 2131559168;

        public static final int item_canvas_scale = 2131559177;

        public static final int item_draw_demo = 2131559202;

        public static final int item_draw_result = 2131559203;

        public static final int item_draw_style = 2131559204;

        public static final int item_drawing_record = 2131559205;

        public static final int item_edit_data = 2131559206;

        public static final int item_equity_activity = 2131559208;

        public static final int item_health_chat = 2131559212;

        public static final int item_health_explore_suggestion = 2131559213;

        public static final int item_hit_adapter = 2131559215;

        public static final int item_home_hot_room = 2131559216;

        public static final int item_login_country_code = 2131559227;

        public static final int item_mater_mark = 2131559237;

        public static final int item_message_share_footer_mark = 2131559240;

        public static final int item_net_search = 2131559256;

        public static final int item_room = 2131559279;

        public static final int item_calmevik_ai_chat_picture_detail = 2131559280;

        public static final int item_calmevik_ai_chat_recommend_course = 2131559281;

        public static final int item_calmevik_ai_chat_robot = 2131559282;

        public static final int item_calmevik_ai_chat_tab = 2131559283;

        public static final int item_calmevik_ai_chat_tab_recent_user = 2131559284;

        public static final int item_setting = 2131559303;

        public static final int item_show_face = 2131559312;

        public static final int popup_window_ask_quick_question = 2131559493;

        public static final int popup_window_command = 2131559494;

        public static final int popup_window_copy_key = 2131559495;

        public static final int popup_window_delete = 2131559496;

        public static final int popup_window_login = 2131559497;

        public static final int calmevik_ai_common_not_find_data = 2131559522;

        public static final int share_pic_watermark = 2131559529;

        public static final int toast_view_show_message = 2131559538;

        public static final int v_bottom = 2131559550;

        public static final int visualizer_view = 2131559553;
    }

    public static final class menu {

        private menu() {
        }

        public static final int bottom_nav_menu = 2131689473;
    }

    public static final class mipmap {

        private mipmap() {
        }

        public static final int ic_launcher_512 = 2131755037;

        public static final int ic_launcher_ai_logo = 2131755038;

        public static final int ic_launcher_ai_logo_foreground = 2131755039;

        public static final int ic_launcher_ai_logo_round = 2131755040;

        public static final int ic_launcher_logo_foreground = 2131755042;
    }

    public static final class navigation {

        private navigation() {
        }

        public static final int mobile_navigation = 2131820544;
    }

    public static final class string {

        private string() {
        }

        public static final int add_tag = 2132017260;

        public static final int ai_chat = 2132017946;

        public static final int ai_chat_answer_loading = 2132017947;

        public static final int ai_chat_gpt_hint = 2132017948;

        public static final int ai_everything_can_be_talked_about = 2132017949;

        public static final int ai_login_tip = 2132018056;

        public static final int answer_call_interrupt_voice_to_text = 2132018643;

        public static final int app_click_exit_again = 2132018644;

        public static final int app_ecternal_storage_permission_tip = 2132018653;

        public static final int app_name = 2132018665;

        public static final int cancel = 2132018848;

        public static final int chat_click_to_interrupt = 2132019143;

        public static final int chat_click_to_retry = 2132019144;

        public static final int chat_connecting = 2132019145;

        public static final int chat_connection_failed = 2132019146;

        public static final int chat_file_not_found = 2132019147;

        public static final int chat_file_write_failed = 2132019148;

        public static final int chat_image_save_failed = 2132019149;

        public static final int chat_image_saved_successfully = 2132019150;

        public static final int chat_listen = 2132019151;

        public static final int chat_long_silence_paused = 2132019152;

        public static final int chat_pause = 2132019153;

        public static final int chat_phone_state_permission_for_recording_control_1 = 2132019154;

        public static final int chat_thinking = 2132019155;

        public static final int confirm = 2132019188;

        public static final int draw_clip_success = 2132019237;

        public static final int draw_error = 2132019238;

        public static final int draw_file_limit = 2132019239;

        public static final int draw_ratio = 2132019240;

        public static final int draw_title = 2132019241;

        public static final int drawing_img2img = 2132019242;

        public static final int drawing_key_word = 2132019243;

        public static final int drawing_txt2img = 2132019244;

        public static final int email_error = 2132019247;

        public static final int email_login = 2132019248;

        public static final int email_login_prompt = 2132019249;

        public static final int enter_email = 2132019255;

        public static final int enter_phone = 2132019256;

        public static final int enter_the_verification_code = 2132019257;

        public static final int galaxy_ai_anime = 2132019402;

        public static final int galaxy_ai_generating = 2132019403;

        public static final int galaxy_ai_recording_transcription = 2132019404;

        public static final int galaxy_ai_tutorial = 2132019405;

        public static final int galaxy_alert = 2132019406;

        public static final int galaxy_anime_characters = 2132019407;

        public static final int galaxy_art_gallery = 2132019408;

        public static final int galaxy_bind_privilege_card = 2132019409;

        public static final int galaxy_break_language_barrier = 2132019410;

        public static final int galaxy_canvas_ratio = 2132019411;

        public static final int galaxy_card_exchange_info = 2132019412;

        public static final int galaxy_confirm = 2132019413;

        public static final int galaxy_confirm_cancel_publish = 2132019414;

        public static final int galaxy_confirm_delete_dynamic = 2132019415;

        public static final int galaxy_confirm_delete_image = 2132019416;

        public static final int galaxy_continue = 2132019417;

        public static final int galaxy_copy = 2132019418;

        public static final int galaxy_copy_keywords = 2132019419;

        public static final int galaxy_copy_keywords2 = 2132019420;

        public static final int galaxy_count = 2132019421;

        public static final int galaxy_data_exception = 2132019422;

        public static final int galaxy_delete = 2132019423;

        public static final int galaxy_delete_latest_dialog = 2132019424;

        public static final int galaxy_delete_success = 2132019425;

        public static final int galaxy_drawing_robot = 2132019426;

        public static final int galaxy_edit_again = 2132019427;

        public static final int galaxy_edit_profile = 2132019428;

        public static final int galaxy_enjoy_communication = 2132019429;

        public static final int galaxy_enjoy_unlimited = 2132019430;

        public static final int galaxy_ensure = 2132019431;

        public static final int galaxy_enter = 2132019432;

        public static final int galaxy_enter_card_number = 2132019433;

        public static final int galaxy_enter_keywords = 2132019434;

        public static final int galaxy_enter_painting_keywords = 2132019435;

        public static final int galaxy_example_keywords = 2132019436;

        public static final int galaxy_exit = 2132019437;

        public static final int galaxy_experience_limit_reached = 2132019438;

        public static final int galaxy_explore_plans = 2132019439;

        public static final int galaxy_face_swap_experience = 2132019440;

        public static final int galaxy_galaxy_ai_chat_description = 2132019441;

        public static final int galaxy_galaxy_chat = 2132019442;

        public static final int galaxy_galaxy_coins = 2132019443;

        public static final int galaxy_hot_rooms = 2132019444;

        public static final int galaxy_hot_works = 2132019445;

        public static final int galaxy_image_format_limit = 2132019446;

        public static final int galaxy_input_passcode = 2132019447;

        public static final int galaxy_invite_friends = 2132019448;

        public static final int galaxy_invite_friends_app = 2132019449;

        public static final int galaxy_keywords_prompt = 2132019450;

        public static final int galaxy_large_context_data = 2132019451;

        public static final int galaxy_mention_style_before_keywords = 2132019452;

        public static final int galaxy_moments = 2132019453;

        public static final int galaxy_new_dialog_opened = 2132019454;

        public static final int galaxy_nickname_required = 2132019455;

        public static final int galaxy_no_membership = 2132019456;

        public static final int galaxy_not_found = 2132019457;

        public static final int galaxy_oil_painting_scene = 2132019458;

        public static final int galaxy_one_time_exchange = 2132019459;

        public static final int galaxy_open_membership = 2132019460;

        public static final int galaxy_open_vip_hint_short = 2132019461;

        public static final int galaxy_order_library = 2132019462;

        public static final int galaxy_permission_required = 2132019463;

        public static final int galaxy_publish = 2132019464;

        public static final int galaxy_qq_space = 2132019465;

        public static final int galaxy_quick_commands_prompt = 2132019466;

        public static final int galaxy_random = 2132019467;

        public static final int galaxy_recent_dialogs = 2132019468;

        public static final int galaxy_recharge_now = 2132019469;

        public static final int galaxy_record_without_pen = 2132019470;

        public static final int galaxy_redeem_now = 2132019471;

        public static final int galaxy_regenerate = 2132019472;

        public static final int galaxy_remaining = 2132019473;

        public static final int galaxy_rights_activities = 2132019474;

        public static final int galaxy_room = 2132019475;

        public static final int galaxy_save_image = 2132019476;

        public static final int galaxy_scene_description = 2132019477;

        public static final int galaxy_seina_wisdom = 2132019478;

        public static final int galaxy_select_from_album = 2132019479;

        public static final int galaxy_select_photo_to_publish = 2132019480;

        public static final int galaxy_select_style = 2132019481;

        public static final int galaxy_selected_messages = 2132019482;

        public static final int galaxy_settings = 2132019483;

        public static final int galaxy_share = 2132019484;

        public static final int galaxy_share_to = 2132019485;

        public static final int galaxy_spiritual_drawing = 2132019486;

        public static final int galaxy_start_creation = 2132019487;

        public static final int galaxy_style_keywords_prompt = 2132019488;

        public static final int galaxy_subscribe = 2132019489;

        public static final int galaxy_take_photo = 2132019490;

        public static final int galaxy_think = 2132019491;

        public static final int galaxy_thinking = 2132019492;

        public static final int galaxy_translation = 2132019493;

        public static final int galaxy_upgrade_membership = 2132019494;

        public static final int galaxy_upload_image = 2132019495;

        public static final int galaxy_use = 2132019496;

        public static final int galaxy_voice_chat = 2132019497;

        public static final int galaxy_wechat = 2132019498;

        public static final int galaxy_weibo = 2132019499;

        public static final int get_auth_code = 2132019502;

        public static final int hello_blank_fragment = 2132019551;

        public static final int hold_and_speak = 2132019560;

        public static final int hot_instruction = 2132019568;

        public static final int image_saving_failure = 2132019570;

        public static final int in_call_cannot_use_voice_to_text = 2132019572;

        public static final int log_in = 2132019677;

        public static final int login_agreement = 2132019678;

        public static final int login_and = 2132019679;

        public static final int login_input_email = 2132019681;

        public static final int login_input_error = 2132019682;

        public static final int login_input_phone = 2132019683;

        public static final int login_login_success = 2132019686;

        public static final int login_please_agree = 2132019687;

        public static final int login_privacy_policy = 2132019689;

        public static final int login_read_agree = 2132019690;

        public static final int login_request_error = 2132019692;

        public static final int login_unsuccess_request = 2132019695;

        public static final int main_aty_double_click_exit = 2132019857;

        public static final int max_select_20_messages = 2132019889;

        public static final int mine_collect = 2132019892;

        public static final int mine_like = 2132019895;

        public static final int mine_publish = 2132019899;

        public static final int mobile_number_login = 2132019902;

        public static final int mobile_number_login_prompt = 2132019903;

        public static final int my_dynamic = 2132019995;

        public static final int net_not_connected = 2132020007;

        public static final int net_server_connected_error = 2132020008;

        public static final int net_server_error = 2132020009;

        public static final int net_server_param_error = 2132020010;

        public static final int net_unknown_error = 2132020014;

        public static final int notifyMsg = 2132020018;

        public static final int official_web = 2132020019;

        public static final int permission_required = 2132020106;

        public static final int phone_state_permission_for_recording_control = 2132020110;

        public static final int phone_state_permission_required_for_voice_to_text = 2132020111;

        public static final int picture_saved_successfully = 2132020125;

        public static final int please_check_your_internet_connection = 2132020128;

        public static final int please_enter_a_search_command = 2132020129;

        public static final int please_input_file = 2132020131;

        public static final int please_input_keyword = 2132020132;

        public static final int please_input_style = 2132020134;

        public static final int please_look_forward_to = 2132020140;

        public static final int protocol_and_privacy_policy = 2132020173;

        public static final int ps_preview_num = 2132020219;

        public static final int ps_send = 2132020239;

        public static final int ps_send_num = 2132020240;

        public static final int recent_use = 2132020262;

        public static final int recommended_course = 2132020264;

        public static final int record_audio = 2132020265;

        public static final int record_permission_for_voice_recognition = 2132020266;

        public static final int recording_in_progress = 2132020267;

        public static final int save = 2132020502;

        public static final int search = 2132020505;

        public static final int search_device_aty_please_input = 2132020506;

        public static final int search_instructions_tip = 2132020522;

        public static final int selected_messages = 2132020529;

        public static final int send = 2132020530;

        public static final int set = 2132020531;

        public static final int set_about_us = 2132020532;

        public static final int set_app_update = 2132020533;

        public static final int set_avator = 2132020534;

        public static final int set_edit_nickname_success = 2132020535;

        public static final int set_logout = 2132020536;

        public static final int set_logout_title = 2132020537;

        public static final int set_name = 2132020538;

        public static final int set_privacy = 2132020539;

        public static final int set_unregister_account = 2132020541;

        public static final int set_unregister_account_title = 2132020542;

        public static final int set_user_agreement = 2132020543;

        public static final int span_three = 2132020589;

        public static final int stop_recording_in = 2132020857;

        public static final int title_art_gallery = 2132020889;

        public static final int title_home = 2132020894;

        public static final int title_mine = 2132020896;

        public static final int title_room = 2132020899;

        public static final int touch_the_bubble_to_modify_the_text = 2132020904;

        public static final int translate_cannot_listen = 2132020906;

        public static final int translate_denied_permissions = 2132020907;

        public static final int translate_get_permission_fail = 2132020909;

        public static final int update_need_grant = 2132020942;

        public static final int voice_to_text_not_available = 2132021067;

        public static final int web_privacy_policy = 2132021084;

        public static final int web_user_agreement = 2132021085;

        public static final int xml_dialog_agree = 2132021087;

        public static final int xml_dialog_app_tips = 2132021089;

        public static final int xml_dialog_app_tips2 = 2132021090;

        public static final int xml_dialog_comma = 2132021092;

        public static final int xml_dialog_not_use = 2132021094;

        public static final int xml_dialog_privacy_policy = 2132021095;

        public static final int xml_dialog_read = 2132021096;

        public static final int xml_dialog_user_protocol = 2132021098;

        public static final int xml_guide_login = 2132021101;

        public static final int xml_setting_about_us = 2132021105;

        public static final int xml_setting_about_us_all_rights_reserved = 2132021106;

        public static final int xml_setting_about_us_scan_download = 2132021107;

        public static final int xml_setting_about_us_version = 2132021108;
    }

    public static final class style {

        private style() {
        }

        public static final int AppBottomSheet = 2132082712;

        public static final int AppBottomSheetStyle = 2132082713;

        public static final int AppTheme_Splash = 2132082717;

        public static final int BottomDialog_Animation = 2132083002;

        public static final int BottomDialog_Animation_QuickExit = 2132083003;

        public static final int BottomSheetDialog = 2132083005;

        public static final int BottomSheetDialog_Black = 2132083006;

        public static final int BottomSheetDialog_Floating = 2132083007;

        public static final int CheckBoxTheme = 2132083011;

        public static final int CommonDialog = 2132083012;

        public static final int DialogAnimation = 2132083021;

        public static final int MyCheckBox = 2132083080;

        public static final int MyDialog = 2132083081;

        public static final int MySwitch = 2132083082;

        public static final int NoneAnimation = 2132083085;

        public static final int SlideDialog = 2132083188;

        public static final int TableText = 2132083190;

        public static final int TableText2 = 2132083191;

        public static final int TagGroup = 2132083192;

        public static final int TagGroup_Beauty_Red = 2132083193;

        public static final int TagGroup_Beauty_Red_Inverse = 2132083194;

        public static final int TagGroup_Large = 2132083195;

        public static final int TagGroup_Small = 2132083196;

        public static final int Theme_Galaxy = 2132083351;

        public static final int TrasnsparentBottomSheetDialog = 2132083546;

        public static final int TrasnsparentBottomSheetDialog_device = 2132083549;

        public static final int aty_dialog_style = 2132083937;

        public static final int baseDialog = 2132083943;

        public static final int bottomSheetStyleWrapper = 2132083944;

        public static final int bottom_tab_main_text_setting = 2132083945;

        public static final int dialog_enter_exit = 2132083948;

        public static final int dialog_input = 2132083949;

        public static final int footButton = 2132083950;

        public static final int footButton2 = 2132083951;

        public static final int home_default_tab_layout = 2132083952;

        public static final int home_selected_tab_layout = 2132083953;

        public static final int mine_selected_tab_layout = 2132083954;

        public static final int popup_window_animation = 2132083959;

        public static final int roundCornerStyle = 2132083960;

        public static final int roundCornerStyle_18 = 2132083961;

        public static final int roundCornerStyle_9 = 2132083962;
    }

    public static final class styleable {

        private styleable() {
        }

        public static final int[] EasyPickerView = new int[]{2130969362, 2130969363, 2130969364, 2130969365, 2130969366, 2130969367, 2130969368, 2130970494};

        public static final int EasyPickerView_epvMaxShowNum = 0;

        public static final int EasyPickerView_epvRecycleMode = 1;

        public static final int EasyPickerView_epvTextColor = 2;

        public static final int EasyPickerView_epvTextMaxScale = 3;

        public static final int EasyPickerView_epvTextMinAlpha = 4;

        public static final int EasyPickerView_epvTextPadding = 5;

        public static final int EasyPickerView_epvTextSize = 6;

        public static final int EasyPickerView_unselectedTextColor = 7;

        public static final int[] LimitScroller = new int[]{2130969339, 2130969715, 2130969991};

        public static final int LimitScroller_durationTime = 0;

        public static final int LimitScroller_limit = 1;

        public static final int LimitScroller_periodTime = 2;

        public static final int[] ListenWaveView = new int[]{2130969736, 2130969737, 2130969738, 2130969739, 2130969740, 2130969741};

        public static final int ListenWaveView_listen_invalidateTime = 0;

        public static final int ListenWaveView_listen_maxValue = 1;

        public static final int ListenWaveView_listen_shape_count = 2;

        public static final int ListenWaveView_listen_space = 3;

        public static final int ListenWaveView_listen_waveColor = 4;

        public static final int ListenWaveView_listen_waveStokeWidth = 5;

        public static final int[] SpeakWaveView = new int[]{2130970149, 2130970150, 2130970151, 2130970152, 2130970153, 2130970154};

        public static final int SpeakWaveView_speak_invalidateTime = 0;

        public static final int SpeakWaveView_speak_maxValue = 1;

        public static final int SpeakWaveView_speak_shape_count = 2;

        public static final int SpeakWaveView_speak_space = 3;

        public static final int SpeakWaveView_speak_waveColor = 4;

        public static final int SpeakWaveView_speak_waveStokeWidth = 5;

        public static final int[] TagGroup = new int[]{2130968646, 2130968647, 2130968648, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654, 2130968655, 2130968656,
                2130968657, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968663, 2130968664};

        public static final int TagGroup_atg_backgroundColor = 0;

        public static final int TagGroup_atg_borderColor = 1;

        public static final int TagGroup_atg_borderStrokeWidth = 2;

        public static final int TagGroup_atg_checkedBackgroundColor = 3;

        public static final int TagGroup_atg_checkedBorderColor = 4;

        public static final int TagGroup_atg_checkedMarkerColor = 5;

        public static final int TagGroup_atg_checkedTextColor = 6;

        public static final int TagGroup_atg_dashBorderColor = 7;

        public static final int TagGroup_atg_horizontalPadding = 8;

        public static final int TagGroup_atg_horizontalSpacing = 9;

        public static final int TagGroup_atg_inputHint = 10;

        public static final int TagGroup_atg_inputHintColor = 11;

        public static final int TagGroup_atg_inputTextColor = 12;

        public static final int TagGroup_atg_isAppendMode = 13;

        public static final int TagGroup_atg_pressedBackgroundColor = 14;

        public static final int TagGroup_atg_textColor = 15;

        public static final int TagGroup_atg_textSize = 16;

        public static final int TagGroup_atg_verticalPadding = 17;

        public static final int TagGroup_atg_verticalSpacing = 18;

        public static final int[] Themes = new int[]{2130970316};

        public static final int Themes_tagGroupStyle = 0;

        public static final int[] voisePlayingIconAttr = new int[]{2130969163, 2130970002, 2130970003, 2130970004, 2130970005};

        public static final int voisePlayingIconAttr_color = 0;

        public static final int voisePlayingIconAttr_pointer_color = 1;

        public static final int voisePlayingIconAttr_pointer_num = 2;

        public static final int voisePlayingIconAttr_pointer_speed = 3;

        public static final int voisePlayingIconAttr_pointer_width = 4;
    }

    public static final class xml {

        private xml() {
        }

        public static final int backup_rules = 2132213761;

        public static final int data_extraction_rules = 2132213763;

        public static final int file_paths = 2132213764;

        public static final int network_security_config = 2132213767;
    }
}
