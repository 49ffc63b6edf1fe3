package transition;

/**
 * Before API 29 a view has no public transition alpha or transition visibility: the plain View API
 * of ViewTransitionOps serves.
 */
class ViewTransitionOpsPre29 extends ViewTransitionOps {
}
