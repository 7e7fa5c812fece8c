package com.selmeto.aqitv;

public final class R {

    public static final class attr {
        public static int boyImage = 2130903180;
        public static int fontPath = 2130903562;
        public static int isParent = 2130903635;
        public static int isParentImage = 2130903636;
        public static int paramCondition = 2130903965;
        public static int paramName = 2130903966;
        public static int paramValue = 2130903967;
        public static int parentHeight = 2130903968;
        public static int parentHeightImage = 2130903969;
        public static int parentWidth = 2130903970;
        public static int parentWidthImage = 2130903971;
        public static int percentOfScreen = 2130903980;
        public static int percentOfScreenImage = 2130903981;
        public static int percentOfScreenImageHeight = 2130903982;
        public static int percentOfScreenLottie = 2130903983;
        public static int percentOfScreenLottieHeight = 2130903984;
        public static int percentOfScreenProgressCircle = 2130903985;
        public static int percentOfScreenProgressCircleHeight = 2130903986;
        public static int progress = 2130904006;
        public static int progressColor = 2130904009;
        public static int widthOffsetFactor = 2130904346;

        private attr() {
        }
    }

    public static final class color {
        public static int add_video_hovered = 2131034139;
        public static int app_blue = 2131034142;
        public static int aqi_bad = 2131034143;
        public static int aqi_fair = 2131034144;
        public static int aqi_good = 2131034145;
        public static int avg_card_single_1_1 = 2131034146;
        public static int bg_select_video = 2131034151;
        public static int bg_theme_comaprison_1_1_pollutant = 2131034152;
        public static int bg_theme_single_2_3 = 2131034153;
        public static int bg_theme_single_2_3_dull = 2131034154;
        public static int bg_theme_single_2_3_inner_layout = 2131034155;
        public static int black = 2131034156;
        public static int black_12_opacity = 2131034157;
        public static int black_20_opacity = 2131034158;
        public static int black_63_opacity = 2131034159;
        public static int card_background_shadow_color = 2131034170;
        public static int card_background_shadow_color_darker = 2131034171;
        public static int card_background_shadow_color_lighter = 2131034172;
        public static int comparison_max_2_progress_inner_circle = 2131034188;
        public static int ic_aqi_banner_background = 2131034237;
        public static int ic_channel_background = 2131034238;
        public static int ic_launcher_background = 2131034239;
        public static int last_updated_single_1_1 = 2131034240;
        public static int pollutant_name_single_1_1 = 2131034897;
        public static int premium_expired_header = 2131034898;
        public static int qr_text = 2131034907;
        public static int range_text_reduced_opacity_single_1_1 = 2131034908;
        public static int range_text_single_1_1 = 2131034909;
        public static int text_selector_change_video = 2131034922;
        public static int theme_comparison_max_2_main_text = 2131034923;
        public static int theme_comparison_max_2_pollutant_name = 2131034924;
        public static int theme_comparison_max_2_pollutant_value = 2131034925;
        public static int theme_comparison_max_2_progress_track = 2131034926;
        public static int theme_comparison_max_2_secondary_text = 2131034927;
        public static int theme_single_1_1_progress_track = 2131034928;
        public static int theme_single_2_3_main_text = 2131034929;
        public static int theme_single_max_1_bg = 2131034930;
        public static int theme_single_max_1_progress_track = 2131034931;
        public static int white = 2131034936;
        public static int white_20_opacity = 2131034937;
        public static int white_40_opacity = 2131034938;
        public static int white_5_opacity = 2131034939;
        public static int white_63_opacity = 2131034940;
        public static int white_85_opacity = 2131034941;

        private color() {
        }
    }

