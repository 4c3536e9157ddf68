/* Posted on the event bus when a live stream starts or stops. */
package kq;

public class StreamStartStopEvent {
}
