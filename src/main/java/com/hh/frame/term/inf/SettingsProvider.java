/*
 * Combines system and user settings into one provider type.
 */
package com.hh.frame.term.inf;

public interface SettingsProvider extends SystemSettingsProvider, UserSettingsProvider {
}
