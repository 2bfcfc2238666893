/*
 * Enumerates fourteen effect kinds as plain constants, with no fields or behaviour.
 */
package app.visualizer.effect;

public enum EffectType {
    Mirror_Rain,
    Chase_Around,
    Corner_Out,
    Fire_Dance,
    Flat_Ripples,
    Side_Ripples,
    Dark_Nezz,
    Galaxy,
    Flat_Bar_Vertical,
    Flat_Bar_Horizontal,
    Rachi_Rop,
    Flat_Romance,
    Proxy_More,
    Es_Bro
}
