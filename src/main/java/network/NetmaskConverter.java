/*
 * Static helpers that turn a prefix length into an IPv4 netmask address, and read the display
 * width in pixels from a context's resources.
 */
package network;

import android.content.Context;

import java.net.InetAddress;
import java.net.UnknownHostException;

public final class NetmaskConverter {
    private NetmaskConverter() {
    }

    /** The IPv4 netmask of a prefix length, e.g. 24 gives 255.255.255.0. */
    public static InetAddress fromPrefixLength(int prefixLength) throws UnknownHostException {
        // Zero is handled apart because Java masks shift distances to five bits, so -1 << 32 would
        // stay -1 and give 255.255.255.255. For 20, -1 << 12 is 0xFFFFF000, giving 255.255.240.0.
        int mask = prefixLength == 0 ? 0 : -1 << (32 - prefixLength);
        // Unsigned shifts take the four bytes most significant first, the network order that
        // getByAddress expects.
        return InetAddress.getByAddress(new byte[]{(byte) (mask >>> 24), (byte) (mask >>> 16), (byte) (mask >>> 8), (byte) mask});
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
