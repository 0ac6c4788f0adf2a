/*
 * Empty subclass of CardAdapter.ViewHolderBase that adds only a protected constructor.
 */
package app.ads;

class CallerIdBaseHolder extends CardAdapter.ViewHolderBase {
    protected CallerIdBaseHolder() {
    }
}
