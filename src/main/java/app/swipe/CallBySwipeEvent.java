package app.swipe;

/**
 * Request to call by a swipe gesture.
 */
public class CallBySwipeEvent {
}
