package volume.format;

import java.security.SecureRandom;

/**
 * A single shared [SecureRandom].
 */
public abstract class SecureRandomHolder {

	/**
	 * One instance is shared by all callers. SecureRandom tolerates concurrent use.
	 */
	public static final SecureRandom RANDOM = new SecureRandom();

}
