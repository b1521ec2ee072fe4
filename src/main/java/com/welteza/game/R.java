package com.welteza.game;

public final class R {

    public static final class drawable {
        public static final int icon=0x7f020000; 
        public static final int smallicon=0x7f020001;
        public static final int xml_seat_shape=0x7f020002;
        
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f030000;
        public static final int activity_vertical_margin=0x7f030001;
        public static final int updatebar_height=0x7f030002;
        public static final int updatebar_content_height=0x7f030003;
        public static final int updatebar_padding=0x7f030004;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f050000;
        public static final int AppTheme=0x7f050001;
        public static final int MyTransparent=0x7f050002;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
    }
    public static final class attr {
    }
}
