package app.effect;

/**
 * The photo filters; each is a colour matrix applied by FilterRenderer.
 */
public enum FilterType {
    /**
     * Maps to the identity matrix, so colours stay as they are.
     */
    NOFILTER,
    GRAY,
    SEPIA,
    INVERT,
    WARM,
    COOL,
    VIVID,
    FADE,
    BRIGHT,
    DARK
}
