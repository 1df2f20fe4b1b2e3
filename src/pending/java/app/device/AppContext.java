/*
 * Builds HTTP requests from a RequestSpec, sends them through OkHttp and turns the replies into
 * ApiResult2 values using a ResponseParser. The constructor picks one of two lazily built static
 * base clients by comparing extraHeader. It then derives a per-instance client that adds the spec
 * as an interceptor and an event listener factory, plus a fallback DNS once more than 20000 ms
 * have passed since ContextProvider.startTime(). execute2 runs the call on the caller's thread,
 * while enqueue2 hands it to RetryingCallback, which may retry once. Both paths build the request
 * in buildRequest and finish in handleResponse, with the canceled flag checked between steps.
 */
package app.device;

import android.content.Context;

import androidx.annotation.WorkerThread;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Dispatcher;
import okhttp3.Dns;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okhttp3.internal.tls.OkHostnameVerifier;

import app.device.info.ContextProvider;
import app.core.bundlerouter.networkchecker.Probe;
import app.device.parse.ResponseParser;
import app.device.probe.DeviceInfo;
import app.network.request2.RequestSpec;
import networking.events.EventFactory;
import networking.events.NetworkEvents;
import networking.transport.HostCache;
import networking.transport.TlsConfig;
import app.ui.dialog.ByteTextHelper;

public class AppContext<T> {
	/**
	 * Copied into each RetryingCallback as retryOnFailure; the two-argument constructor passes
	 * false.
	 */
	public boolean retryEnabled;
	public final Context context;
	public OkHttpClient client;
	/**
	 * Built on first use by the constructor and kept as the base for createPlainClient, so every
	 * derived client shares its dispatcher and connection pool.
	 */
	public static OkHttpClient defaultClient;
	/**
	 * Same role as defaultClient, but used by createSecureClient, so these requests get their own
	 * dispatcher and pool.
	 */
	public static OkHttpClient secureClient;
	/**
	 * While true, every checkCanceled call throws AbortException, which stops the request at the
	 * next check.
	 */
	public boolean canceled;
	public RequestSpec requestSpec;
	public AppEnv spec;
	public ResponseParser<T> parser;
	/**
	 * Replaced by a new RetryingCallback on each enqueue2 call.
	 */
	public RetryingCallback callback;
	public AppContext(Context context, RequestSpec R, ResponseParser<T> parser) {
		this(context, R, parser, false, null);
	}
	/**
	 * OkHttp callback that sends the same request spec again at most once and then reports to the
	 * LoginCallback.
	 */
	public class RetryingCallback implements Callback {
		public Context appContext;
		public RequestSpec requestSpec;
		public Call request;
		public OkHttpClient client;
		public LoginCallback<T> resultCallback;
		public boolean retryOnFailure;
		/**
		 * Starts at 0, and a retry needs it below 1, so each callback retries at most once.
		 */
		public int retryCount;
		public AppEnv env;

		public RetryingCallback(Context context, RequestSpec r, AppEnv spec, OkHttpClient client, LoginCallback<T> callback, boolean retry) {
			this.resultCallback = callback;
			this.client = client;
			this.retryOnFailure = retry;
			this.appContext = context;
			this.requestSpec = r;
			this.env = spec;
		}

		@Override
		public void onFailure(Call call, IOException e) {

			// A retry needs retries enabled, no earlier retry, a connected network according to
			// Probe, and a failure that is not a cancellation. For example, a first timeout while
			// online sets retryCount to 1 and re-enqueues, and a second timeout goes to
			// resultCallback.
			if(retryOnFailure && retryCount < 1 && Probe.isNetworkConnected(appContext) && !(e instanceof AbortException)) {
				retryCount++;
				if(env != null) {
					env.reset();
				}
				// enqueueCall rebuilds the request from scratch, so setup, headers and signing all
				// run again for the retry.
				this.enqueueCall();

			}
			else {
				if(this.resultCallback != null) {

					this.resultCallback.onFailure(e);

				}
			}

		}

