package garleto;

/**
 * Unchecked exception carrying a native error code, printed in hex. Example: code 16 gives "(error
 * 0x10)", and -1 gives "(error 0xffffffff)".
 */
public class GarleToException extends RuntimeException {
	/** Constructs a <code>GarleToException</code> with the specified detail
     * message and error code.
     *
     * @param   s           the detail message.
     * @param   errorCode   the error code.
     */
	private GarleToException(String s, int errorCode) {
		super(s);
		this.errorCode = errorCode;
	}
	private static final long serialVersionUID = 0;
	private int errorCode;
	private int getErrorCode() { return errorCode; }
	public String toString() { return super.toString() + "  (error 0x" + Integer.toHexString(errorCode) + ")"; }
}
