package volume.format;

/** Scales a progress value by a fixed factor before forwarding it. */
public final class ScaledProgress implements r3.d_2 {

	public final int kind;

	public final r3.d_2 target;

	public ScaledProgress(int kind, r3.d_2 cb) {
		this.kind = kind;
		target = cb;
	}

	@Override
	public final Object invoke(Object obj) {
		int kind = this.kind;
		float it = (Float) obj;
		switch (kind) {
			case 0: {
				// Kind 0 forwards 1.0 as 0.9. Any other kind forwards it as 0.95.
				Float scaled = it * 0.9f;
				target.invoke(scaled);
				return d3.m_2.a;
			}
			default: {
				Float scaled = it * 0.95f;
				target.invoke(scaled);
				return d3.m_2.a;
			}
		}
	}
}
