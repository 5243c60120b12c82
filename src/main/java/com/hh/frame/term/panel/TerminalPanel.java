package com.hh.frame.term.panel;

import com.hh.frame.swingui.font.FontMgr;
import com.hh.frame.swingui.font.FontUtil;
import com.hh.frame.term.style.TermStyleSetting;
import com.hh.frame.term.terminal.RequestOrigin;
import com.hh.frame.term.terminal.TerminalStarter;
import com.techsenger.jeditermfx.core.StyledTextConsumer;
import com.techsenger.jeditermfx.core.TerminalColor;
import com.techsenger.jeditermfx.core.TerminalDisplay;
import com.techsenger.jeditermfx.core.TextStyle;
import com.techsenger.jeditermfx.core.emulator.ColorPaletteImpl;
import com.techsenger.jeditermfx.core.model.CharBuffer;
import com.techsenger.jeditermfx.core.model.TerminalSelection;
import com.techsenger.jeditermfx.core.model.TerminalTextBuffer;
import com.techsenger.jeditermfx.core.util.CharUtils;

import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.TransferHandler;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.io.File;
import java.util.List;

/**
 * Swing 终端面板: 画出终端缓冲区, 把按键发给连接, 鼠标选择(行模式或列模式)、复制粘贴、滚动历史
 */
@SuppressWarnings("serial")
public class TerminalPanel extends JComponent implements TerminalDisplay {
	private final TermStyleSetting setting;
	private final TerminalTextBuffer textBuffer;
	private TerminalStarter starter;
	/** 历史滚动条, 值是 scrollOrigin (0 是底部, 负数是历史行) */
	private final JScrollBar scrollBar = new JScrollBar(JScrollBar.VERTICAL);
	private Font font;
	private Font boldFont;
	private int cellW = 10;
	private int cellH = 20;
	private int ascent = 16;
	private int cols = 80;
	private int rows = 24;
	private int cursorX = 0;
	private int cursorY = 1;
	private boolean cursorVisible = true;
	private String windowTitle = "";
	private boolean skipTyped = false;
	private boolean colSelect = false;
	/** 选择的起点和终点, x 是列, y 是缓冲区行(负数是历史) */
	private Point selStart;
	private Point selEnd;

	public TerminalPanel(TermStyleSetting setting, TerminalTextBuffer textBuffer, boolean fileDrop) {
		this.setting = setting;
		this.textBuffer = textBuffer;
		setFocusable(true);
		setFocusTraversalKeysEnabled(false);
		updateSetting();
		textBuffer.addModelListener(this::repaint);
		scrollBar.setValues(0, rows, 0, rows);
		scrollBar.addAdjustmentListener(e -> repaint());
		addComponentListener(new ComponentAdapter() {
			@Override
			public void componentResized(ComponentEvent e) {
				sizeChanged();
			}
		});
		addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				onKeyPressed(e);
			}

