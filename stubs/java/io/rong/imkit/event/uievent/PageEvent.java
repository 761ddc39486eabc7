/* Stand-in for RongCloud imkit's PageEvent: an event a view model sends to its conversation screen. */
package io.rong.imkit.event.uievent;

public interface PageEvent {
}
