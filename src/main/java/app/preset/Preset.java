/*
 * Defines a fixed table of thirty size presets. Each preset has outer and inner dimensions and a
 * group of block lengths, and its constructor sums a total from that group. ComponentGroup pairs
 * one RS block length with one or two Component2 entries, each giving a block count and a data
 * length. Both nested types have private constructors, so groups and parts can only be created
 * inside this class. toString shows just the index.
 */
package app.preset;

import androidx.annotation.NonNull;

public final class Preset {
    public final int index, width, height, innerWidth, innerHeight;
    public final ComponentGroup group;
    /**
     * total is the sum, over the group's parts, of RS block length plus data length, times count.
     * It is computed once in the constructor and never changes.
     */
    public final int total;

    public Preset(int index, int width, int height, int qrWidth, int qrHeight, ComponentGroup group) {
        this.index = index; this.width = width; this.height = height;
        this.innerWidth = qrWidth; this.innerHeight = qrHeight;
        this.group = group;

        int total = 0;
        // rsLength is read once because it is the same for every part. Example for preset 24: (62
        // + 156) × 8 = 1744, plus (62 + 155) × 2 = 434, gives a total of 2178. For preset 1 the
        // total is (5 + 3) × 1 = 8.
        for(int i = 0, rsLength = group.size, count; i < group.parts.length; i ++){
            count  = group.parts[i].count;
            total += (rsLength + group.parts[i].length) * count;
        }

        this.total = total;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the index is returned, so presets 1 through 30 print as "1" through "30".
        return String.valueOf(index);
    }

    /**
     * Entries are stored in index order, so PRESETS[i].index equals i + 1. The first 24 entries
     * are square (width equals height) and the last six are not. Entry 24 is the only one with two
     * parts.
     */
    public static final Preset[] PRESETS = {
            //index, width, height, inner width, inner height, RS block length, (block count, data block length)
            new Preset(1, 10, 10, 8, 8, new ComponentGroup( 5, new Component2(1, 3))),
            new Preset(2, 12, 12, 10, 10, new ComponentGroup( 7, new Component2( 1,5))),
            new Preset(3, 14, 14, 12, 12, new ComponentGroup( 10, new Component2( 1, 8))),
            new Preset(4, 16, 16, 14, 14, new ComponentGroup( 12, new Component2( 1, 12))),
            new Preset(5, 18, 18, 16, 16, new ComponentGroup( 14, new Component2( 1, 18))),
            new Preset(6, 20, 20, 18, 18, new ComponentGroup( 18, new Component2( 1, 22))),
            new Preset(7, 22, 22, 20, 20, new ComponentGroup( 20, new Component2( 1, 30))),
            new Preset(8, 24, 24, 22, 22, new ComponentGroup( 24, new Component2( 1, 36))),
            new Preset(9, 26, 26, 24, 24, new ComponentGroup( 28, new Component2( 1, 44))),
            new Preset(10, 32, 32, 14, 14, new ComponentGroup( 36, new Component2( 1, 62))),
            new Preset(11, 36, 36, 16, 16, new ComponentGroup( 42, new Component2( 1, 86))),
            new Preset(12, 40, 40, 18, 18, new ComponentGroup( 48, new Component2( 1, 114))),
            new Preset(13, 44, 44, 20, 20, new ComponentGroup( 56, new Component2( 1, 144))),
            new Preset(14, 48, 48, 22, 22, new ComponentGroup( 68, new Component2( 1, 174))),
            new Preset(15, 52, 52, 24, 24, new ComponentGroup( 42, new Component2( 2, 102))),
            new Preset(16, 64, 64, 14, 14, new ComponentGroup( 56, new Component2( 2, 140))),
            new Preset(17, 72, 72, 16, 16, new ComponentGroup( 36, new Component2( 4, 92))),
            new Preset(18, 80, 80, 18, 18, new ComponentGroup( 48, new Component2( 4, 114))),
            new Preset(19, 88, 88, 20, 20, new ComponentGroup( 56, new Component2( 4, 144))),
            new Preset(20, 96, 96, 22, 22, new ComponentGroup( 68, new Component2( 4, 174))),
            new Preset(21, 104, 104, 24, 24, new ComponentGroup( 56, new Component2(6,136))),
            new Preset(22, 120, 120, 18, 18, new ComponentGroup( 68, new Component2(6,175))),
            new Preset(23, 132, 132, 20, 20, new ComponentGroup( 62, new Component2(8,163))),
            new Preset(24, 144, 144, 22, 22, new ComponentGroup( 62, new Component2(8,156), new Component2(2,155))),

            new Preset(25,	8,	18,	6,	16,	new ComponentGroup(7,	new Component2(1,	5))),
            new Preset(26,	8,	32,	6,	14,	new ComponentGroup(11,	new Component2(1,	10))),
            new Preset(27,	12,	26,	10,	24,	new ComponentGroup(14,	new Component2(1,	16))),
            new Preset(28,	12,	36,	10,	16,	new ComponentGroup(18,	new Component2(1,	22))),
            new Preset(29,	16,	36,	14,	16,	new ComponentGroup(24,	new Component2(1,	32))),
            new Preset(30,	16,	48,	14,	22,	new ComponentGroup(28,	new Component2(1,	49)))
    };

    public static final class ComponentGroup {
        //Length of RS block;
        public final int size;
        //Length of data block and count of RS block like 3 blocks: 120, 120, 121 create 2 component, count: 2, length: 120 and count: 1, length: 121;
        public final Component2[] parts;

        private ComponentGroup(int size, Component2 part) {
            this.size = size;
            // parts holds one element here and two in the other constructor, so loops over parts
            // must use its length rather than assume one.
            this.parts = new Component2[] {part};
        }

        private ComponentGroup(int size, Component2 part0, Component2 part1) {
            this.size = size;
            this.parts = new Component2[] {part0, part1};
        }
    }

    /**
     * Immutable count and length pair; its private constructor means only code inside Preset
     * creates instances.
     */
    public static final class Component2 {
        //count of blocks
        public final int count;
        //Length block
        public final int length;

        private Component2(int count, int length) {
            this.count = count;
            this.length = length;
        }
    }
}
