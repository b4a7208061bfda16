package com.cyravan.ielts101;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int splash_loading=0x7f040000;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int black=0x7f050004;
        public static final int blue=0x7f050002;
        public static final int text_num_gray=0x7f050005;
        public static final int transparent=0x7f050000;
        public static final int white=0x7f050001;
        public static final int yellow=0x7f050003;
    }
    public static final class drawable {
        public static final int btn_back=0x7f020000;
        public static final int btn_info=0x7f020001;
        public static final int btn_learn=0x7f020002;
        public static final int btn_next=0x7f020003;
        public static final int btn_option=0x7f020004;
        public static final int btn_pause=0x7f020005;
        public static final int btn_play=0x7f020006;
        public static final int btn_prev=0x7f020007;
        public static final int btn_record=0x7f020008;
        public static final int btn_return=0x7f020009;
        public static final int btn_stop=0x7f02000a;
        public static final int btn_walkman=0x7f02000b;
        public static final int ic_launcher=0x7f02000c;
        public static final int img_little_right=0x7f02000d;
        public static final int index_bg=0x7f02000e;
        public static final int index_top=0x7f02000f;
        public static final int item_split=0x7f020010;
        public static final int list=0x7f020011;
        public static final int list_item_normal_bg=0x7f020012;
        public static final int list_item_pressed_bg=0x7f020013;
        public static final int loading1=0x7f020014;
        public static final int loading2=0x7f020015;
        public static final int loading3=0x7f020016;
        public static final int loading4=0x7f020017;
        public static final int loading5=0x7f020018;
        public static final int loading6=0x7f020019;
        public static final int loading7=0x7f02001a;
        public static final int loading8=0x7f02001b;
        public static final int mainicon=0x7f02001c;
        public static final int splash_en=0x7f02001d;
    }
    public static final class id {
        public static final int MyListView=0x7f080005;
        public static final int admogo_layout=0x7f080006;
        public static final int button_about=0x7f080004;
        public static final int button_back=0x7f080001;
        public static final int itemTitle=0x7f080008;
        public static final int learnhtml_webView=0x7f080003;
        public static final int linearLayout1=0x7f080009;
        public static final int linearLayout2=0x7f08000b;
        public static final int linearLayout3=0x7f080000;
        public static final int myListItem=0x7f080007;
        public static final int promptDialogCB=0x7f08000c;
        public static final int promptDialogCancelBT=0x7f08000e;
        public static final int promptDialogOkBT=0x7f08000d;
        public static final int promptDialogTV=0x7f08000a;
        public static final int title=0x7f080002;
    }
    public static final class layout {
        public static final int about_web_view=0x7f030000;
        public static final int book_list=0x7f030001;
        public static final int learn_web_view=0x7f030002;
        public static final int list_items=0x7f030003;
        public static final int list_items_group=0x7f030004;
        public static final int network_traffice_notice_dialog=0x7f030005;
        public static final int splash_view=0x7f030006;
    }
    public static final class string {
        public static final int about=0x7f06000f;
        public static final int app_name=0x7f060000;
        public static final int back=0x7f060002;
        public static final int cancel=0x7f060004;
        public static final int exit=0x7f060003;
        public static final int exitting=0x7f06000e;
        public static final int feedback_api=0x7f06001e;
        public static final int feedback_para=0x7f06001f;
        public static final int get_all_area_api=0x7f060019;
        public static final int get_all_global_type_api=0x7f060015;
        public static final int get_global_by_type_api=0x7f060017;
        public static final int get_global_by_type_para=0x7f060018;
        public static final int get_global_travel_detail_api=0x7f060020;
        public static final int get_global_travel_detail_para=0x7f060021;
        public static final int get_recommend_global_eye_api=0x7f06001a;
        public static final int get_recommend_travel_api=0x7f060022;
        public static final int get_recommend_travel_para=0x7f060023;
        public static final int get_version_api=0x7f060016;
        public static final int goon=0x7f060006;
        public static final int install=0x7f060007;
        public static final int is_network_traffic_not_notice=0x7f060013;
        public static final int list_view=0x7f06000b;
        public static final int loading=0x7f06000d;
        public static final int map_view=0x7f06000a;
        public static final int moment=0x7f060008;
        public static final int network_traffic_notice=0x7f060012;
        public static final int ok=0x7f060001;
        public static final int recommend=0x7f060009;
        public static final int search=0x7f06000c;
        public static final int search_global_eye_api=0x7f06001c;
        public static final int search_global_eye_para=0x7f06001d;
        public static final int server_url=0x7f060014;
        public static final int submit_operlog_api=0x7f06001b;
        public static final int update=0x7f060005;
        public static final int update_intro=0x7f060011;
        public static final int update_notice=0x7f060010;
    }
    public static final class style {
        public static final int ContentOverlay=0x7f07000c;
        public static final int PauseDialogTitle=0x7f07000b;
        public static final int activity_title_white=0x7f070000;
        public static final int index_gridview_item_word=0x7f070005;
        public static final int index_menu_text=0x7f070001;
        public static final int list_item_word=0x7f070002;
        public static final int list_item_word_group=0x7f070003;
        public static final int recommend_style=0x7f070008;
        public static final int recommend_whitle_style=0x7f070009;
        public static final int recommend_yellow_style=0x7f07000a;
        public static final int title_black=0x7f070006;
        public static final int title_white=0x7f070007;
        public static final int welcome_loading_word=0x7f070004;
    }
}
