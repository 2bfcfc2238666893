/*
 * Checks what dependency injection leaves in the activities: each gets the running Application and
 * one factory instance shared by every activity, including SplashActivity's private field. It then
 * asks that factory for each registered view model class and expects that exact class back. It
 * also expects a base type to be served by a subclass and an unregistered class to be refused.
 * Activities are built with setup() so injection and creation have already run before the fields
 * are read.
 */
package com.solvirio.lightingcolor.ui.main;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.ViewModel;

import app.ui.viewmodel.MapViewModelFactory;

import com.solvirio.lightingcolor.ui.addcolor.AddColorViewModel;
import com.solvirio.lightingcolor.ui.base.BaseViewModel;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackViewModel;
import com.solvirio.lightingcolor.ui.edges.EdgesViewModel;
import com.solvirio.lightingcolor.ui.pagercolor.PagerColorViewModel;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorViewModel;
import com.solvirio.lightingcolor.ui.setting.SettingViewModel;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppViewModel;
import com.solvirio.lightingcolor.ui.splash.SplashActivity;
import com.solvirio.lightingcolor.ui.splash.SplashViewModel;
import com.solvirio.lightingcolor.ui.visualizer.VisualizerViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * What App's component (app.injection.AppComponentImpl) gives the activities, and the shared
 * MapViewModelFactory as that component fills it (read here through MainActivity's field).
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityInjectionTest {

    /**
     * A view model no one registers; it exists only to see the factory refuse it.
     */
    static class UnknownViewModel extends ViewModel {
    }

    @Test
    public void activitiesGetAppAndOneSharedFactory() throws Exception {
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertSame(RuntimeEnvironment.getApplication(), first.app);
        assertTrue(first.viewModelFactory instanceof MapViewModelFactory);
        // assertSame rather than assertEquals: the factory must be one shared instance, not an
        // equal copy per activity.
        assertSame(first.viewModelFactory, second.viewModelFactory);
        // SplashActivity's field is not reachable from this package, so it is read by reflection
        // after setAccessible.
        Field splashFactory = SplashActivity.class.getDeclaredField("viewModelFactory");
        splashFactory.setAccessible(true);
        assertSame(first.viewModelFactory, splashFactory.get(splash));
        // The colour view model belongs to its activity.
        assertNotSame(first.viewModel, second.viewModel);
    }

    @Test
    public void sharedFactoryMakesEachRegisteredViewModelAndRefusesOthers() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] registered = {ColorViewModel.class, SplashViewModel.class, VisualizerViewModel.class,
                SettingViewModel.class, PagerColorViewModel.class, SelectColorViewModel.class,
                SettingAppViewModel.class, AddColorViewModel.class, EdgesViewModel.class, EdgePackViewModel.class};
        for (Class<?> type : registered) {
            // Compares the exact class, so returning a subclass or a wrapper for a registered type
            // fails.
            assertSame(type, main.viewModelFactory.create(type.asSubclass(ViewModel.class)).getClass());
        }
        // A base type is served by a registered subclass; a class nobody registered is refused.
        assertTrue(main.viewModelFactory.create(BaseViewModel.class) instanceof BaseViewModel);
        // Refusal is expected as IllegalArgumentException, not as a null result.
        assertThrows(IllegalArgumentException.class, () -> main.viewModelFactory.create(UnknownViewModel.class));
    }
}
