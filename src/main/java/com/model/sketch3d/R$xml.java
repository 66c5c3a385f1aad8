package com.model.sketch3d;

public final class R$xml {

    /**
     * XML resource ids. share_file_provider_paths and the others load through getXml, not as
     * layouts.
     */
    public static int backup_rules = 0x7f160001;

    public static int data_extraction_rules = 0x7f160002;

    public static int network_security_config = 0x7f160003;

    public static int share_file_provider_paths = 0x7f160004;

    private R$xml() {
    }
}
