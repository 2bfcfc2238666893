/*
 * Checks FactoryPools. threadSafe hands out factory-made objects while its store is empty and
 * keeps at most the given count of released ones. Through each object's StateVerifier it marks the
 * object recycled on release and not recycled on acquire. threadSafeList hands a released list
 * back empty.
 */
package com.bumptech.glide.r.l;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

// Robolectric because acquire() asks android.util.Log whether to log.
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolsTest {

    /** A poolable object that is its own state verifier, remembering the last flag it was given. */
    static class Item extends StateVerifier implements FactoryPools.Poolable {
        boolean recycled;

        @Override
        public void setRecycled(boolean isRecycled) {
            recycled = isRecycled;
            // Passing the flag on keeps StateVerifier's own recycled state in step with the copy
            // the test reads.
            super.setRecycled(isRecycled);
        }

        @Override
        public StateVerifier getVerifier() {
            return this;
        }
    }

    @Test
    public void poolMakesNewWhenEmptyReusesReleasedAndFlagsRecycled() {
        // A one-element array is used because the factory lambda cannot assign a captured local;
        // it counts the factory calls.
        int[] made = {0};
        Pools.Pool<Item> pool = FactoryPools.threadSafe(1, () -> {
            made[0]++;
            return new Item();
        });
        Item a = pool.acquire();
        Item b = pool.acquire();
        assertNotSame(a, b);
        assertEquals(2, made[0]);
        assertFalse(a.recycled);

        assertTrue(pool.release(a));
        assertTrue(a.recycled);
        // The pool holds one: a second release is refused, but the object is still marked recycled.
        assertFalse(pool.release(b));
        assertTrue(b.recycled);

        // The one kept object, a, comes back with its flag cleared and no factory call; the pool
        // is then empty, so the next acquire makes a third object.
        assertSame(a, pool.acquire());
        assertFalse(a.recycled);
        assertEquals(2, made[0]);
        assertNotSame(a, pool.acquire());
        assertEquals(3, made[0]);
    }

    @Test
    public void listPoolHandsBackClearedLists() {
        Pools.Pool<List<String>> pool = FactoryPools.threadSafeList();
        List<String> list = pool.acquire();
        assertTrue(list.isEmpty());
        list.add("red");
        assertTrue(pool.release(list));
        List<String> again = pool.acquire();
        assertSame(list, again);
        assertTrue(again.isEmpty());
    }
}
