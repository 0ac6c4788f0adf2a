/*
 * Unchecked exception that carries only a message, so methods that throw it need no throws clause.
 */
package app.ads;

public class WicException extends RuntimeException {
	public WicException(String detailMessage) {
		super(detailMessage);
	}
}
