/*
 * Lazily builds one OkHttpClient with a 15-second connect timeout and 30-second read and write
 * timeouts, and returns that same instance to every caller.
 */
package cn.eltetia.lib.server2;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The one HTTP client the Retrofit services share.
 */
public class BaseHost {
	private static OkHttpClient sClient;

	/**
	 * Synchronized, so two first calls at once still build a single client.
	 */
	public static synchronized OkHttpClient getHttpClient() {
		if (sClient == null) {
			sClient = new OkHttpClient.Builder()
					.connectTimeout(15, TimeUnit.SECONDS)
					.readTimeout(30, TimeUnit.SECONDS)
					.writeTimeout(30, TimeUnit.SECONDS)
					.build();
		}
		return sClient;
	}
}
