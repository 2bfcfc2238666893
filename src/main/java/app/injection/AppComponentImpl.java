/*
 * Builds the object graph that injects the App, its two activities and the fragments hosted by
 * MainActivity. A caller gets a builder from builder(), passes the App to setApp and calls build;
 * the constructor then runs initialize once to assign every provider that the nested subcomponents
 * read later. Injection works in layers: inject(App) gives the App a dispatching injector keyed by
 * the two activity classes, and MainActivity receives a wider injector that also knows its eight
 * fragment classes. Every activity and fragment that receives a view model factory gets it from
 * the one cached mapViewModelFactoryProvider held here, so they all share a single factory
 * instance.
 */
package app.injection;

import androidx.lifecycle.ViewModel;

import app.colors.data.ColorRepositoryProvider;
import app.ui.viewmodel.MapViewModelFactory;
import app.ui.viewmodel.MapViewModelFactoryProvider;
import app.edge.lighting.injection.module.builder.AddColorFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.EdgePackFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.EdgesFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.MainSubcomponent;
import app.edge.lighting.injection.module.builder.PagerColorFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.SelectColorFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.SettingAppFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.SettingFragmentSubcomponent;
import app.edge.lighting.injection.module.builder.SplashActivitySubcomponent;
import app.edge.lighting.injection.module.builder.VisualizerFragmentSubcomponent;

import com.solvirio.lightingcolor.common.App;
import com.solvirio.lightingcolor.ui.addcolor.AddColorFragment;
import com.solvirio.lightingcolor.ui.addcolor.AddColorViewModel;
import com.solvirio.lightingcolor.ui.addcolor.AddColorViewModelFactory;
import com.solvirio.lightingcolor.ui.base.BaseFragmentInjector;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackFragment;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackViewModel;
import com.solvirio.lightingcolor.ui.edgepack.EdgePackViewModelProvider;
import com.solvirio.lightingcolor.ui.edges.EdgesFragment;
import com.solvirio.lightingcolor.ui.edges.EdgesViewModel;
import com.solvirio.lightingcolor.ui.edges.EdgesViewModelProvider;
import com.solvirio.lightingcolor.ui.main.ColorViewModel;
import com.solvirio.lightingcolor.ui.main.ColorViewModelProvider;
import com.solvirio.lightingcolor.ui.main.MainActivity;
import com.solvirio.lightingcolor.ui.main.MainActivityInjector;
import com.solvirio.lightingcolor.ui.pagercolor.PagerColorFragment;
import com.solvirio.lightingcolor.ui.pagercolor.PagerColorViewModel;
import com.solvirio.lightingcolor.ui.pagercolor.PagerColorViewModelProvider;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorFragment;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorViewModel;
import com.solvirio.lightingcolor.ui.selectcolor.SelectColorViewModelFactory;
import com.solvirio.lightingcolor.ui.setting.SettingFragment;
import com.solvirio.lightingcolor.ui.setting.SettingViewModel;
import com.solvirio.lightingcolor.ui.setting.SettingViewModelFactory;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppFragment;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppViewModel;
import com.solvirio.lightingcolor.ui.settingapp.SettingAppViewModelFactory;
import com.solvirio.lightingcolor.ui.splash.SplashActivity;
import com.solvirio.lightingcolor.ui.splash.SplashActivityInjector;
import com.solvirio.lightingcolor.ui.splash.SplashViewModel;
import com.solvirio.lightingcolor.ui.splash.SplashViewModelFactory;
import com.solvirio.lightingcolor.ui.visualizer.VisualizerFragment;
import com.solvirio.lightingcolor.ui.visualizer.VisualizerViewModel;
import com.solvirio.lightingcolor.ui.visualizer.VisualizerViewModelFactory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/** Wires the application, its activities and their fragments to their injectors. */
public final class AppComponentImpl implements AppComponent {
  /**
   * The App handed to the builder; kept so MainSubcomponentImpl can pass it to each MainActivity
   * through MainActivityInjector.setApp.
   */
  private final App app;

  /**
   * Returns a new MainSubcomponentBuilder on each get(). Both injector maps read this field under
   * the MainActivity key when they are built, which only happens after initialize has assigned it.
   */
  private Provider<MainSubcomponent.Builder> mainSubcomponentBuilderProvider;

