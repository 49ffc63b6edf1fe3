package transition;

/**
 * The window a view is attached to.
 */
interface WindowIdHandle {
}
