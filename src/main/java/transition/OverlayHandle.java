package transition;

/**
 * The overlay of a view, drawn above its content.
 */
interface OverlayHandle {
}