    public static final class dimen {
        public static int dp_0_5 = 2131100552;
        public static int dp_1 = 2131100553;
        public static int dp_10 = 2131100554;
        public static int dp_100 = 2131100555;
        public static int dp_15 = 2131100556;
        public static int dp_18 = 2131100557;
        public static int dp_20 = 2131100558;
        public static int dp_26 = 2131100559;
        public static int dp_3 = 2131100560;
        public static int dp_30 = 2131100561;
        public static int dp_35 = 2131100562;
        public static int dp_37 = 2131100563;
        public static int dp_38 = 2131100564;
        public static int dp_40 = 2131100565;
        public static int dp_5 = 2131100566;
        public static int dp_7 = 2131100567;
        public static int dp_minus_1 = 2131100568;
        public static int sp_10 = 2131101220;
        public static int sp_166 = 2131101221;
        public static int sp_28 = 2131101222;
        public static int sp_44 = 2131101223;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int aqi_logo = 2131165338;
        public static int bg_add_video_selected = 2131165341;
        public static int bg_change_video_focused = 2131165342;
        public static int bg_dashed_stroke = 2131165343;
        public static int bg_dashed_stroke_for_white_bg = 2131165344;
        public static int bg_modern_card = 2131165345;
        public static int bg_radial_gradient = 2131165346;
        public static int bg_rounded_corners = 2131165347;
        public static int bg_rounded_corners_theme_single_1_1 = 2131165348;
        public static int bg_scan_qr_code = 2131165349;
        public static int bg_selector_change_video = 2131165350;
        public static int bg_stroke_change_video = 2131165351;
        public static int bg_stroke_with_gradient = 2131165352;
        public static int bg_top_left_and_top_right_rounded = 2131165353;
        public static int bg_top_left_rounded = 2131165354;
        public static int bg_top_right_rounded = 2131165355;
        public static int bg_top_rounded = 2131165356;
        public static int bg_top_rounded_single_1_1 = 2131165357;
        public static int divider_device_comparison_max_2 = 2131165390;
        public static int divider_pollutant_single_1_1 = 2131165391;
        public static int divider_pollutant_single_2_3 = 2131165392;
        public static int divider_pollutant_single_max_1 = 2131165393;
        public static int good_boy = 2131165394;
        public static int hazardous_boy = 2131165397;
        public static int hover_selector = 2131165398;
        public static int ic_app_icon = 2131165399;
        public static int ic_aqi_banner = 2131165400;
        public static int ic_aqi_banner_foreground = 2131165401;
        public static int ic_aqi_gauge_thumb_comparison_5_2 = 2131165402;
        public static int ic_aqi_icon = 2131165403;
        public static int ic_aqi_logo_qr_screen = 2131165404;
        public static int ic_banner = 2131165406;
        public static int ic_boy_image_bg_comparison_5_2 = 2131165407;
        public static int ic_device = 2131165416;
        public static int ic_live_dot = 2131165418;
        public static int ic_location_pin = 2131165419;
        public static int ic_pollutant_icon = 2131165427;
        public static int ic_powered_by = 2131165428;
        public static int ic_powered_by_white_bg = 2131165429;
        public static int ic_smiley_good = 2131165431;
        public static int img_aqi_tv = 2131165432;
        public static int img_premium_expired = 2131165433;
        public static int moderate_boy = 2131165456;
        public static int poor_boy = 2131165508;
        public static int severe_boy = 2131165509;
        public static int single_1_1 = 2131165510;
        public static int single_max_1 = 2131165511;
        public static int unhealthy_boy = 2131165515;

        private drawable() {
        }
    }

