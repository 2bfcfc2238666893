// Stand-in for the state verifier FactoryPools calls (Glide's own StateVerifier keeps its setter
// package-private): setRecycled(boolean) marks the object recycled or live.
package com.bumptech.glide.r.l;

public class StateVerifier {
    private volatile boolean isRecycled;

    public void setRecycled(boolean isRecycled) {
        this.isRecycled = isRecycled;
    }
}
