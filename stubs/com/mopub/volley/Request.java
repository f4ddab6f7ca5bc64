// Stand-in for MoPub's volley request: only a type here, handed between the queues.
package com.mopub.volley;

public class Request<T> {
}