    public static final class id {
        public static int animation_pollutant = 2131230801;
        public static int animation_pollutant_2 = 2131230802;
        public static int animation_pollutant_outdoor = 2131230803;
        public static int barrier_indoor = 2131230815;
        public static int barrier_outdoor = 2131230816;
        public static int card_1_pollutant = 2131230832;
        public static int card_1_pollutant_2 = 2131230833;
        public static int card_container = 2131230834;
        public static int cl_container = 2131230848;
        public static int cl_content = 2131230849;
        public static int cl_device_1 = 2131230850;
        public static int cl_device_2 = 2131230851;
        public static int cl_device_name = 2131230852;
        public static int cl_device_name_2 = 2131230853;
        public static int cl_first_pollutant = 2131230854;
        public static int cl_header = 2131230855;
        public static int cl_pollutant_b_indoor = 2131230856;
        public static int cl_pollutant_b_outdoor = 2131230857;
        public static int cl_pollutant_data = 2131230858;
        public static int cl_pollutant_data_2 = 2131230859;
        public static int cl_pollutant_real_time = 2131230860;
        public static int cl_pollutants = 2131230861;
        public static int cl_pollutants_1_parameter = 2131230862;
        public static int cl_pollutants_1_parameter_outdoor = 2131230863;
        public static int cl_pollutants_2 = 2131230864;
        public static int cl_qr_code = 2131230865;
        public static int cl_range_line = 2131230866;
        public static int cl_select_video = 2131230867;
        public static int cl_text = 2131230868;
        public static int compose_view = 2131230878;
        public static int divider = 2131230918;
        public static int divider_pollutant = 2131230919;
        public static int divider_pollutant_1 = 2131230920;
        public static int divider_pollutant_1_parameter = 2131230921;
        public static int divider_pollutant_1_parameter_outdoor = 2131230922;
        public static int divider_pollutant_2 = 2131230923;
        public static int divider_pollutant_3 = 2131230924;
        public static int divider_pollutant_4 = 2131230925;
        public static int divider_pollutant_5 = 2131230926;
        public static int gauge_1 = 2131230972;
        public static int gauge_2 = 2131230973;
        public static int guideline = 2131230987;
        public static int guideline_1 = 2131230988;
        public static int guideline_2 = 2131230989;
        public static int guideline_3 = 2131230990;
        public static int guideline_4 = 2131230991;
        public static int guideline_5 = 2131230992;
        public static int guideline_device_1_1_pollutant = 2131230993;
        public static int guideline_device_1_1_pollutant_2 = 2131230994;
        public static int guideline_devices = 2131230995;
        public static int guideline_indoor = 2131230996;
        public static int guideline_indoor_1_parameter = 2131230997;
        public static int guideline_indoor_1_parameter_outdoor = 2131230998;
        public static int guideline_main = 2131230999;
        public static int guideline_middle = 2131231000;
        public static int guideline_middle_horizontal_device_1 = 2131231001;
        public static int guideline_middle_horizontal_device_2 = 2131231002;
        public static int guideline_outdoor = 2131231003;
        public static int guideline_pollutant_a = 2131231004;
        public static int guideline_pollutant_b = 2131231005;
        public static int img_aqi_logo = 2131231022;
        public static int img_client_logo = 2131231023;
        public static int img_location_device = 2131231024;
        public static int img_pollutant = 2131231025;
        public static int img_pollutant_1 = 2131231026;
        public static int img_pollutant_1_pollutant = 2131231027;
        public static int img_pollutant_1_pollutant_2 = 2131231028;
        public static int img_pollutant_2 = 2131231029;
        public static int img_pollutant_icon = 2131231030;
        public static int img_powered_by = 2131231031;
        public static int img_qr_code = 2131231032;
        public static int ll_air_quality = 2131231056;
        public static int ll_air_quality_2 = 2131231057;
        public static int ll_container = 2131231058;
        public static int ll_device_name = 2131231059;
        public static int ll_device_name_2 = 2131231060;
        public static int ll_one_hour_value = 2131231061;
        public static int ll_placed_at = 2131231062;
        public static int ll_placed_at_2 = 2131231063;
        public static int ll_pollutant = 2131231064;
        public static int ll_pollutant_name = 2131231065;
        public static int ll_pollutant_name_2 = 2131231066;
        public static int ll_pollutant_value = 2131231067;
        public static int ll_pollutant_value_1_1_pollutant = 2131231068;
        public static int ll_pollutant_value_1_1_pollutant_2 = 2131231069;
        public static int ll_pollutant_value_1_parameter = 2131231070;
        public static int ll_pollutant_value_1_parameter_outdoor = 2131231071;
        public static int ll_pollutant_value_2 = 2131231072;
        public static int ll_progress = 2131231073;
        public static int progress_bar = 2131231190;
        public static int progress_indicator = 2131231193;
        public static int progress_indicator_1 = 2131231194;
        public static int progress_indicator_1_pollutant = 2131231195;
        public static int progress_indicator_1_pollutant_2 = 2131231196;
        public static int progress_indicator_2 = 2131231197;
        public static int recycler_avg_data = 2131231201;
        public static int recycler_parameters = 2131231202;
        public static int recycler_pollutants = 2131231203;
        public static int recycler_pollutants_2 = 2131231204;
        public static int recycler_range = 2131231205;
        public static int txt_add_video = 2131231332;
        public static int txt_air_quality_index = 2131231333;
        public static int txt_air_quality_index_2 = 2131231334;
        public static int txt_air_quality_monitor = 2131231335;
        public static int txt_air_quality_monitor_location = 2131231336;
        public static int txt_avg_data_duration = 2131231337;
        public static int txt_change_video = 2131231338;
        public static int txt_condition = 2131231339;
        public static int txt_device_name = 2131231340;
        public static int txt_device_name_1 = 2131231341;
        public static int txt_device_name_2 = 2131231342;
        public static int txt_get_data_in_your_tv = 2131231343;
        public static int txt_indoor_outdoor = 2131231344;
        public static int txt_indoor_outdoor_2 = 2131231345;
        public static int txt_indoor_pollutant_a = 2131231346;
        public static int txt_last_updated = 2131231347;
        public static int txt_last_updated_1 = 2131231348;
        public static int txt_last_updated_2 = 2131231349;
        public static int txt_live = 2131231350;
        public static int txt_logo = 2131231351;
        public static int txt_max = 2131231352;
        public static int txt_min = 2131231353;
        public static int txt_okay = 2131231354;
        public static int txt_placed_at = 2131231355;
        public static int txt_placed_at_2 = 2131231356;
        public static int txt_pollutant_a_outdoor = 2131231357;
        public static int txt_pollutant_average = 2131231358;
        public static int txt_pollutant_b = 2131231359;
        public static int txt_pollutant_b_outdoor = 2131231360;
        public static int txt_pollutant_b_unit = 2131231361;
        public static int txt_pollutant_b_unit_outdoor = 2131231362;
        public static int txt_pollutant_b_value = 2131231363;
        public static int txt_pollutant_b_value_outdoor = 2131231364;
        public static int txt_pollutant_condition = 2131231365;
        public static int txt_pollutant_condition_1 = 2131231366;
        public static int txt_pollutant_condition_1_parameter = 2131231367;
        public static int txt_pollutant_condition_1_parameter_outdoor = 2131231368;
        public static int txt_pollutant_condition_2 = 2131231369;
        public static int txt_pollutant_name = 2131231370;
        public static int txt_pollutant_name_1 = 2131231371;
        public static int txt_pollutant_name_1_pollutant = 2131231372;
        public static int txt_pollutant_name_1_pollutant_2 = 2131231373;
        public static int txt_pollutant_name_2 = 2131231374;
        public static int txt_pollutant_unit = 2131231375;
        public static int txt_pollutant_unit_1 = 2131231376;
        public static int txt_pollutant_unit_1_parameter = 2131231377;
        public static int txt_pollutant_unit_1_parameter_outdoor = 2131231378;
        public static int txt_pollutant_unit_1_pollutant = 2131231379;
        public static int txt_pollutant_unit_1_pollutant_2 = 2131231380;
        public static int txt_pollutant_unit_2 = 2131231381;
        public static int txt_pollutant_value = 2131231382;
        public static int txt_pollutant_value_1 = 2131231383;
        public static int txt_pollutant_value_1_parameter = 2131231384;
        public static int txt_pollutant_value_1_parameter_outdoor = 2131231385;
        public static int txt_pollutant_value_1_pollutant = 2131231386;
        public static int txt_pollutant_value_1_pollutant_2 = 2131231387;
        public static int txt_pollutant_value_2 = 2131231388;
        public static int txt_premium_expired_summary = 2131231389;
        public static int txt_scan_the_qr_code = 2131231390;
        public static int txt_time = 2131231391;
        public static int txt_time_value = 2131231392;
        public static int txt_video_will_play_here = 2131231393;
        public static int video_view = 2131231400;
        public static int view_radial_gradient = 2131231402;
        public static int view_stub_comparison_1_1 = 2131231403;
        public static int view_stub_comparison_3_1 = 2131231404;
        public static int view_stub_comparison_max_2 = 2131231405;
        public static int view_stub_single_1_1 = 2131231406;
        public static int view_stub_single_1_3 = 2131231407;
        public static int view_stub_single_2_3 = 2131231408;
        public static int view_stub_single_max_1 = 2131231409;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_qrscan = 2131427356;
        public static int activity_themes = 2131427357;
        public static int dialog_premium_expired = 2131427374;
        public static int item_theme_comparison_3_1 = 2131427378;
        public static int item_theme_comparison_max_2 = 2131427379;
        public static int item_theme_comparison_max_2_other = 2131427380;
        public static int item_theme_single_1_1_average = 2131427381;
        public static int item_theme_single_1_1_range = 2131427382;
        public static int item_theme_single_2_3_parameter = 2131427383;
        public static int item_theme_single_max_1 = 2131427384;
        public static int theme_comparison_1_1 = 2131427449;
        public static int theme_comparison_3_1 = 2131427450;
        public static int theme_comparison_max_2 = 2131427451;
        public static int theme_single_1_1 = 2131427452;
        public static int theme_single_1_3 = 2131427453;
        public static int theme_single_2_3 = 2131427454;
        public static int theme_single_max_1 = 2131427455;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_app_banner = 2131558400;
        public static int ic_app_icon = 2131558401;
        public static int ic_aqi_banner = 2131558402;
        public static int ic_aqi_banner_foreground = 2131558403;
        public static int ic_channel = 2131558404;
        public static int ic_channel_foreground = 2131558405;
        public static int ic_launcher = 2131558406;
        public static int ic_launcher_foreground = 2131558407;
        public static int ic_launcher_round = 2131558408;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int ic_smiley_good = 2131689474;
        public static int ic_smiley_hazardous = 2131689475;
        public static int ic_smiley_moderate = 2131689476;
        public static int ic_smiley_poor = 2131689477;
        public static int ic_smiley_severe = 2131689478;
        public static int ic_smiley_unhealthy = 2131689479;

