/*
 * Empty interface; ListenerSupport checks only whether a listener of this type is set.
 */
package listener;

public interface CallSessionListener {
}
