package app.policy;

public final class BoolValues {
    public static final int abc_action_bar_embed_tabs = 2131034112;
    public static final int abc_config_actionMenuItemAllCaps = 2131034113;
    public static final int o_isTablet;

    static {
        o_isTablet = 2131034133;
    }
}
