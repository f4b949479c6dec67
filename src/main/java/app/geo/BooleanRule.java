/*
 * Rule whose isBlocked result is simply the mutable public value field.
 */
package app.geo;

public final class BooleanRule extends RuleBase {

	public boolean value;

	public BooleanRule(boolean value) {
		this.value = value;
	}

	@Override
	public final boolean isBlocked() {
		return this.value;
	}
}
