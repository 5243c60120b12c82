package com.hh.frame.term.inf;

import com.hh.frame.term.terminal.RequestOrigin;

import java.awt.Dimension;
import java.util.concurrent.CompletableFuture;

/**
 * TerminalStarter 看到的终端模型: jeditermfx 的 Terminal 加上本包的输出流和按 Dimension 调整大小
 */
public interface Terminal extends com.techsenger.jeditermfx.core.Terminal {

	void setTerminalOutput(TerminalOutputStream terminalOutput);

	/**
	 * termSize 的 width 是列数, height 是行数
	 */
	void resize(Dimension termSize, RequestOrigin origin, CompletableFuture<?> promptUpdated);
}
