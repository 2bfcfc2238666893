/*
 * Adds each of MainActivity's fragments to its container and checks what injection gave it. Each
 * must have an injector, the same view model factory as MainActivity, its own view model already
 * in its store, and MainActivity's view model as the shared one. The settings fragment is shown as
 * a dialog instead, and is checked to carry no injector while still showing.
 */
package com.solvirio.lightingcolor.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.solvirio.lightingcolor.R;
import com.solvirio.lightingcolor.ui.addcolor.AddColorFragment;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackFragment;
import com.solvirio.lightingcolor.ui.edges.EdgesFragment;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.pagercolor.PagerColorFragment;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorFragment;
import com.solvirio.lightingcolor.ui.setting.SettingFragment;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppFragment;
import com.solvirio.lightingcolor.ui.visualizer.VisualizerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/** MainActivity's eight fragments, each injected through MainActivity's injector when attached to it. */
@RunWith(RobolectricTestRunner.class)
public class FragmentInjectionTest {

    /** Answers only with what the owner already stores; makes nothing. */
    private static final ViewModelProvider.Factory STORED_ONLY = new ViewModelProvider.Factory() {
        // Throws on any request, so ViewModelProvider.get succeeds only when the fragment's
        // ViewModelStore already holds an instance of that class.
        @Override
        public <T extends ViewModel> T create(Class<T> type) {
            throw new AssertionError(type + " was not made when the fragment was created");
        }
    };

    @Test
    public void fragmentsGetFactoryOwnAndSharedViewModels() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // MainActivity's factory is private, so it is read by reflection to compare instances.
        Field mainFactory = MainActivity.class.getDeclaredField("viewModelFactory");
        mainFactory.setAccessible(true);
        FragmentManager manager = main.getSupportFragmentManager();

        BaseFragment<?>[] fragments = {VisualizerFragment.newInstance("Mirror_Rain"),
                PagerColorFragment.newInstance("Explore"), new SelectColorFragment(), new SettingAppFragment(),
                new AddColorFragment(), new EdgesFragment(), EdgePackFragment.newInstance(main)};
        for (BaseFragment<?> fragment : fragments) {
            // commitNow attaches the fragment at once, so injection and view model creation have
            // happened before the checks run.
            manager.beginTransaction().add(R.id.container, fragment).commitNow();
            assertNotNull(fragment.androidInjector());
            assertSame(mainFactory.get(main), fragment.viewModelFactory);
            // Passing the fragment as owner uses its own store, not the activity's; a missing view
            // model makes STORED_ONLY fail the test.
            ViewModel own = new ViewModelProvider(fragment, STORED_ONLY).get(fragment.getViewModelClass());
            assertEquals(fragment.getViewModelClass(), own.getClass());
            assertSame(main.viewModel, fragment.sharedViewModel);
        }

        // The settings dialog is injected with nothing, and still shows.
        SettingFragment setting = SettingFragment.newInstance("Mirror_Rain");
        // showNow commits at once, so the dialog exists when requireDialog is called.
        setting.showNow(manager, null);
        assertNull(setting.androidInjector());
        assertTrue(setting.requireDialog().isShowing());
        // Destroying the activity tears down the fragments and the dialog added here.
        controller.destroy();
    }
}
