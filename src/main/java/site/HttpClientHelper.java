/*
 * Sends URL-encoded form posts and returns the response body as a single string, and every server
 * request in these files goes through postForm. The body is read line by line and joined without
 * separators, so a multi-line reply loses its line breaks.
 */
package site;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.NameValuePair;

public class HttpClientHelper {
	/**
	 * Read errors are printed and swallowed, and because result is only assigned after the loop,
	 * any failure returns an empty string rather than the partial text.
	 */
	private static String readStream(InputStream in) {
		BufferedReader reader = null;
		String result = "";

		try {
			reader = new BufferedReader(new InputStreamReader(in));
			StringBuilder sb = new StringBuilder();
			String line = null;
			while ((line = reader.readLine()) != null) {
				sb.append(line);
			}
			result = sb.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static String postForm(String url, List<? extends NameValuePair> params) {

		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpPost httpPost = new HttpPost(url);

			// A null list sends a POST with no body.
			if (params != null) {
				httpPost.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			}
			HttpResponse httpResponse = httpClient.execute(httpPost);

			return readStream(httpResponse.getEntity().getContent());

		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null, not an empty string, marks a network or protocol failure; the result runnables
		// test for null to show the no-connection toast.
		return null;
	}

}
