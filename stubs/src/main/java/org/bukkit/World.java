// Stand-in of Bukkit 1.8's World: the server keeps one per name, so equal worlds are the same object.
package org.bukkit;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
