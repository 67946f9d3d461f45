/*
 * Immutable set of audio tuning values (echo cancellation options, amplification limit, microphone
 * and speaker gains) that can travel through an Android Parcel. writeToParcel and the Parcel
 * constructor must use the same field order and types, and CREATOR rebuilds instances through that
 * constructor. ConnectTask puts one inside a Bundle on the service start intent.
 */
package app.call2;

import android.os.Parcel;
import android.os.Parcelable;

public final class AudioSettings implements Parcelable {
    public final int nativeEchoLevel;
    public final int nativeEchoDelay;
    public final boolean nativeEchoCancellation;
    public final boolean androidEchoCancellation;
    public final boolean noiseSuppressor;
    public final int limitAmplification;
    public final float gainMicrophone;
    public final float gainSpeaker;

    public AudioSettings(int nativeEchoLevel, int nativeEchoDelay, boolean  nativeEchoCancellation, boolean
      androidEchoCancellation, boolean noiseSuppressor, int  limitAmplification, float gainMicrophone,
                         float gainSpeaker) {
        this.nativeEchoLevel = nativeEchoLevel;
        this.nativeEchoDelay = nativeEchoDelay;
        this.nativeEchoCancellation = nativeEchoCancellation;
        this.androidEchoCancellation = androidEchoCancellation;
        this.noiseSuppressor = noiseSuppressor;
        this.limitAmplification = limitAmplification;
        this.gainMicrophone = gainMicrophone;
        this.gainSpeaker = gainSpeaker;
    }

    @Override
    public String toString() {
        return "CGAudioSettings { " +
          "nativeEchoLevel = '" + nativeEchoLevel + '\'' +
          " nativeEchoDelay = '" + nativeEchoDelay + '\'' +
          " nativeEchoCancellation = '" + nativeEchoCancellation + '\'' +
          " androidEchoCancellation = '" + androidEchoCancellation + '\'' +
          " noiseSuppressor = '" + noiseSuppressor + '\'' +
          " limitAmplification = '" + limitAmplification + '\'' +
          " gainMicrophone = '" + gainMicrophone + '\'' +
          " gainSpeaker = '" + gainSpeaker + '\'' +
          " }";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is two ints, three boolean bytes, one int, then two floats. The Parcel
        // constructor reads in exactly this order, so adding, removing or reordering a field here
        // without the same change there shifts every later value.
        dest.writeInt(nativeEchoLevel);
        dest.writeInt(nativeEchoDelay);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true.
        dest.writeByte((byte)(nativeEchoCancellation ? 1 : 0));
        dest.writeByte((byte)(androidEchoCancellation ? 1 : 0));
        dest.writeByte((byte)(noiseSuppressor ? 1 : 0));
        dest.writeInt(limitAmplification);
        dest.writeFloat(gainMicrophone);
        dest.writeFloat(gainSpeaker);
    }

    /**
     * Expects the parcel to be positioned at data laid out by writeToParcel; for example, the
     * three flag bytes 1, 0, 1 come back as true, false, true.
     */
    public AudioSettings(Parcel in) {
        nativeEchoLevel = in.readInt();
        nativeEchoDelay = in.readInt();
        nativeEchoCancellation = in.readByte() != 0;
        androidEchoCancellation = in.readByte() != 0;
        noiseSuppressor = in.readByte() != 0;
        limitAmplification = in.readInt();
        gainMicrophone = in.readFloat();
        gainSpeaker = in.readFloat();
    }

    /**
     * The framework uses this to recreate instances when a parcel holding an AudioSettings is
     * read, and to allocate arrays of them.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public AudioSettings createFromParcel(Parcel in) {
            return new AudioSettings(in);
        }

        @Override
        public AudioSettings[] newArray(int size) {
            return new AudioSettings[size];
        }
    };
}
