package q.rorbin.verticaltablayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int indicator_color = 2130969144;
        public static final int indicator_corners = 2130969145;
        public static final int indicator_gravity = 2130969146;
        public static final int indicator_width = 2130969147;
        public static final int tab_height = 2130969815;
        public static final int tab_margin = 2130969816;
        public static final int tab_mode = 2130969817;

        private attr() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131099745;
        public static final int colorPrimary = 2131099749;
        public static final int colorPrimaryDark = 2131099750;

        private color() {
        }
    }

    public static final class drawable {
        public static final int man_01_none = 2131231132;
        public static final int man_01_pressed = 2131231133;
        public static final int man_02_none = 2131231134;
        public static final int man_02_pressed = 2131231135;
        public static final int man_03_none = 2131231136;
        public static final int man_03_pressed = 2131231137;
        public static final int man_04_none = 2131231138;
        public static final int man_04_pressed = 2131231139;

        private drawable() {
        }
    }

    public static final class id {
        public static final int fill = 2131296699;
        public static final int fixed = 2131296715;
        public static final int left = 2131297266;
        public static final int right = 2131297848;
        public static final int scrollable = 2131297928;

        private id() {
        }
    }

    public static final class layout {
        public static final int item_qtabview = 2131493145;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_name = 2131820694;

        private string() {
        }
    }

    public static final class styleable {
        public static final int[] VerticalTabLayout;
        public static final int VerticalTabLayout_indicator_color = 0;
        public static final int VerticalTabLayout_indicator_corners = 1;
        public static final int VerticalTabLayout_indicator_gravity = 2;
        public static final int VerticalTabLayout_indicator_width = 3;
        public static final int VerticalTabLayout_tab_height = 4;
        public static final int VerticalTabLayout_tab_margin = 5;
        public static final int VerticalTabLayout_tab_mode = 6;

        static {
            VerticalTabLayout = new int[]{2130969144, 2130969145, 2130969146, 2130969147, 2130969815, 2130969816, 2130969817};
        }

        private styleable() {
        }
    }
}
