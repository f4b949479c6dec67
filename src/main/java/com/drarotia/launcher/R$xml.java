package com.drarotia.launcher;

/**
 * Each field holds a fixed int id for one XML resource file.
 */
public final class R$xml {
        public static final int backup_rules=0x7f140000;
        public static final int data_extraction_rules=0x7f140001;
        /**
         * Network security config
         */
        public static final int network_security_config=0x7f140002;
        public static final int xml_login_anim=0x7f14000a;
}
