package app.geo;

/**
 * A step through which bytes pass on their way out, e.g. before they are sent.
 */
public interface TransformChain {
	byte[] apply(byte[] bytes);
}
