// Stand-in for Spout's CustomItem interface: the methods the plug-in's Item implements.
package org.getspout.spoutapi.material;

import org.bukkit.block.BlockFace;
import org.bukkit.plugin.Plugin;
import org.getspout.spoutapi.block.SpoutBlock;
import org.getspout.spoutapi.player.SpoutPlayer;

public interface CustomItem {
	String getName();

	String getNotchianName();

	int getRawData();

	int getRawId();

	boolean hasSubtypes();

	void setName(String name);

	short getCounter();

	int getCustomId();

	String getFullName();

	Plugin getPlugin();

	String getTexture();

	boolean isStackable();

	boolean onItemInteract(SpoutPlayer player, SpoutBlock block, BlockFace face);

	CustomItem setStackable(boolean stackable);

	CustomItem setTexture(String texture);
}