  /**
   * Returns a new SplashActivitySubcomponentBuilder on each get(); used under the SplashActivity
   * key in both the app-level map and MainActivity's map.
   */
  private Provider<SplashActivitySubcomponent.Builder>
      splashActivitySubcomponentBuilderProvider;

  /**
   * The only view model entry built from an argument here, a ColorRepositoryProvider instance,
   * instead of a static getInstance() factory.
   */
  private Provider<ColorViewModel> colorViewModelProvider;

  /**
   * DoubleCheck makes the first get() create the factory and every later get() return that same
   * object, so MainActivity, SplashActivity and the fragments all share one factory.
   */
  private Provider<MapViewModelFactory> mapViewModelFactoryProvider;

  /**
   * Maps each of the ten view model classes to the provider that creates it; this map is the only
   * input given to MapViewModelFactoryProvider.createProvider.
   */
  private Provider<Map<
          Class<? extends ViewModel>,
          Provider<ViewModel>>>
      mapOfClassOfAndProviderOfViewModelProvider;

  /**
   * Private, so instances come only from AppComponentBuilder.build, which has already checked that
   * an App was set.
   */
  private AppComponentImpl(App appParam) {
    this.app = appParam;
    // Runs before the constructor returns, so no provider field is still null when inject or any
    // subcomponent first reads it.
    initialize(appParam);
  }

  /**
   * Entry point for building the component; the returned builder needs setApp before build,
   * otherwise build throws.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Creates a new DispatchingAndroidInjector on every call from a freshly built class-keyed map
   * plus an empty string-keyed map, so lookups through it find only MainActivity and
   * SplashActivity. SplashActivitySubcomponentImpl also ends up here, because it is an inner class
   * of this component and not of MainSubcomponentImpl.
   */
  private DispatchingAndroidInjector<Object> androidInjector() {
    return DispatchingAndroidInjector_Factory.newInstance(
        mapOfClassOfAndProviderOfAndroidInjectorFactory(),
        Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
  }

  /**
   * The raw Provider casts let the typed builder providers sit in a map whose values are declared
   * as Provider of AndroidInjector.Factory; the capacity of 2 matches the two entries put below.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
      mapOfClassOfAndProviderOfAndroidInjectorFactory() {
    return MapBuilder
        .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(2)
        .put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider)
        .put(SplashActivity.class,
            (Provider) splashActivitySubcomponentBuilderProvider)
        .build();
  }

  /**
   * Order matters for the last two steps: the view model map captures colorViewModelProvider as
   * assigned just before it, and the factory provider captures the finished map, so reordering
   * would hand a null to the map or factory builder. The two builder providers are anonymous
   * classes that return a new builder per get(), so no builder or activity subcomponent is shared
   * between two injections.
   */
  private void initialize(final App appParam) {
    this.mainSubcomponentBuilderProvider =
        new Provider<MainSubcomponent.Builder>() {
      @Override
      public MainSubcomponent.Builder get() {
        return new MainSubcomponentBuilder();
      }
    };
    this.splashActivitySubcomponentBuilderProvider =
        new Provider<SplashActivitySubcomponent.Builder>() {
      @Override
      public SplashActivitySubcomponent.Builder get() {
        return new SplashActivitySubcomponentBuilder();
      }
    };
    // ColorRepositoryProvider.getInstance() is called once here, so every ColorViewModel created
    // through this provider draws on that same repository provider object.
    this.colorViewModelProvider =
        ColorViewModelProvider.create(ColorRepositoryProvider.getInstance());
    // Ten entries, matching the capacity of 10 passed to builder; a view model class left out of
    // this map has no provider in the map the shared factory is built from.
    this.mapOfClassOfAndProviderOfViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(10)
            .put(ColorViewModel.class,
                (Provider) colorViewModelProvider)
            .put(SplashViewModel.class,
                (Provider) SplashViewModelFactory.getInstance())
            .put(VisualizerViewModel.class,
                (Provider) VisualizerViewModelFactory.getInstance())
            .put(SettingViewModel.class,
                (Provider) SettingViewModelFactory.getInstance())
            .put(PagerColorViewModel.class,
                (Provider) PagerColorViewModelProvider.getInstance())
            .put(SelectColorViewModel.class,
                (Provider) SelectColorViewModelFactory.getInstance())
            .put(SettingAppViewModel.class,
                (Provider) SettingAppViewModelFactory.getInstance())
            .put(AddColorViewModel.class,
                (Provider) AddColorViewModelFactory.getInstance())
            .put(EdgesViewModel.class,
                (Provider) EdgesViewModelProvider.getInstance())
            .put(EdgePackViewModel.class,
                (Provider) EdgePackViewModelProvider.getInstance())
            .build();
    // One shared view model factory for all screens.
    this.mapViewModelFactoryProvider =
        DoubleCheck.provider(
            MapViewModelFactoryProvider.createProvider(
                mapOfClassOfAndProviderOfViewModelProvider));
  }

  /**
   * Sets only the App's AndroidInjector, built freshly by androidInjector() with the two activity
   * entries; nothing else on the App is injected.
   */
  private App injectApp(App instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjector());
    return instance;
  }

