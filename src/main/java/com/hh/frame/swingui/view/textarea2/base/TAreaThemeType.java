/*
 * Lists selectable editor theme names; the constants carry no data.
 */
package com.hh.frame.swingui.view.textarea2.base;

public enum TAreaThemeType {
    auto(),
    default_none(),
    dark(),
    druid(),
    eclipse(),
    idea(),

    monokai(),
    vs();

    TAreaThemeType() {
    }
}
