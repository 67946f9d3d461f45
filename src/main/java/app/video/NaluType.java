/*
 * Lists stream unit types by name, each with its numeric code; codes 16 to 18 have no constant.
 */
package app.video;

public enum NaluType {
    UNSPECIFIED(0),
    SLICE_NONE_IDR(1),
    SLICE_DPA(2),
    SLICE_DPB(3),
    SLICE_DBC(4),
    SLICE_IDR(5),
    SEI(6),
    SPS(7),
    PPS(8),
    AU_DELIMITER(9),
    SEQUENCE_END(10),
    STREAM_END(11),
    FILLER_DATA(12),
    SPS_EXT(13),
    PREFIX_UNIT(14),
    SUBSET_SPS(15),
    SLICE_AUX(19),
    SLICE_EXT(20),
    SLICE_DEPTH(21);

    public final int code;

    NaluType(int code) {
        this.code = code;
    }
}
