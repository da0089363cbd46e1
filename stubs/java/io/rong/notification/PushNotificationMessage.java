// Stand-in for RongCloud's PushNotificationMessage: a push notice (none arrive here).
package io.rong.notification;

/**
 * Empty here; the real one carries the push's content.
 */
public class PushNotificationMessage {
}
