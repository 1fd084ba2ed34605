/*
 * Receives the outcome of a ServerRequestThread request: a success flag and the result text.
 */
package site;

public interface ResponseCallback {
	public void onResponse(boolean success, String result);
}
