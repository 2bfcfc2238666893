package com.lantatix.controlad.admob;

import com.google.android.gms.ads.a0.b_2;
import com.google.android.gms.ads.a0.c_2;

final class InitCallback implements c_2 {
    /**
     * The callback is stateless, so one instance serves every initialize call.
     */
    public static final InitCallback INSTANCE = new InitCallback();

    @Override
    public final void a(b_2 status) {
        // The initialization status is not used.
    }
}
