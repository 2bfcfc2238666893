package app.screens;

import com.solvirio.lightingcolor.ui.splash.SplashActivity;

/**
 * Empty marker type; only the SplashActivity type argument sets it apart from the other screens.
 */
public interface SplashScreen extends d.a.b_2<SplashActivity>{
    /**
     * Entry counterpart, bound to the same SplashActivity type as the enclosing screen.
     */
    interface SplashScreenEntry extends d.a.b_2.a_2<SplashActivity>{

    }
}
