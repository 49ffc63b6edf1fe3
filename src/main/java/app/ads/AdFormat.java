/*
 * Ad formats, each carrying a fixed integer value from 0 to 6 that getValue returns.
 */
package app.ads;

/**
 * The available ad formats.
 */
public enum AdFormat {
    BANNER(0),

    INTERSTITIAL(1),

    REWARDED(2),

    REWARDED_INTERSTITIAL(3),

    NATIVE(4),

    @Deprecated
    UNKNOWN(5),

    APP_OPEN_AD(6);

    private final int value;

    AdFormat(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
