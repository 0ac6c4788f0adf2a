package app.ads;

/**
 * AdDebugLog under the name DfpAdLoader calls.
 */
public class DebugLogger extends AdDebugLog {
}
