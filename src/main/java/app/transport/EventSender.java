/*
 * Contract for handing over one event with its transport context for scheduling; the outcome is
 * reported through the callback.
 */
package app.transport;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.TransportScheduleCallback;

public interface EventSender {

    void send(TransportContext transportContext, EventInternal event, TransportScheduleCallback callback);
}
