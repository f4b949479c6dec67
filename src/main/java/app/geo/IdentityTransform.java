/*
 * Byte transform that returns its input array itself, unchanged and uncopied.
 */
package app.geo;

public final class IdentityTransform extends ByteTransform {

	@Override
	public final byte[] transform(byte[] bytes) {
		return bytes;
	}
}
