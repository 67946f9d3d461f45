/*
 * A Runnable whose run does nothing, shared through the single INSTANCE.
 */
package app.ui.wiring;

public final class EmptyRunnable
implements Runnable
{
	public static final EmptyRunnable INSTANCE;
	
	public EmptyRunnable() {
	}

	static {
		INSTANCE = new EmptyRunnable();
	}
	
	@Override
	public final void run() {
	}
}
