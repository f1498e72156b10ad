package org.talterix.Bukkitmanager.Util;

import java.io.File;

/**
 * Accepts the files whose names end with the given ending, such as ".item".
 */
public class FileFilter implements java.io.FileFilter
{
	private String	ending;

	public FileFilter(String ending)
	{
		this.ending = ending;
	}

	@Override
	public boolean accept(File file)
	{
		// Case-sensitive: with ".item", "sword.item" passes and "Sword.ITEM" does not.
		return file.getName().endsWith(ending);
	}
}
