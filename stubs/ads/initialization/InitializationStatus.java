/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package initialization;

import java.util.Collections;
import java.util.Map;

public class InitializationStatus {
    /** No ad network adapters are present. */
    public Map<String, Object> getAdapterStatusMap() {
        return Collections.emptyMap();
    }
}
