/*
 * Recreate request with no data; callers use the shared INSTANCE.
 */
package app.backup2;


public final class RecreateRequest extends JobRequest {
	public static final RecreateRequest INSTANCE = new RecreateRequest();
}
