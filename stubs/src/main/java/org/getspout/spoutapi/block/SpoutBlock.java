// Stand-in for Spout's SpoutBlock: a block in the world (no Minecraft world here).
package org.getspout.spoutapi.block;

public interface SpoutBlock {
}
