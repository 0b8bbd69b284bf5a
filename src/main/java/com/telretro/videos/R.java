package com.telretro.videos;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int fade_in = 2130772001;

    public static int fade_out = 2130772002;
  }

  public static final class color {
    private color() {}

    public static int black = 2131099757;

    public static int color_091726 = 2131099782;

    public static int color_121142 = 2131099783;

    public static int color_1A1B1F = 2131099784;

    public static int color_24243C = 2131099785;

    public static int color_26272c = 2131099786;

    public static int color_2F3037 = 2131099787;

    public static int color_313339 = 2131099788;

    public static int color_333365 = 2131099789;

    public static int color_3e3e3f = 2131099790;

    public static int color_4645c4 = 2131099791;

    public static int color_4c5957ff = 2131099792;

    public static int color_524bff = 2131099793;

    public static int color_5957FF = 2131099794;

    public static int color_5957ff = 2131099795;

    public static int color_606060 = 2131099796;

    public static int color_60626a = 2131099797;

    public static int color_633407 = 2131099798;

    public static int color_676767 = 2131099799;

    public static int color_757575 = 2131099800;

    public static int color_777c8f = 2131099801;

    public static int color_903a18 = 2131099802;

    public static int color_999999 = 2131099803;

    public static int color_AE58FF = 2131099804;

    public static int color_FF6D2B = 2131099805;

    public static int color_f8f8f8 = 2131099806;

    public static int color_fc8718 = 2131099807;

    public static int color_ffe82b = 2131099808;

    public static int common_black_transparent_10 = 2131099809;

    public static int common_black_transparent_20 = 2131099810;

    public static int common_black_transparent_30 = 2131099811;

    public static int common_black_transparent_4 = 2131099812;

    public static int common_black_transparent_40 = 2131099813;

    public static int common_black_transparent_50 = 2131099814;

    public static int common_black_transparent_6 = 2131099815;

    public static int common_black_transparent_60 = 2131099816;

    public static int common_black_transparent_65 = 2131099817;

    public static int common_black_transparent_70 = 2131099818;

    public static int common_black_transparent_8 = 2131099819;

    public static int common_black_transparent_80 = 2131099820;

    public static int common_black_transparent_85 = 2131099821;

    public static int common_black_transparent_90 = 2131099822;

    public static int common_white_transparent_10 = 2131099834;

    public static int common_white_transparent_15 = 2131099835;

    public static int common_white_transparent_20 = 2131099836;

    public static int common_white_transparent_30 = 2131099837;

    public static int common_white_transparent_40 = 2131099838;

    public static int common_white_transparent_50 = 2131099839;

    public static int common_white_transparent_60 = 2131099840;

    public static int common_white_transparent_70 = 2131099841;

    public static int common_white_transparent_80 = 2131099842;

    public static int common_white_transparent_90 = 2131099843;

    public static int home_bottom_text_color = 2131099903;

    public static int home_tab_layout_text_color = 2131099904;

    public static int purple_200 = 2131100613;

    public static int purple_500 = 2131100614;

    public static int purple_700 = 2131100615;

    public static int teal_200 = 2131100628;

    public static int teal_700 = 2131100629;

    public static int transparent = 2131100632;

    public static int white = 2131100688;
  }

  public static final class dimen {
    private dimen() {}

    public static int actionbar_menu_max_width = 2131165265;

    public static int activity_horizontal_margin = 2131165266;

    public static int activity_vertical_margin = 2131165267;

    public static int common_blank_info_view_icon_margin_bottom = 2131165351;

    public static int common_blank_info_view_text_padding = 2131165352;

    public static int common_blank_info_view_text_size = 2131165353;

    public static int common_card_default_icon_width = 2131165354;

    public static int common_card_default_padding = 2131165355;

    public static int common_card_photo_default_padding = 2131165356;

    public static int common_dimens_0_5dp = 2131165357;

    public static int common_dimens_0_8dp = 2131165358;

    public static int common_dimens_0dp = 2131165359;

    public static int common_dimens_100dp = 2131165361;

    public static int common_dimens_101dp = 2131165362;

    public static int common_dimens_102dp = 2131165363;

    public static int common_dimens_103dp = 2131165364;

    public static int common_dimens_104dp = 2131165365;

    public static int common_dimens_105dp = 2131165366;

    public static int common_dimens_106dp = 2131165367;

    public static int common_dimens_107dp = 2131165368;

    public static int common_dimens_108dp = 2131165369;

    public static int common_dimens_108px = 2131165370;

    public static int common_dimens_10dp = 2131165371;

    public static int common_dimens_110dp = 2131165372;

    public static int common_dimens_111dp = 2131165373;

    public static int common_dimens_113dp = 2131165374;

    public static int common_dimens_114dp = 2131165375;

    public static int common_dimens_115dp = 2131165376;

    public static int common_dimens_11dp = 2131165377;

    public static int common_dimens_120dp = 2131165378;

    public static int common_dimens_122dp = 2131165379;

    public static int common_dimens_123dp = 2131165380;

    public static int common_dimens_125dp = 2131165381;

    public static int common_dimens_127dp = 2131165382;

    public static int common_dimens_128dp = 2131165383;

    public static int common_dimens_12dp = 2131165384;

    public static int common_dimens_12dp_of_negative = 2131165385;

    public static int common_dimens_130dp = 2131165387;

    public static int common_dimens_131dp = 2131165388;

    public static int common_dimens_132dp = 2131165389;

    public static int common_dimens_133dp = 2131165390;

    public static int common_dimens_134dp = 2131165391;

    public static int common_dimens_135dp = 2131165392;

    public static int common_dimens_136dp = 2131165393;

    public static int common_dimens_138dp = 2131165394;

    public static int common_dimens_13_5dp = 2131165386;

    public static int common_dimens_13dp = 2131165395;

    public static int common_dimens_140dp = 2131165396;

    public static int common_dimens_142dp = 2131165397;

    public static int common_dimens_144dp = 2131165398;

    public static int common_dimens_145dp = 2131165399;

    public static int common_dimens_146dp = 2131165400;

    public static int common_dimens_148dp = 2131165401;

    public static int common_dimens_149dp = 2131165402;

    public static int common_dimens_14dp = 2131165403;

    public static int common_dimens_150dp = 2131165404;

    public static int common_dimens_153dp = 2131165405;

    public static int common_dimens_154dp = 2131165406;

    public static int common_dimens_155dp = 2131165407;

    public static int common_dimens_156dp = 2131165408;

    public static int common_dimens_157dp = 2131165409;

    public static int common_dimens_158dp = 2131165410;

    public static int common_dimens_159dp = 2131165411;

    public static int common_dimens_15dp = 2131165412;

    public static int common_dimens_160dp = 2131165413;

    public static int common_dimens_162dp = 2131165414;

    public static int common_dimens_164dp = 2131165415;

    public static int common_dimens_165dp = 2131165416;

    public static int common_dimens_166dp = 2131165417;

    public static int common_dimens_168dp = 2131165418;

    public static int common_dimens_16dp = 2131165419;

    public static int common_dimens_170dp = 2131165420;

    public static int common_dimens_172dp = 2131165421;

    public static int common_dimens_173dp = 2131165422;

    public static int common_dimens_174dp = 2131165423;

    public static int common_dimens_175dp = 2131165424;

    public static int common_dimens_176dp = 2131165425;

    public static int common_dimens_177dp = 2131165426;

    public static int common_dimens_179dp = 2131165427;

    public static int common_dimens_17dp = 2131165428;

    public static int common_dimens_180dp = 2131165429;

    public static int common_dimens_181dp = 2131165430;

    public static int common_dimens_182dp = 2131165431;

    public static int common_dimens_185dp = 2131165432;

    public static int common_dimens_188dp = 2131165433;

    public static int common_dimens_18dp = 2131165434;

    public static int common_dimens_18px = 2131165435;

    public static int common_dimens_190dp = 2131165436;

    public static int common_dimens_195dp = 2131165437;

    public static int common_dimens_196dp = 2131165438;

    public static int common_dimens_197dp = 2131165439;

    public static int common_dimens_19dp = 2131165440;

    public static int common_dimens_1_5dp = 2131165360;

    public static int common_dimens_1dp = 2131165441;

    public static int common_dimens_1px = 2131165442;

    public static int common_dimens_200dp = 2131165444;

    public static int common_dimens_206dp = 2131165445;

    public static int common_dimens_208dp = 2131165446;

    public static int common_dimens_20dp = 2131165447;

    public static int common_dimens_210dp = 2131165448;

    public static int common_dimens_212dp = 2131165449;

    public static int common_dimens_215dp = 2131165450;

    public static int common_dimens_216dp = 2131165451;

    public static int common_dimens_21dp = 2131165452;

    public static int common_dimens_220dp = 2131165453;

    public static int common_dimens_225dp = 2131165454;

    public static int common_dimens_226dp = 2131165455;

    public static int common_dimens_228dp = 2131165456;

    public static int common_dimens_229dp = 2131165457;

    public static int common_dimens_22dp = 2131165458;

    public static int common_dimens_22dp_of_negative = 2131165459;

    public static int common_dimens_232dp = 2131165460;

    public static int common_dimens_235dp = 2131165461;

    public static int common_dimens_23dp = 2131165462;

    public static int common_dimens_240dp = 2131165463;

    public static int common_dimens_242dp = 2131165464;

    public static int common_dimens_24dp = 2131165465;

    public static int common_dimens_250dp = 2131165466;

    public static int common_dimens_252dp = 2131165467;

    public static int common_dimens_255dp = 2131165468;

    public static int common_dimens_258dp = 2131165469;

    public static int common_dimens_25dp = 2131165470;

    public static int common_dimens_262dp = 2131165471;

    public static int common_dimens_265dp = 2131165472;

    public static int common_dimens_266dp = 2131165473;

    public static int common_dimens_26dp = 2131165474;

    public static int common_dimens_270dp = 2131165475;

    public static int common_dimens_272dp = 2131165476;

    public static int common_dimens_27dp = 2131165477;

    public static int common_dimens_280dp = 2131165478;

    public static int common_dimens_285dp = 2131165479;

    public static int common_dimens_286dp = 2131165480;

    public static int common_dimens_288dp = 2131165481;

    public static int common_dimens_28dp = 2131165482;

    public static int common_dimens_29dp = 2131165483;

    public static int common_dimens_2_5dp = 2131165443;

    public static int common_dimens_2dp = 2131165484;

    public static int common_dimens_2px = 2131165485;

    public static int common_dimens_300dp = 2131165486;

    public static int common_dimens_303dp = 2131165487;

    public static int common_dimens_305dp = 2131165488;

    public static int common_dimens_308dp = 2131165489;

    public static int common_dimens_30dp = 2131165490;

    public static int common_dimens_312dp = 2131165491;

    public static int common_dimens_314dp = 2131165492;

    public static int common_dimens_315dp = 2131165493;

    public static int common_dimens_316dp = 2131165494;

    public static int common_dimens_31dp = 2131165495;

    public static int common_dimens_320dp = 2131165496;

    public static int common_dimens_328dp = 2131165497;

    public static int common_dimens_32dp = 2131165498;

    public static int common_dimens_330dp = 2131165499;

    public static int common_dimens_333dp = 2131165500;

    public static int common_dimens_336dp = 2131165501;

    public static int common_dimens_33dp = 2131165502;

    public static int common_dimens_34dp = 2131165503;

    public static int common_dimens_350dp = 2131165504;

    public static int common_dimens_352dp = 2131165505;

    public static int common_dimens_35dp = 2131165506;

    public static int common_dimens_360dp = 2131165507;

    public static int common_dimens_36dp = 2131165508;

    public static int common_dimens_375dp = 2131165509;

    public static int common_dimens_37dp = 2131165510;

    public static int common_dimens_38dp = 2131165511;

    public static int common_dimens_39dp = 2131165512;

    public static int common_dimens_3dp = 2131165513;

    public static int common_dimens_3px = 2131165514;

    public static int common_dimens_40dp = 2131165516;

    public static int common_dimens_41_5dp = 2131165517;

    public static int common_dimens_41dp = 2131165518;

    public static int common_dimens_42dp = 2131165519;

    public static int common_dimens_43dp = 2131165520;

    public static int common_dimens_44dp = 2131165521;

    public static int common_dimens_45_5dp = 2131165522;

    public static int common_dimens_45dp = 2131165523;

    public static int common_dimens_46dp = 2131165524;

    public static int common_dimens_47dp = 2131165525;

    public static int common_dimens_48dp = 2131165526;

    public static int common_dimens_49dp = 2131165527;

    public static int common_dimens_4_5dp = 2131165515;

    public static int common_dimens_4dp = 2131165528;

    public static int common_dimens_4px = 2131165529;

    public static int common_dimens_50dp = 2131165531;

    public static int common_dimens_51dp = 2131165532;

    public static int common_dimens_52dp = 2131165533;

    public static int common_dimens_53dp = 2131165534;

    public static int common_dimens_54dp = 2131165535;

    public static int common_dimens_55dp = 2131165536;

    public static int common_dimens_56dp = 2131165537;

    public static int common_dimens_57dp = 2131165538;

    public static int common_dimens_58dp = 2131165539;

    public static int common_dimens_59dp = 2131165540;

    public static int common_dimens_5_5dp = 2131165530;

    public static int common_dimens_5dp = 2131165541;

    public static int common_dimens_60dp = 2131165542;

    public static int common_dimens_61dp = 2131165543;

    public static int common_dimens_62dp = 2131165544;

    public static int common_dimens_63_5dp = 2131165545;

    public static int common_dimens_63dp = 2131165546;

    public static int common_dimens_64dp = 2131165547;

    public static int common_dimens_65dp = 2131165548;

    public static int common_dimens_66dp = 2131165549;

    public static int common_dimens_67dp = 2131165550;

    public static int common_dimens_68dp = 2131165551;

    public static int common_dimens_69dp = 2131165552;

    public static int common_dimens_6dp = 2131165553;

    public static int common_dimens_70dp = 2131165554;

    public static int common_dimens_71dp = 2131165555;

    public static int common_dimens_72dp = 2131165556;

    public static int common_dimens_73dp = 2131165557;

    public static int common_dimens_74dp = 2131165558;

    public static int common_dimens_75dp = 2131165559;

    public static int common_dimens_760dp = 2131165560;

    public static int common_dimens_76dp = 2131165561;

    public static int common_dimens_77dp = 2131165562;

    public static int common_dimens_78dp = 2131165563;

    public static int common_dimens_79dp = 2131165564;

    public static int common_dimens_7dp = 2131165565;

    public static int common_dimens_80dp = 2131165566;

    public static int common_dimens_82dp = 2131165567;

    public static int common_dimens_83dp = 2131165568;

    public static int common_dimens_84dp = 2131165569;

    public static int common_dimens_85dp = 2131165570;

    public static int common_dimens_86dp = 2131165571;

    public static int common_dimens_88dp = 2131165572;

    public static int common_dimens_8dp = 2131165573;

    public static int common_dimens_90dp = 2131165574;

    public static int common_dimens_92dp = 2131165575;

    public static int common_dimens_93dp = 2131165576;

    public static int common_dimens_94dp = 2131165577;

    public static int common_dimens_95dp = 2131165578;

    public static int common_dimens_96dp = 2131165579;

    public static int common_dimens_97dp = 2131165580;

    public static int common_dimens_98dp = 2131165581;

    public static int common_dimens_99dp = 2131165582;

    public static int common_dimens_9dp = 2131165583;

    public static int common_dimens__10dp = 2131165584;

    public static int common_dimens__15dp = 2131165585;

    public static int common_dimens__20dp = 2131165586;

    public static int common_dimens__25dp = 2131165587;

    public static int common_dimens__2dp = 2131165588;

    public static int common_dimens__30dp = 2131165589;

    public static int common_dimens__45dp = 2131165590;

    public static int common_dimens__4dp = 2131165591;

    public static int common_dimens__5dp = 2131165592;

    public static int common_dimens__6dp = 2131165593;

    public static int common_divider_line_height = 2131165594;

    public static int common_line_height = 2131165595;

    public static int common_loading_tip_network_marginTop = 2131165596;

    public static int common_loading_tip_network_textSize = 2131165597;

    public static int common_media_title_return_height = 2131165598;

    public static int common_media_title_return_width = 2131165599;

    public static int common_media_title_right_height = 2131165600;

    public static int common_media_title_right_width = 2131165601;

    public static int common_media_title_textsize = 2131165602;

    public static int common_right_arrow_goto_margin_right = 2131165603;

    public static int common_right_arrow_goto_view_size = 2131165604;

    public static int common_subtitle_text_size = 2131165605;

    public static int common_text_size_10sp = 2131165606;

    public static int common_text_size_11sp = 2131165607;

    public static int common_text_size_12sp = 2131165608;

    public static int common_text_size_13sp = 2131165609;

    public static int common_text_size_14sp = 2131165610;

    public static int common_text_size_15sp = 2131165611;

    public static int common_text_size_16sp = 2131165612;

    public static int common_text_size_17sp = 2131165613;

    public static int common_text_size_18sp = 2131165614;

    public static int common_text_size_19sp = 2131165615;

    public static int common_text_size_20sp = 2131165616;

    public static int common_text_size_21sp = 2131165617;

    public static int common_text_size_22sp = 2131165618;

    public static int common_text_size_24sp = 2131165619;

    public static int common_text_size_25sp = 2131165620;

    public static int common_text_size_26sp = 2131165621;

    public static int common_text_size_27sp = 2131165622;

    public static int common_text_size_28sp = 2131165623;

    public static int common_text_size_30sp = 2131165624;

    public static int common_text_size_32sp = 2131165625;

    public static int common_text_size_36sp = 2131165626;

    public static int common_text_size_40sp = 2131165627;

    public static int common_text_size_4sp = 2131165628;

    public static int common_text_size_50sp = 2131165629;

    public static int common_text_size_6sp = 2131165630;

    public static int common_text_size_7sp = 2131165631;

    public static int common_text_size_8sp = 2131165632;

    public static int common_text_size_9sp = 2131165633;

    public static int common_text_size_normal = 2131165634;

    public static int common_title_height = 2131165635;

    public static int common_title_image_button_width = 2131165636;

    public static int common_title_text_size = 2131165637;

    public static int common_title_text_size_large = 2131165638;

    public static int common_titlebar_return_marginLeft = 2131165639;

    public static int common_titlebar_return_width = 2131165640;

    public static int common_titlebar_right_button_marginRight = 2131165641;

    public static int common_titlebar_right_button_textSize = 2131165642;

    public static int common_titlebar_right_button_width = 2131165643;

    public static int common_titlebar_title_marginhorizontal = 2131165644;

    public static int common_titlebar_title_textSize = 2131165645;

    public static int common_view_pager_indicator_spacing = 2131165646;

    public static int common_view_pager_indicator_width = 2131165647;

    public static int design_bottom_navigation_active_text_size = 2131165660;

    public static int design_bottom_navigation_margin = 2131165667;

    public static int design_bottom_navigation_text_size = 2131165669;

    public static int fab_margin = 2131165742;

    public static int nav_header_height = 2131166424;

    public static int nav_header_vertical_spacing = 2131166425;

    public static int pc_hint_info_height = 2131166441;

    public static int pc_hint_info_textsize = 2131166442;

    public static int progressbar_padding_large = 2131166443;

    public static int progressbar_padding_normal = 2131166444;

    public static int progressbar_padding_small = 2131166445;

    public static int progressbar_size_large = 2131166446;

    public static int progressbar_size_normal = 2131166447;

    public static int progressbar_size_small = 2131166448;

    public static int progressbar_stroke_width = 2131166449;

    public static int sleep_radio_padding_left = 2131166450;
  }

  public static final class drawable {
    private drawable() {}

    public static int add_icon = 2131230849;

    public static int album = 2131230896;

    public static int anchor = 2131230897;

    public static int avatar_add = 2131231160;

    public static int avatar_failed = 2131231161;

    public static int avatar_failed_bg = 2131231162;

    public static int avatar_selected = 2131231163;

    public static int avatar_upload_example = 2131231164;

    public static int back_white_icon = 2131231167;

    public static int bg_ae58ff_7 = 2131231168;

    public static int bg_discount = 2131231170;

    public static int bg_upload_img_default = 2131231175;

    public static int btn_bg_5c53fe_8 = 2131231176;

    public static int btn_bg_808080_8 = 2131231177;

    public static int btn_bg_80_4 = 2131231178;

    public static int btn_bg_gradient_1a1b1f = 2131231179;

    public static int camera = 2131231188;

    public static int common_btn_bg = 2131231191;

    public static int create_avatar_list_bg = 2131231211;

    public static int create_btn_bg = 2131231212;

    public static int create_btn_bg_gray = 2131231213;

    public static int create_failed_bg = 2131231214;

    public static int create_loading = 2131231215;

    public static int create_loading_drawable = 2131231216;

    public static int create_photo_bottom_bg = 2131231217;

    public static int create_photo_selected_bg = 2131231218;

    public static int create_result_progress_bg = 2131231219;

    public static int default_avatar = 2131231220;

    public static int detail_btn_bg = 2131231226;

    public static int detail_download = 2131231227;

    public static int detail_watermark_off = 2131231228;

    public static int detail_watermark_on = 2131231229;

    public static int dialog_close = 2131231230;

    public static int dialog_top_corners_1a1b1f_24 = 2131231231;

    public static int dialog_update_bg = 2131231232;

    public static int enter_invite_code_et_bg = 2131231233;

    public static int fragment_close = 2131231313;

    public static int home_back_btn_bg = 2131231320;

    public static int home_footer_bg = 2131231321;

    public static int home_header_close_icon = 2131231322;

    public static int home_header_left_icon = 2131231323;

    public static int home_header_view_bg = 2131231324;

    public static int home_side_logo = 2131231325;

    public static int home_sub_like_icon = 2131231326;

    public static int home_template_bottom_bg = 2131231327;

    public static int home_token_tip_arrow = 2131231328;

    public static int home_token_tip_bg = 2131231329;

    public static int home_top_right_bg = 2131231330;

    public static int ic_create_free = 2131231361;

    public static int ic_dashboard_black_24dp = 2131231362;

    public static int ic_enter_invite_code = 2131231363;

    public static int ic_home_black_24dp = 2131231364;

    public static int ic_invite_to_get_token = 2131231365;

    public static int ic_launcher = 2131231367;

    public static int ic_launcher_background = 2131231368;

    public static int ic_menu_camera = 2131231372;

    public static int ic_menu_gallery = 2131231373;

    public static int ic_menu_slideshow = 2131231374;

    public static int ic_notifications_black_24dp = 2131231379;

    public static int ic_splash = 2131231381;

    public static int ic_template_pic = 2131231382;

    public static int ic_video_add = 2131231383;

    public static int ic_video_selected = 2131231384;

    public static int icon_browser_error = 2131231385;

    public static int icon_load_failed = 2131231386;

    public static int icon_title_back = 2131231387;

    public static int invite_code_bg = 2131231388;

    public static int invite_code_circle = 2131231389;

    public static int invite_code_dialog_bg = 2131231390;

    public static int invite_code_title_icon = 2131231391;

    public static int invite_code_top_icon = 2131231392;

    public static int login_bg = 2131231393;

    public static int login_gg_bg = 2131231394;

    public static int login_gg_icon = 2131231395;

    public static int login_top_icon = 2131231396;

    public static int main_top_icon = 2131231409;

    public static int me_avatar_bg = 2131231569;

    public static int me_delete_confirm_bg = 2131231570;

    public static int me_empty_icon = 2131231571;

    public static int me_invite_code = 2131231572;

    public static int me_invite_code_enter = 2131231573;

    public static int me_login_icon = 2131231574;

    public static int me_menu = 2131231575;

    public static int me_share = 2131231576;

    public static int me_token_bg = 2131231577;

    public static int me_token_plus_bg = 2131231578;

    public static int me_user_default_icon = 2131231579;

    public static int me_vip = 2131231580;

    public static int me_vip_token_bg = 2131231581;

    public static int me_vip_token_invalid_bg = 2131231582;

    public static int me_vip_token_plus_bg = 2131231583;

    public static int me_work_bottom_bg = 2131231584;

    public static int menu_arrow = 2131231585;

    public static int menu_check_update = 2131231586;

    public static int menu_feedback = 2131231587;

    public static int menu_logout = 2131231588;

    public static int menu_order_list = 2131231589;

    public static int menu_pp = 2131231590;

    public static int menu_share = 2131231591;

    public static int menu_tt = 2131231592;

    public static int navi_home_bg = 2131231630;

    public static int navi_home_normal_icon = 2131231631;

    public static int navi_home_select_icon = 2131231632;

    public static int navi_me_bg = 2131231633;

    public static int navi_me_normal_icon = 2131231634;

    public static int navi_me_select_icon = 2131231635;

    public static int order_close_bg = 2131231650;

    public static int order_item_bg = 2131231651;

    public static int order_pending_bg = 2131231652;

    public static int order_success_bg = 2131231653;

    public static int order_to_pay_bg = 2131231654;

    public static int pay_btn_bg = 2131231658;

    public static int pay_btn_top_count_bg = 2131231659;

    public static int pay_sub_btn_normal = 2131231660;

    public static int pay_sub_btn_selected = 2131231661;

    public static int photo_des_1 = 2131231662;

    public static int photo_des_2 = 2131231663;

    public static int photo_des_3 = 2131231664;

    public static int photo_des_4 = 2131231665;

    public static int recreate_btn_bg = 2131231666;

    public static int red_line = 2131231667;

    public static int report = 2131231668;

    public static int report_reason_bg = 2131231669;

    public static int rocket = 2131231670;

    public static int shape_tab_indicator = 2131231671;

    public static int side_nav_bar = 2131231672;

    public static int sound_mute = 2131231673;

    public static int sound_vocal = 2131231674;

    public static int task_failed_mask = 2131231675;

    public static int task_in_progress = 2131231676;

    public static int task_in_progress_cover = 2131231677;

    public static int token = 2131231679;

    public static int token_icon = 2131231680;

    public static int video_mask_bg = 2131231874;

    public static int video_selected_cover = 2131231875;
  }

  public static final class font {
    private font() {}

    public static int bold = 2131296256;

    public static int medium = 2131296257;

    public static int regular = 2131296258;

    public static int robotoblack = 2131296260;

    public static int semibold = 2131296261;
  }

  public static final class id {
    private id() {}

    public static int action_settings = 2131361865;

    public static int album = 2131361919;

    public static int album_icon = 2131361920;

    public static int album_title = 2131361921;

    public static int arrow = 2131362253;

    public static int avatar_bg = 2131362261;

    public static int avatar_failed = 2131362262;

    public static int avatar_img = 2131362263;

    public static int avatar_list = 2131362264;

    public static int avatar_list_loading = 2131362265;

    public static int avatar_selected = 2131362266;

    public static int backView = 2131362268;

    public static int back_home_btn = 2131362269;

    public static int bottomContainer = 2131362281;

    public static int bottom_space = 2131362282;

    public static int browser_back = 2131362292;

    public static int browser_error = 2131362293;

    public static int browser_root = 2131362294;

    public static int browser_title = 2131362295;

    public static int browser_top = 2131362296;

    public static int browser_web = 2131362297;

    public static int bt_bottom = 2131362298;

    public static int bt_continue = 2131362299;

    public static int bt_next = 2131362300;

    public static int buffer_progress = 2131362301;

    public static int camera = 2131362305;

    public static int camera_icon = 2131362306;

    public static int camera_title = 2131362307;

    public static int close = 2131362327;

    public static int container = 2131362335;

    public static int content = 2131362337;

    public static int count = 2131362343;

    public static int create_bottom = 2131362346;

    public static int create_bottom_ad = 2131362347;

    public static int create_bottom_pay = 2131362348;

    public static int create_btn = 2131362349;

    public static int create_btn_ad = 2131362350;

    public static int create_text = 2131362351;

    public static int create_text1 = 2131362352;

    public static int create_time = 2131362353;

    public static int create_token = 2131362354;

    public static int create_token_ad = 2131362355;

    public static int create_token_num = 2131362356;

    public static int des = 2131362369;

    public static int des_1 = 2131362370;

    public static int des_2 = 2131362371;

    public static int des_3 = 2131362372;

    public static int des_4 = 2131362373;

    public static int des_center = 2131362374;

    public static int detail_download = 2131362381;

    public static int detail_download_text = 2131362382;

    public static int detail_watermark = 2131362383;

    public static int detail_watermark_text = 2131362384;

    public static int drawer_layout = 2131362402;

    public static int enter_invite_code_continue = 2131362420;

    public static int enter_invite_code_et = 2131362421;

    public static int error_icon = 2131362422;

    public static int error_text = 2131362423;

    public static int failed_mask = 2131362477;

    public static int fl_create_banner = 2131362491;

    public static int fl_home_top_banner = 2131362492;

    public static int home_token_btn = 2131362518;

    public static int icon = 2131362551;

    public static int invite_code_bottom_tip = 2131362581;

    public static int invite_code_content = 2131362582;

    public static int invite_code_copy = 2131362583;

    public static int invite_code_divider = 2131362584;

    public static int invite_code_tip1 = 2131362585;

    public static int invite_code_tip2 = 2131362586;

    public static int invite_code_tip3 = 2131362587;

    public static int invite_code_tip4 = 2131362588;

    public static int invite_code_title = 2131362589;

    public static int invite_code_top_icon = 2131362590;

    public static int ivNewUserBg = 2131362596;

    public static int iv_add_icon = 2131362597;

    public static int iv_add_video = 2131362598;

    public static int iv_avatar = 2131362599;

    public static int iv_close = 2131362600;

    public static int iv_logo = 2131362601;

    public static int iv_no_video = 2131362602;

    public static int iv_note0 = 2131362603;

    public static int iv_note1 = 2131362604;

    public static int iv_note2 = 2131362605;

    public static int iv_note3 = 2131362606;

    public static int iv_note4 = 2131362607;

    public static int iv_pic = 2131362608;

    public static int iv_token_icon = 2131362609;

    public static int iv_top_icon = 2131362610;

    public static int iv_triangle = 2131362611;

    public static int ll_container = 2131362627;

    public static int ll_facebook = 2131362628;

    public static int ll_instagram = 2131362629;

    public static int ll_tiktok = 2131362630;

    public static int ll_title = 2131362631;

    public static int ll_twitter = 2131362632;

    public static int load_status_icon = 2131362633;

    public static int loading_content = 2131362634;

    public static int loading_view = 2131362635;

    public static int lottie_view = 2131362638;

    public static int me_login_btn = 2131362842;

    public static int me_login_icon = 2131362843;

    public static int me_login_layout = 2131362844;

    public static int me_login_tip = 2131362845;

    public static int me_menu = 2131362846;

    public static int me_share = 2131362847;

    public static int money = 2131362853;

    public static int mute = 2131362889;

    public static int nav_gallery = 2131362896;

    public static int nav_home = 2131362897;

    public static int nav_slideshow = 2131362899;

    public static int nav_view = 2131362900;

    public static int navigation_home = 2131362908;

    public static int navigation_me = 2131362909;

    public static int no = 2131362913;

    public static int note_view = 2131362919;

    public static int old_price = 2131362924;

    public static int old_price_1 = 2131362925;

    public static int old_price_2 = 2131362926;

    public static int old_price_3 = 2131362927;

    public static int old_price_4 = 2131362928;

    public static int pay_1_top_space = 2131362958;

    public static int pay_3_top_space = 2131362959;

    public static int pay_and = 2131362960;

    public static int pay_btn_1 = 2131362961;

    public static int pay_btn_2 = 2131362962;

    public static int pay_btn_3 = 2131362963;

    public static int pay_btn_4 = 2131362964;

    public static int pay_btn_cost_1 = 2131362965;

    public static int pay_btn_cost_2 = 2131362966;

    public static int pay_btn_cost_3 = 2131362967;

    public static int pay_btn_cost_4 = 2131362968;

    public static int pay_btn_count_1 = 2131362969;

    public static int pay_btn_count_2 = 2131362970;

    public static int pay_btn_count_3 = 2131362971;

    public static int pay_btn_count_4 = 2131362972;

    public static int pay_btn_count_bg_1 = 2131362973;

    public static int pay_btn_count_bg_2 = 2131362974;

    public static int pay_btn_count_bg_3 = 2131362975;

    public static int pay_btn_count_bg_4 = 2131362976;

    public static int pay_close = 2131362977;

    public static int pay_continue = 2131362978;

    public static int pay_pp = 2131362979;

    public static int pay_sub_btn = 2131362980;

    public static int pay_sub_cost = 2131362981;

    public static int pay_sub_subtitle = 2131362982;

    public static int pay_sub_title = 2131362983;

    public static int pay_ua = 2131362984;

    public static int payment = 2131362985;

    public static int pictureView = 2131362988;

    public static int progress_create_time = 2131362995;

    public static int progress_icon = 2131362997;

    public static int progress_text = 2131362998;

    public static int reason = 2131363001;

    public static int reason_1 = 2131363002;

    public static int reason_2 = 2131363003;

    public static int reason_3 = 2131363004;

    public static int reason_4 = 2131363005;

    public static int reason_5 = 2131363006;

    public static int reason_6 = 2131363007;

    public static int recreate = 2131363008;

    public static int recyclerView = 2131363010;

    public static int recycler_view = 2131363011;

    public static int refreshLayout = 2131363012;

    public static int remaining_token = 2131363013;

    public static int remaining_token_add = 2131363014;

    public static int remaining_token_num = 2131363015;

    public static int remaining_token_title = 2131363016;

    public static int report = 2131363017;

    public static int result_tip = 2131363021;

    public static int selected_cover = 2131363057;

    public static int share_btn = 2131363059;

    public static int share_text = 2131363060;

    public static int share_title = 2131363061;

    public static int side_navi_recycle_view = 2131363070;

    public static int side_top_logo = 2131363071;

    public static int signup = 2131363072;

    public static int splash_container = 2131363090;

    public static int status = 2131363113;

    public static int sub_title = 2131363118;

    public static int subtitle = 2131363121;

    public static int table_layout = 2131363125;

    public static int text_dashboard = 2131363149;

    public static int text_notifications = 2131363153;

    public static int time = 2131363161;

    public static int tip_bg = 2131363162;

    public static int title = 2131363163;

    public static int title_bottom = 2131363165;

    public static int token_tip = 2131363168;

    public static int toolbar = 2131363169;

    public static int top_anchor = 2131363172;

    public static int tv_cancel = 2131363195;

    public static int tv_des = 2131363196;

    public static int tv_dicount = 2131363197;

    public static int tv_discount = 2131363198;

    public static int tv_duration = 2131363199;

    public static int tv_give_up = 2131363200;

    public static int tv_like_count = 2131363201;

    public static int tv_msg = 2131363202;

    public static int tv_ok = 2131363203;

    public static int tv_task_count = 2131363204;

    public static int tv_title = 2131363205;

    public static int tv_token_count = 2131363206;

    public static int tv_unit = 2131363207;

    public static int upload_note = 2131363212;

    public static int user_avatar = 2131363214;

    public static int user_name = 2131363215;

    public static int user_sub_icon = 2131363216;

    public static int user_sub_time = 2131363217;

    public static int videoView = 2131363219;

    public static int viewPager = 2131363221;

    public static int view_bg = 2131363222;

    public static int view_content = 2131363223;

    public static int view_cost = 2131363224;

    public static int view_no_video = 2131363226;

    public static int view_pager = 2131363228;

    public static int vip_remaining_token = 2131363234;

    public static int vip_remaining_token_add = 2131363235;

    public static int vip_remaining_token_num = 2131363236;

    public static int vip_remaining_token_title = 2131363237;

    public static int work_delete = 2131363246;

    public static int yes = 2131363252;
  }

  public static final class layout {
    private layout() {}

    public static int activity_create = 2131558428;

    public static int activity_detail = 2131558429;

    public static int activity_flash = 2131558430;

    public static int activity_main = 2131558432;

    public static int activity_payment = 2131558433;

    public static int activity_upload_template = 2131558434;

    public static int activity_web_browser = 2131558435;

    public static int avatar_delete_confrim_dialog = 2131558554;

    public static int avatar_item = 2131558555;

    public static int create_failed_loading = 2131558558;

    public static int delete_confrim_dialog = 2131558561;

    public static int dialog_detain = 2131558577;

    public static int dialog_loading = 2131558578;

    public static int dialog_share_video = 2131558579;

    public static int fragment_create = 2131558590;

    public static int fragment_create_result = 2131558591;

    public static int fragment_dashboard = 2131558592;

    public static int fragment_detail = 2131558593;

    public static int fragment_enter_invite_code = 2131558594;

    public static int fragment_home = 2131558595;

    public static int fragment_invite_code = 2131558596;

    public static int fragment_me = 2131558597;

    public static int fragment_notifications = 2131558598;

    public static int fragment_pay = 2131558599;

    public static int fragment_photo_capture = 2131558600;

    public static int fragment_report = 2131558601;

    public static int fragment_sub_home = 2131558602;

    public static int fragment_upload_media = 2131558603;

    public static int fragment_upload_template = 2131558604;

    public static int home_sub_item_footer_view = 2131558607;

    public static int home_sub_item_header_view = 2131558608;

    public static int home_sub_item_view = 2131558609;

    public static int home_token_tip = 2131558610;

    public static int item_order_list = 2131558620;

    public static int item_side_menu = 2131558621;

    public static int item_upload_video = 2131558622;

    public static int layout_home_top_banner = 2131558623;

    public static int layout_update_dialog = 2131558624;

    public static int me_header_view = 2131558696;

    public static int me_item_view = 2131558697;

    public static int me_my_works_empty_view = 2131558698;

    public static int me_my_works_loading_view = 2131558699;

    public static int me_my_works_view = 2131558700;

    public static int order_list_activity = 2131558755;

    public static int order_list_fragment = 2131558756;

    public static int view_loading = 2131558765;
  }

  public static final class menu {
    private menu() {}

    public static int activity_main_drawer = 2131689472;

    public static int bottom_nav_menu = 2131689473;

    public static int main = 2131689475;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_correct = 2131755008;

    public static int ic_detain_cry = 2131755009;

    public static int ic_dialog_close = 2131755010;

    public static int ic_dialog_share = 2131755011;

    public static int ic_discount_1 = 2131755012;

    public static int ic_discount_2 = 2131755013;

    public static int ic_error = 2131755014;

    public static int ic_launcher = 2131755015;

    public static int ic_no_video = 2131755016;

    public static int ic_triangle = 2131755017;

    public static int ic_warning = 2131755018;

    public static int icon_facebook = 2131755019;

    public static int icon_instagram = 2131755020;

    public static int icon_tiktok = 2131755021;

    public static int icon_twitter = 2131755022;

    public static int me_work_delete = 2131755023;
  }

  public static final class string {
    private string() {}

    public static int action_settings = 2131951644;

    public static int app_name = 2131951822;

    public static int app_version = 2131951823;

    public static int avatar_check_failed = 2131951836;

    public static int avatar_delete_message = 2131951837;

    public static int back_home = 2131951838;

    public static int change_face = 2131951855;

    public static int check_update = 2131951859;

    public static int continue_with_discount = 2131951881;

    public static int copy = 2131951882;

    public static int copy_success = 2131951883;

    public static int create_failed = 2131951885;

    public static int create_now = 2131951886;

    public static int default_web_client_id = 2131951887;

    public static int delete_avatar_title = 2131951889;

    public static int delete_content = 2131951890;

    public static int delete_title = 2131951891;

    public static int download_failed = 2131951893;

    public static int download_success = 2131951894;

    public static int downloading = 2131951895;

    public static int enter_invite_code = 2131951913;

    public static int failed_reason = 2131951972;

    public static int feedback = 2131951977;

    public static int feedback_email = 2131951978;

    public static int fill_in_the_invitation_code = 2131951979;

    public static int gcm_defaultSenderId = 2131951980;

    public static int get_free = 2131951981;

    public static int give_up = 2131951982;

    public static int give_up_the_discount = 2131951983;

    public static int google_api_key = 2131951984;

    public static int google_app_id = 2131951985;

    public static int google_crash_reporting_api_key = 2131951986;

    public static int google_storage_bucket = 2131951987;

    public static int got_it = 2131951988;

    public static int home_header_tips = 2131951990;

    public static int home_tip_sign_up = 2131951991;

    public static int in_progress = 2131951999;

    public static int invite_code_bottom_tip = 2131952000;

    public static int invite_code_tip_1 = 2131952001;

    public static int invite_code_tip_2 = 2131952002;

    public static int invite_code_tip_3 = 2131952003;

    public static int invite_code_tip_4 = 2131952004;

    public static int invite_code_title = 2131952005;

    public static int invite_code_top_tips = 2131952006;

    public static int invite_to_get_token = 2131952007;

    public static int load_error = 2131952009;

    public static int load_failed = 2131952010;

    public static int loading = 2131952011;

    public static int login_failed = 2131952014;

    public static int login_successful = 2131952015;

    public static int logout = 2131952016;

    public static int me_log_in = 2131952086;

    public static int me_my_works = 2131952087;

    public static int me_no_works = 2131952088;

    public static int me_order_list = 2131952089;

    public static int me_user_id = 2131952090;

    public static int me_user_name = 2131952091;

    public static int me_vip_expired_time = 2131952092;

    public static int menu_gallery = 2131952093;

    public static int menu_home = 2131952094;

    public static int menu_slideshow = 2131952095;

    public static int nav_header_desc = 2131952163;

    public static int nav_header_subtitle = 2131952164;

    public static int nav_header_title = 2131952165;

    public static int navigation_drawer_close = 2131952166;

    public static int navigation_drawer_open = 2131952167;

    public static int new_update = 2131952168;

    public static int new_user_free_token = 2131952169;

    public static int no = 2131952170;

    public static int no_record = 2131952171;

    public static int order_item_title = 2131952182;

    public static int order_list = 2131952183;

    public static int order_status_close = 2131952184;

    public static int order_status_fail = 2131952185;

    public static int order_status_paid = 2131952186;

    public static int order_status_paying = 2131952187;

    public static int order_status_pending = 2131952188;

    public static int order_status_success = 2131952189;

    public static int other = 2131952190;

    public static int pay_continue = 2131952196;

    public static int photo_no_record = 2131952197;

    public static int please_enter_invite_code = 2131952198;

    public static int privacy_agreement = 2131952199;

    public static int project_id = 2131952200;

    public static int provided_by_user = 2131952201;

    public static int remaining_token = 2131952202;

    public static int report_reason_1 = 2131952203;

    public static int report_reason_2 = 2131952204;

    public static int report_reason_3 = 2131952205;

    public static int report_reason_4 = 2131952206;

    public static int report_reason_5 = 2131952207;

    public static int report_reason_6 = 2131952208;

    public static int report_title = 2131952209;

    public static int result_tip = 2131952210;

    public static int save = 2131952218;

    public static int select_video = 2131952223;

    public static int share = 2131952228;

    public static int share_telretro = 2131952229;

    public static int sign_up = 2131952232;

    public static int sign_up_for_an_account = 2131952233;

    public static int sub_advantage = 2131952256;

    public static int terms_and_conditions = 2131952259;

    public static int text_discount = 2131952260;

    public static int title_activity_main = 2131952271;

    public static int title_home = 2131952272;

    public static int title_me = 2131952273;

    public static int token_plus_1 = 2131952274;

    public static int update_message = 2131952426;

    public static int upload_failed = 2131952427;

    public static int uploading = 2131952428;

    public static int user_agreement = 2131952429;

    public static int valid_for_30_days = 2131952430;

    public static int verification_failed = 2131952431;

    public static int verification_successful = 2131952432;

    public static int view_progress = 2131952433;

    public static int vip = 2131952434;

    public static int watermark = 2131952435;

    public static int yes = 2131952437;
  }

  public static final class style {
    private style() {}

    public static int Dialog = 2132017480;

    public static int SmartTabLayout = 2132017632;

    public static int TabLayoutTextStyle = 2132017633;

    public static int Theme_TelreTro = 2132017787;

    public static int Theme_TelreTro_AppBarOverlay = 2132017788;

    public static int Theme_TelreTro_Base = 2132017789;

    public static int Theme_TelreTro_NoActionBar = 2132017790;

    public static int Theme_TelreTro_PopupOverlay = 2132017791;

    public static int Theme_TelreTro_Transparent = 2132017792;
  }

  public static final class xml {
    private xml() {}

    public static int file_path = 2132148224;

    public static int network_security_config = 2132148227;

    public static int remote_config_defaults = 2132148228;
  }
}
