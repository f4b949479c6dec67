/*
 * Byte transform that turns the bytes into a string, appends the suffix "||1" and encodes the
 * result back to bytes.
 */
package app.geo;

public final class EncodedTransform extends ByteTransform {
	public EncodedTransform(TransformChain transformChain) {
		super(transformChain);
	}

	@Override
	public final byte[] transform(byte[] bytes) {
		return CodecUtil.stringToBytes(CodecUtil.bytesToString(bytes) + "||1");
	}
}
