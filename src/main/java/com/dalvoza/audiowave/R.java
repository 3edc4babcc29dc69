package com.dalvoza.audiowave;

public final class R {
  private R() {}

  public static final class attr {
    public static final int awv_background_color = 2130968704;

    public static final int awv_bar_audio_height = 2130968705;

    public static final int awv_cache_mode = 2130968706;

    public static final int awv_duration = 2130968707;

    public static final int awv_fixed_thumb_progress_by_thumb_edit = 2130968708;

    public static final int awv_indicator_timeline_color = 2130968709;

    public static final int awv_indicator_timeline_height = 2130968710;

    public static final int awv_indicator_timeline_sub_indicator_color = 2130968711;

    public static final int awv_indicator_timeline_sub_indicator_count = 2130968712;

    public static final int awv_indicator_timeline_width = 2130968713;

    public static final int awv_max_progress = 2130968714;

    public static final int awv_min_progress = 2130968715;

    public static final int awv_min_range_progress = 2130968716;

    public static final int awv_mode_edit = 2130968717;

    public static final int awv_overlay_color_pick = 2130968718;

    public static final int awv_overlay_color_remove = 2130968719;

    public static final int awv_progress = 2130968720;

    public static final int awv_show_random_preview = 2130968721;

    public static final int awv_show_timeline_indicator = 2130968722;

    public static final int awv_text_timeline_color = 2130968723;

    public static final int awv_text_timeline_font = 2130968724;

    public static final int awv_text_timeline_padding_with_bar = 2130968725;

    public static final int awv_text_timeline_size = 2130968726;

    public static final int awv_thumb_edit_align = 2130968727;

    public static final int awv_thumb_edit_anchor_height = 2130968728;

    public static final int awv_thumb_edit_anchor_width = 2130968729;

    public static final int awv_thumb_edit_background = 2130968730;

    public static final int awv_thumb_edit_circle_radius = 2130968731;

    public static final int awv_thumb_edit_circle_visible = 2130968732;

    public static final int awv_thumb_edit_height = 2130968733;

    public static final int awv_thumb_edit_left_anchor_align_horizontal = 2130968734;

    public static final int awv_thumb_edit_left_anchor_align_vertical = 2130968735;

    public static final int awv_thumb_edit_left_anchor_image = 2130968736;

    public static final int awv_thumb_edit_right_anchor_align_horizontal = 2130968737;

    public static final int awv_thumb_edit_right_anchor_align_vertical = 2130968738;

    public static final int awv_thumb_edit_right_anchor_image = 2130968739;

    public static final int awv_thumb_edit_text_value_color = 2130968740;

    public static final int awv_thumb_edit_text_value_font = 2130968741;

    public static final int awv_thumb_edit_text_value_padding = 2130968742;

    public static final int awv_thumb_edit_text_value_position = 2130968743;

    public static final int awv_thumb_edit_text_value_pull_together = 2130968744;

    public static final int awv_thumb_edit_text_value_size = 2130968745;

    public static final int awv_thumb_edit_visible = 2130968746;

    public static final int awv_thumb_edit_width = 2130968747;

    public static final int awv_thumb_min_space_between_text = 2130968748;

    public static final int awv_thumb_progress_color = 2130968749;

    public static final int awv_thumb_progress_height = 2130968750;

    public static final int awv_thumb_progress_mode = 2130968751;

    public static final int awv_thumb_progress_size = 2130968752;

    public static final int awv_thumb_progress_static_position = 2130968753;

    public static final int awv_thumb_progress_to_zero_after_initializing = 2130968754;

    public static final int awv_thumb_progress_visible = 2130968755;

    public static final int awv_thumb_touch_expand_size = 2130968756;

    public static final int awv_wave_bar_background_color = 2130968757;

    public static final int awv_wave_color = 2130968758;

    public static final int awv_wave_line_max_height = 2130968759;

    public static final int awv_wave_line_padding = 2130968760;

    public static final int awv_wave_line_size = 2130968761;

    public static final int awv_wave_zoom_level_auto = 2130968762;

    public static final int awv_wave_zoom_max_level = 2130968763;

    public static final int awv_wave_zoom_min_level = 2130968764;

    public static final int awv_zoom_able = 2130968765;

    private attr() {}
  }

  public static final class color {
    public static final int color_center_progress_color = 2131099786;

    public static final int color_center_progress_color_1 = 2131099787;

    public static final int color_center_progress_color_old = 2131099788;

    public static final int color_indicator_timeline_color = 2131099789;

    public static final int color_indicator_timeline_sub_indicator_color = 2131099790;

    public static final int color_overlay_color = 2131099792;

    public static final int color_transparent = 2131099795;

    public static final int text_thumb_cut_text_value_color = 2131100841;

    public static final int text_thumb_cut_text_value_color_1 = 2131100842;

    public static final int text_timeline_color = 2131100843;

    public static final int theme_color = 2131100846;

    private color() {}
  }

  public static final class id {
    public static final int bottom = 2131362139;

    public static final int bottom_of_anchor = 2131362143;

    public static final int center = 2131362289;

    public static final int cut_out = 2131362553;

    public static final int flexible_mode = 2131362735;

    public static final int left = 2131362952;

    public static final int multiple = 2131363125;

    public static final int none = 2131363190;

    public static final int right = 2131363378;

    public static final int single = 2131363499;

    public static final int static_mode = 2131363543;

    public static final int top = 2131363649;

    public static final int top_of_anchor = 2131363655;

    public static final int trim = 2131363667;

    private id() {}
  }

  public static final class styleable {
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

    public static final int[] AudioWaveView = new int[] {
      2130968684, 2130968704, 2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718,
      2130968719, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968725, 2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
      2130968735, 2130968736, 2130968737, 2130968738, 2130968739, 2130968740, 2130968741, 2130968742, 2130968743, 2130968744, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750,
      2130968751, 2130968752, 2130968753, 2130968754, 2130968755, 2130968756, 2130968757, 2130968758, 2130968759, 2130968760, 2130968761, 2130968762, 2130968763, 2130968764, 2130968765, 2130968892,
      2130968895, 2130968899, 2130968900, 2130969526, 2130969677, 2130970045, 2130970047
    };

    private styleable() {}
  }
}
