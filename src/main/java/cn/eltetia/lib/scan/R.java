package cn.eltetia.lib.scan;

public final class R {
        public static final class raw {
                public static final int beep = 0x7f080001;
        }
}
