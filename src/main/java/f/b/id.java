/*
 * Assigns a constant int to each of a set of names that cover accessibility actions, action bar
 * and menu parts, search widgets, notification layout parts and tags, along with single words such
 * as add, none or uniform. Fields appear in the character order of their names, and their values
 * rise with that order in consecutive runs separated by gaps. They are static final int fields
 * with literal values, so they are compile-time constants copied into each class that reads them.
 * A changed value reaches such a class only after it is compiled again. Nothing here holds state
 * or runs code.
 */
package f.b;

/**
 * Final and made only of static fields, so it is read as id.NAME without creating an instance.
 */
public final class id {

    /**
     * The 32 accessibility_custom_action_ fields that follow take the next values, 2131296273 to
     * 2131296304, without a gap.
     */
    public static final int accessibility_action_clickable_span = 2131296272;
    /**
     * The numbers in these names sort as text, not as numbers, so _10 through _19 fall between _1
     * and _2. For example, accessibility_custom_action_2 is 2131296285, twelve above _0 at
     * 2131296273, so a field cannot be found by adding its number to the value of _0.
     */
    public static final int accessibility_custom_action_0 = 2131296273;
    public static final int accessibility_custom_action_1 = 2131296274;
    public static final int accessibility_custom_action_10 = 2131296275;
    public static final int accessibility_custom_action_11 = 2131296276;
    public static final int accessibility_custom_action_12 = 2131296277;
    public static final int accessibility_custom_action_13 = 2131296278;
    public static final int accessibility_custom_action_14 = 2131296279;
    public static final int accessibility_custom_action_15 = 2131296280;
    public static final int accessibility_custom_action_16 = 2131296281;
    public static final int accessibility_custom_action_17 = 2131296282;
    public static final int accessibility_custom_action_18 = 2131296283;
    public static final int accessibility_custom_action_19 = 2131296284;
    /**
     * Takes the value right after _19 (2131296284); _20 through _29 then come before _3.
     */
    public static final int accessibility_custom_action_2 = 2131296285;
    public static final int accessibility_custom_action_20 = 2131296286;
    public static final int accessibility_custom_action_21 = 2131296287;
    public static final int accessibility_custom_action_22 = 2131296288;
    public static final int accessibility_custom_action_23 = 2131296289;
    public static final int accessibility_custom_action_24 = 2131296290;
    public static final int accessibility_custom_action_25 = 2131296291;
    public static final int accessibility_custom_action_26 = 2131296292;
    public static final int accessibility_custom_action_27 = 2131296293;
    public static final int accessibility_custom_action_28 = 2131296294;
    public static final int accessibility_custom_action_29 = 2131296295;
    public static final int accessibility_custom_action_3 = 2131296296;
    public static final int accessibility_custom_action_30 = 2131296297;
    public static final int accessibility_custom_action_31 = 2131296298;
    public static final int accessibility_custom_action_4 = 2131296299;
    public static final int accessibility_custom_action_5 = 2131296300;
    public static final int accessibility_custom_action_6 = 2131296301;
    public static final int accessibility_custom_action_7 = 2131296302;
    public static final int accessibility_custom_action_8 = 2131296303;
    public static final int accessibility_custom_action_9 = 2131296304;
    /**
     * Value 2131296305 has no field, and action_bar resumes at 2131296306. The names through
     * activity_chooser_view_content at 2131296324 form another run of 19 consecutive values.
     */
    public static final int action_bar = 2131296306;
    public static final int action_bar_activity_content = 2131296307;
    public static final int action_bar_container = 2131296308;
    public static final int action_bar_root = 2131296309;
    public static final int action_bar_spinner = 2131296310;
    public static final int action_bar_subtitle = 2131296311;
    public static final int action_bar_title = 2131296312;
    public static final int action_container = 2131296313;
    public static final int action_context_bar = 2131296314;
    public static final int action_divider = 2131296315;
    public static final int action_image = 2131296316;
    public static final int action_menu_divider = 2131296317;
    public static final int action_menu_presenter = 2131296318;
    public static final int action_mode_bar = 2131296319;
    public static final int action_mode_bar_stub = 2131296320;
    public static final int action_mode_close_button = 2131296321;
    public static final int action_text = 2131296322;
    public static final int actions = 2131296323;
    public static final int activity_chooser_view_content = 2131296324;
    /**
     * From add on, neighbours mostly sit several values apart, such as add at 2131296336 and
     * alertTitle at 2131296342.
     */
    public static final int add = 2131296336;
    public static final int alertTitle = 2131296342;
    public static final int async = 2131296350;
    public static final int blocking = 2131296362;
    public static final int buttonPanel = 2131296373;
    public static final int checkbox = 2131296389;
    public static final int checked = 2131296390;
    public static final int chronometer = 2131296396;
    public static final int content = 2131296406;
    public static final int contentPanel = 2131296407;
    public static final int custom = 2131296414;
    public static final int customPanel = 2131296415;
    public static final int decor_content_parent = 2131296421;
    public static final int default_activity_button = 2131296422;
    public static final int edit_query = 2131296453;
    public static final int expand_activities_button = 2131296462;
    public static final int expanded_menu = 2131296463;
    public static final int forever = 2131296476;
    public static final int group_divider = 2131296488;
    public static final int home = 2131296498;
    public static final int icon = 2131296501;
    public static final int icon_group = 2131296502;
    public static final int image = 2131296507;
    public static final int info = 2131296509;
    public static final int italic = 2131296512;
    /**
     * line1 and line3 hold adjacent values, 2131296528 and 2131296529, with no line2 field between
     * them.
     */
    public static final int line1 = 2131296528;
    public static final int line3 = 2131296529;
    /**
     * Upper-case letters sort before the underscore, so listMode (2131296534) precedes list_item
     * (2131296535).
     */
    public static final int listMode = 2131296534;
    public static final int list_item = 2131296535;
    public static final int message = 2131296561;
    public static final int multiply = 2131296601;
    public static final int none = 2131296611;
    public static final int normal = 2131296612;
    public static final int notification_background = 2131296613;
    public static final int notification_main_column = 2131296614;
    public static final int notification_main_column_container = 2131296615;
    /**
     * off at 2131296616 and on at 2131296618 leave 2131296617 without a field here.
     */
    public static final int off = 2131296616;
    public static final int on = 2131296618;
    public static final int parentPanel = 2131296628;
    public static final int progress_circular = 2131296644;
    public static final int progress_horizontal = 2131296645;
    public static final int radio = 2131296647;
    public static final int right_icon = 2131296664;
    public static final int right_side = 2131296666;
    public static final int screen = 2131296673;
    public static final int scrollIndicatorDown = 2131296675;
    public static final int scrollIndicatorUp = 2131296676;
    public static final int scrollView = 2131296677;
    /**
     * The ten search_ fields and select_dialog_listview run without a gap from 2131296681 to
     * 2131296691.
     */
    public static final int search_badge = 2131296681;
    public static final int search_bar = 2131296682;
    public static final int search_button = 2131296683;
    public static final int search_close_btn = 2131296684;
    public static final int search_edit_frame = 2131296685;
    public static final int search_go_btn = 2131296686;
    public static final int search_mag_icon = 2131296687;
    public static final int search_plate = 2131296688;
    public static final int search_src_text = 2131296689;
    public static final int search_voice_btn = 2131296690;
    public static final int select_dialog_listview = 2131296691;
    public static final int shortcut = 2131296696;
    public static final int spacer = 2131296709;
    public static final int split_action_bar = 2131296711;
    /**
     * src_atop, src_in and src_over take 2131296715 to 2131296717 in the order a, i, o of their
     * second word.
     */
    public static final int src_atop = 2131296715;
    public static final int src_in = 2131296716;
    public static final int src_over = 2131296717;
    public static final int submenuarrow = 2131296730;
    public static final int submit_area = 2131296731;
    /**
     * tabMode sorts before every tag_ name, as b precedes g. The nine fields from tabMode through
     * tag_unhandled_key_listeners run from 2131296735 to 2131296743.
     */
    public static final int tabMode = 2131296735;
    public static final int tag_accessibility_actions = 2131296736;
    public static final int tag_accessibility_clickable_spans = 2131296737;
    public static final int tag_accessibility_heading = 2131296738;
    public static final int tag_accessibility_pane_title = 2131296739;
    public static final int tag_screen_reader_focusable = 2131296740;
    public static final int tag_transition_group = 2131296741;
    public static final int tag_unhandled_key_event_manager = 2131296742;
    public static final int tag_unhandled_key_listeners = 2131296743;
    public static final int text = 2131296748;
    /**
     * text2 follows text at 2131296749 because a digit sorts before a letter; textSpacerNoButtons
     * and textSpacerNoTitle then skip to 2131296751.
     */
    public static final int text2 = 2131296749;
    public static final int textSpacerNoButtons = 2131296751;
    public static final int textSpacerNoTitle = 2131296752;
    public static final int time = 2131296772;
    public static final int title = 2131296776;
    /**
     * A shorter name sorts first, and an upper-case D sorts before the underscore. That keeps
     * title (2131296776), titleDividerNoCustom (2131296777) and title_template (2131296781) in
     * this order.
     */
    public static final int titleDividerNoCustom = 2131296777;
    public static final int title_template = 2131296781;
    public static final int topPanel = 2131296786;
    public static final int unchecked = 2131296799;
    public static final int uniform = 2131296800;
    public static final int up = 2131296802;
    /**
     * Highest value of the class; to keep the order, a name sorting after wrap_content would need
     * a value above 2131296811.
     */
    public static final int wrap_content = 2131296811;
}
