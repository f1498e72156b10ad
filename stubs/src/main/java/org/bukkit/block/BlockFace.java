// Stand-in for Bukkit's BlockFace: the side of a block.
package org.bukkit.block;

/**
 * Lacks Bukkit's diagonal faces.
 */
public enum BlockFace {
	NORTH, EAST, SOUTH, WEST, UP, DOWN, SELF
}
