package app.network.listeners;

import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MoPubResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ResponseListenerDefaults {
  /**
   * Both default bodies pass the argument and its name to Intrinsics.checkParameterIsNotNull and do nothing else.
   */
  public static void $default$onResponse(MoPubResponse.Listener listener, Object response) {
    Intrinsics.checkParameterIsNotNull(response, "response");
  }

  public static void $default$onErrorResponse(MoPubResponse.Listener listener, MoPubNetworkError networkError) {
    Intrinsics.checkParameterIsNotNull(networkError, "networkError");
  }
}
