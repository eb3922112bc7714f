// Stand-in of Bukkit 1.8's BlockState: what a block holds beyond its type.
package org.bukkit.block;

public interface BlockState {
}
