package com.quavidor.voicerecodeing;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int bottom_down = 2130771980;

    public static final int bottom_up = 2130771981;

    public static final int rotation = 2130772015;

    public static final int zoom_in_1 = 2130772017;

    public static final int zoom_out = 2130772018;

    public static final int zoom_out_1 = 2130772019;
  }

  public static final class array {
    private array() {}

    public static final int Answerlist = 2130903040;

    public static final int Questionlist = 2130903041;

    public static final int array_question = 2130903046;

    public static final int theme = 2130903080;
  }

  public static final class attr {
    private attr() {}

    public static final int HeightRatio = 2130968576;

    public static final int PlayPauseArrow_color = 2130968578;

    public static final int PlayPauseView_distance = 2130968579;

    public static final int PlayPauseView_height = 2130968580;

    public static final int PlayPauseView_width = 2130968581;

    public static final int animateExpansion = 2130968684;

    public static final int animationDuration = 2130968686;

    public static final int backgroundcolor = 2130968777;

    public static final int chunkHeight = 2130968892;

    public static final int chunkRadius = 2130968895;

    public static final int chunkSpacing = 2130968899;

    public static final int chunkWidth = 2130968900;

    public static final int cpb_colorIndicator = 2130969022;

    public static final int cpb_colorIndicatorBackground = 2130969023;

    public static final int cpb_colorProgress = 2130969024;

    public static final int cpb_cornerRadius = 2130969025;

    public static final int cpb_iconComplete = 2130969026;

    public static final int cpb_iconError = 2130969027;

    public static final int cpb_markerwidth = 2130969028;

    public static final int cpb_paddingProgress = 2130969029;

    public static final int cpb_selectorComplete = 2130969030;

    public static final int cpb_selectorError = 2130969031;

    public static final int cpb_selectorIdle = 2130969032;

    public static final int cpb_textComplete = 2130969033;

    public static final int cpb_textError = 2130969034;

    public static final int cpb_textIdle = 2130969035;

    public static final int cpb_textProgress = 2130969036;

    public static final int currentPageIndicatorColor = 2130969038;

    public static final int dotDiameter = 2130969087;

    public static final int dotGap = 2130969088;

    public static final int fontName = 2130969209;

    public static final int fonts = 2130969220;

    public static final int max = 2130969510;

    public static final int min = 2130969525;

    public static final int minChunkHeight = 2130969526;

    public static final int pageIndicatorColor = 2130969627;

    public static final int progress = 2130969677;

    public static final int progress2 = 2130969678;

    public static final int progressBarThickness = 2130969681;

    public static final int progressbarColor = 2130969682;

    public static final int setRotation = 2130969729;

    public static final int srb_clearRatingEnabled = 2130969798;

    public static final int srb_clickable = 2130969799;

    public static final int srb_drawableEmpty = 2130969800;

    public static final int srb_drawableFilled = 2130969801;

    public static final int srb_isIndicator = 2130969802;

    public static final int srb_minimumStars = 2130969803;

    public static final int srb_numStars = 2130969804;

    public static final int srb_rating = 2130969805;

    public static final int srb_scrollable = 2130969806;

    public static final int srb_starHeight = 2130969807;

    public static final int srb_starPadding = 2130969808;

    public static final int srb_starWidth = 2130969809;

    public static final int srb_stepSize = 2130969810;

    public static final int waveColor = 2130970045;

    public static final int waveFilledColor = 2130970047;

    public static final int whorlview_circle_colors = 2130970073;

    public static final int whorlview_circle_speed = 2130970074;

    public static final int whorlview_parallax = 2130970075;

    public static final int whorlview_strokeWidth = 2130970076;

    public static final int whorlview_sweepAngle = 2130970077;
  }

  public static final class color {
    private color() {}

    public static final int Gray = 2131099648;

    public static final int ad_back_gray = 2131099677;

    public static final int ad_desc_color = 2131099678;

    public static final int ads_white = 2131099679;

    public static final int ads_white_dialog_bg = 2131099680;

    public static final int ads_white_dialog_bg_new = 2131099681;

    public static final int ads_white_dialog_bg_reverse = 2131099682;

    public static final int alert_background = 2131099691;

    public static final int alert_text = 2131099692;

    public static final int app_color = 2131099695;

    public static final int app_color_lang_native_ads = 2131099696;

    public static final int app_color_light = 2131099697;

    public static final int app_decorview_color = 2131099698;

    public static final int bg_dialog_cancel = 2131099726;

    public static final int black = 2131099728;

    public static final int black_light = 2131099729;

    public static final int blue = 2131099730;

    public static final int bottom_line = 2131099731;

    public static final int btn_color = 2131099743;

    public static final int category_item_color_0_text = 2131099750;

    public static final int category_item_color_1 = 2131099751;

    public static final int category_item_color_10 = 2131099752;

    public static final int category_item_color_10_text = 2131099753;

    public static final int category_item_color_1_text = 2131099754;

    public static final int category_item_color_2 = 2131099755;

    public static final int category_item_color_2_text = 2131099756;

    public static final int category_item_color_3 = 2131099757;

    public static final int category_item_color_3_text = 2131099758;

    public static final int category_item_color_4 = 2131099759;

    public static final int category_item_color_4_text = 2131099760;

    public static final int category_item_color_5 = 2131099761;

    public static final int category_item_color_5_text = 2131099762;

    public static final int category_item_color_6 = 2131099763;

    public static final int category_item_color_6_text = 2131099764;

    public static final int category_item_color_7 = 2131099765;

    public static final int category_item_color_7_text = 2131099766;

    public static final int category_item_color_8 = 2131099767;

    public static final int category_item_color_8_text = 2131099768;

    public static final int category_item_color_9 = 2131099769;

    public static final int category_item_color_9_text = 2131099770;

    public static final int colorBlack_transparent = 2131099780;

    public static final int colorPrimaryDark = 2131099783;

    public static final int dialog_black = 2131099850;

    public static final int dialog_text = 2131099851;

    public static final int dialog_white = 2131099852;

    public static final int disable_text_color = 2131099857;

    public static final int dividercolor = 2131099859;

    public static final int dummy_recording_waves = 2131099860;

    public static final int edior_options_text_color = 2131099861;

    public static final int editor_border_line_paint_color = 2131099862;

    public static final int editor_grind_paint_color = 2131099863;

    public static final int editor_mUnselectedline_color = 2131099864;

    public static final int editor_main_background = 2131099865;

    public static final int editor_options_background = 2131099866;

    public static final int editor_play_back_line_paint_color = 2131099867;

    public static final int editor_playpause_arrow_color = 2131099868;

    public static final int editor_playpause_background = 2131099869;

    public static final int editor_save_button_color = 2131099870;

    public static final int editor_save_text_color = 2131099871;

    public static final int editor_selected_rectangle_color = 2131099872;

    public static final int editor_song_title_color = 2131099873;

    public static final int editor_start_end_title_text_color = 2131099874;

    public static final int editor_start_end_value_text_color = 2131099875;

    public static final int editor_toast_color = 2131099876;

    public static final int editor_waveform_bg_color = 2131099877;

    public static final int editor_zoom_color = 2131099878;

    public static final int enable_text_color = 2131099879;

    public static final int filter_ad_bg = 2131099884;

    public static final int gray = 2131099921;

    public static final int gray1 = 2131099922;

    public static final int gray2 = 2131099923;

    public static final int gray_3 = 2131099924;

    public static final int gray_bottom_view_top = 2131099925;

    public static final int gray_color_ad_bg_border = 2131099926;

    public static final int gray_color_text = 2131099927;

    public static final int grayads = 2131099928;

    public static final int home_button_color = 2131099936;

    public static final int ic_launcher_background = 2131099937;

    public static final int item_bg_color = 2131099938;

    public static final int lightTransparent = 2131099939;

    public static final int light_gray_ad = 2131099940;

    public static final int matt_black = 2131100365;

    public static final int md_grey_300 = 2131100521;

    public static final int mic_white = 2131100727;

    public static final int progress_bg_color = 2131100794;

    public static final int purple_200 = 2131100795;

    public static final int purple_500 = 2131100796;

    public static final int purple_700 = 2131100797;

    public static final int ringedit_play_button = 2131100800;

    public static final int setting_appcolor = 2131100807;

    public static final int shadow_1 = 2131100808;

    public static final int shadow_2 = 2131100809;

    public static final int shadow_3 = 2131100810;

    public static final int shadow_4 = 2131100811;

    public static final int shimmer_native = 2131100812;

    public static final int spinner_black = 2131100814;

    public static final int start_color = 2131100815;

    public static final int stockeCard = 2131100816;

    public static final int subtitle_list_color = 2131100819;

    public static final int teal_200 = 2131100833;

    public static final int teal_700 = 2131100834;

    public static final int theme_bg = 2131100844;

    public static final int theme_card_trans = 2131100845;

    public static final int theme_next_btn_color = 2131100852;

    public static final int theme_next_btn_color_transparant = 2131100853;

    public static final int timer_enable = 2131100858;

    public static final int trans_color_2 = 2131100862;

    public static final int txt_disable = 2131100863;

    public static final int txt_enable = 2131100864;

    public static final int white = 2131100867;

    public static final int white1 = 2131100868;

    public static final int white_spinner_text = 2131100870;
  }

  public static final class dimen {
    private dimen() {}

    public static final int Editor_Waveform_MarginBottom = 2131165184;

    public static final int Editor_Waveform_MarginRight = 2131165185;

    public static final int Editor_Waveform_Marginleft = 2131165186;

    public static final int banner_height = 2131165987;

    public static final int btn_aboutapp = 2131165996;

    public static final int btn_header = 2131165997;

    public static final int btn_submit = 2131165998;

    public static final int btn_website = 2131165999;

    public static final int elevation_when_clicked = 2131166088;

    public static final int seekbar_margine_left = 2131166587;

    public static final int seekbar_margine_right = 2131166588;

    public static final int seekbar_maxheight = 2131166589;

    public static final int seekbar_minheight = 2131166590;

    public static final int seekbar_padding_left = 2131166591;

    public static final int seekbar_thumb_inner_round_size = 2131166592;

    public static final int seekbar_thumb_outer_size = 2131166593;

    public static final int txt_answer = 2131166626;

    public static final int txt_appname = 2131166627;

    public static final int txt_author = 2131166628;

    public static final int txt_by = 2131166629;

    public static final int txt_descreption = 2131166630;

    public static final int txt_end_duration = 2131166631;

    public static final int txt_file_date = 2131166632;

    public static final int txt_file_size = 2131166633;

    public static final int txt_filename_textsize = 2131166634;

    public static final int txt_folder_title_textsize = 2131166635;

    public static final int txt_normal_size = 2131166636;

    public static final int txt_question = 2131166637;

    public static final int txt_start_duration = 2131166638;

    public static final int txt_title_size = 2131166639;

    public static final int txt_version = 2131166640;
  }

  public static final class drawable {
    private drawable() {}

    public static final int _back = 2131230739;

    public static final int _done_deselect = 2131230740;

    public static final int _done_select = 2131230741;

    public static final int _line = 2131230742;

    public static final int _menu_icon = 2131230743;

    public static final int _my_recordings = 2131230744;

    public static final int _pause_media = 2131230745;

    public static final int _play = 2131230746;

    public static final int _play_btn = 2131230747;

    public static final int _play_button = 2131230748;

    public static final int _rate_us = 2131230749;

    public static final int _remove_ads = 2131230750;

    public static final int _seek_thumb = 2131230751;

    public static final int _settings = 2131230752;

    public static final int _share_icon = 2131230753;

    public static final int abc_ic_ab_back_material = 2131230775;

    public static final int ad_background = 2131230834;

    public static final int ad_background1 = 2131230835;

    public static final int ad_background2 = 2131230836;

    public static final int ad_background_3 = 2131230837;

    public static final int ad_btn_round = 2131230838;

    public static final int adnavcesetting_bg = 2131230841;

    public static final int apero_ads_icon = 2131230889;

    public static final int background_fill = 2131230976;

    public static final int baseline_add_24 = 2131230977;

    public static final int baseline_arrow_drop_down_24 = 2131230978;

    public static final int baseline_block_24 = 2131230979;

    public static final int baseline_block_white_24 = 2131230980;

    public static final int baseline_call_24 = 2131230981;

    public static final int baseline_campaign_24 = 2131230982;

    public static final int baseline_category_24 = 2131230983;

    public static final int baseline_check_24 = 2131230984;

    public static final int baseline_close_24 = 2131230985;

    public static final int baseline_color_lens_24 = 2131230986;

    public static final int baseline_content_cut_24 = 2131230987;

    public static final int baseline_delete_24 = 2131230988;

    public static final int baseline_delete_red_24 = 2131230989;

    public static final int baseline_drive_file_rename_outline_24 = 2131230990;

    public static final int baseline_drive_folder_upload_24 = 2131230991;

    public static final int baseline_favorite_24 = 2131230992;

    public static final int baseline_favorite_border_24 = 2131230993;

    public static final int baseline_favorite_red_24 = 2131230994;

    public static final int baseline_flag_24 = 2131230995;

    public static final int baseline_format_list_bulleted_24 = 2131230996;

    public static final int baseline_keyboard_arrow_down_24 = 2131230997;

    public static final int baseline_keyboard_arrow_right_24 = 2131230998;

    public static final int baseline_menu_delete_24 = 2131230999;

    public static final int baseline_menu_favorite_24 = 2131231000;

    public static final int baseline_music_note_24 = 2131231001;

    public static final int baseline_play_arrow_24 = 2131231002;

    public static final int baseline_playlist_remove_24 = 2131231003;

    public static final int baseline_settings_24 = 2131231004;

    public static final int baseline_share_24 = 2131231005;

    public static final int baseline_volume_up_24 = 2131231006;

    public static final int bg_bottom_rounded_white = 2131231007;

    public static final int bg_button = 2131231008;

    public static final int bg_button1 = 2131231009;

    public static final int bg_button_ad = 2131231010;

    public static final int bg_button_gradiant = 2131231011;

    public static final int bg_card_ads_custom = 2131231013;

    public static final int bg_card_ads_custom_language = 2131231014;

    public static final int bg_card_ads_custom_new = 2131231015;

    public static final int bg_card_ads_custom_wave = 2131231016;

    public static final int bg_card_list_item = 2131231017;

    public static final int bg_card_list_item_new = 2131231018;

    public static final int bg_category_circle_fill = 2131231019;

    public static final int bg_corner_red = 2131231020;

    public static final int bg_dialog = 2131231021;

    public static final int bg_dialog_rounded = 2131231022;

    public static final int bg_edittext_rounded = 2131231023;

    public static final int bg_item_category = 2131231024;

    public static final int bg_item_category_all = 2131231025;

    public static final int bg_item_setting = 2131231026;

    public static final int bg_round_corner_color_primary = 2131231028;

    public static final int bg_rounded_button = 2131231029;

    public static final int bg_rounded_button_outline = 2131231030;

    public static final int bg_rounded_gray = 2131231031;

    public static final int bg_rounded_label = 2131231032;

    public static final int bg_rounded_red = 2131231033;

    public static final int bg_selected_item_category = 2131231034;

    public static final int bg_selected_item_category_2 = 2131231035;

    public static final int bg_square_red = 2131231036;

    public static final int bg_theme_cornered = 2131231037;

    public static final int bg_thumb = 2131231038;

    public static final int bg_wave = 2131231039;

    public static final int black_circle = 2131231040;

    public static final int border = 2131231042;

    public static final int border_plus_minus_btn = 2131231043;

    public static final int bottom_dialog_bg = 2131231044;

    public static final int btn_createfolder = 2131231050;

    public static final int btn_repeat = 2131231055;

    public static final int btn_shuffle = 2131231056;

    public static final int button_ripple = 2131231060;

    public static final int call_setting = 2131231061;

    public static final int chat_3 = 2131231175;

    public static final int circle_gray = 2131231177;

    public static final int color_cursor = 2131231178;

    public static final int crop = 2131231199;

    public static final int custom_checkbox_design = 2131231201;

    public static final int custom_cursor_color = 2131231202;

    public static final int custom_progress_bar_thumb = 2131231203;

    public static final int custom_thumb = 2131231204;

    public static final int custom_thumb_src_2 = 2131231205;

    public static final int custom_track = 2131231206;

    public static final int cut = 2131231207;

    public static final int delete = 2131231208;

    public static final int delete_icon = 2131231209;

    public static final int dialogue_bg = 2131231217;

    public static final int dialogue_btn_bg = 2131231218;

    public static final int directory_icon = 2131231219;

    public static final int directory_up = 2131231220;

    public static final int drive = 2131231222;

    public static final int facebook = 2131231223;

    public static final int fav = 2131231224;

    public static final int feedback = 2131231225;

    public static final int fitler = 2131231228;

    public static final int general_option = 2131231229;

    public static final int home_list_icon = 2131231269;

    public static final int ic_anchor_left_trim = 2131231271;

    public static final int ic_anchor_right_trim = 2131231272;

    public static final int ic_app_icon = 2131231273;

    public static final int ic_arabic = 2131231274;

    public static final int ic_audio_effect = 2131231280;

    public static final int ic_audio_effect_outline = 2131231281;

    public static final int ic_back = 2131231282;

    public static final int ic_backward_ten = 2131231283;

    public static final int ic_baseline_close_16 = 2131231284;

    public static final int ic_baseline_correct_16 = 2131231285;

    public static final int ic_bengali = 2131231287;

    public static final int ic_category = 2131231291;

    public static final int ic_category_1 = 2131231292;

    public static final int ic_category_2 = 2131231293;

    public static final int ic_category_3 = 2131231294;

    public static final int ic_category_4 = 2131231295;

    public static final int ic_category_5 = 2131231296;

    public static final int ic_category_conversion = 2131231297;

    public static final int ic_category_important = 2131231298;

    public static final int ic_category_meeting = 2131231299;

    public static final int ic_category_new = 2131231300;

    public static final int ic_category_none = 2131231301;

    public static final int ic_category_phone = 2131231302;

    public static final int ic_check = 2131231304;

    public static final int ic_chinese = 2131231309;

    public static final int ic_delete_menu = 2131231318;

    public static final int ic_disk = 2131231321;

    public static final int ic_effect = 2131231325;

    public static final int ic_empty = 2131231326;

    public static final int ic_fade_in = 2131231329;

    public static final int ic_fade_out = 2131231330;

    public static final int ic_fast_forward = 2131231331;

    public static final int ic_fast_rewind = 2131231332;

    public static final int ic_fill_star = 2131231373;

    public static final int ic_forgot = 2131231418;

    public static final int ic_forward_ten = 2131231419;

    public static final int ic_france = 2131231420;

    public static final int ic_germani = 2131231421;

    public static final int ic_germany_flag = 2131231422;

    public static final int ic_india = 2131231427;

    public static final int ic_india_flag = 2131231428;

    public static final int ic_italy_flag = 2131231430;

    public static final int ic_japanese = 2131231431;

    public static final int ic_language = 2131231434;

    public static final int ic_language_english = 2131231435;

    public static final int ic_launcher_background = 2131231436;

    public static final int ic_launcher_foreground = 2131231437;

    public static final int ic_launcher_square_new_background = 2131231438;

    public static final int ic_left = 2131231439;

    public static final int ic_lock = 2131231441;

    public static final int ic_lock_pattern = 2131231442;

    public static final int ic_malaysian = 2131231448;

    public static final int ic_marker = 2131231449;

    public static final int ic_marker2 = 2131231450;

    public static final int ic_menu_audio_effect_outline = 2131231451;

    public static final int ic_menu_equalizer = 2131231452;

    public static final int ic_menu_lock = 2131231453;

    public static final int ic_menu_remove_category = 2131231454;

    public static final int ic_menu_unlock = 2131231455;

    public static final int ic_mexico = 2131231456;

    public static final int ic_mic_with_bg = 2131231457;

    public static final int ic_microphone_vector = 2131231458;

    public static final int ic_more_menu = 2131231461;

    public static final int ic_more_verticle = 2131231462;

    public static final int ic_next = 2131231470;

    public static final int ic_pattern_lock = 2131231477;

    public static final int ic_pause = 2131231478;

    public static final int ic_pause1 = 2131231479;

    public static final int ic_permission1 = 2131231484;

    public static final int ic_permission2 = 2131231485;

    public static final int ic_permission3 = 2131231486;

    public static final int ic_persian = 2131231487;

    public static final int ic_philippines = 2131231489;

    public static final int ic_play = 2131231496;

    public static final int ic_play1 = 2131231497;

    public static final int ic_play_option = 2131231498;

    public static final int ic_portugal_flag = 2131231502;

    public static final int ic_portuguese = 2131231503;

    public static final int ic_previous = 2131231505;

    public static final int ic_rate_us = 2131231508;

    public static final int ic_remove_ads = 2131231513;

    public static final int ic_rename = 2131231514;

    public static final int ic_repeat = 2131231516;

    public static final int ic_repeat_filled = 2131231517;

    public static final int ic_repeat_pressed = 2131231518;

    public static final int ic_right = 2131231520;

    public static final int ic_ringtone_menu = 2131231521;

    public static final int ic_russia = 2131231522;

    public static final int ic_save = 2131231523;

    public static final int ic_save1 = 2131231524;

    public static final int ic_set_ringtone = 2131231531;

    public static final int ic_settings_new = 2131231533;

    public static final int ic_shuffle = 2131231535;

    public static final int ic_shuffle_filled = 2131231536;

    public static final int ic_shuffle_pressed = 2131231537;

    public static final int ic_skip_next_white_48dp = 2131231539;

    public static final int ic_skip_previous_white_48dp = 2131231540;

    public static final int ic_sound = 2131231544;

    public static final int ic_spain__flag = 2131231545;

    public static final int ic_swich = 2131231549;

    public static final int ic_tick = 2131231552;

    public static final int ic_turks_caicos_islands = 2131231553;

    public static final int ic_unfill_star = 2131231555;

    public static final int ic_unlock = 2131231557;

    public static final int ic_unlock_pattern = 2131231558;

    public static final int ic_urdu = 2131231560;

    public static final int ic_usa = 2131231561;

    public static final int ic_zoom_in = 2131231566;

    public static final int ic_zoom_out = 2131231567;

    public static final int img_cancel_home = 2131231568;

    public static final int img_delete_home = 2131231570;

    public static final int img_playing_item = 2131231571;

    public static final int img_recording_disabled = 2131231572;

    public static final int img_recording_enabled = 2131231573;

    public static final int img_trim_home = 2131231574;

    public static final int invite = 2131231580;

    public static final int iv_cancel = 2131231581;

    public static final int iv_files_list = 2131231582;

    public static final int iv_selected = 2131231583;

    public static final int iv_switch_off = 2131231584;

    public static final int iv_switch_on = 2131231585;

    public static final int iv_unselect = 2131231586;

    public static final int layout_ads_bg = 2131231587;

    public static final int like = 2131231588;

    public static final int like_fill = 2131231589;

    public static final int line_divider = 2131231590;

    public static final int linebackround = 2131231591;

    public static final int mp3 = 2131231610;

    public static final int no_touch_ripple = 2131231622;

    public static final int per_call_record = 2131231635;

    public static final int per_overlay = 2131231636;

    public static final int per_phone_state = 2131231637;

    public static final int per_storage = 2131231638;

    public static final int play = 2131231639;

    public static final int privacy = 2131231642;

    public static final int progess_fill = 2131231643;

    public static final int progress = 2131231644;

    public static final int recording_option = 2131231646;

    public static final int rounded_corner_grey_bg_privacy = 2131231652;

    public static final int rounded_corners_popup_background = 2131231653;

    public static final int rounded_dialog = 2131231654;

    public static final int rounded_select_corner_grey_bg_privacy = 2131231655;

    public static final int seekbar_progress = 2131231657;

    public static final int seekbar_thumb = 2131231658;

    public static final int selector_tab_indicator = 2131231663;

    public static final int set_as = 2131231664;

    public static final int setting = 2131231665;

    public static final int settings = 2131231666;

    public static final int share = 2131231670;

    public static final int share_icon = 2131231671;

    public static final int slider = 2131231673;

    public static final int spinner_bg = 2131231674;

    public static final int spinner_sla = 2131231675;

    public static final int splash_bg_image = 2131231676;

    public static final int square_border = 2131231677;

    public static final int star_1 = 2131231678;

    public static final int switch_thumb_false = 2131231679;

    public static final int switch_thumb_true = 2131231680;

    public static final int theme = 2131231683;

    public static final int transparent_gradient = 2131231690;

    public static final int trim_icon = 2131231691;

    public static final int trimcut = 2131231692;

    public static final int trimcut_outline = 2131231693;

    public static final int twothumb = 2131231694;

    public static final int unlock = 2131231695;

    public static final int white_bg = 2131231696;
  }

  public static final class id {
    private id() {}

    public static final int TextView01 = 2131361824;

    public static final int TextView02 = 2131361825;

    public static final int TextViewDate = 2131361826;

    public static final int action_dark = 2131361931;

    public static final int action_light = 2131361935;

    public static final int action_system = 2131361946;

    public static final int actionview = 2131361950;

    public static final int adAdvertiser = 2131361958;

    public static final int adAttribute = 2131361959;

    public static final int adContainer = 2131361960;

    public static final int adDescription = 2131361961;

    public static final int adIcon = 2131361962;

    public static final int adLayout = 2131361963;

    public static final int adTitle = 2131361964;

    public static final int adView = 2131361965;

    public static final int ad_advertiser = 2131361966;

    public static final int ad_app_icon = 2131361967;

    public static final int ad_body = 2131361968;

    public static final int ad_call_to_action = 2131361969;

    public static final int ad_choices_container_load = 2131361971;

    public static final int ad_frame = 2131361976;

    public static final int ad_headline = 2131361977;

    public static final int ad_media = 2131361978;

    public static final int ad_view = 2131361985;

    public static final int alert_cancel = 2131362043;

    public static final int alert_confirm = 2131362044;

    public static final int alert_message = 2131362045;

    public static final int allow = 2131362049;

    public static final int animation_view = 2131362055;

    public static final int appBar = 2131362058;

    public static final int appIconLayout = 2131362059;

    public static final int appicon = 2131362070;

    public static final int appname = 2131362091;

    public static final int audioPermission = 2131362096;

    public static final int audioRecordView = 2131362097;

    public static final int audioView = 2131362098;

    public static final int audio_date = 2131362099;

    public static final int audio_effect = 2131362100;

    public static final int audio_size = 2131362101;

    public static final int audio_title = 2131362102;

    public static final int backward_btn = 2131362109;

    public static final int banner_container = 2131362111;

    public static final int bg_item = 2131362128;

    public static final int bottomBar = 2131362140;

    public static final int bottomline = 2131362146;

    public static final int btnAdd = 2131362157;

    public static final int btnApply = 2131362158;

    public static final int btnBack = 2131362159;

    public static final int btnNext = 2131362162;

    public static final int btnSave = 2131362163;

    public static final int btn_aboutapp = 2131362164;

    public static final int btn_cancel = 2131362165;

    public static final int btn_category_cancel = 2131362166;

    public static final int btn_category_delete = 2131362167;

    public static final int btn_create_cancel = 2131362168;

    public static final int btn_create_save = 2131362169;

    public static final int btn_createfolder = 2131362170;

    public static final int btn_delete = 2131362171;

    public static final int btn_grant_permission = 2131362172;

    public static final int btn_later = 2131362173;

    public static final int btn_not_now = 2131362174;

    public static final int btn_rate = 2131362175;

    public static final int btn_save = 2131362176;

    public static final int btn_title = 2131362177;

    public static final int btn_website = 2131362178;

    public static final int callToAction = 2131362198;

    public static final int cardMain = 2131362208;

    public static final int checkLayout = 2131362309;

    public static final int checkText = 2131362310;

    public static final int chip = 2131362313;

    public static final int chk_11khz = 2131362318;

    public static final int chk_16khz = 2131362319;

    public static final int chk_22khz = 2131362320;

    public static final int chk_32khz = 2131362321;

    public static final int chk_44khz = 2131362322;

    public static final int chk_8khz = 2131362323;

    public static final int chk_apply = 2131362324;

    public static final int chk_hidefromplayer = 2131362325;

    public static final int chk_screenonoff = 2131362326;

    public static final int count = 2131362519;

    public static final int custom_chip_text = 2131362526;

    public static final int cut_btn = 2131362551;

    public static final int cut_line = 2131362552;

    public static final int cut_txt = 2131362554;

    public static final int cvPlay = 2131362555;

    public static final int cvSpinner = 2131362556;

    public static final int delete = 2131362568;

    public static final int desc = 2131362572;

    public static final int editAnswer = 2131362629;

    public static final int edtFileName = 2131362635;

    public static final int endtext = 2131362642;

    public static final int etAnswer = 2131362645;

    public static final int etType = 2131362646;

    public static final int fadeInSeekbar = 2131362677;

    public static final int fadeInText = 2131362678;

    public static final int fadeOutSeekbar = 2131362679;

    public static final int fadeOutText = 2131362680;

    public static final int fast = 2131362686;

    public static final int fd_Icon1 = 2131362688;

    public static final int fl_adplaceholder = 2131362731;

    public static final int forward_btn = 2131362742;

    public static final int gmail = 2131362755;

    public static final int header = 2131362806;

    public static final int i1 = 2131362822;

    public static final int image = 2131362834;

    public static final int imageNext = 2131362835;

    public static final int imagePrev = 2131362836;

    public static final int imageView = 2131362837;

    public static final int imageViewDisable = 2131362839;

    public static final int img1 = 2131362846;

    public static final int img2 = 2131362847;

    public static final int img3 = 2131362848;

    public static final int img4 = 2131362849;

    public static final int imgLanguage = 2131362850;

    public static final int imgPlayingPlaySamll = 2131362851;

    public static final int imgRight = 2131362852;

    public static final int img_category = 2131362853;

    public static final int img_current_playing = 2131362854;

    public static final int img_delete = 2131362855;

    public static final int img_fav = 2131362856;

    public static final int img_favlist = 2131362857;

    public static final int img_menu = 2131362858;

    public static final int img_more = 2131362859;

    public static final int img_playing_play_samll = 2131362860;

    public static final int img_private_lock = 2131362861;

    public static final int img_recorder = 2131362862;

    public static final int img_select = 2131362863;

    public static final int img_select1 = 2131362864;

    public static final int img_select2 = 2131362865;

    public static final int img_select3 = 2131362866;

    public static final int img_select4 = 2131362867;

    public static final int imglogo = 2131362868;

    public static final int instagram = 2131362877;

    public static final int item_app_icon = 2131362886;

    public static final int ivBack = 2131362912;

    public static final int ivCallSetting = 2131362913;

    public static final int ivCancel = 2131362914;

    public static final int ivCirclefilll = 2131362915;

    public static final int ivConsent = 2131362916;

    public static final int ivDelete = 2131362917;

    public static final int ivEdit = 2131362918;

    public static final int ivFaq = 2131362919;

    public static final int ivFeedback = 2131362920;

    public static final int ivFlag = 2131362921;

    public static final int ivGeneralOption = 2131362922;

    public static final int ivInvitefrd = 2131362923;

    public static final int ivItemLock = 2131362924;

    public static final int ivLock = 2131362925;

    public static final int ivLockComfirm = 2131362926;

    public static final int ivNameAfterDate = 2131362927;

    public static final int ivNameInOrder = 2131362928;

    public static final int ivPremium = 2131362929;

    public static final int ivPrivacypolicy = 2131362930;

    public static final int ivRateus = 2131362931;

    public static final int ivRecordingOption = 2131362932;

    public static final int ivTheme = 2131362933;

    public static final int ivTrim = 2131362934;

    public static final int ivUnLock = 2131362935;

    public static final int iv_done = 2131362937;

    public static final int iv_right = 2131362941;

    public static final int iv_startstop = 2131362942;

    public static final int ivdd = 2131362943;

    public static final int ivfilesList = 2131362944;

    public static final int ivlastPlay = 2131362945;

    public static final int layAdTitle = 2131362949;

    public static final int layout_root = 2131362951;

    public static final int li_1 = 2131362956;

    public static final int li_bottomView = 2131362957;

    public static final int li_small_mediaplayer = 2131362958;

    public static final int li_top_1 = 2131362959;

    public static final int line = 2131362967;

    public static final int line1 = 2131362968;

    public static final int line2 = 2131362969;

    public static final int line3 = 2131362970;

    public static final int line4 = 2131362971;

    public static final int line5 = 2131362972;

    public static final int line6 = 2131362973;

    public static final int linearCover = 2131362977;

    public static final int linearLayout3 = 2131362980;

    public static final int listLanguages = 2131362981;

    public static final int listview = 2131362991;

    public static final int ll = 2131362992;

    public static final int ll1 = 2131362993;

    public static final int llAddCategory = 2131362994;

    public static final int llCreateCategory = 2131362995;

    public static final int llCreateCategory1 = 2131362996;

    public static final int llDelete = 2131362997;

    public static final int llEdit = 2131362998;

    public static final int llNameAfterDate = 2131362999;

    public static final int llNameInOrder = 2131363000;

    public static final int llWave = 2131363001;

    public static final int ll_fav = 2131363004;

    public static final int ll_no_record = 2131363005;

    public static final int ll_popup_Drive = 2131363006;

    public static final int ll_popup_delete = 2131363007;

    public static final int ll_popup_fav = 2131363008;

    public static final int ll_popup_play = 2131363009;

    public static final int ll_popup_private_lock = 2131363010;

    public static final int ll_popup_remove = 2131363011;

    public static final int ll_popup_remove_category = 2131363012;

    public static final int ll_popup_rename = 2131363013;

    public static final int ll_popup_set = 2131363014;

    public static final int ll_popup_share = 2131363015;

    public static final int ll_popup_trim = 2131363016;

    public static final int ll_popup_unlock = 2131363017;

    public static final int ll_popup_volume = 2131363018;

    public static final int ll_unlock = 2131363021;

    public static final int lltheme = 2131363022;

    public static final int loadingView = 2131363023;

    public static final int logo = 2131363028;

    public static final int loutNextBtn = 2131363031;

    public static final int lout_bottom = 2131363032;

    public static final int lout_header = 2131363033;

    public static final int lout_sec = 2131363034;

    public static final int lout_toolbar = 2131363035;

    public static final int lout_top = 2131363036;

    public static final int mainControllerContainer = 2131363038;

    public static final int mainFrame = 2131363039;

    public static final int main_bottom = 2131363040;

    public static final int mediaView = 2131363073;

    public static final int mediaView1 = 2131363074;

    public static final int medium = 2131363078;

    public static final int message = 2131363083;

    public static final int message_toolbar = 2131363084;

    public static final int minus_end = 2131363087;

    public static final int minus_start = 2131363088;

    public static final int native_ad_icon_load = 2131363133;

    public static final int native_ad_sponsored_label_load = 2131363138;

    public static final int native_ad_title = 2131363139;

    public static final int nativeframe = 2131363162;

    public static final int next = 2131363179;

    public static final int overlayPermission = 2131363216;

    public static final int pattern_lock_view = 2131363234;

    public static final int pattern_lock_view_confirm = 2131363235;

    public static final int pb = 2131363236;

    public static final int permission_img = 2131363239;

    public static final int phonePermission = 2131363241;

    public static final int play = 2131363262;

    public static final int playBar = 2131363263;

    public static final int playBtn = 2131363264;

    public static final int play_img = 2131363265;

    public static final int player = 2131363266;

    public static final int playerBar = 2131363267;

    public static final int plus_end = 2131363268;

    public static final int plus_start = 2131363269;

    public static final int policyCheck = 2131363270;

    public static final int popup_Drive = 2131363272;

    public static final int popup_delete = 2131363273;

    public static final int popup_fav = 2131363274;

    public static final int popup_remove = 2131363275;

    public static final int popup_remove_cat = 2131363276;

    public static final int popup_set = 2131363277;

    public static final int popup_share = 2131363278;

    public static final int popup_trim = 2131363279;

    public static final int popup_volume = 2131363280;

    public static final int previous = 2131363286;

    public static final int privacy_close = 2131363288;

    public static final int progress = 2131363289;

    public static final int radioDark = 2131363311;

    public static final int radioGroup = 2131363312;

    public static final int radioLight = 2131363313;

    public static final int radioSelected = 2131363314;

    public static final int radioSystem = 2131363315;

    public static final int rb_ringtone_alaram = 2131363324;

    public static final int rb_ringtone_btn = 2131363325;

    public static final int rb_ringtone_notification = 2131363326;

    public static final int recentRecordingLayout = 2131363328;

    public static final int record_img = 2131363331;

    public static final int recyclerView = 2131363333;

    public static final int relativeLayout = 2131363335;

    public static final int repeatController = 2131363362;

    public static final int repeat_controller = 2131363364;

    public static final int ringtone_title = 2131363383;

    public static final int rlAdView = 2131363384;

    public static final int rlAds = 2131363385;

    public static final int rlBottomLayout = 2131363386;

    public static final int rlCallSetting = 2131363387;

    public static final int rlConfirmPattern = 2131363388;

    public static final int rlConsent = 2131363389;

    public static final int rlFaq = 2131363390;

    public static final int rlFeedback = 2131363391;

    public static final int rlInvitefrd = 2131363392;

    public static final int rlLanguage = 2131363393;

    public static final int rlPattern = 2131363394;

    public static final int rlPrivacypolicy = 2131363395;

    public static final int rlRateus = 2131363396;

    public static final int rlRecordingOption = 2131363397;

    public static final int rlTheme = 2131363398;

    public static final int rotationratingbar_main = 2131363404;

    public static final int row_1 = 2131363407;

    public static final int row_2 = 2131363408;

    public static final int row_3 = 2131363409;

    public static final int row_4 = 2131363410;

    public static final int row_5 = 2131363411;

    public static final int row_6 = 2131363412;

    public static final int row_about_us = 2131363413;

    public static final int row_askbeforesave = 2131363414;

    public static final int row_call_setting = 2131363415;

    public static final int row_darkMode = 2131363416;

    public static final int row_default_title = 2131363417;

    public static final int row_faq = 2131363418;

    public static final int row_feedback = 2131363419;

    public static final int row_language = 2131363421;

    public static final int row_location = 2131363422;

    public static final int row_lockrecording = 2131363423;

    public static final int row_privacy_policy = 2131363424;

    public static final int row_rate_us = 2131363425;

    public static final int row_recording_path = 2131363426;

    public static final int row_remove_ads = 2131363427;

    public static final int row_samplerate = 2131363429;

    public static final int row_screenonoff = 2131363430;

    public static final int row_share = 2131363431;

    public static final int rvCategory = 2131363433;

    public static final int rvchips = 2131363434;

    public static final int s11 = 2131363435;

    public static final int s12 = 2131363436;

    public static final int s13 = 2131363437;

    public static final int saveImg = 2131363440;

    public static final int scroll = 2131363447;

    public static final int second_time_view = 2131363471;

    public static final int seekBarContainer = 2131363473;

    public static final int seekbar = 2131363474;

    public static final int setting = 2131363480;

    public static final int share = 2131363483;

    public static final int shimmerMain = 2131363486;

    public static final int shimmer_container_banner = 2131363487;

    public static final int shimmer_container_native = 2131363488;

    public static final int shimmer_container_native_new = 2131363489;

    public static final int slow = 2131363503;

    public static final int smallPlayer_AB = 2131363504;

    public static final int spAudioCategory = 2131363513;

    public static final int spType = 2131363514;

    public static final int spinner_question = 2131363523;

    public static final int start = 2131363534;

    public static final int start_logo = 2131363538;

    public static final int start_name = 2131363539;

    public static final int starttext = 2131363540;

    public static final int storagePermission = 2131363547;

    public static final int switch_toggle = 2131363555;

    public static final int switch_toggle_askbeforesave = 2131363556;

    public static final int switch_toggle_lockrecording = 2131363557;

    public static final int tabModeBar = 2131363559;

    public static final int tab_bar = 2131363560;

    public static final int textView = 2131363589;

    public static final int textView3 = 2131363591;

    public static final int textViewConfirm = 2131363593;

    public static final int timerview = 2131363635;

    public static final int title = 2131363636;

    public static final int title_call = 2131363638;

    public static final int title_other = 2131363639;

    public static final int title_recording = 2131363640;

    public static final int toolbar = 2131363644;

    public static final int topLay = 2131363650;

    public static final int trim = 2131363667;

    public static final int trim_btn = 2131363670;

    public static final int trim_line = 2131363671;

    public static final int trim_txt = 2131363672;

    public static final int tvAppearance = 2131363675;

    public static final int tvAudioFile = 2131363676;

    public static final int tvCategory = 2131363677;

    public static final int tvCust = 2131363678;

    public static final int tvDate = 2131363679;

    public static final int tvError = 2131363680;

    public static final int tvForgotPassword = 2131363681;

    public static final int tvNameAfterDate = 2131363682;

    public static final int tvNameInOrder = 2131363683;

    public static final int tvPlayingDate = 2131363684;

    public static final int tvPlayingEndduration = 2131363685;

    public static final int tvPlayingSongname = 2131363686;

    public static final int tvPlayingStartduration = 2131363687;

    public static final int tvSecurityQuestion = 2131363688;

    public static final int tvSize = 2131363689;

    public static final int tvUnLock = 2131363690;

    public static final int tv_done = 2131363691;

    public static final int tv_exit = 2131363692;

    public static final int tv_music_name = 2131363697;

    public static final int tv_playing_date = 2131363699;

    public static final int tv_playing_endduration = 2131363700;

    public static final int tv_playing_filename = 2131363701;

    public static final int tv_playing_filesize = 2131363702;

    public static final int tv_playing_songname = 2131363703;

    public static final int tv_playing_startduration = 2131363704;

    public static final int tv_playing_time = 2131363705;

    public static final int tv_playingfile_currentdate = 2131363706;

    public static final int tv_timer = 2131363710;

    public static final int tv_timer1 = 2131363711;

    public static final int tvtheme = 2131363712;

    public static final int txtCancel = 2131363713;

    public static final int txtDone = 2131363714;

    public static final int txtLanguageName = 2131363715;

    public static final int txt_11kHz = 2131363717;

    public static final int txt_16kHz = 2131363718;

    public static final int txt_22kHz = 2131363719;

    public static final int txt_32kHz = 2131363720;

    public static final int txt_44kHz = 2131363721;

    public static final int txt_8khz = 2131363722;

    public static final int txt_admin = 2131363723;

    public static final int txt_admin_value = 2131363724;

    public static final int txt_answer = 2131363725;

    public static final int txt_author = 2131363726;

    public static final int txt_by = 2131363727;

    public static final int txt_call_setting = 2131363728;

    public static final int txt_default_title = 2131363729;

    public static final int txt_default_title_name = 2131363730;

    public static final int txt_descreption = 2131363731;

    public static final int txt_descreption1 = 2131363732;

    public static final int txt_hidefromplayer = 2131363733;

    public static final int txt_location = 2131363734;

    public static final int txt_path = 2131363735;

    public static final int txt_permission2 = 2131363736;

    public static final int txt_permission2_value = 2131363737;

    public static final int txt_permission3 = 2131363738;

    public static final int txt_permission3_value = 2131363739;

    public static final int txt_question = 2131363740;

    public static final int txt_recording_data = 2131363741;

    public static final int txt_recording_path = 2131363742;

    public static final int txt_samplerate = 2131363743;

    public static final int txt_samplerate_data = 2131363744;

    public static final int txt_screenonoff = 2131363745;

    public static final int txt_screenonoff_desc = 2131363746;

    public static final int txt_version = 2131363747;

    public static final int viewManageConsent = 2131363770;

    public static final int view_pager = 2131363776;

    public static final int visualizerView = 2131363785;

    public static final int volumeSeekbar = 2131363786;

    public static final int volumeText = 2131363787;

    public static final int web_view = 2131363788;

    public static final int whatsapp = 2131363794;

    public static final int zoomController = 2131363834;

    public static final int zoomIn = 2131363835;

    public static final int zoomOut = 2131363836;
  }

  public static final class layout {
    private layout() {}

    public static final int about_us_dialogue = 2131558428;

    public static final int activity_act_faq = 2131558431;

    public static final int activity_act_faq1 = 2131558432;

    public static final int activity_calldorado_permission = 2131558434;

    public static final int activity_category = 2131558435;

    public static final int activity_category_new = 2131558436;

    public static final int activity_confirm_email = 2131558437;

    public static final int activity_confirm_password = 2131558438;

    public static final int activity_create_password = 2131558440;

    public static final int activity_input_password = 2131558443;

    public static final int activity_language = 2131558444;

    public static final int activity_language_select = 2131558445;

    public static final int activity_list_view = 2131558447;

    public static final int activity_main = 2131558448;

    public static final int activity_permission_required = 2131558450;

    public static final int activity_player = 2131558451;

    public static final int activity_player1 = 2131558452;

    public static final int activity_privacy = 2131558453;

    public static final int activity_private_lock = 2131558454;

    public static final int activity_recording_list = 2131558455;

    public static final int activity_recording_menu_option = 2131558456;

    public static final int activity_recording_option = 2131558457;

    public static final int activity_ring_volume = 2131558458;

    public static final int activity_ringtone_edit = 2131558459;

    public static final int activity_setting = 2131558460;

    public static final int activity_setting_permission = 2131558461;

    public static final int activity_settings_new = 2131558462;

    public static final int activity_share = 2131558463;

    public static final int activity_splash = 2131558464;

    public static final int activity_splash_loading = 2131558465;

    public static final int activity_theme = 2131558466;

    public static final int admob_custom_native_big_as_apero = 2131558467;

    public static final int ads_unified = 2131558469;

    public static final int advertisement = 2131558470;

    public static final int after_call_layout = 2131558471;

    public static final int apero_banner_shimmer = 2131558472;

    public static final int apero_big_native_shimmer = 2131558473;

    public static final int apero_custom_native_admob_free_size_ads = 2131558474;

    public static final int apero_custom_native_admob_free_size_ads_max = 2131558475;

    public static final int apero_small_native_shimmer = 2131558476;

    public static final int app_adapter_1 = 2131558477;

    public static final int bottom_navigation_exit = 2131558491;

    public static final int cancel_confirm_dialog = 2131558495;

    public static final int chip_item = 2131558570;

    public static final int custom_alert_dialog = 2131558572;

    public static final int custom_apero_native_medium_admob_ads = 2131558573;

    public static final int custom_apero_native_medium_ads = 2131558574;

    public static final int custom_apero_native_medium_ads_button_top = 2131558575;

    public static final int custom_apero_native_medium_ads_max = 2131558576;

    public static final int custom_chip = 2131558577;

    public static final int custom_menu_popup = 2131558579;

    public static final int custom_spinner_text = 2131558588;

    public static final int delete_dialogue = 2131558589;

    public static final int dialog_add_category = 2131558606;

    public static final int dialog_create_category = 2131558610;

    public static final int dialog_default_title = 2131558613;

    public static final int dialog_delete_category = 2131558614;

    public static final int dialog_download_stop = 2131558615;

    public static final int dialog_lock_confirm = 2131558623;

    public static final int dialog_permission = 2131558626;

    public static final int dialog_progress = 2131558628;

    public static final int dialog_rate_us = 2131558633;

    public static final int dialog_rename = 2131558634;

    public static final int faq_recycleadapter = 2131558651;

    public static final int file_view = 2131558656;

    public static final int item_language_select = 2131558686;

    public static final int item_permission_image = 2131558689;

    public static final int layout_big_native_ad_mob1 = 2131558693;

    public static final int layout_big_native_ad_mob2 = 2131558694;

    public static final int layout_big_native_ad_mob_language = 2131558695;

    public static final int layout_big_native_ad_mob_new = 2131558696;

    public static final int layout_download_desc = 2131558697;

    public static final int layout_shimmer = 2131558704;

    public static final int layout_small_native_ad = 2131558705;

    public static final int layout_small_native_ad_mob = 2131558706;

    public static final int layout_small_native_ad_mob1 = 2131558707;

    public static final int layout_small_native_ad_mob_with_media = 2131558708;

    public static final int layout_small_native_ad_mob_with_media_button_top = 2131558709;

    public static final int list_item_category = 2131558710;

    public static final int lout_forgot_passsword_dialog = 2131558718;

    public static final int menu_option = 2131558756;

    public static final int native_custom_ad_view = 2131558787;

    public static final int nav_header_main = 2131558790;

    public static final int permission_for_administartor = 2131558807;

    public static final int playlist_items = 2131558808;

    public static final int popup_theme = 2131558809;

    public static final int ringone_dialogue = 2131558827;

    public static final int samplerate_dialogue = 2131558829;

    public static final int save_dialog = 2131558830;

    public static final int spinner_list = 2131558836;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_theme = 2131623947;

    public static final int more_option_popup = 2131623948;

    public static final int more_option_popup_fav = 2131623949;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131689484;

    public static final int ic_launcher_foreground = 2131689485;

    public static final int ic_launcher_round = 2131689486;
  }

  public static final class raw {
    private raw() {}

    public static final int loading_progress = 2131820554;

    public static final int pulse = 2131820557;

    public static final int recordstart = 2131820558;
  }

  public static final class string {
    private string() {}

    public static final int APPOPEN_ID_HIGH = 2131886080;

    public static final int APP_ID = 2131886081;

    public static final int BANNER_ID_HIGH = 2131886082;

    public static final int INTERSTITIAL_ID_HIGH = 2131886084;

    public static final int NATIVE_ID_FAVOURITE_LIST = 2131886086;

    public static final int NATIVE_ID_HIGH = 2131886087;

    public static final int NATIVE_ID_HOME = 2131886088;

    public static final int NATIVE_ID_HOME_APERO = 2131886089;

    public static final int NATIVE_ID_HOME_DIRECT_ADMOB = 2131886090;

    public static final int NATIVE_ID_LANGUAGE = 2131886091;

    public static final int NATIVE_ID_LANGUAGE_APERO = 2131886092;

    public static final int NATIVE_ID_LANGUAGE_DIRECT_ADMOB = 2131886093;

    public static final int NATIVE_ID_RECORDING_LIST = 2131886094;

    public static final int NATIVE_ID_RINGEDIT = 2131886095;

    public static final int _8khz_phone = 2131886097;

    public static final int about_us = 2131886128;

    public static final int aboutus_description = 2131886129;

    public static final int ad = 2131886133;

    public static final int add_category = 2131886135;

    public static final int add_category_hint = 2131886136;

    public static final int add_to_favourites = 2131886143;

    public static final int admod_app_id = 2131886145;

    public static final int agree_and_continue = 2131886146;

    public static final int alarm = 2131886201;

    public static final int album_art = 2131886205;

    public static final int allow = 2131886206;

    public static final int allow_overlay = 2131886207;

    public static final int allow_phone_state = 2131886208;

    public static final int allow_record = 2131886209;

    public static final int allow_storage = 2131886210;

    public static final int apero_admod_ap_open_id = 2131886218;

    public static final int apero_admod_native_id = 2131886219;

    public static final int aplovin_banner = 2131886220;

    public static final int app_metrica = 2131886227;

    public static final int app_name = 2131886228;

    public static final int appearance = 2131886233;

    public static final int are_you_sure_want_to_delete_this_category = 2131886252;

    public static final int are_you_sure_want_to_stop_audio_effect = 2131886253;

    public static final int are_you_sure_you_want_to_cancel_this_recording = 2131886254;

    public static final int ask_before_saving = 2131886258;

    public static final int audio_cut_successfully = 2131886260;

    public static final int audio_effect_successfully = 2131886261;

    public static final int audio_folder_created = 2131886262;

    public static final int audio_folder_existed = 2131886263;

    public static final int audio_hide_txt = 2131886264;

    public static final int audio_loading_error = 2131886265;

    public static final int audio_permission_required = 2131886266;

    public static final int audio_share = 2131886270;

    public static final int audio_type_required = 2131886271;

    public static final int audio_unhide_txt = 2131886272;

    public static final int bitrate_value = 2131886289;

    public static final int bottom_text1 = 2131886299;

    public static final int bottom_text2 = 2131886300;

    public static final int bottom_text3 = 2131886301;

    public static final int bottom_text4 = 2131886302;

    public static final int bottom_text5 = 2131886303;

    public static final int browser_error = 2131886305;

    public static final int button_no = 2131886306;

    public static final int button_text_done = 2131886307;

    public static final int button_yes = 2131886308;

    public static final int call_options = 2131886316;

    public static final int call_settings = 2131886318;

    public static final int callerid_sdk_account_id = 2131886319;

    public static final int callerid_sdk_app_id = 2131886320;

    public static final int can_not_undo = 2131886323;

    public static final int cancel = 2131886324;

    public static final int cancel_home = 2131886325;

    public static final int click_checkbox_toast = 2131886343;

    public static final int click_to_record = 2131886345;

    public static final int confirm = 2131886369;

    public static final int create_category = 2131886401;

    public static final int create_folder = 2131886402;

    public static final int cut = 2131886416;

    public static final int dark_mode = 2131886417;

    public static final int date = 2131886420;

    public static final int default_category_select_msg = 2131886425;

    public static final int default_title = 2131886431;

    public static final int default_web_client_id = 2131886432;

    public static final int delete = 2131886433;

    public static final int delete_media = 2131886434;

    public static final int delete_media_question = 2131886435;

    public static final int download = 2131886455;

    public static final int download_desc = 2131886456;

    public static final int downloading_files = 2131886457;

    public static final int draw_pattern_to_unlock = 2131886458;

    public static final int drive = 2131886460;

    public static final int edit_loading_text = 2131886466;

    public static final int editor_back_dialog_cancel = 2131886468;

    public static final int editor_back_dialog_discard = 2131886469;

    public static final int editor_back_dialog_title = 2131886470;

    public static final int editor_error = 2131886471;

    public static final int editor_selected_line_paint_color = 2131886472;

    public static final int effect = 2131886473;

    public static final int emai_text = 2131886475;

    public static final int email = 2131886476;

    public static final int email_clients_error = 2131886477;

    public static final int end = 2131886484;

    public static final int enjoying_the_app = 2131886485;

    public static final int enter_category_name = 2131886486;

    public static final int enter_your_answer = 2131886488;

    public static final int exit_cancel = 2131886501;

    public static final int exit_warning = 2131886502;

    public static final int exit_yes = 2131886503;

    public static final int fade_in = 2131886525;

    public static final int fade_out = 2131886526;

    public static final int failed = 2131886527;

    public static final int faq = 2131886531;

    public static final int favourite = 2131886554;

    public static final int favourite_recordings = 2131886555;

    public static final int feedback = 2131886560;

    public static final int fetch_message_loading = 2131886561;

    public static final int fileName = 2131886563;

    public static final int file_already_existed_error = 2131886564;

    public static final int file_name = 2131886568;

    public static final int filename = 2131886571;

    public static final int filename_character_error = 2131886573;

    public static final int filename_empty_error = 2131886574;

    public static final int filename_error = 2131886575;

    public static final int filename_first_character_error = 2131886576;

    public static final int filename_last_character_error = 2131886579;

    public static final int filename_space_error = 2131886580;

    public static final int folder_name = 2131886619;

    public static final int forgot_password = 2131886624;

    public static final int gcm_defaultSenderId = 2131886632;

    public static final int general = 2131886633;

    public static final int get_started = 2131886641;

    public static final int gmail = 2131886648;

    public static final int gmail_client_error = 2131886649;

    public static final int google_api_key = 2131886763;

    public static final int google_app_id = 2131886764;

    public static final int google_crash_reporting_api_key = 2131886765;

    public static final int google_storage_bucket = 2131886766;

    public static final int grant_permission = 2131886768;

    public static final int hide_media_player = 2131886781;

    public static final int in_app_name = 2131886795;

    public static final int instagram = 2131886816;

    public static final int instagram_client_error = 2131886817;

    public static final int install = 2131886818;

    public static final int intro_txt = 2131886820;

    public static final int invite_txt = 2131886825;

    public static final int item = 2131886829;

    public static final int items = 2131886831;

    public static final int keep_screen_on = 2131886841;

    public static final int keep_the_screen_on_while_recording = 2131886842;

    public static final int language = 2131886848;

    public static final int language_title = 2131886849;

    public static final int lbl_find = 2131886854;

    public static final int load_message = 2131886862;

    public static final int location_of_recording = 2131886865;

    public static final int lock = 2131886870;

    public static final int lock_recording = 2131886874;

    public static final int lock_recordings = 2131886875;

    public static final int m4a = 2131886894;

    public static final int manage_category = 2131886900;

    public static final int menu_rename = 2131886928;

    public static final int messege_category = 2131886934;

    public static final int more = 2131886943;

    public static final int mp3 = 2131886958;

    public static final int msg_create_folder = 2131886959;

    public static final int msg_default_category = 2131886960;

    public static final int msg_delete_file = 2131886961;

    public static final int msg_fileNotfound = 2131886962;

    public static final int msg_rename_file = 2131886963;

    public static final int msg_set_alarm = 2131886964;

    public static final int msg_set_notification = 2131886965;

    public static final int msg_set_ringtone = 2131886966;

    public static final int my_recordings = 2131887006;

    public static final int my_recordings_txt = 2131887007;

    public static final int name_after_date = 2131887010;

    public static final int name_in_order = 2131887011;

    public static final int next = 2131887019;

    public static final int no = 2131887021;

    public static final int no_audio_length_found = 2131887024;

    public static final int no_data_found = 2131887030;

    public static final int no_internet_for_download = 2131887036;

    public static final int not_now = 2131887048;

    public static final int notification_ringtone = 2131887058;

    public static final int notifications = 2131887059;

    public static final int ogg = 2131887078;

    public static final int ok = 2131887079;

    public static final int onedsignal_id = 2131887082;

    public static final int overlay_permission = 2131887092;

    public static final int overlay_permission_is_required = 2131887093;

    public static final int pathSeparator = 2131887106;

    public static final int paused = 2131887116;

    public static final int permission_denied_msg = 2131887120;

    public static final int permission_is_required = 2131887121;

    public static final int phone_state = 2131887125;

    public static final int play = 2131887135;

    public static final int please_enter_the_answers_to_your_security_questions_to_change_your_password = 2131887138;

    public static final int policy_check_text = 2131887140;

    public static final int primary = 2131887145;

    public static final int privacy_policy = 2131887149;

    public static final int privacy_policy_text = 2131887150;

    public static final int privacy_settings = 2131887151;

    public static final int project_id = 2131887156;

    public static final int rate_text = 2131887169;

    public static final int rate_us = 2131887170;

    public static final int rate_us_txt = 2131887172;

    public static final int record_permission = 2131887178;

    public static final int recording = 2131887179;

    public static final int recording1 = 2131887180;

    public static final int recording_complete_error = 2131887181;

    public static final int recording_options = 2131887182;

    public static final int recording_saved_successfully = 2131887183;

    public static final int redraw_pattern_confirm = 2131887190;

    public static final int remove_from_favourites = 2131887200;

    public static final int rename = 2131887201;

    public static final int rename_recording = 2131887213;

    public static final int required_per = 2131887221;

    public static final int ringtone = 2131887227;

    public static final int sample_rate = 2131887242;

    public static final int sample_rate_title = 2131887243;

    public static final int sample_rate_title_dialog = 2131887244;

    public static final int save_button = 2131887254;

    public static final int save_category = 2131887255;

    public static final int save_current_audio = 2131887256;

    public static final int save_home = 2131887257;

    public static final int save_recording = 2131887258;

    public static final int save_to_google = 2131887259;

    public static final int saving = 2131887260;

    public static final int sdk_key = 2131887266;

    public static final int security_question = 2131887272;

    public static final int security_questions = 2131887273;

    public static final int select = 2131887274;

    public static final int send_mail = 2131887285;

    public static final int set_as = 2131887288;

    public static final int setting_theme = 2131887290;

    public static final int settings = 2131887291;

    public static final int share = 2131887295;

    public static final int share_audio = 2131887296;

    public static final int share_link = 2131887298;

    public static final int share_txt = 2131887300;

    public static final int size = 2131887329;

    public static final int sound = 2131887345;

    public static final int splash_desc1 = 2131887349;

    public static final int splash_desc2 = 2131887350;

    public static final int splash_title = 2131887351;

    public static final int sponsored = 2131887352;

    public static final int start = 2131887353;

    public static final int storage = 2131887361;

    public static final int storage1 = 2131887362;

    public static final int storage_permission = 2131887363;

    public static final int storage_permission_txt = 2131887364;

    public static final int support = 2131887374;

    public static final int tag_image = 2131887383;

    public static final int tag_video = 2131887384;

    public static final int tap_to_exit = 2131887385;

    public static final int tap_to_record = 2131887386;

    public static final int terms_condition = 2131887390;

    public static final int this_action_can_contain_ads = 2131887398;

    public static final int toast_add_recording = 2131887408;

    public static final int toast_msg_pin_success = 2131887409;

    public static final int toast_msg_security_question = 2131887410;

    public static final int toast_msg_try_again = 2131887411;

    public static final int toast_msg_wrong_password = 2131887412;

    public static final int toast_pattern_dot = 2131887413;

    public static final int total = 2131887417;

    public static final int trim = 2131887508;

    public static final int two_dot = 2131887513;

    public static final int unfavourite = 2131887520;

    public static final int unknown_error_occurred = 2131887524;

    public static final int unlock = 2131887525;

    public static final int uxcam_key = 2131887553;

    public static final int welcome_txt = 2131887571;

    public static final int whatsapp = 2131887575;

    public static final int whatsapp_client_error = 2131887576;
  }

  public static final class style {
    private style() {}

    public static final int AdsAppTheme = 2131951616;

    public static final int AperoAppTheme_Ads = 2131951627;

    public static final int AppBottomSheetDialogTheme = 2131951628;

    public static final int AppModalStyle = 2131951662;

    public static final int AppTheme = 2131951665;

    public static final int AppTheme3 = 2131952032;

    public static final int AppTheme_Ads = 2131951669;

    public static final int CDOPermissionTheme = 2131952297;

    public static final int CustomBottomSheetDialogTheme = 2131952310;

    public static final int EditTextCursorColor = 2131952317;

    public static final int LightProgressDialog = 2131952324;

    public static final int LightProgressDialogTheme = 2131952325;

    public static final int MyAlertDialogTheme = 2131952345;

    public static final int MyCheckBox = 2131952346;

    public static final int NewFontStyle = 2131952353;

    public static final int NoBlinkDialogTheme = 2131952354;

    public static final int PermissionTheme = 2131952362;

    public static final int PopupMenuStyle = 2131952379;

    public static final int ProgressStyle = 2131952411;

    public static final int RecordingListTheme = 2131952412;

    public static final int SCBSwitch = 2131952430;

    public static final int Spinner = 2131952538;

    public static final int SplashTheme = 2131952541;

    public static final int TextInputLayoutStyle = 2131952679;

    public static final int Theme_DoNotDim = 2131952709;

    public static final int Theme_VoiceRecorder = 2131952785;

    public static final int TransparentWindow = 2131952893;

    public static final int chipText = 2131953246;

    public static final int circular_corner = 2131953247;

    public static final int dialogBottomDoneButtonStyle = 2131953276;

    public static final int myCustomMenuTextAppearance = 2131953317;

    public static final int settingsItemCheckBoxStyle = 2131953318;

    public static final int spinner_style = 2131953319;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] AudioWaveView = { 2130968684, 2130968704,
        2130968705, 2130968706, 2130968707, 2130968708,
        2130968709, 2130968710, 2130968711, 2130968712,
        2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968719, 2130968720, 2130968721,
        2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730,
        2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968737, 2130968738, 2130968739,
        2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748,
        2130968749, 2130968750, 2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757,
        2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968892,
        2130968895, 2130968899, 2130968900, 2130969526, 2130969677, 2130970045, 2130970047 };

    public static final int AudioWaveView_animateExpansion = 0;

    public static final int AudioWaveView_awv_background_color = 1;

    public static final int AudioWaveView_awv_bar_audio_height = 2;

    public static final int AudioWaveView_awv_cache_mode = 3;

    public static final int AudioWaveView_awv_duration = 4;

    public static final int AudioWaveView_awv_fixed_thumb_progress_by_thumb_edit = 5;

    public static final int AudioWaveView_awv_indicator_timeline_color = 6;

    public static final int AudioWaveView_awv_indicator_timeline_height = 7;

    public static final int AudioWaveView_awv_indicator_timeline_sub_indicator_color = 8;

    public static final int AudioWaveView_awv_indicator_timeline_sub_indicator_count = 9;

    public static final int AudioWaveView_awv_indicator_timeline_width = 10;

    public static final int AudioWaveView_awv_max_progress = 11;

    public static final int AudioWaveView_awv_min_progress = 12;

    public static final int AudioWaveView_awv_min_range_progress = 13;

    public static final int AudioWaveView_awv_mode_edit = 14;

    public static final int AudioWaveView_awv_overlay_color_pick = 15;

    public static final int AudioWaveView_awv_overlay_color_remove = 16;

    public static final int AudioWaveView_awv_progress = 17;

    public static final int AudioWaveView_awv_show_random_preview = 18;

    public static final int AudioWaveView_awv_show_timeline_indicator = 19;

    public static final int AudioWaveView_awv_text_timeline_color = 20;

    public static final int AudioWaveView_awv_text_timeline_font = 21;

    public static final int AudioWaveView_awv_text_timeline_padding_with_bar = 22;

    public static final int AudioWaveView_awv_text_timeline_size = 23;

    public static final int AudioWaveView_awv_thumb_edit_align = 24;

    public static final int AudioWaveView_awv_thumb_edit_anchor_height = 25;

    public static final int AudioWaveView_awv_thumb_edit_anchor_width = 26;

    public static final int AudioWaveView_awv_thumb_edit_background = 27;

    public static final int AudioWaveView_awv_thumb_edit_circle_radius = 28;

    public static final int AudioWaveView_awv_thumb_edit_circle_visible = 29;

    public static final int AudioWaveView_awv_thumb_edit_height = 30;

    public static final int AudioWaveView_awv_thumb_edit_left_anchor_align_horizontal = 31;

    public static final int AudioWaveView_awv_thumb_edit_left_anchor_align_vertical = 32;

    public static final int AudioWaveView_awv_thumb_edit_left_anchor_image = 33;

    public static final int AudioWaveView_awv_thumb_edit_right_anchor_align_horizontal = 34;

    public static final int AudioWaveView_awv_thumb_edit_right_anchor_align_vertical = 35;

    public static final int AudioWaveView_awv_thumb_edit_right_anchor_image = 36;

    public static final int AudioWaveView_awv_thumb_edit_text_value_color = 37;

    public static final int AudioWaveView_awv_thumb_edit_text_value_font = 38;

    public static final int AudioWaveView_awv_thumb_edit_text_value_padding = 39;

    public static final int AudioWaveView_awv_thumb_edit_text_value_position = 40;

    public static final int AudioWaveView_awv_thumb_edit_text_value_pull_together = 41;

    public static final int AudioWaveView_awv_thumb_edit_text_value_size = 42;

    public static final int AudioWaveView_awv_thumb_edit_visible = 43;

    public static final int AudioWaveView_awv_thumb_edit_width = 44;

    public static final int AudioWaveView_awv_thumb_min_space_between_text = 45;

    public static final int AudioWaveView_awv_thumb_progress_color = 46;

    public static final int AudioWaveView_awv_thumb_progress_height = 47;

    public static final int AudioWaveView_awv_thumb_progress_mode = 48;

    public static final int AudioWaveView_awv_thumb_progress_size = 49;

    public static final int AudioWaveView_awv_thumb_progress_static_position = 50;

    public static final int AudioWaveView_awv_thumb_progress_to_zero_after_initializing = 51;

    public static final int AudioWaveView_awv_thumb_progress_visible = 52;

    public static final int AudioWaveView_awv_thumb_touch_expand_size = 53;

    public static final int AudioWaveView_awv_wave_bar_background_color = 54;

    public static final int AudioWaveView_awv_wave_color = 55;

    public static final int AudioWaveView_awv_wave_line_max_height = 56;

    public static final int AudioWaveView_awv_wave_line_padding = 57;

    public static final int AudioWaveView_awv_wave_line_size = 58;

    public static final int AudioWaveView_awv_wave_zoom_level_auto = 59;

    public static final int AudioWaveView_awv_wave_zoom_max_level = 60;

    public static final int AudioWaveView_awv_wave_zoom_min_level = 61;

    public static final int AudioWaveView_awv_zoom_able = 62;

    public static final int AudioWaveView_chunkHeight = 63;

    public static final int AudioWaveView_chunkRadius = 64;

    public static final int AudioWaveView_chunkSpacing = 65;

    public static final int AudioWaveView_chunkWidth = 66;

    public static final int AudioWaveView_minChunkHeight = 67;

    public static final int AudioWaveView_progress = 68;

    public static final int AudioWaveView_waveColor = 69;

    public static final int AudioWaveView_waveFilledColor = 70;

    public static final int[] BaseRatingBar = { 2130969798,
        2130969799, 2130969800, 2130969801, 2130969802,
        2130969803, 2130969804, 2130969805, 2130969806,
        2130969807, 2130969808, 2130969809, 2130969810 };

    public static final int BaseRatingBar_srb_clearRatingEnabled = 0;

    public static final int BaseRatingBar_srb_clickable = 1;

    public static final int BaseRatingBar_srb_drawableEmpty = 2;

    public static final int BaseRatingBar_srb_drawableFilled = 3;

    public static final int BaseRatingBar_srb_isIndicator = 4;

    public static final int BaseRatingBar_srb_minimumStars = 5;

    public static final int BaseRatingBar_srb_numStars = 6;

    public static final int BaseRatingBar_srb_rating = 7;

    public static final int BaseRatingBar_srb_scrollable = 8;

    public static final int BaseRatingBar_srb_starHeight = 9;

    public static final int BaseRatingBar_srb_starPadding = 10;

    public static final int BaseRatingBar_srb_starWidth = 11;

    public static final int BaseRatingBar_srb_stepSize = 12;

    public static final int[] CircleProgressBar = { 2130969510,
        2130969525, 2130969678, 2130969681, 2130969682 };

    public static final int CircleProgressBar_max = 0;

    public static final int CircleProgressBar_min = 1;

    public static final int CircleProgressBar_progress2 = 2;

    public static final int CircleProgressBar_progressBarThickness = 3;

    public static final int CircleProgressBar_progressbarColor = 4;

    public static final int[] CircularProgressButton = { 2130969022,
        2130969023, 2130969024, 2130969025, 2130969026,
        2130969027, 2130969028, 2130969029, 2130969030,
        2130969031, 2130969032, 2130969033, 2130969034,
        2130969035, 2130969036 };

    public static final int CircularProgressButton_cpb_colorIndicator = 0;

    public static final int CircularProgressButton_cpb_colorIndicatorBackground = 1;

    public static final int CircularProgressButton_cpb_colorProgress = 2;

    public static final int CircularProgressButton_cpb_cornerRadius = 3;

    public static final int CircularProgressButton_cpb_iconComplete = 4;

    public static final int CircularProgressButton_cpb_iconError = 5;

    public static final int CircularProgressButton_cpb_markerwidth = 6;

    public static final int CircularProgressButton_cpb_paddingProgress = 7;

    public static final int CircularProgressButton_cpb_selectorComplete = 8;

    public static final int CircularProgressButton_cpb_selectorError = 9;

    public static final int CircularProgressButton_cpb_selectorIdle = 10;

    public static final int CircularProgressButton_cpb_textComplete = 11;

    public static final int CircularProgressButton_cpb_textError = 12;

    public static final int CircularProgressButton_cpb_textIdle = 13;

    public static final int CircularProgressButton_cpb_textProgress = 14;

    public static final int[] CustomCardView = { 2130968576 };

    public static final int CustomCardView_HeightRatio = 0;

    public static final int[] CustomTextView = { 2130969220 };

    public static final int CustomTextView_fonts = 0;

    public static final int[] InkPageIndicator = { 2130968686,
        2130969038, 2130969087, 2130969088, 2130969627 };

    public static final int InkPageIndicator_animationDuration = 0;

    public static final int InkPageIndicator_currentPageIndicatorColor = 1;

    public static final int InkPageIndicator_dotDiameter = 2;

    public static final int InkPageIndicator_dotGap = 3;

    public static final int InkPageIndicator_pageIndicatorColor = 4;

    public static final int[] MarkerView = { 2130969729 };

    public static final int MarkerView_setRotation = 0;

    public static final int[] MyTextView = { 2130969209 };

    public static final int MyTextView_fontName = 0;

    public static final int[] PlayPauseView = { 2130968578,
        2130968579, 2130968580, 2130968581, 2130968777 };

    public static final int PlayPauseView_PlayPauseArrow_color = 0;

    public static final int PlayPauseView_PlayPauseView_distance = 1;

    public static final int PlayPauseView_PlayPauseView_height = 2;

    public static final int PlayPauseView_PlayPauseView_width = 3;

    public static final int PlayPauseView_backgroundcolor = 4;

    public static final int[] whorlview_style = { 2130970073,
        2130970074, 2130970075, 2130970076,
        2130970077 };

    public static final int whorlview_style_whorlview_circle_colors = 0;

    public static final int whorlview_style_whorlview_circle_speed = 1;

    public static final int whorlview_style_whorlview_parallax = 2;

    public static final int whorlview_style_whorlview_strokeWidth = 3;

    public static final int whorlview_style_whorlview_sweepAngle = 4;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 2132082688;

    public static final int data_extraction_rules = 2132082691;

    public static final int network_config = 2132082694;

    public static final int provider_paths = 2132082696;
  }
}
