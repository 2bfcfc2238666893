package com.bumptech.glide.r.l;

import android.util.Log;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/** Provides factory-based implementations of {@link Pools.Pool}. */
public final class FactoryPools {
  private static final String TAG = "FactoryPools";

  /**
   * Pools made here use the shared no-op resetter, so a released object keeps its fields; only its
   * recycled flag is changed.
   */
  private static <T extends f_2> Pools.Pool<T> a(
      Pools.Pool<T> pool, d_2<T> factory) {
    return b(pool, factory, FactoryPools.<T>c());
  }

  @SuppressWarnings("unchecked")
  private static <T> Pools.Pool<T> b(
      Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
    return new e_2<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> g_2<T> c() {
    // One stateless resetter serves every T. The unchecked cast is harmless because it never reads
    // or writes the object.
    return (g_2<T>) a;
  }

  /**
   * Creates a pool that uses the given factory when no stored instance is available.
   *
   * @param <T> The type of object contained in the pool.
   */
  public static <T extends f_2> Pools.Pool<T> d(int size, d_2<T> factory) {
    Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
    return a(pool, factory);
  }

  /**
   * A pool of {@link List} objects that are cleared when released.
   *
   * @param <T> The type of elements contained in the stored lists.
   * @see #f(int)
   */
  public static <T> Pools.Pool<List<T>> e() {
    // The default capacity is 20 lists.
    return f(/*size=*/ 20);
  }

  /**
   * A pool of {@link List} objects that are cleared when released.
   *
   * @param <T> The type of elements contained in the stored lists.
   */
  public static <T> Pools.Pool<List<T>> f(int size) {
    d_2<List<T>> factory =
        new d_2<List<T>>() {
          @Override
          public List<T> a() {
            return new ArrayList<>();
          }
        };
    g_2<List<T>> resetter =
        new g_2<List<T>>() {
          @Override
          public void a(List<T> object) {
            // Lists are cleared on release, so a list from acquire() is always empty whether it was
            // reused or newly made.
            object.clear();
          }
        };
    Pools.Pool<List<T>> listPool = new Pools.SynchronizedPool<>(size);
    return b(listPool, factory, resetter);
  }

  /**
   * A pool that wraps an underlying {@link Pools.Pool}, creating instances with a factory when it
   * is empty and resetting them on release.
   *
   * @param <T> The type of object contained in the pool.
   */
  private static final class e_2<T> implements Pools.Pool<T> {
    private final d_2<T> a;
    private final g_2<T> b;
    private final Pools.Pool<T> c;

    e_2(Pools.Pool<T> pool, d_2<T> factory, g_2<T> resetter) {
      this.c = pool;
      this.a = factory;
      this.b = resetter;
    }

    @Override
    public T acquire() {
      // A null from the wrapped pool means nothing is stored, so the factory builds a fresh
      // instance instead.
      T result = c.acquire();
      if (result == null) {
        result = a.a();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Both reused and new objects are marked as live with isRecycled set to false.
      if (result instanceof f_2) {
        ((f_2) result).j().b(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and the resetter runs before the wrapped pool sees the object. Both happen
      // even if that pool's release() returns false, and that result is passed through.
      if (instance instanceof f_2) {
        ((f_2) instance).j().b(true /*isRecycled*/);
      }
      b.a(instance);
      return c.release(instance);
    }
  }

  /**
   * Creates new instances to be stored in a pool.
   *
   * @param <T> The type of object that will be produced.
   */
  public interface d_2<T> {
    T a();
  }

  /**
   * Resets objects before they are stored in a pool.
   *
   * @param <T> The type of object that will be reset.
   */
  public interface g_2<T> {
    void a(T object);
  }

  /**
   * Shared no-op resetter used by c().
   */
  private static final g_2<Object> a =
      new g_2<Object>() {
        @Override
        public void a(Object object) {
          // Do nothing.
        }
      };

  public interface f_2 {
    c_2 j();
  }
}
