/*
 * Holds the log tag that classes in this package pass to Log.
 */
package garleto;

public final class GarleToConstants {
	public static final String  LOG_TAG = "GarleTo";
}