			@Override
			public void keyTyped(KeyEvent e) {
				onKeyTyped(e);
			}
		});
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				requestFocusInWindow();
				selStart = toCell(e.getPoint());
				selEnd = null;
				repaint();
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				selEnd = toCell(e.getPoint());
				repaint();
			}

			@Override
			public void mouseWheelMoved(MouseWheelEvent e) {
				scrollBar.setValue(scrollBar.getValue() + e.getWheelRotation() * 3);
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
		addMouseWheelListener(mouse);
		if (fileDrop) {
			setTransferHandler(new TransferHandler() {
				@Override
				public boolean canImport(TransferSupport support) {
					return support.isDataFlavorSupported(DataFlavor.javaFileListFlavor);
				}

				@SuppressWarnings("unchecked")
				@Override
				public boolean importData(TransferSupport support) {
					try {
						starter.setDropFiles((List<File>) support.getTransferable().getTransferData(DataFlavor.javaFileListFlavor));
						return true;
					} catch (Exception e) {
						return false;
					}
				}
			});
		}
	}

	public void setStarter(TerminalStarter starter) {
		this.starter = starter;
	}

	public JScrollBar getScrollBar() {
		return scrollBar;
	}

	public void enableColSelect(boolean colSelect) {
		this.colSelect = colSelect;
		repaint();
	}

	/**
	 * 重新读取字体, 字体不存在时用 FontUtil.DEFAULT; 重算单元格大小
	 */
	public void updateSetting() {
		String name = setting.getTerminalFontName();
		font = new Font(FontMgr.isExist(name) ? name : FontUtil.DEFAULT, Font.PLAIN, setting.getTerminalFontSize());
		boldFont = font.deriveFont(Font.BOLD);
		FontMetrics fm = getFontMetrics(font);
		cellW = Math.max(1, fm.charWidth('W'));
		cellH = Math.max(1, fm.getHeight());
		ascent = fm.getAscent();
		sizeChanged();
		repaint();
	}

	@Override
	public Dimension getPreferredSize() {
		return new Dimension(cellW * 80, cellH * 24);
	}

	private void sizeChanged() {
		int c = Math.max(1, getWidth() / cellW);
		int r = Math.max(1, getHeight() / cellH);
		if (getWidth() > 0 && (c != cols || r != rows)) {
			cols = c;
			rows = r;
			if (starter != null) {
				starter.postResize(new Dimension(cols, rows), RequestOrigin.User);
			}
		}
	}

	private Point toCell(Point p) {
		return new Point(Math.max(0, p.x / cellW), p.y / cellH + scrollBar.getValue());
	}

	private void onKeyPressed(KeyEvent e) {
		skipTyped = false;
		if (starter == null) {
			return;
		}
		if (e.isControlDown() && e.isShiftDown() && (e.getKeyCode() == KeyEvent.VK_C || e.getKeyCode() == KeyEvent.VK_V)) {
			if (e.getKeyCode() == KeyEvent.VK_C) {
				String text = getSelectedText();
				if (text != null) {
					Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text), null);
				}
			} else {
				try {
					starter.sendString((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
				} catch (Exception ex) {
					// 剪贴板里没有文本
				}
			}
			skipTyped = true;
			e.consume();
			return;
		}
		@SuppressWarnings("deprecation")
		byte[] code = starter.getCode(e.getKeyCode(), e.getModifiers());
		if (code != null) {
			starter.sendBytes(code);
			skipTyped = true;
			scrollBar.setValue(0);
			e.consume();
		}
	}

	private void onKeyTyped(KeyEvent e) {
		if (skipTyped || starter == null || e.getKeyChar() == KeyEvent.CHAR_UNDEFINED) {
			return;
		}
		// 控制字符也原样发送, Ctrl+C 是一个字符 "\u0003", 可以取消 ZModem 传输
		starter.sendString(String.valueOf(e.getKeyChar()));
		scrollBar.setValue(0);
		e.consume();
	}

	/**
	 * 行模式: 从起点到终点跨行; 列模式: 每行取相同的列. 每行去掉行尾空白, 用 \n 连接
	 */
	private String getSelectedText() {
		if (selStart == null || selEnd == null) {
			return null;
		}
		Point a = selStart;
		Point b = selEnd;
		if (a.y > b.y || (a.y == b.y && a.x > b.x)) {
			a = selEnd;
			b = selStart;
		}
		int x1 = colSelect ? Math.min(a.x, b.x) : a.x;
		int x2 = colSelect ? Math.max(a.x, b.x) : b.x;
		StringBuilder sb = new StringBuilder();
		textBuffer.lock();
		try {
			for (int y = a.y; y <= b.y; y++) {
				String line = textBuffer.getLine(y).getText();
				int from = colSelect || y == a.y ? x1 : 0;
				int to = colSelect || y == b.y ? x2 + 1 : line.length();
				String part = from < line.length() ? line.substring(from, Math.min(to, line.length())) : "";
				sb.append(part.replace(String.valueOf(CharUtils.DWC), "").stripTrailing());
				if (y < b.y) {
					sb.append('\n');
				}
			}
		} finally {
			textBuffer.unlock();
		}
		return sb.toString();
	}

	private Color toAwt(com.techsenger.jeditermfx.core.Color c) {
		return new Color(c.getRed(), c.getGreen(), c.getBlue());
	}

	private Color fgOf(TextStyle style) {
		TerminalColor c = style.getForeground();
		return c == null ? setting.getTextStyle().getForeground() : toAwt(ColorPaletteImpl.XTERM_PALETTE.getForeground(c));
	}

	private Color bgOf(TextStyle style) {
		TerminalColor c = style.getBackground();
		return c == null ? setting.getTextStyle().getBackground() : toAwt(ColorPaletteImpl.XTERM_PALETTE.getBackground(c));
	}

	@Override
	protected void paintComponent(Graphics g) {
		g.setColor(setting.getTextStyle().getBackground());
		g.fillRect(0, 0, getWidth(), getHeight());
		int origin = scrollBar.getValue();
		textBuffer.lock();
		try {
			int history = textBuffer.getHistoryLinesCount();
			scrollBar.setValues(Math.max(origin, -history), rows, -history, rows);
			origin = scrollBar.getValue();
			textBuffer.processHistoryAndScreenLines(origin, rows, new StyledTextConsumer() {
				@Override
				public void consume(int x, int y, TextStyle style, CharBuffer chars, int startRow) {
					int row = y - startRow;
					boolean inverse = style.hasOption(TextStyle.Option.INVERSE);
					Color fg = inverse ? bgOf(style) : fgOf(style);
					Color bg = inverse ? fgOf(style) : bgOf(style);
					g.setColor(bg);
					g.fillRect(x * cellW, row * cellH, chars.length() * cellW, cellH);
					g.setColor(fg);
					g.setFont(style.hasOption(TextStyle.Option.BOLD) ? boldFont : font);
					for (int i = 0; i < chars.length(); i++) {
						char c = chars.charAt(i);
						if (c != CharUtils.DWC && c > ' ') {
							g.drawString(String.valueOf(c), (x + i) * cellW, row * cellH + ascent);
						}
					}
				}

				@Override
				public void consumeNul(int x, int y, int nulIndex, TextStyle style, CharBuffer chars, int startRow) {
					g.setColor(bgOf(style));
					g.fillRect(x * cellW, (y - startRow) * cellH, chars.length() * cellW, cellH);
				}

				@Override
				public void consumeQueue(int x, int y, int nulIndex, int startRow) {
				}
			});
		} finally {
			textBuffer.unlock();
		}
		g.setXORMode(setting.getTextStyle().getBackground());
		g.setColor(setting.getTextStyle().getForeground());
		if (cursorVisible && cursorY - 1 - origin < rows) {
			g.fillRect(cursorX * cellW, (cursorY - 1 - origin) * cellH, cellW, cellH);
		}
		if (selStart != null && selEnd != null) {
			Point a = selStart.y < selEnd.y || (selStart.y == selEnd.y && selStart.x <= selEnd.x) ? selStart : selEnd;
			Point b = a == selStart ? selEnd : selStart;
			for (int y = a.y; y <= b.y; y++) {
				int x1 = colSelect ? Math.min(a.x, b.x) : (y == a.y ? a.x : 0);
				int x2 = colSelect ? Math.max(a.x, b.x) : (y == b.y ? b.x : cols - 1);
				g.fillRect(x1 * cellW, (y - origin) * cellH, (x2 - x1 + 1) * cellW, cellH);
			}
		}
		g.setPaintMode();
	}

	@Override
	public void setCursor(int x, int y) {
		cursorX = x;
		cursorY = y;
		repaint();
	}

	@Override
	public void setCursorShape(com.techsenger.jeditermfx.core.CursorShape shape) {
	}

	@Override
	public void beep() {
		Toolkit.getDefaultToolkit().beep();
	}

	@Override
	public void scrollArea(int scrollRegionTop, int scrollRegionSize, int dy) {
		repaint();
	}

	@Override
	public void setCursorVisible(boolean visible) {
		cursorVisible = visible;
		repaint();
	}

	@Override
	public void useAlternateScreenBuffer(boolean useAlternateScreenBuffer) {
		repaint();
	}

	@Override
	public String getWindowTitle() {
		return windowTitle;
	}

	@Override
	public void setWindowTitle(String windowTitle) {
		this.windowTitle = windowTitle;
	}

	@Override
	public TerminalSelection getSelection() {
		return null;
	}

	@Override
	public void terminalMouseModeSet(com.techsenger.jeditermfx.core.emulator.mouse.MouseMode mode) {
	}

	@Override
	public void setMouseFormat(com.techsenger.jeditermfx.core.emulator.mouse.MouseFormat format) {
	}

	@Override
	public boolean ambiguousCharsAreDoubleWidth() {
		return false;
	}
}