		@Override
		public void onResponse(Call call, Response response) throws IOException {
			AppContext.notifyResponse(AppContext.this, response);
			try {
				AppContext.this.handleResponse(resultCallback, response);
			} catch (Exception e) {
				// A cancellation is reported as a failure, anything else propagates.
				if(e instanceof AbortException) {
					// A cancellation found while handling the response goes through onFailure,
					// whose AbortException check skips the retry and reports the failure to the
					// callback.
					this.onFailure(call, (IOException) e);
				}
				else {
					throw e;
				}
			}


		}

		/**
		 * Any exception from setup or request building is wrapped in an IOException and passed to
		 * onFailure with a null call, so it follows the same retry-or-report path.
		 */
		public void enqueueCall() {
			try {
				AppContext.this.checkCanceled();

				AppContext.getRequestSpec(AppContext.this).setup();

				Request request = AppContext.createRequest(AppContext.this, requestSpec);

				RequestBody suppressedStream = request.body();
				long capturedMetadata = suppressedStream != null ? suppressedStream.contentLength() : -1;

				// Checked again after building, so a cancel issued during setup or signing stops
				// the call before it is sent.
				AppContext.this.checkCanceled();

				this.request = client.newCall(request);
				// OkHttp then calls onResponse or onFailure on one of its dispatcher threads.
				this.request.enqueue(this);

			} catch (Exception e) {
				this.onFailure(null, new IOException(e));
			}
		}

	}
	public AppContext(Context context, RequestSpec r, ResponseParser<T> parser, boolean retry, Spec spec ) {
		this(context, r, parser, retry, spec, "");
	}

	/**
	 * The spec is given to the parser, and this context to the spec, before any client is built.
	 */
	public AppContext(Context context, RequestSpec r, ResponseParser<T> parser, boolean retry, Spec spec, String extraHeader ) {
		this.context = context;
		this.retryEnabled = retry;
		this.parser = parser;
		this.requestSpec = r;
		parser.attach(this.requestSpec);
		requestSpec.email(this);


		// When extraHeader equals the text from ByteTextHelper.toText, the secureClient base is
		// used; otherwise defaultClient is used.
		if(ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(extraHeader)) {

			if(secureClient == null) {

				int keepAliveDuration = 1;


				// The executor keeps no core threads, hands each task straight to a thread through
				// the SynchronousQueue, uses up to 20 threads and ends idle ones after 10 seconds.
				// The dispatcher allows 64 requests in flight, 16 per host.
				Dispatcher d = new Dispatcher( new ThreadPoolExecutor(0, 20, 10, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Util.threadFactory(ByteTextHelper.toText(new byte[]{}, new byte[]{}), false)));
				d.setMaxRequests(64);
				d.setMaxRequestsPerHost(16);

				// Timeouts are 60 seconds each, and the pool keeps one idle connection alive for 1
				// second.
				OkHttpClient.Builder b = new OkHttpClient.Builder()
						.followRedirects(true)
						.dispatcher(d)
						.connectTimeout(60, TimeUnit.SECONDS)
						.readTimeout(60, TimeUnit.SECONDS)
						.writeTimeout(60, TimeUnit.SECONDS)
						.connectionPool(new ConnectionPool(1, keepAliveDuration, TimeUnit.SECONDS)).hostnameVerifier(new HostnameVerifier() {
							@Override
							public boolean verify(String s, SSLSession sslSession) {
								// Uses OkHttp's standard hostname verification.
								return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
							}
						}).retryOnConnectionFailure(true);
				try {
					secureClient = b.build();
				}
				catch(java.lang.AssertionError e) {
					// Fall back to cleartext-only connections when the TLS setup fails.
					b.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
					secureClient = b.build();

				}

			}

			// Each instance gets its own client derived from the shared base, carrying this spec's
			// interceptor.
			client = AppContext.createSecureClient(r, spec);
			// Uses the same 20000 ms threshold as the fallback DNS and passes the built client's
			// SSL socket factory to TlsConfig.
			if(System.currentTimeMillis() - ContextProvider.startTime() > 20000L) {
				TlsConfig.setSocketFactory(client.sslSocketFactory());
			}

		} else {

			if(defaultClient == null) {

				int keepAliveDuration = 1;

				Dispatcher d = new Dispatcher( new ThreadPoolExecutor(0, 20, 10, TimeUnit.SECONDS, new SynchronousQueue<Runnable>(), Util.threadFactory(ByteTextHelper.toText(new byte[]{}, new byte[]{}), false)));
				d.setMaxRequests(64);
				d.setMaxRequestsPerHost(16);

				OkHttpClient.Builder b = new OkHttpClient.Builder()
						.followRedirects(true)
						.dispatcher(d)
						.connectTimeout(60, TimeUnit.SECONDS)
						.readTimeout(60, TimeUnit.SECONDS)
						.writeTimeout(60, TimeUnit.SECONDS)
						.connectionPool(new ConnectionPool(1, keepAliveDuration, TimeUnit.SECONDS)).hostnameVerifier(new HostnameVerifier() {
							@Override
							public boolean verify(String s, SSLSession sslSession) {
								return OkHostnameVerifier.INSTANCE.verify(s, sslSession);
							}
						}).retryOnConnectionFailure(true);
				try {
					defaultClient = b.build();
				}
				catch(java.lang.AssertionError e) {
					// Fall back to cleartext-only connections when the TLS setup fails.
					b.connectionSpecs(Collections.unmodifiableList(Collections.singletonList(ConnectionSpec.CLEARTEXT)));
					defaultClient = b.build();

				}

			}

			client = AppContext.createPlainClient(r, spec);
			if(System.currentTimeMillis() - ContextProvider.startTime() > 20000L) {
				TlsConfig.setSocketFactory(client.sslSocketFactory());
			}

		}

	}