  /**
   * The App is injected in place, so the instance returned by injectApp is not needed.
   */
  @Override
  public void inject(App app) {
    injectApp(app);
  }

  /**
   * Holds the App until build; calling setApp again before build replaces the stored App.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    private App app;

    @Override
    public AppComponentBuilder setApp(App app) {
      // A null App throws NullPointerException right here, so the only way build can find app
      // missing is when setApp was never called.
      this.app = Preconditions.checkNotNull(app);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException naming App when setApp was never called, before any component
      // is constructed.
      Preconditions.checkBuilderRequirement(app, App.class);
      return new AppComponentImpl(app);
    }
  }

  /**
   * Returns a new MainSubcomponentImpl per create call; as an inner class it reaches the outer app
   * and mapViewModelFactoryProvider without copying them.
   */
  private final class MainSubcomponentBuilder implements MainSubcomponent.Builder {
    @Override
    public MainSubcomponent create(MainActivity mainActivity) {
      // The activity is only null-checked here; MainSubcomponentImpl passes it to initialize,
      // which does not store it.
      Preconditions.checkNotNull(mainActivity);
      return new MainSubcomponentImpl(mainActivity);
    }
  }

  /**
   * Same shape as MainSubcomponentBuilder: the SplashActivity is null-checked but the subcomponent
   * does not keep it.
   */
  private final class SplashActivitySubcomponentBuilder
      implements SplashActivitySubcomponent.Builder {
    @Override
    public SplashActivitySubcomponent create(SplashActivity splashActivity) {
      Preconditions.checkNotNull(splashActivity);
      return new SplashActivitySubcomponentImpl(splashActivity);
    }
  }

  /**
   * One subcomponent per MainActivity. Its eight fragment builder providers are assigned in
   * initialize and combined with the two activity providers from the outer component into the map
   * its injector dispatches on. The fragment subcomponents below are inner classes of this one, so
   * their androidInjector() calls resolve to this class's method and see all ten entries.
   */
  private final class MainSubcomponentImpl implements MainSubcomponent {
    private Provider<VisualizerFragmentSubcomponent.Builder>
        visualizerFragmentSubcomponentBuilderProvider;

    private Provider<SettingFragmentSubcomponent.Builder>
        settingFragmentSubcomponentBuilderProvider;

    private Provider<PagerColorFragmentSubcomponent.Builder>
        pagerColorFragmentSubcomponentBuilderProvider;

    private Provider<SelectColorFragmentSubcomponent.Builder>
        selectColorFragmentSubcomponentBuilderProvider;

    private Provider<SettingAppFragmentSubcomponent.Builder>
        settingAppFragmentSubcomponentBuilderProvider;

    private Provider<AddColorFragmentSubcomponent.Builder>
        addColorFragmentSubcomponentBuilderProvider;

    private Provider<EdgesFragmentSubcomponent.Builder>
        edgesFragmentSubcomponentBuilderProvider;

    private Provider<EdgePackFragmentSubcomponent.Builder>
        edgePackFragmentSubcomponentBuilderProvider;

    /**
     * All eight fragment builder provider fields are assigned here before the subcomponent is
     * returned, so the fragment map never sees a null value.
     */
    private MainSubcomponentImpl(MainActivity mainActivity) {
      initialize(mainActivity);
    }

