// Stand-in for the caller-ID SDK's network debug record (com.calldorado.ui.debug_dialog_items.model):
// one network callback with its info, additional info and time.
package com.calldorado.ui.debug_dialog_items.model;

public class NetworkModel {

    private final String callback;
    private final String info;
    private final String additional;
    private final String time;

    public NetworkModel(String callback, String info, String additional, String time) {
        this.callback = callback;
        this.info = info;
        this.additional = additional;
        this.time = time;
    }

    /** The callback's name. */
    public String DAG() { return callback; }
    /** Network info, or null. */
    public String Qmq() { return info; }
    /** Additional info, or null. */
    public String hSr() { return additional; }
    /** When it happened. */
    public String qHQ() { return time; }
}
