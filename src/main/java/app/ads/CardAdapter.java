package app.ads;

/**
 * Adapter of the caller-ID screen's cards; its holders share ViewHolderBase.
 */
public class CardAdapter {

    public static class ViewHolderBase {
        /**
         * Protected, so only subclasses and this package create holders.
         */
        protected ViewHolderBase() {
        }
    }
}
