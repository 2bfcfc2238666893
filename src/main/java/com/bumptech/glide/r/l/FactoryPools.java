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
  private static <T extends Poolable> Pools.Pool<T> build(
      Pools.Pool<T> pool, Factory<T> factory) {
    return build(pool, factory, FactoryPools.<T>emptyResetter());
  }

  @SuppressWarnings("unchecked")
  private static <T> Pools.Pool<T> build(
      Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  @SuppressWarnings("unchecked")
  private static <T> Resetter<T> emptyResetter() {
    // One stateless resetter serves every T. The unchecked cast is harmless because it never reads
    // or writes the object.
    return (Resetter<T>) EMPTY_RESETTER;
  }

  /**
   * Creates a pool that uses the given factory when no stored instance is available.
   *
   * @param <T> The type of object contained in the pool.
   */
  public static <T extends Poolable> Pools.Pool<T> threadSafe(int size, Factory<T> factory) {
    Pools.SynchronizedPool<T> pool = new Pools.SynchronizedPool<>(size);
    return build(pool, factory);
  }

  /**
   * A pool of {@link List} objects that are cleared when released.
   *
   * @param <T> The type of elements contained in the stored lists.
   * @see #threadSafeList(int)
   */
  public static <T> Pools.Pool<List<T>> threadSafeList() {
    // The default capacity is 20 lists.
    return threadSafeList(/*size=*/ 20);
  }

  /**
   * A pool of {@link List} objects that are cleared when released.
   *
   * @param <T> The type of elements contained in the stored lists.
   */
  public static <T> Pools.Pool<List<T>> threadSafeList(int size) {
    Factory<List<T>> factory =
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        };
    Resetter<List<T>> resetter =
        new Resetter<List<T>>() {
          @Override
          public void reset(List<T> object) {
            // Lists are cleared on release, so a list from acquire() is always empty whether it was
            // reused or newly made.
            object.clear();
          }
        };
    Pools.Pool<List<T>> listPool = new Pools.SynchronizedPool<>(size);
    return build(listPool, factory, resetter);
  }

  /**
   * A pool that wraps an underlying {@link Pools.Pool}, creating instances with a factory when it
   * is empty and resetting them on release.
   *
   * @param <T> The type of object contained in the pool.
   */
  private static final class FactoryPool<T> implements Pools.Pool<T> {
    private final Factory<T> factory;
    private final Resetter<T> resetter;
    private final Pools.Pool<T> pool;

    FactoryPool(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // A null from the wrapped pool means nothing is stored, so the factory builds a fresh
      // instance instead.
      T result = pool.acquire();
      if (result == null) {
        result = factory.create();
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Both reused and new objects are marked as live with isRecycled set to false.
      if (result instanceof Poolable) {
        ((Poolable) result).getVerifier().setRecycled(false /*isRecycled*/);
      }
      return result;
    }

    @Override
    public boolean release(T instance) {
      // The flag is set and the resetter runs before the wrapped pool sees the object. Both happen
      // even if that pool's release() returns false, and that result is passed through.
      if (instance instanceof Poolable) {
        ((Poolable) instance).getVerifier().setRecycled(true /*isRecycled*/);
      }
      resetter.reset(instance);
      return pool.release(instance);
    }
  }

  /**
   * Creates new instances to be stored in a pool.
   *
   * @param <T> The type of object that will be produced.
   */
  public interface Factory<T> {
    T create();
  }

  /**
   * Resets objects before they are stored in a pool.
   *
   * @param <T> The type of object that will be reset.
   */
  public interface Resetter<T> {
    void reset(T object);
  }

  /**
   * Shared no-op resetter used by emptyResetter().
   */
  private static final Resetter<Object> EMPTY_RESETTER =
      new Resetter<Object>() {
        @Override
        public void reset(Object object) {
          // Do nothing.
        }
      };

  public interface Poolable {
    StateVerifier getVerifier();
  }
}
