/*
 * Adds Alt+drag column (block) selection and column-wise paste on top of RSyntaxTextArea. An
 * Alt+left press turns column mode on and a left-button release turns it off; mouse listeners
 * record the press and drag points, and a caret listener turns either those points or the current
 * selection into a rectangle. updateSelectedText cuts that rectangle into one model range per
 * line, stores the ranges and the joined text, and paintSelection draws them with the highlighter.
 * While column mode is on, getSelectedText, paste and typing use that stored state instead of the
 * normal selection.
 */
package com.hh.frame.swingui.view.textarea2.base;

import com.hh.frame.lg.Lg;
import com.hh.frame.term.util.Pair;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ActionMap;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;

import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;

public class RSyntaxTextAreaExt extends RSyntaxTextArea {

    private static final long serialVersionUID = -1065482569894281427L;
    // 开始选择的Point
    private Point colSelectStartPoint;
    // 结束选择的Point
    private Point colSelectEndPoint;
    // 开始的行号
    private int startLine;
    // 结束的行号
    private int endLine;
    /**
     * Rebuilt in updateUI from the current selection color, so column highlights follow theme
     * changes.
     */
    private Highlighter.HighlightPainter painter;
    // 选择内容列表
    private List<Pair<Integer, Integer>> selectedRanges = new ArrayList<>();
    /**
     * Holds the selected rows joined by "\n" and is rebuilt on each update; getColSelect hands out
     * this same builder, not a copy.
     */
    private StringBuilder colSelectedText = new StringBuilder();
    /**
     * True from an Alt+left press until the next left-button release; the key, caret and drag
     * handlers and paste and getSelectedText all check it.
     */
    private boolean isColumnView = false;

    /**
     * Checked before column mode in paste, so command view always routes to doCmdPaste.
     */
    private boolean isCmdView = false;

    public void setCmdView(boolean isCmdView) {
        this.isCmdView = isCmdView;
    }

    private final ActionMap actionMap = getActionMap();

    @Override
    public void paste() {
        if (isCmdView) {
            doCmdPaste();
        } else if (isColumnView) {
            Clipboard c = Toolkit.getDefaultToolkit().getSystemClipboard();
            Transferable t = c.getContents(this);
            if (null == t) {
                return;
            }
            try {
                String s;
                s = (String) t.getTransferData(DataFlavor.stringFlavor);

                this.replaceSelection("");
                // Splits on any line break, so a clipboard text of "ab\r\ncd" gives the rows "ab"
                // and "cd", which go on successive lines.
                String[] lines = s.split("\\R");
                int currentLine = this.getCaretLineNumber();
                int init_offset = this.getCaretOffsetFromLineStart();
                // Wrapping all the inserts in one atomic edit makes the whole column paste a
                // single undo step.
                this.beginAtomicEdit();
                for (String txt : lines) {
                    int offset = init_offset;
                    // When there are more pasted rows than document lines, each extra row is
                    // appended on a new line at column 0, not at the caret column.
                    if (this.getLineCount() <= currentLine) {
                        append("\n");
                        append(txt);
                    } else {
                        int selectionStart = this.getLineStartOffset(currentLine);
                        int selectionEnd = this.getLineEndOffset(currentLine);
                        // 行长不含行尾换行符（末行没有换行符），短行插在行尾
                        final int len = selectionEnd - selectionStart - (currentLine < this.getLineCount() - 1 ? 1 : 0);
                        // Example: the caret column is 5 and the target line is "ab", so len is 2
                        // and the row is inserted at offset 2, the end of that line.
                        if (offset >= len) {
                            offset = len;
                        }
                        this.insert(txt, (selectionStart + offset));
                    }
                    currentLine++;
                }
                this.endAtomicEdit();

            } catch (Exception ex) {
                Lg.error(this.getClass(), ex);
            }
            this.requestFocusInWindow();
        } else {
            super.paste();
        }
    }

