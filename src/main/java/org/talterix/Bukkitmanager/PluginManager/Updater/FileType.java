/*
 * Release channels a downloadable plugin file can belong to.
 */
package org.talterix.Bukkitmanager.PluginManager.Updater;

public enum FileType
{
		ALPHA, BETA, RELEASE
}
