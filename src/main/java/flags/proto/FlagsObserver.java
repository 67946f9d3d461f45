package flags.proto;

import android.database.ContentObserver;

/**
 * Clears the owner's cached flags and notifies its listeners when the observed content changes.
 */
public final class FlagsObserver extends ContentObserver {
  public final FlagsCache owner;

  public FlagsObserver(FlagsCache owner) {
    // With a null handler, onChange runs on the thread that delivers the change.
    super(null);
    this.owner = owner;
  }

  @Override
  public final void onChange(boolean selfChange) {
    FlagsCache owner = this.owner;

    synchronized (owner.lock) {
      owner.cachedFlags = null;
      // The cache is cleared and the revision bumped under the same lock, so both change together.
      Flag.revision.incrementAndGet();
    }

    // Listeners run after the cache lock is released, under the owner's own monitor instead.
    synchronized (owner) {
      for (FlagChangeListener listener : owner.listeners) {
        listener.onFlagsChanged();
      }
    }
  }

}