    /**
     * Hook for subclasses; it is empty here, so a paste in command view changes nothing.
     */
    protected void doCmdPaste() {

    }

    public void cleanColumnBasedSelection() {
        getHighlighter().removeAllHighlights();
        this.colSelectedText.setLength(0);
        this.selectedRanges.clear();
        // Setting the caret to its own position also moves the mark there, which collapses any
        // ordinary selection.
        this.setCaretPosition(this.getCaretPosition());
    }

    public StringBuilder getColSelect() {
        return colSelectedText;
    }

    public List<Pair<Integer, Integer>> getColSelectRange() {
        // Returns a copy, so callers cannot change the ranges that paintSelection draws.
        return new ArrayList<>(selectedRanges);
    }

    @Override
    protected void init() {
        super.init();
        addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (!isColumnView) {
                    return;
                }

                if (colSelectedText.length() > 0) {
                    // Tab is swallowed while a column selection exists, so it does not indent or
                    // insert a tab.
                    if (e.getKeyCode() == KeyEvent.VK_TAB) {
                        //Consume the evt
                        e.consume();
                    } else if (e.getKeyCode() == KeyEvent.VK_ESCAPE
                            || e.isAltDown()
                            || e.isMetaDown()
                            || e.isControlDown()
                            || e.isShiftDown()
                            || e.isAltGraphDown()
                            || e.isActionKey()
                    ) {

                    } else {
                        // Any other plain key first runs the "delete-next" action on the
                        // selection, then consumes the press.
                        actionMap.get("delete-next").actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, null));
                        e.consume();
                    }
                }
            }
        });

        this.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                if (SwingUtilities.isLeftMouseButton(e)) {
                    // Alt with the left button starts column mode; a plain single click with no
                    // Shift clears any column selection.
                    if (e.isAltDown()) {
                        RSyntaxTextAreaExt.this.isColumnView = true;
                    } else if (e.getClickCount() == 1 && !e.isShiftDown()) {
                        RSyntaxTextAreaExt.this.cleanColumnBasedSelection();
                    }
                }


                if (!isColumnView) {
                    return;
                }

                // Clicking again without Shift moves the caret to the clicked spot.
                if (!(e.isShiftDown()) && SwingUtilities.isLeftMouseButton(e)
                        && RSyntaxTextAreaExt.this.colSelectedText.length() > 0) {
                    // 重新设定光标
                    RSyntaxTextAreaExt.this.setCaretPosition(RSyntaxTextAreaExt.this.viewToModel(e.getPoint()));

                }

                // The press point is one corner of the rectangle, used while dragging.
                RSyntaxTextAreaExt.this.mouseStartPoint = e.getPoint();
            }

            @Override
            public void mouseReleased(MouseEvent e) {

                if (e.getButton() == MouseEvent.BUTTON1) {
                    // Column mode ends on each left release, so after the mouse is let go paste
                    // and getSelectedText fall back to the normal behavior.
                    RSyntaxTextAreaExt.this.isColumnView = false;
                }

                RSyntaxTextAreaExt.this.isDragging = false;
                if (!isColumnView) {
                    return;
                }
            }
        });

        // 鼠标拖拽
        this.addMouseMotionListener(new MouseMotionAdapter() {

            @Override
            public void mouseDragged(MouseEvent e) {
                if (!isColumnView) {
                    return;
                }

                RSyntaxTextAreaExt.this.isDragging = true;

                RSyntaxTextAreaExt.this.mouseEndPoint = e.getPoint();

            }
        });

        addCaretListener(e -> {
            if (!isColumnView) {
                return;
            }

            try {
                // A drag builds the rectangle from the raw mouse points; otherwise it comes from
                // the screen locations of the selection ends, and only when the selection has
                // changed.
                if (isDragging) {
                    colSelectStartPoint = mouseStartPoint;
                    colSelectEndPoint = mouseEndPoint;
                    startLine = getLineOfOffset(this.viewToModel(mouseStartPoint));
                    endLine = getLineOfOffset(this.viewToModel(mouseEndPoint));
                    updateSelectedText();
                } else if (oldSelectionStart != getSelectionStart() || oldSelectionEnd != getSelectionEnd()) {
                    // Caching the last bounds stops caret moves that leave the selection as it was
                    // from rebuilding the highlights.
                    oldSelectionStart = getSelectionStart();
                    oldSelectionEnd = getSelectionEnd();
                    colSelectStartPoint = this.modelToView(oldSelectionStart).getLocation();
                    colSelectEndPoint = this.modelToView(oldSelectionEnd).getLocation();

                    startLine = getLineOfOffset(oldSelectionStart);
                    endLine = getLineOfOffset(oldSelectionEnd);
                    updateSelectedText();
                }

            } catch (BadLocationException ex) {
                // A location error here is rethrown unchecked, because a caret listener cannot
                // throw the checked exception.
                throw new RuntimeException(ex);
            }
        });

    }

    @Override
    public void updateUI() {
        super.updateUI();
        // 更新painter
        painter = new DefaultHighlighter.DefaultHighlightPainter(this.getSelectionColor());
        // Redraws the existing column ranges with the new painter.
        paintSelection();

        if (getSelectionColor() != null) {
            // Mark-all highlights use a brighter shade of the selection color so they stand apart
            // from it.
            setMarkAllHighlightColor(getSelectionColor().brighter());
        }
    }

    /**
     * The selection bounds as of the last column update, compared in the caret listener.
     */
    private int oldSelectionStart;
    private int oldSelectionEnd;

    private Point mouseStartPoint = new Point(0, 0);
    private Point mouseEndPoint = new Point(0, 0);

    // 是否正在拖拽
    private boolean isDragging;


    @Override
    public String getSelectedText() {
        return this.isColumnView ? getColSelect().toString() : super.getSelectedText();
    }


    /**
     * 更新被选中的文字并绘制选中区域
     */
    private void updateSelectedText() {
        int startX = Math.min(colSelectStartPoint.x, colSelectEndPoint.x);
        int startY = Math.min(colSelectStartPoint.y, colSelectEndPoint.y);
        if (startY < 0) {
            startY = 0;
        }
        int endX = Math.max(colSelectStartPoint.x, colSelectEndPoint.x);
        // 总行数
        int totalLine = Math.abs(endLine - startLine) + 1;

        // 清除掉之前选择的内容
        this.getHighlighter().removeAllHighlights();

        this.colSelectedText.setLength(0);
        this.selectedRanges.clear();

        for (int i = 0; i < totalLine; i++) {
            // Each row is probed at y = startY plus lineHeight times the row index; with a line
            // height of 15 the rows are probed at 30, 45 and 60.
            int from = this.viewToModel(new Point(startX, startY + this.getLineHeight() * i));
            int to = this.viewToModel(new Point(endX, startY + this.getLineHeight() * i));

            try {
                String s = this.getText(from, to - from);
                this.colSelectedText.append(s);
                // No newline is added after the last row.
                if (i < totalLine - 1) {
                    this.colSelectedText.append("\n");
                }
                this.selectedRanges.add(new Pair<>(from, to));
            } catch (BadLocationException e1) {
                Lg.error(this.getClass(), e1);
            }

        }

        paintSelection();
    }


    private void paintSelection() {
        // updateUI can run during superclass construction, before this class's field initializers,
        // while the list is still null.
        if (this.selectedRanges == null) {
            return;
        }
        this.getHighlighter().removeAllHighlights();
        try {
            for (Pair<Integer, Integer> fromto : this.getColSelectRange()) {
                // Rows where both ends map to the same offset, such as short lines left of startX,
                // get no highlight.
                if (!fromto.getFirst().equals(fromto.getSecond())) {
                    this.getHighlighter().addHighlight(fromto.getFirst(), fromto.getSecond(), painter);
                }
            }
        } catch (BadLocationException e) {
            throw new RuntimeException(e);
        }
    }
}