    /**
     * Like the outer androidInjector(), a new injector per call; only the map differs, adding the
     * eight fragment keys to the two activity keys.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(
          mapOfClassOfAndProviderOfAndroidInjectorFactory(),
          Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>>
        mapOfClassOfAndProviderOfAndroidInjectorFactory() {
      // Ten keys, matching the capacity. For example, injecting a VisualizerFragment looks up
      // VisualizerFragment.class, gets visualizerFragmentSubcomponentBuilderProvider, whose get()
      // returns a new VisualizerFragmentSubcomponentBuilder, and its create makes the subcomponent
      // that injects the fragment.
      return MapBuilder
          .<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10)
          .put(MainActivity.class,
              (Provider) AppComponentImpl.this.mainSubcomponentBuilderProvider)
          .put(SplashActivity.class,
              (Provider) AppComponentImpl.this.splashActivitySubcomponentBuilderProvider)
          .put(VisualizerFragment.class,
              (Provider) visualizerFragmentSubcomponentBuilderProvider)
          .put(SettingFragment.class,
              (Provider) settingFragmentSubcomponentBuilderProvider)
          .put(PagerColorFragment.class,
              (Provider) pagerColorFragmentSubcomponentBuilderProvider)
          .put(SelectColorFragment.class,
              (Provider) selectColorFragmentSubcomponentBuilderProvider)
          .put(SettingAppFragment.class,
              (Provider) settingAppFragmentSubcomponentBuilderProvider)
          .put(AddColorFragment.class,
              (Provider) addColorFragmentSubcomponentBuilderProvider)
          .put(EdgesFragment.class,
              (Provider) edgesFragmentSubcomponentBuilderProvider)
          .put(EdgePackFragment.class,
              (Provider) edgePackFragmentSubcomponentBuilderProvider)
          .build();
    }

    /**
     * The activity parameter is unused; each field gets an anonymous provider that returns a new
     * fragment builder on every get().
     */
    private void initialize(final MainActivity mainActivity) {
      this.visualizerFragmentSubcomponentBuilderProvider =
          new Provider<VisualizerFragmentSubcomponent.Builder>() {
        @Override
        public VisualizerFragmentSubcomponent.Builder get() {
          return new VisualizerFragmentSubcomponentBuilder();
        }
      };
      this.settingFragmentSubcomponentBuilderProvider =
          new Provider<SettingFragmentSubcomponent.Builder>() {
        @Override
        public SettingFragmentSubcomponent.Builder get() {
          return new SettingFragmentSubcomponentBuilder();
        }
      };
      this.pagerColorFragmentSubcomponentBuilderProvider =
          new Provider<PagerColorFragmentSubcomponent.Builder>() {
        @Override
        public PagerColorFragmentSubcomponent.Builder get() {
          return new PagerColorFragmentSubcomponentBuilder();
        }
      };
      this.selectColorFragmentSubcomponentBuilderProvider =
          new Provider<SelectColorFragmentSubcomponent.Builder>() {
        @Override
        public SelectColorFragmentSubcomponent.Builder get() {
          return new SelectColorFragmentSubcomponentBuilder();
        }
      };
      this.settingAppFragmentSubcomponentBuilderProvider =
          new Provider<SettingAppFragmentSubcomponent.Builder>() {
        @Override
        public SettingAppFragmentSubcomponent.Builder get() {
          return new SettingAppFragmentSubcomponentBuilder();
        }
      };
      this.addColorFragmentSubcomponentBuilderProvider =
          new Provider<AddColorFragmentSubcomponent.Builder>() {
        @Override
        public AddColorFragmentSubcomponent.Builder get() {
          return new AddColorFragmentSubcomponentBuilder();
        }
      };
      this.edgesFragmentSubcomponentBuilderProvider =
          new Provider<EdgesFragmentSubcomponent.Builder>() {
        @Override
        public EdgesFragmentSubcomponent.Builder get() {
          return new EdgesFragmentSubcomponentBuilder();
        }
      };
      this.edgePackFragmentSubcomponentBuilderProvider =
          new Provider<EdgePackFragmentSubcomponent.Builder>() {
        @Override
        public EdgePackFragmentSubcomponent.Builder get() {
          return new EdgePackFragmentSubcomponentBuilder();
        }
      };
    }

