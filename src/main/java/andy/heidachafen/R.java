package andy.heidachafen;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int bg1=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int about_button=0x7f050005;
        public static final int about_content=0x7f050000;
        public static final int chaxun=0x7f050003;
        public static final int exit_button=0x7f050006;
        public static final int fankui=0x7f050004;
        public static final int hello=0x7f050001;
        public static final int result=0x7f050007;
        public static final int xuahao=0x7f050002;
    }
    public static final class layout {
        public static final int about=0x7f030000;
        public static final int main=0x7f030001;
        public static final int result=0x7f030002;
    }
    public static final class string {
        public static final int about_label=0x7f040003;
        public static final int about_text=0x7f040006;
        public static final int about_title=0x7f040005;
        public static final int app_name=0x7f040001;
        public static final int chaxun=0x7f040002;
        public static final int exit_label=0x7f040004;
        public static final int fankui=0x7f040007;
        public static final int hello=0x7f040000;
        public static final int settings_label=0x7f040008;
    }
}