        private raw() {
        }
    }

    public static final class string {
        public static int air_quality = 2131755035;
        public static int air_quality_data = 2131755036;
        public static int air_quality_index = 2131755037;
        public static int air_quality_is = 2131755038;
        public static int air_quality_monitor = 2131755039;
        public static int air_quality_monitor_location = 2131755040;
        public static int app_name = 2131755042;
        public static int aqi = 2131755044;
        public static int bad = 2131755045;
        public static int change_video = 2131755063;
        public static int close_snackbar = 2131755070;
        public static int com_google_firebase_crashlytics_mapping_file_id = 2131755072;
        public static int comparison_1_1 = 2131755091;
        public static int comparison_1_2 = 2131755092;
        public static int comparison_2_1 = 2131755093;
        public static int comparison_2_2 = 2131755094;
        public static int comparison_3_1 = 2131755095;
        public static int comparison_3_2 = 2131755096;
        public static int comparison_3_3 = 2131755097;
        public static int comparison_4_1 = 2131755098;
        public static int comparison_4_2 = 2131755099;
        public static int comparison_5_1 = 2131755100;
        public static int comparison_5_2 = 2131755101;
        public static int condition_is = 2131755102;
        public static int default_web_client_id = 2131755136;
        public static int device_name = 2131755137;
        public static int dummy_max_value = 2131755140;
        public static int dummy_time = 2131755141;
        public static int dummy_value = 2131755142;
        public static int eight_hours = 2131755143;
        public static int fair = 2131755150;
        public static int firebase_database_url = 2131755151;
        public static int font_inter_bold = 2131755152;
        public static int font_inter_medium = 2131755153;
        public static int font_nunito_sans_black = 2131755154;
        public static int font_nunito_sans_bold = 2131755155;
        public static int font_nunito_sans_extra_bold = 2131755156;
        public static int font_nunito_sans_italic = 2131755157;
        public static int font_nunito_sans_light = 2131755158;
        public static int font_nunito_sans_regular = 2131755159;
        public static int font_nunito_sans_semi_bold = 2131755160;
        public static int gcm_defaultSenderId = 2131755161;
        public static int get_data_in_your_tv = 2131755162;
        public static int good = 2131755163;
        public static int google_api_key = 2131755164;
        public static int google_app_id = 2131755165;
        public static int google_crash_reporting_api_key = 2131755166;
        public static int google_storage_bucket = 2131755167;
        public static int hazardous = 2131755168;
        public static int indoor = 2131755173;
        public static int install_file_manager = 2131755174;
        public static int last_updated = 2131755176;
        public static int live = 2131755177;
        public static int living_room = 2131755178;
        public static int location = 2131755179;
        public static int okay = 2131755284;
        public static int one_hour = 2131755286;
        public static int outdoor = 2131755287;
        public static int plus_add_video = 2131755293;
        public static int pm_unit = 2131755294;
        public static int pollutant_a = 2131755295;
        public static int pollutant_average = 2131755296;
        public static int pollutant_b = 2131755297;
        public static int pollutant_c = 2131755298;
        public static int pollutant_condition = 2131755299;
        public static int pollutant_level_is = 2131755300;
        public static int pollutant_name = 2131755301;
        public static int pollutant_newline_condition = 2131755302;
        public static int portable = 2131755303;
        public static int ppb = 2131755304;
        public static int ppm = 2131755305;
        public static int premium_expired = 2131755306;
        public static int premium_expired_summary = 2131755307;
        public static int project_id = 2131755308;
        public static int scan_the_qr_code = 2131755311;
        public static int select_video_file = 2131755317;
        public static int sendevid_aqi_in = 2131755319;
        public static int sendevid_aqi_us = 2131755320;
        public static int sendevid_co = 2131755321;
        public static int sendevid_co_ppb = 2131755322;
        public static int sendevid_co_ppm = 2131755323;
        public static int sendevid_co_ugm3 = 2131755324;
        public static int sendevid_dew = 2131755325;
        public static int sendevid_hum = 2131755326;
        public static int sendevid_no2 = 2131755327;
        public static int sendevid_no2_ppb = 2131755328;
        public static int sendevid_no2_ppm = 2131755329;
        public static int sendevid_no2_ugm3 = 2131755330;
        public static int sendevid_noise = 2131755331;
        public static int sendevid_o3 = 2131755332;
        public static int sendevid_o3_ppb = 2131755333;
        public static int sendevid_o3_ppm = 2131755334;
        public static int sendevid_o3_ugm3 = 2131755335;
        public static int sendevid_pm1 = 2131755336;
        public static int sendevid_pm10 = 2131755337;
        public static int sendevid_pm25 = 2131755338;
        public static int sendevid_pressure = 2131755339;
        public static int sendevid_so2 = 2131755340;
        public static int sendevid_so2_ppb = 2131755341;
        public static int sendevid_so2_ppm = 2131755342;
        public static int sendevid_so2_ugm3 = 2131755343;
        public static int sendevid_temp = 2131755344;
        public static int severe = 2131755345;
        public static int single_1_1 = 2131755348;
        public static int single_1_3 = 2131755349;
        public static int single_2_3 = 2131755350;
        public static int single_3_6 = 2131755351;
        public static int single_4_2 = 2131755352;
        public static int single_5_2 = 2131755353;
        public static int single_max_1 = 2131755354;
        public static int time = 2131755361;
        public static int twelve_hours = 2131755378;
        public static int unit = 2131755379;
        public static int unknown = 2131755380;
        public static int value_placeholder = 2131755381;
        public static int your_logo = 2131755382;
        public static int your_video_will_play_here = 2131755383;
        public static int zero = 2131755384;

