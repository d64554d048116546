// Stand-in for the host mod tc4modern's dev.dalmetec.tc4modern.WarpState (host API, not rebuilt).
package dev.dalmetec.tc4modern;

public final class WarpState {
    public enum Kind { TEMPORARY, STICKY, PERMANENT }

    private WarpState() {
    }
}
