package app.geo;

/**
 * A byte transform that can be chained: apply runs this transform, then hands the result to the
 * next step when there is one.
 */
public abstract class ByteTransform implements TransformChain {

	public TransformChain next;

	public ByteTransform() {
	}

	public ByteTransform(TransformChain next) {
		this.next = next;
	}

	public abstract byte[] transform(byte[] bytes);

	@Override
	public byte[] apply(byte[] bytes) {
		byte[] out = transform(bytes);
		return next == null ? out : next.apply(out);
	}
}
