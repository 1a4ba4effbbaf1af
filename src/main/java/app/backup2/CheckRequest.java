/*
 * Verify request with no fields: every instance equals every other, and all hash to
 * Boolean.hashCode(true), which is 1231.
 */
package app.backup2;


public final class CheckRequest extends JobRequest {

	@Override
	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CheckRequest)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		return Boolean.hashCode(true);
	}

	@Override
	public final String toString() {
		return "Check(readData=true)";
	}
}
