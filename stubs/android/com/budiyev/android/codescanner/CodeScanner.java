// Stand-in for the code-scanner library's CodeScanner (com.budiyev.android:code-scanner is not
// served). The camera is the host's: whatever stands for it hands each preview frame to
// onPreviewFrame, and the scanner whose preview runs decodes the QR code in it with ZXing and
// passes the result to its DecodeCallback. As in the library's single-scan mode, the preview
// stops after a code is read.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

public final class CodeScanner {
    private static CodeScanner previewing;

    private DecodeCallback decodeCallback;

    public CodeScanner(@NonNull Context context, @NonNull CodeScannerView view) {
        // the preview would fill view; the host's camera feeds onPreviewFrame instead
    }

    public void setDecodeCallback(@Nullable DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public void startPreview() {
        previewing = this;
    }

    public void stopPreview() {
        if (previewing == this) previewing = null;
    }

    /** Stops the preview; the host's camera is then free until startPreview. */
    public void releaseResources() {
        stopPreview();
    }

    /**
     * One camera frame for the scanner whose preview runs. Returns true when a QR code was read
     * and handed to that scanner's callback; a frame without one, or with no preview running,
     * is dropped.
     */
    public static boolean onPreviewFrame(@NonNull Bitmap frame) {
        CodeScanner scanner = previewing;
        if (scanner == null) return false;
        Result result = decode(frame);
        if (result == null) return false;
        scanner.stopPreview();
        if (scanner.decodeCallback != null) scanner.decodeCallback.onDecoded(result);
        return true;
    }

    @Nullable
    private static Result decode(Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
        } catch (NotFoundException e) {
            return null;
        }
    }
}
