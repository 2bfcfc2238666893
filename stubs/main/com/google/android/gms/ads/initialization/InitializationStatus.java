// Stand-in for the Google Mobile Ads SDK's InitializationStatus (ads are not rebuilt here); no
// caller reads it, so it has no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
