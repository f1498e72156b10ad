/*
 * Lifecycle stages a plugin project page can report.
 */
package org.talterix.Bukkitmanager.PluginManager.Updater;

public enum DevelopmentStage
{
	    PLANNING, ALPHA, BETA, RELEASE, MATURE, INACTIVE, ABANDONED, DELETED
}
