package codec

/**
 * Ten integer slots; [mask] records which of them have been set.
 */
class BitSlots {
    var mask: Int = 0
    val values = IntArray(10)  // per slot value

    // Value of slot 7 when it has been set, otherwise 65535.
    fun getPrimary() = if ((mask and (1 shl 7)) != 0) values[7] else 0xFFFF
    /**
     * Indices outside 0..9 are ignored; returning this lets calls be chained.
     */
    fun setSlot(i: Int, value: Int):BitSlots {
        if (i in values.indices) {
            mask = mask or (1 shl i)
            values[i] = value
        }
        return this
    }
    fun copyFrom(other: BitSlots) {
        for (i in values.indices) {
            // Only slots set in other are copied; the rest keep their current values and mask
            // bits.
            if (other.mask and (1 shl i) != 0)
                setSlot(i, other.values[i])

        }
    }
}
