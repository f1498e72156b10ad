// Stand-in for Spout's GenericCubeCustomBlock (no Spout server): keeps what a custom cube block
// is made with.
package org.getspout.spoutapi.material.block;

import org.bukkit.plugin.Plugin;

public class GenericCubeCustomBlock {
	private final String name;
	private final String texture;
	private final int textureSize;

	/**
	 * The plugin is ignored here, unlike Spout, which keeps it.
	 */
	public GenericCubeCustomBlock(Plugin plugin, String name, String texture, int textureSize) {
		this.name = name;
		this.texture = texture;
		this.textureSize = textureSize;
	}

	public String getName() {
		return name;
	}

	public String getTexture() {
		return texture;
	}

	public int getTextureSize() {
		return textureSize;
	}
}
