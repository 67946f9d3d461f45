/*
 * Resamples 16-bit mono audio by blending the two input samples nearest each output position.
 */
package app.dsp;

/**
 * Converts 16-bit mono audio between sample rates by linear interpolation.
 */
public class Resampler {
    public final int quality;

    public Resampler(int quality) {
        this.quality = quality;
    }

    public short[] process(int fromHz, int toHz, short[] input) {
        // Long math keeps length times rate from overflowing; 4 samples taken from 8000 to 16000
        // Hz give 8 outputs, with output 1 halfway between inputs 0 and 1.
        int outLength = (int) ((long) input.length * toHz / fromHz);
        short[] output = new short[outLength];
        for (int i = 0; i < outLength; i++) {
            double position = (double) i * fromHz / toHz;
            int index = (int) position;
            double fraction = position - index;
            // At the end, next clamps to the last sample.
            int next = Math.min(index + 1, input.length - 1);
            output[i] = (short) Math.round(input[index] * (1 - fraction) + input[next] * fraction);
        }
        return output;
    }
}
