package app.network.listeners;

import com.mopub.network.MoPubNetworkError;
import com.mopub.network.MoPubResponse;

import i.k.b.f_2;

public final class ResponseListenerDefaults {
  /**
   * Both default bodies pass the argument and its name to f_2.c and do nothing else.
   */
  public static void $default$onResponse(MoPubResponse.Listener listener, Object response) {
    f_2.c(response, "response");
  }

  public static void $default$onErrorResponse(MoPubResponse.Listener listener, MoPubNetworkError networkError) {
    f_2.c(networkError, "networkError");
  }
}
