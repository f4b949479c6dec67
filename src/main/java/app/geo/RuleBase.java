package app.geo;

/**
 * One rule of a chain that decides whether a metered action may run. A rule with no say of its
 * own defers to its parent; the chain's root answers true and has no limit.
 */
public abstract class RuleBase {

	/** The rule consulted when this one has no say; null at the root. */
	public RuleBase parent;

	public RuleBase() {
	}

	public RuleBase(RuleBase parent) {
		this.parent = parent;
	}

	/** The rule's verdict for the action; the root of a chain answers true. */
	public boolean isBlocked() {
		return parent == null || parent.isBlocked();
	}

	/** Records that the action ran count more times. */
	public void increment(int count) {
		if (parent != null) {
			parent.increment(count);
		}
	}

	/** How many runs the rule allows; Integer.MAX_VALUE when nothing limits them. */
	public int getLimit() {
		return parent == null ? Integer.MAX_VALUE : parent.getLimit();
	}
}
