/*
 * Adapts the jeditermfx terminal model to this package's Terminal interface. Output from the model
 * is forwarded to the package's TerminalOutputStream without the library's userInput flag.
 * Dimension-based resizes become a TermSize of columns and rows.
 */
package com.hh.frame.term.terminal;

import com.hh.frame.term.inf.Terminal;
import com.hh.frame.term.inf.TerminalOutputStream;
import com.techsenger.jeditermfx.core.TerminalDisplay;
import com.techsenger.jeditermfx.core.model.JediTerminal;
import com.techsenger.jeditermfx.core.model.StyleState;
import com.techsenger.jeditermfx.core.model.TerminalTextBuffer;
import com.techsenger.jeditermfx.core.util.TermSize;

import java.awt.Dimension;
import java.util.concurrent.CompletableFuture;

/**
 * jeditermfx 的终端模型, 接上本包的输出流和调整大小的接口
 */
public class HHTerminal extends JediTerminal implements Terminal {

	public HHTerminal(TerminalDisplay display, TerminalTextBuffer buffer, StyleState styleState) {
		super(display, buffer, styleState);
	}

	@Override
	public void setTerminalOutput(TerminalOutputStream out) {
		// Each send is passed on the same way, whether it came from user input or from the
		// emulator.
		super.setTerminalOutput(new com.techsenger.jeditermfx.core.TerminalOutputStream() {
			@Override
			public void sendBytes(byte[] bytes, boolean userInput) {
				out.sendBytes(bytes);
			}

			@Override
			public void sendString(String string, boolean userInput) {
				out.sendString(string);
			}
		});
	}

	/**
	 * promptUpdated 不使用
	 */
	@Override
	public void resize(Dimension termSize, RequestOrigin origin, CompletableFuture<?> promptUpdated) {
		// RequestOrigin is mapped by constant name, so both enums must keep matching names;
		// otherwise valueOf throws.
		resize(new TermSize(termSize.width, termSize.height),
				com.techsenger.jeditermfx.core.RequestOrigin.valueOf(origin.name()));
	}
}
