/*
 * Maps animator resource names to integer ids held in static final fields. Every value except
 * scale_with_alpha is a compile-time constant, which Java copies into calling code, so changing
 * one needs those callers recompiled.
 */
package app.res2;

public final class AnimatorResources {
    public static final int design_appbar_state_list_animator = 2130837508;
    public static final int design_fab_hide_motion_spec = 2130837509;
    public static final int design_fab_show_motion_spec = 2130837510;
    public static final int mtrl_btn_state_list_anim = 2130837521;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837522;
    public static final int mtrl_card_state_list_anim = 2130837523;
    public static final int mtrl_chip_state_list_anim = 2130837524;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837527;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837528;
    public static final int mtrl_extended_fab_state_list_animator = 2130837529;
    public static final int mtrl_fab_hide_motion_spec = 2130837530;
    public static final int mtrl_fab_show_motion_spec = 2130837531;
    public static final int mtrl_fab_transformation_sheet_collapse_spec = 2130837532;
    public static final int mtrl_fab_transformation_sheet_expand_spec = 2130837533;
    public static final int scale_with_alpha;

    static {
        // Because it is assigned in the static block rather than at its declaration, this field is
        // not a compile-time constant. Callers read it from this class once the class is
        // initialized instead of inlining the value.
        scale_with_alpha = 2130837538;
    }
}