    /**
     * Sets three members on the activity: the ten-entry dispatching injector, the App, and the
     * shared view model factory.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      // Because this injector uses the ten-entry map, fragments attached to this activity can be
      // matched by their class and injected through it.
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, androidInjector());
      // app is the outer component's field, reached through the inner-class reference; every
      // MainActivity receives the same App instance.
      MainActivityInjector.setApp(instance, app);
      // The first get() anywhere creates the factory; later calls from fragments and
      // SplashActivity return the same instance.
      MainActivityInjector.setViewModelFactory(instance, mapViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The activity is injected in place; the value returned by injectMainActivity is not needed.
     */
    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    /**
     * Same pattern as the seven fragment builders below: null-check the fragment, then return a
     * new subcomponent whose constructor ignores it.
     */
    private final class VisualizerFragmentSubcomponentBuilder
        implements VisualizerFragmentSubcomponent.Builder {
      @Override
      public VisualizerFragmentSubcomponent create(VisualizerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new VisualizerFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SettingFragmentSubcomponentBuilder
        implements SettingFragmentSubcomponent.Builder {
      @Override
      public SettingFragmentSubcomponent create(SettingFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingFragmentSubcomponentImpl(fragment);
      }
    }

    private final class PagerColorFragmentSubcomponentBuilder
        implements PagerColorFragmentSubcomponent.Builder {
      @Override
      public PagerColorFragmentSubcomponent create(PagerColorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PagerColorFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SelectColorFragmentSubcomponentBuilder
        implements SelectColorFragmentSubcomponent.Builder {
      @Override
      public SelectColorFragmentSubcomponent create(SelectColorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SelectColorFragmentSubcomponentImpl(fragment);
      }
    }

    private final class SettingAppFragmentSubcomponentBuilder
        implements SettingAppFragmentSubcomponent.Builder {
      @Override
      public SettingAppFragmentSubcomponent create(SettingAppFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new SettingAppFragmentSubcomponentImpl(fragment);
      }
    }

    private final class AddColorFragmentSubcomponentBuilder
        implements AddColorFragmentSubcomponent.Builder {
      @Override
      public AddColorFragmentSubcomponent create(AddColorFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AddColorFragmentSubcomponentImpl(fragment);
      }
    }

    private final class EdgesFragmentSubcomponentBuilder
        implements EdgesFragmentSubcomponent.Builder {
      @Override
      public EdgesFragmentSubcomponent create(EdgesFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EdgesFragmentSubcomponentImpl(fragment);
      }
    }

    private final class EdgePackFragmentSubcomponentBuilder
        implements EdgePackFragmentSubcomponent.Builder {
      @Override
      public EdgePackFragmentSubcomponent create(EdgePackFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new EdgePackFragmentSubcomponentImpl(fragment);
      }
    }

    /**
     * Template for the pager color, select color, setting app, add color, edges and edge pack
     * subcomponents below: the fragment receives the ten-entry injector and then the shared view
     * model factory.
     */
    private final class VisualizerFragmentSubcomponentImpl
        implements VisualizerFragmentSubcomponent {
      /**
       * The fragment parameter is not stored; injection works only on the instance passed to
       * inject.
       */
      private VisualizerFragmentSubcomponentImpl(
          VisualizerFragment visualizerFragmentParam) {}

      private VisualizerFragment injectVisualizerFragment(VisualizerFragment instance) {
        // androidInjector() resolves to MainSubcomponentImpl's method, since this class is nested
        // inside it, so the fragment gets the ten-entry map.
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        // The factory comes from AppComponentImpl's cached provider, so this fragment holds the
        // same factory instance that MainActivity received.
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(VisualizerFragment visualizerFragment) {
        injectVisualizerFragment(visualizerFragment);
      }
    }

    // The setting fragment gets nothing injected.
    private final class SettingFragmentSubcomponentImpl implements SettingFragmentSubcomponent {
      private SettingFragmentSubcomponentImpl(SettingFragment settingFragmentParam) {}

      /**
       * SettingFragment still has an entry in the fragment map, so a lookup for it succeeds and
       * this empty inject runs without setting any member.
       */
      @Override
      public void inject(SettingFragment settingFragment) {}
    }

    /**
     * Same two steps as the visualizer subcomponent: the ten-entry injector first, then the shared
     * factory; the constructor parameter is ignored.
     */
    private final class PagerColorFragmentSubcomponentImpl
        implements PagerColorFragmentSubcomponent {
      private PagerColorFragmentSubcomponentImpl(PagerColorFragment pagerColorFragmentParam) {}

      private PagerColorFragment injectPagerColorFragment(PagerColorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(PagerColorFragment pagerColorFragment) {
        injectPagerColorFragment(pagerColorFragment);
      }
    }

    /**
     * Same two steps as the visualizer subcomponent, applied to SelectColorFragment; the
     * constructor parameter is ignored.
     */
    private final class SelectColorFragmentSubcomponentImpl
        implements SelectColorFragmentSubcomponent {
      private SelectColorFragmentSubcomponentImpl(
          SelectColorFragment selectColorFragmentParam) {}

      private SelectColorFragment injectSelectColorFragment(
          SelectColorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SelectColorFragment selectColorFragment) {
        injectSelectColorFragment(selectColorFragment);
      }
    }

    /**
     * Same two steps as the visualizer subcomponent, applied to SettingAppFragment, which unlike
     * SettingFragment does receive the factory.
     */
    private final class SettingAppFragmentSubcomponentImpl
        implements SettingAppFragmentSubcomponent {
      private SettingAppFragmentSubcomponentImpl(
          SettingAppFragment settingAppFragmentParam) {}

      private SettingAppFragment injectSettingAppFragment(SettingAppFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(SettingAppFragment settingAppFragment) {
        injectSettingAppFragment(settingAppFragment);
      }
    }

    /**
     * Same two steps as the visualizer subcomponent, applied to AddColorFragment; the constructor
     * parameter is ignored.
     */
    private final class AddColorFragmentSubcomponentImpl implements AddColorFragmentSubcomponent {
      private AddColorFragmentSubcomponentImpl(AddColorFragment addColorFragmentParam) {}

      private AddColorFragment injectAddColorFragment(AddColorFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(AddColorFragment addColorFragment) {
        injectAddColorFragment(addColorFragment);
      }
    }

    /**
     * Same two steps as the visualizer subcomponent, applied to EdgesFragment; the constructor
     * parameter is ignored.
     */
    private final class EdgesFragmentSubcomponentImpl implements EdgesFragmentSubcomponent {
      private EdgesFragmentSubcomponentImpl(EdgesFragment edgesFragmentParam) {}

      private EdgesFragment injectEdgesFragment(EdgesFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EdgesFragment edgesFragment) {
        injectEdgesFragment(edgesFragment);
      }
    }

    /**
     * Same two steps as the visualizer subcomponent, applied to EdgePackFragment; the constructor
     * parameter is ignored.
     */
    private final class EdgePackFragmentSubcomponentImpl implements EdgePackFragmentSubcomponent {
      private EdgePackFragmentSubcomponentImpl(EdgePackFragment edgePackFragmentParam) {}

      private EdgePackFragment injectEdgePackFragment(EdgePackFragment instance) {
        DaggerFragment_MembersInjector.injectAndroidInjector(
            instance, androidInjector());
        BaseFragmentInjector.injectViewModelFactory(
            instance, mapViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(EdgePackFragment edgePackFragment) {
        injectEdgePackFragment(edgePackFragment);
      }
    }
  }

  /**
   * Nested directly in AppComponentImpl, not in MainSubcomponentImpl, so its androidInjector() is
   * the app-level one with only the two activity keys. Unlike MainActivity, SplashActivity is
   * given no App, only the view model factory.
   */
  private final class SplashActivitySubcomponentImpl implements SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity splashActivityParam) {}

    /**
     * Sets the app-level dispatching injector first, then hands the shared factory to
     * SplashActivityInjector.inject.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(
          instance, androidInjector());
      // Passes the same cached factory instance that MainActivity and its fragments receive from
      // mapViewModelFactoryProvider.
      SplashActivityInjector.inject(
          instance, mapViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The activity is injected in place; the value returned by injectSplashActivity is not needed.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }
  }
}
