// Stand-in for the code-scanner library's DecodeCallback (com.budiyev.android:code-scanner is not
// served): the scanner hands each decoded code to it.
package com.budiyev.android.codescanner;

import androidx.annotation.NonNull;

import com.google.zxing.Result;

public interface DecodeCallback {
    void onDecoded(@NonNull Result result);
}
