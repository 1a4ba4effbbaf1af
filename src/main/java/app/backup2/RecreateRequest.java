package app.backup2;

import app.shared.ResourceFileUtils;

public final class RecreateRequest extends ResourceFileUtils {
	/**
	 * One shared instance. The class declares no equals of its own.
	 */
	public static final RecreateRequest INSTANCE = new RecreateRequest();
}
