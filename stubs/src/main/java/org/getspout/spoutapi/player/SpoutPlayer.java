// Stand-in for Spout's SpoutPlayer: a player (no Minecraft players here).
package org.getspout.spoutapi.player;

/**
 * Empty here, unlike Spout's, which declares player methods.
 */
public interface SpoutPlayer {
}
