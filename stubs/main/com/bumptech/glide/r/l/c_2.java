// Stand-in for the state verifier FactoryPools calls under this name (Glide's StateVerifier keeps
// its setter package-private): b(boolean) marks the object recycled or live.
package com.bumptech.glide.r.l;

public class c_2 {
    private volatile boolean isRecycled;

    public void b(boolean isRecycled) {
        this.isRecycled = isRecycled;
    }
}
