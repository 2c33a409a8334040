/*
 * A mutable static slot that stays null until assigned, so reading it earlier yields null.
 */
package unnamed;

import okhttp3.OkHttpClient;

/**
 * The shared OkHttp client that SydaFenApplication builds at start (MapLibre's HttpRequestImpl.client,
 * which its HttpRequestUtil.setOkHttpClient sets, for the map's requests).
 */
public final class HttpClientProvider {
    public static OkHttpClient client;

    private HttpClientProvider() {
    }
}
