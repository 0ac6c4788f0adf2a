/*
 * Enum of three dispatch states, with no fields or behaviour of its own.
 */
package app.ads;

public enum DispatchState {
    AVAILABLE,
    IN_DISPATCH,
    DISPATCHED
}
