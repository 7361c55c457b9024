/*
 * Base class whose int field holds the native object handle that subclasses set.
 */
package garleto;

public abstract class GarleToObject {
	
	private int getNativeHandle() { return mGarleToObject; }
	
	protected int mGarleToObject; 
}
