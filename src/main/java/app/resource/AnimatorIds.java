/*
 * Holds int identifier values as public static final fields that other code reads by name; the
 * class has no methods and no other state. Every value has the upper half 0x7f02, and the values
 * rise in declaration order with gaps. Four of the fields get their values in the static block
 * instead of inline.
 */
package app.resource;

public final class AnimatorIds {
	/**
	 * Fields that are initialized inline are compile-time constants, so javac copies their values
	 * into each class that reads them, and changing a value here means recompiling those readers
	 * too.
	 */
	public static final int design_appbar_state_list_animator = 0x7f020004;
	/**
	 * This field is a blank final that the static block sets to 0x7f020005. The language requires
	 * exactly one assignment there, so deleting or repeating that assignment fails to compile.
	 */
	public static final int design_fab_hide_motion_spec;
	public static final int design_fab_show_motion_spec;
	public static final int linear_indeterminate_line1_head_interpolator = 0x7f02000d;
	public static final int linear_indeterminate_line1_tail_interpolator = 0x7f02000e;
	public static final int linear_indeterminate_line2_head_interpolator = 0x7f02000f;
	public static final int linear_indeterminate_line2_tail_interpolator = 0x7f020010;
	public static final int mtrl_btn_state_list_anim = 0x7f020011;
	public static final int mtrl_btn_unelevated_state_list_anim = 0x7f020012;
	public static final int mtrl_card_state_list_anim = 0x7f020013;
	public static final int mtrl_chip_state_list_anim = 0x7f020014;
	public static final int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f020015;
	public static final int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020016;
	public static final int mtrl_extended_fab_hide_motion_spec = 0x7f020017;
	public static final int mtrl_extended_fab_show_motion_spec = 0x7f020018;
	public static final int mtrl_extended_fab_state_list_animator = 0x7f020019;
	public static final int mtrl_fab_hide_motion_spec = 0x7f02001a;
	public static final int mtrl_fab_show_motion_spec = 0x7f02001b;
	public static final int mtrl_fab_transformation_sheet_collapse_spec;
	public static final int mtrl_fab_transformation_sheet_expand_spec;

	// Assigned at class initialization, so these are not compile-time constants.
	static {
		design_fab_hide_motion_spec = 0x7f020005;
		design_fab_show_motion_spec = 0x7f020006;
		mtrl_fab_transformation_sheet_collapse_spec = 0x7f02001c;
		mtrl_fab_transformation_sheet_expand_spec = 0x7f02001d;
	}
}