	/**
	 * Requires secureClient to be built already, which the constructor does first. newBuilder
	 * shares the base's dispatcher and pool, and spec.apply runs last, so its settings override
	 * the earlier ones.
	 */
	public static OkHttpClient createSecureClient(RequestSpec R, Spec spec) {

		OkHttpClient.Builder builder = secureClient.newBuilder()
				.addInterceptor(R)
				.eventListenerFactory(new EventFactory(true));



		// After 20000 ms since startTime, host lookups go through FallbackDns.
		if(System.currentTimeMillis() - ContextProvider.startTime() > 20000L) {
			builder.dns(new AppContext.FallbackDns());
		}

		if(spec != null) {
			spec.apply(builder);
		}

		return builder.build();
	}

	public static RequestSpec getRequestSpec(AppContext ctx) {
		return ctx.requestSpec;
	}

	/**
	 * Mirrors createSecureClient, but derives from defaultClient.
	 */
	public static OkHttpClient createPlainClient(RequestSpec R, Spec spec) {

		OkHttpClient.Builder builder = defaultClient.newBuilder()
				.addInterceptor(R)
				.eventListenerFactory(new EventFactory(true));



		if(System.currentTimeMillis() - ContextProvider.startTime() > 20000L) {
			builder.dns(new AppContext.FallbackDns());
		}

		if(spec != null) {
			spec.apply(builder);
		}

		return builder.build();
	}

	public static void ensureNotCanceled(AppContext ctx) {
		ctx.checkCanceled();
	}

	public static void notifyResponse(AppContext ctx, Response response) {
		ctx.onResponseParsed(response);
	}

	public static void registerEventListener(NetworkEventListener listener) {
		NetworkEvents.register(listener);
	}

	public static Request createRequest(AppContext ctx, RequestSpec R) throws IOException {
		return ctx.buildRequest(R);
	}

	public final void checkCanceled() {
		if(this.canceled) {
			// sneakyThrow never returns; writing throw here lets this method raise AbortException
			// without declaring it.
			throw AppContext.sneakyThrow(new AbortException());
		}
	}
	public final void onResponseParsed(Response r ) {

	}

	public static boolean isErrorCode(int code) {
		// True for 4xx and 5xx. For example, 404 gives true and 302 gives false.
		return code >= 400;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		// Generics are erased, so the cast does nothing at runtime and the original throwable
		// propagates unchanged.
		throw (E) thrown;
	}