        private string() {
        }
    }

    public static final class styleable {
        public static int ComparisonMax2ProgressCircle_boyImage = 0;
        public static int ComparisonMax2ProgressCircle_paramCondition = 1;
        public static int ComparisonMax2ProgressCircle_paramName = 2;
        public static int ComparisonMax2ProgressCircle_paramValue = 3;
        public static int ComparisonMax2ProgressCircle_percentOfScreenProgressCircle = 4;
        public static int ComparisonMax2ProgressCircle_percentOfScreenProgressCircleHeight = 5;
        public static int ComparisonMax2ProgressCircle_progress = 6;
        public static int ComparisonMax2ProgressCircle_progressColor = 7;
        public static int DynamicSizeImageView_isParentImage = 0;
        public static int DynamicSizeImageView_parentHeightImage = 1;
        public static int DynamicSizeImageView_parentWidthImage = 2;
        public static int DynamicSizeImageView_percentOfScreenImage = 3;
        public static int DynamicSizeImageView_percentOfScreenImageHeight = 4;
        public static int DynamicSizeLottieAnimationView_percentOfScreenLottie = 0;
        public static int DynamicSizeLottieAnimationView_percentOfScreenLottieHeight = 1;
        public static int DynamicSizeTextView_isParent = 0;
        public static int DynamicSizeTextView_parentHeight = 1;
        public static int DynamicSizeTextView_parentWidth = 2;
        public static int DynamicSizeTextView_percentOfScreen = 3;
        public static int DynamicSizeTextView_widthOffsetFactor = 4;
        public static int[] ComparisonMax2ProgressCircle = {2130903180, 2130903965, 2130903966, 2130903967, 2130903985, 2130903986, 2130904006, 2130904009};
        public static int[] DynamicSizeImageView = {2130903636, 2130903969, 2130903971, 2130903981, 2130903982};
        public static int[] DynamicSizeLottieAnimationView = {2130903983, 2130903984};
        public static int[] DynamicSizeTextView = {2130903635, 2130903968, 2130903970, 2130903980, 2130904346};

        private styleable() {
        }
    }

    public static final class xml {
        public static int data_extraction_rules = 2131951616;

        private xml() {
        }
    }

    private R() {
    }
}
