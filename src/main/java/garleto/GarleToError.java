package garleto;

/**
 * Unchecked error carrying a native error code. Example: code 255 prints as "(error 0xff)", and -1
 * as "(error 0xffffffff)".
 */
public class GarleToError extends Error {
	/** Constructs a <code>GarleToError</code> with the specified detail
     * message and error code.
     *
     * @param   s           the detail message.
     * @param   errorCode   the error code.
     */
	private GarleToError(String s, int errorCode) {
		super(s);
		this.errorCode = errorCode;
	}
	private static final long serialVersionUID = 0;
	private int errorCode;
	private int getErrorCode() { return errorCode; }
	public String toString() { return super.toString() + "  (error 0x" + Integer.toHexString(errorCode) + ")"; }
}
