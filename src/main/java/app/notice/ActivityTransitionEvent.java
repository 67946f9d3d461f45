package app.notice;

/**
 * Request to change the call screen's launch animation.
 */
public class ActivityTransitionEvent {
}
