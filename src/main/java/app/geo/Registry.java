package app.geo;

import java.util.Vector;

/**
 * The modules registered in this process; a Vector so that threads may add while others read.
 */
public final class Registry {
	public static Vector<ModuleEntry> entries = new Vector<>();

	private Registry() {
	}
}
