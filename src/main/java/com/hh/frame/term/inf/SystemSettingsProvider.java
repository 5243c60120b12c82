package com.hh.frame.term.inf;

import com.hh.frame.term.panel.TerminalActionPresentation;

public interface SystemSettingsProvider {

	  /**
	   * Retrieves configuration parameters for the copy operation
	   */
	  TerminalActionPresentation getCopyActionPresentation();

	  /**
	   * Retrieves configuration parameters for the paste operation
	   */
	  TerminalActionPresentation getPasteActionPresentation();

	  /**
	   * Presentation settings for the clear buffer action, alongside copy and paste.
	   */
	  TerminalActionPresentation getClearBufferActionPresentation();
	}
