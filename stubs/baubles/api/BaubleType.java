// Stand-in for Baubles' baubles.api.BaubleType as exposed by the tc4modern port (host API, not rebuilt).
package baubles.api;

public enum BaubleType {
    RING,
    AMULET,
    BELT
}
