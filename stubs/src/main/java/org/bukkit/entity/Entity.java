// Stand-in of Bukkit 1.8's Entity: what an entity event names.
package org.bukkit.entity;

public interface Entity {
}
