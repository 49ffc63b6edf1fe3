package app.transport;

import app.runtime.TransportDestination;
import app.runtime.TransportEvent;
import app.schedule.ScheduleCallback;

/**
 * Accepts an event for delivery and reports the outcome through the callback.
 */
public interface EventSender {

    void send(TransportDestination event, TransportEvent transportContext, ScheduleCallback callback);
}
