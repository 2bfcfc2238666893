/*
 * Maps an EffectType constant name to a display string and to a pager page, both through the
 * constant's ordinal.
 */
package app.common.core.util;

import android.content.Context;

import app.visualizer.effect.EffectType;

import com.solvirio.lightingcolor.R;

/**
 * Maps an EffectType name to its display name and to its page in the effect pager.
 */
public final class NameUtils {

    /** Display names in EffectType order. */
    private static final int[] DISPLAY_NAMES = {
            R.string.mirror_rain, R.string.chase_around, R.string.corner_out, R.string.fire_dance,
            R.string.flat_ripples, R.string.side_ripples, R.string.dark_nezz, R.string.galaxy,
            R.string.flat_bar_vertical, R.string.flat_bar_horizontal, R.string.rachi_rop,
            R.string.flat_Romance, R.string.proxy_more, R.string.es_bro
    };

    /**
     * DISPLAY_NAMES is indexed by ordinal, so it needs one entry per constant in declaration
     * order; for example, ordinal 2 shows R.string.corner_out.
     */
    public static String displayName(Context context, String name) {
        return context.getString(DISPLAY_NAMES[positionOf(name)]);
    }

    /** The pager shows EffectType.values() in order, so a page is the constant's ordinal. */
    public static int positionOf(String name) {
        // Enum.valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null, and both methods pass that on.
        return EffectType.valueOf(name).ordinal();
    }
}
