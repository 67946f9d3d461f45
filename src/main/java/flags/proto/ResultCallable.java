package flags.proto;

import java.util.concurrent.Callable;

/**
 * Wraps one of two values of the source in a {@link ValueHolder}, chosen by the kind.
 */
public final class ResultCallable implements Callable {
  public final int kind;
  public final com.google.android.gms.internal.measurement.i_2 source;

  public ResultCallable(com.google.android.gms.internal.measurement.i_2 source, int kind) {
    this.kind = kind;
    // Both branches store source unchanged, so kind matters only in call.
    if (kind != 1) {
      this.source = source;
    } else {
      this.source = source;
    }
  }

  @Override 
  public final Object call() {
    // Kind 0 wraps source.d. Every other kind, including 1, wraps source.c.
    switch (this.kind) {
      case 0:
        return new ValueHolder(this.source.d);
      default:
        return new ValueHolder(this.source.c);
    }
  }
}
