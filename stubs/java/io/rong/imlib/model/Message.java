// Stand-in for RongCloud's Message model: a chat message (none arrive here).
package io.rong.imlib.model;

/**
 * Empty here; the real Message holds content and sender.
 */
public class Message {
}
