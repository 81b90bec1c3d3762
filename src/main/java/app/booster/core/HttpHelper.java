package app.booster.core;

import android.content.Context;
import android.util.Pair;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

public class HttpHelper {

	private static final boolean DEBUG = false;
	private static final String DEFAULT_PARAM = StringDecoder.decode("");
	public static final String TOKEN = StringDecoder.decode("");

	public static String buildUrl(final Context context, String root, final String interfacePath) {
		return appendQuery(context, root, interfacePath, true);
	}

	public static String appendQuery(final Context context, String root, final String params, final boolean long_) {
		StringBuilder sb = new StringBuilder();
		sb.append(root);
		if (!root.contains(StringDecoder.decode(""))) {
			sb.append('?');
		} else if (!root.endsWith(StringDecoder.decode(""))) {
			sb.append(StringDecoder.decode(""));
		}

		if (params != null) {
			if (long_) {
				sb.append(StringDecoder.decode(""));
			}
			sb.append(params);
		}
		return sb.toString();
	}

	public static String get(final Context context, final String url, final String params) throws IOException {
		return fetch(context, url + StringDecoder.decode("") + params, TOKEN);
	}

	public static String postWithParams(final Context context, final String interfacePath, final String params, final HashMap<String, String> requestParams, final List<String> encryptKeys, final HashMap<String, String> processHeaders, final boolean long_) throws IOException {
		String url = appendQuery(context, interfacePath, params, long_);
		return HttpClient.getInstance().post(context, url, TOKEN, requestParams, encryptKeys, processHeaders);
	}

	private static String fetch(final Context context, final String urlString, final String token) throws IOException {
		String result = null;
		final HttpURLConnection urlConnection = openConnection(context, urlString, false, token);
		try {
			// Initiate the new connection.
			try {
				urlConnection.connect();
				result = readResponse(urlConnection);
			} catch (Exception e) {
				// ignore
			}
		} finally {
			urlConnection.disconnect();
		}
		return result;
	}

	private static HttpURLConnection openConnection(final Context context, final String urlString, final boolean isPost, final String token) throws IOException {
		HttpURLConnection urlConnection = NetworkUtils.openProxyConnection(context, urlString);
		urlConnection.setConnectTimeout(20000);
		urlConnection.setReadTimeout(20000);
		urlConnection.setDoInput(true);
		urlConnection.setUseCaches(false);
		urlConnection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
		urlConnection.setRequestProperty(StringDecoder.decode(""), token);
		if (isPost) {
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod(StringDecoder.decode(""));
		} else {
			urlConnection.setRequestMethod(StringDecoder.decode(""));
		}

		return urlConnection;
	}

	private static String readResponse(final HttpURLConnection urlConnection) throws IOException {
		String encode = urlConnection.getContentEncoding();
		InputStream is;
		if (encode != null && encode.contains(StringDecoder.decode(""))) {
			is = new GZIPInputStream(urlConnection.getInputStream());
		} else if (encode != null && encode.contains(StringDecoder.decode(""))) {
			is = new InflaterInputStream(urlConnection.getInputStream());
		} else {
			is = urlConnection.getInputStream();
		}
		if (is == null) {
			return "";
		}
		try {
			byte[] bytes = IoUtil.readAll(is);
			return new String(bytes);
		} finally {
			if (is != null)
				try {
					is.close();
				} catch (final IOException e) {
					// ignore
				}
		}
	}

	public static Pair<Integer, String> fetchWithStatus(final Context context, final String path, final String params, final String randomKey, final String token) throws IOException {
		int code = 0;
		final HttpFetcher fetcher = HttpFetcher.create();
		String result = fetcher.postString(context, buildUrl(context, path, randomKey), params, token);
		code = fetcher.getResponseCode();
		return new Pair<Integer, String>(code, result);
	}
}
