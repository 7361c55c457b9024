package garleto;

/**
 * Callback that receives the MultiValue control whose value changed.
 */
public interface MultiValueListener {
	public void onValueChanged(MultiValue obj);
}
