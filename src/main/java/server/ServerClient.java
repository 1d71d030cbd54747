/*
 * Builds one shared Retrofit instance on first use and hands out ApiInterface implementations
 * backed by it. Every request passes through AuthHeaderInterceptor, and bodies are converted with
 * Gson.
 */
package server;

import android.content.Context;

import com.melrolia.pickup.vehicle.G;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class ServerClient {
	private static Retrofit retrofit;
	public static final ServerClient INSTANCE = new ServerClient();

	private ServerClient() {
	}

	public final static ApiInterface getApi(Context context) {
		// A null context leaves the one already stored in G unchanged.
		if (context != null) {
			G.Companion.setContext(context);
		}

		// The base URL is read from G only when this instance is first built, so later changes to
		// it do not reach requests made here.
		if (retrofit == null) {

			retrofit = new Retrofit.Builder()
					.baseUrl(G.Companion.getBaseUrl())
					.client(INSTANCE.createHttpClient(new AuthHeaderInterceptor()))
					.addConverterFactory(GsonConverterFactory.create())
					.build();
		}

		return retrofit.create(ApiInterface.class);
	}

	private final OkHttpClient createHttpClient(AuthHeaderInterceptor header) {
		return new OkHttpClient.Builder().addInterceptor(header).build();
	}

	public static final class AuthHeaderInterceptor implements Interceptor {
		@Override
		public Response intercept(Interceptor.Chain chain) throws IOException {
			// The Authorization value is G's phone number, read again for each request.
			return chain.proceed(
				chain.request().newBuilder()
					.addHeader("Authorization", G.Companion.getPhoneNumber())
					.addHeader("Connection", "Keep-Alive")
					.addHeader("Content-Type", "application/json;charset=utf-8")
					.build()
			);
		}
	}
}
