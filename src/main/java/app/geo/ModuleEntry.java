package app.geo;

/**
 * A module known to the Registry, by name.
 */
public final class ModuleEntry {
	public String name;

	public ModuleEntry(String name) {
		this.name = name;
	}
}
