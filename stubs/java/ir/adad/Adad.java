/*
 * One static flag, shared by every caller.
 */
package ir.adad;

/**
 * Stand-in for the ad network's SDK: it shows no ads and only remembers whether ads are off.
 */
public class Adad {

	private static boolean disabled = false;

	public static void setDisabled(boolean isDisabled) {
		disabled = isDisabled;
	}

	public static boolean isDisabled() {
		return disabled;
	}
}
