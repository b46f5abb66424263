package com.vallelor.bottomdialog;

public final class R {

    public static final class layout {
        public static final int list_dialog = 2131427615;
        public static final int item_bottom_dialog = 2131427562;
    }

    public static final class id {
        public static final int listview = 2131296888;
        public static final int view_line = 2131297757;
        public static final int tv_item = 2131297432;
        public static final int rl_close = 2131297160;
        public static final int ll_bottom = 2131296897;
    }

    public static final class string {
        public static final int app_name = 2131624028;
    }

    public static final class anim {
        public static final int pickerview_slide_out_bottom = 2130772007;
        public static final int pickerview_slide_in_bottom = 2130772006;
    }

    public static final class style {

        public static final int BottomDialog = 2131689654;
        public static final int picker_view_slide_anim = 2131689946;
    }

}
