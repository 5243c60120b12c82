/*
 * An HPanel built with an HPanelLayout and otherwise laid out exactly like HPanel.
 */
package com.hh.frame.swingui.view.container;

import com.hh.frame.swingui.view.layout.panel.HPanelLayout;

public class HPanel2 extends HPanel {

	public HPanel2(HPanelLayout layout) {
		super(layout);
	}
}
