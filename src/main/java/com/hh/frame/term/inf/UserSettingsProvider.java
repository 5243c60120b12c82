/*
 * Empty marker interface; it declares no methods.
 */
package com.hh.frame.term.inf;

public interface UserSettingsProvider {
}