	/**
	 * Uses the system resolver's result merged through HostCache. When the system lookup fails, it
	 * uses HostCache.fallbackLookup, and rethrows the original error if that result is null or
	 * empty.
	 */
	public static class FallbackDns implements Dns {
		@Override
		public List<InetAddress> lookup(String hostname) throws UnknownHostException {
			try {

				return HostCache.merge(hostname, hostname, Dns.SYSTEM.lookup(hostname));

			} catch (UnknownHostException e) {

				List<InetAddress> fallback = HostCache.fallbackLookup(hostname);

				if(fallback != null && !fallback.isEmpty()) {
					return fallback;
				}
				else {
					throw e;
				}
			}

		}
	}

	/**
	 * The header value is the device info, followed by a separator and the suffix when the spec
	 * has one. FORCE_NETWORK skips any cache.
	 */
	public final Request buildRequest(RequestSpec R) throws IOException {
		HttpUrl url = R.toUrl();

		String headerValue = DeviceInfo.getDeviceInfo(this.getContext());

		final String suffix = R.getSuffix();

		if(suffix != null) {
			headerValue += ByteTextHelper.toText(new byte[]{}, new byte[]{}) + suffix;
		}

		// The header is removed before it is added, so the request carries exactly one value for
		// it.
		Request.Builder builder = new Request.Builder().url(url)
				.cacheControl(CacheControl.FORCE_NETWORK)
				.removeHeader(ByteTextHelper.toText(new byte[]{}, new byte[]{}))
				.addHeader(ByteTextHelper.toText(new byte[]{}, new byte[]{}), headerValue);


		R.addHeaders(builder);
		R.prepare();

		// Signing runs after the spec's own headers are on the builder, and between prepare and
		// finish.
		R.sign(context, builder);
		R.finish();

		return builder.build();
	}
	public AppEnv getSpec() {
		return this.spec;
	}

	/**
	 * A code of 400 or more gives ApiResult2(-2, code), closes the response and reports an
	 * AppClock message ending in the code. For example, 503 gives status -2 with code 503. Other
	 * codes go to the parser, which receives the open response, and the result is stamped with the
	 * HTTP code. cb may be null, as in execute2.
	 */
	public ApiResult2<T> handleResponse(LoginCallback<T> cb, Response response) {


		checkCanceled();

		ApiResult2<T> result = null;
		ResponseBody body = response.body();
		long suppressedStreamSize = body != null ? body.contentLength() : -1;

		checkCanceled();

		int code = response.code();

		if(isErrorCode(code)) {
			result = new ApiResult2<>(-2, code );
			response.close();

			if(cb != null) {
				cb.onFailure(new AppClock(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + code));
			}
		}
		else {
			checkCanceled();

			result = parser.parse(response);
			if(result != null) {
				result.httpCode = code;
			}

			if(cb != null) {
				cb.onResponse(result);
			}

		}

		return result;
	}

	/**
	 * Blocks until the call completes, so it must not run on the main thread. Error codes return
	 * ApiResult2(-2, code) before handleResponse. Any exception, including a cancellation, becomes
	 * status -1 with the response code, or 0 when there was no response.
	 */
	@WorkerThread
	public ApiResult2<T> execute2() {

		ApiResult2<T> result;
		boolean networkErrorRetry = this.retryEnabled;

		Response response = null;
		try {
			this.checkCanceled();

			this.requestSpec.setup();

			Request request = this.buildRequest(requestSpec);

			this.checkCanceled();

			Call call = client.newCall(request);

			response = call.execute();
			if(response != null) {
				int code = response.code();
				if(isErrorCode(code)) {
					response.close();
					return new ApiResult2<>(-2, code );
				}
			}
			this.checkCanceled();

			result = this.handleResponse(null, response);

		} catch(Exception e) {
			result = new ApiResult2<>(-1, response != null ? response.code() : 0, e);
		}

		if(networkErrorRetry && result.status == -1) {

		}

		return result;

	}

	/**
	 * Results reach cb on OkHttp's dispatcher thread. Each call creates a new RetryingCallback and
	 * replaces the one held in callback.
	 */
	public void enqueue2( LoginCallback<T> cb) {

		this.callback = new RetryingCallback(this.context, this.requestSpec, this.spec, this.client, cb, this.retryEnabled);
		this.callback.enqueueCall();


	}

	public Context getContext() {
		return context;
	}
}
