/*
 * Provides a non-modal find and replace dialog for an RSyntaxTextArea, with a search history of at
 * most maxHisRecord entries that is saved encrypted to a file when the window closes. Buttons, the
 * Enter key and show() all lead to operation() or the statistics button, which build a fresh
 * SearchContext from the find box and the option checkboxes and then call SearchEngine on the text
 * area. When "selected scope" is checked, searches run on a temporary copy of the selection or on
 * each column-selection range, and the results are written back. setTextArea must be called before
 * any search, because every operation dereferences textArea.
 */
package com.hh.frame.swingui.view.textarea2.dlg;

import com.hh.frame.common.base.AlignEnum;
import com.hh.frame.common.util.EncryptUtil;
import com.hh.frame.lang2.LangMgr;
import com.hh.frame.lang2.conf.FrameL;
import com.hh.frame.lang2.conf.Word2;
import com.hh.frame.lang2.conf.Word3;
import com.hh.frame.lang2.conf.Word4;
import com.hh.frame.lg.Lg;
import com.hh.frame.swingui.view.container.HDialog;
import com.hh.frame.swingui.view.container.HPanel;
import com.hh.frame.swingui.view.ctrl.HButton;
import com.hh.frame.swingui.view.input.CheckBoxInput;
import com.hh.frame.swingui.view.input.CheckGroupInput;
import com.hh.frame.swingui.view.input.LabelInput;
import com.hh.frame.swingui.view.input.SelectBox;
import com.hh.frame.swingui.view.input.TextInput;
import com.hh.frame.swingui.view.layout.GridSplitEnum;
import com.hh.frame.swingui.view.layout.HDivLayout;
import com.hh.frame.swingui.view.pop_dlg.PopDlgUtil;
import com.hh.frame.swingui.view.textarea2.base.RSyntaxTextAreaExt;
import com.hh.frame.swingui.view.with_label.WithLabelInput;
import com.hh.frame.term.util.Pair;

import java.awt.Color;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.swing.text.BadLocationException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.StringUtils;
import org.fife.ui.rsyntaxtextarea.DocumentRange;
import org.fife.ui.rsyntaxtextarea.RSyntaxTextArea;
import org.fife.ui.rtextarea.RTextAreaHighlighter;
import org.fife.ui.rtextarea.SearchContext;
import org.fife.ui.rtextarea.SearchEngine;
import org.fife.ui.rtextarea.SearchResult;

public class HTAreaFRDlg extends HDialog {

	/**
	 * Target editor. When the selected-scope box is checked, it is cast to RSyntaxTextAreaExt, so
	 * it must be that subclass for the scoped paths.
	 */
	private RSyntaxTextArea textArea;

	private HPanel panels = new HPanel(new HDivLayout(GridSplitEnum.C8));

	private SelectBox findBox = new SelectBox("find");

	private TextInput replacedata = new TextInput();

	private CheckGroupInput cInput = new CheckGroupInput("type");

	private LabelInput sumLabel = new LabelInput();

	/**
	 * Rebuilt by genSearchContext on each operation or count. countOrReplaceInColumnSelection
	 * reads this field instead of taking a parameter, so it must be set first.
	 */
	private SearchContext context;

	/**
	 * Most recent search first, with no duplicates, kept in that order by add2FindList. It is also
	 * the list the find box is refilled from.
	 */
	private List<String> findList = new ArrayList<String>();

	private HButton replacebt;

	private HButton replaceallbt;

	private HButton tongji;

	private CheckBoxInput selectedScope;

	// 最大保存的查找历史记录
	private int maxHisRecord = 10;

	/**
	 * Relative path, so it resolves against the process working directory.
	 */
	private final File findHistoryFile = new File("etc/find_history.dat");

	private enum ActionType {

		previous, next, replace, replace_all

	}

	private enum SearchType {

		ignore_case, wrap_search, regular, whole_word

	}


	public HTAreaFRDlg(Window parent) {
		this(parent, null);
	}

	/**
	 * A null findList loads the history from the file instead. A shadowing local variable holds
	 * the loaded entries until the loop further down copies them into the field.
	 */
	public HTAreaFRDlg(Window parent, List<String> findList) {
		super(parent, 630, 300, false);
		if (findList == null) {
			findList = new ArrayList<String>();
			try {
				if (!findHistoryFile.exists()) {
					FileUtils.forceMkdirParent(findHistoryFile);
					findHistoryFile.createNewFile();
				} else {
					// The file is saved newest first. Reversing here and then pushing each entry
					// to the front in the loop below restores that order: for a file holding
					// "b\na", the reversed list is [a, b], and after the loop the field holds [b,
					// a].
					for (String find : StringUtils.split(EncryptUtil.decryptFile(findHistoryFile), "\n")) {
						findList.add(find);
					}
					Collections.reverse(findList);
				}
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		// History is written only when the window is closed, so an abnormal exit loses that
		// session's entries.
		getWindow().addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				try {
					EncryptUtil.encrypt2File(findHistoryFile, StringUtils.join(HTAreaFRDlg.this.findList, '\n'));
				} catch (IOException ex) {
					throw new RuntimeException(ex);
				}
				super.windowClosed(e);
			}
		});
		// Enter searches forward and Shift+Enter searches backward. Both are ignored while the
		// selected scope is on, matching the disabled next and previous buttons.
		findBox.getComp().getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (selectedScope.isChecked()) {
					return;
				}
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					if (e.isShiftDown()) {
						operation(ActionType.previous);
					} else {
						operation(ActionType.next);
					}
				}
			}
		});

		// 光标离开事件：添加搜索历史
		findBox.getComp().getEditor().getEditorComponent().addFocusListener(new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				// Reads the editor's raw text rather than the combo's selected item, so typed text
				// that was never committed still reaches the history.
				String find = HTAreaFRDlg.this.findBox.getComp().getEditor().getItem().toString();
				if (StringUtils.isNotBlank(find)) {
					add2FindList(find);
				}
			}
		});

		// Each add2FindList call pushes its entry to the front, so entries end up in the reverse
		// order of this list.
		if (findList != null) {
			for (String s : findList) {
				add2FindList(s);
			}
		}

		sumLabel.setColor(Color.BLUE);
		sumLabel.setAlign(AlignEnum.LEFT);
		findBox.setEditable(true);
		resetFindBox();

		HDivLayout hd = new HDivLayout(10, 10);
		hd.setTopHeight(15);
		HPanel panel = new HPanel(hd);

		panel.add(new WithLabelInput(LangMgr.lang(Word4.FIND_CONTENT) + "：", findBox));
		panel.add(new WithLabelInput(LangMgr.sLang(FrameL.REPLACE_WITH) + "：", replacedata));
		// The ignore_case option, labelled with the case-sensitive text, turns on
		// SearchContext.setMatchCase in genSearchContext.
		cInput.add(SearchType.ignore_case.name(), LangMgr.sLang(FrameL.CASE_SENSITIVE));
		cInput.add(SearchType.wrap_search.name(), LangMgr.sLang(FrameL.CYCLIC_SEARCH));
		cInput.add(SearchType.regular.name(), LangMgr.sLang(FrameL.REGEX_MATCH));
		cInput.add(SearchType.whole_word.name(), LangMgr.sLang(FrameL.WHOLE_WORD_MATCHING));
		// Only wrap-around search is on by default.
		cInput.setValue(SearchType.wrap_search.name());

		panel.add(cInput, sumLabel);
		panels.add(panel, getToolBar());

		setWindowTitle(LangMgr.sLang(FrameL.FIND_REPLACE));
		setRootPanel(panels);
		setStatusBar(null);
	}

	@Override
	public void show() {

		// Only a single-line, non-blank selection is copied into the history, so that it appears
		// as the first option of the refilled find box.
		if (null != textArea && StringUtils.isNotBlank(textArea.getSelectedText())
				&& !StringUtils.contains(textArea.getSelectedText(), '\n')) {
			add2FindList(textArea.getSelectedText());
			resetFindBox();
		}

		super.show();
	}

	public void setMaxHisRecord(int maxHisRecord) {
		this.maxHisRecord = maxHisRecord;
	}

	/**
	 * Sets the rich text area to use with this find &amp; replace dialog.
	 *
	 * @param textArea
	 */
	public void setTextArea(RSyntaxTextArea textArea) {
		// Clears the match highlights on the previous editor before switching, because cancel()
		// acts on whatever textArea currently points to.
		if (null != this.textArea) {
			cancel();
		}
		this.textArea = textArea;
	}

	/**
	 * Relies on the buttons that getToolBar creates during construction.
	 */
	public void setFindOnly(boolean findOnly) {
		replacebt.setEnabled(!findOnly);
		replaceallbt.setEnabled(!findOnly);
		replacedata.setEnabled(!findOnly);
	}

	/**
	 * Marking all with an empty search string removes the existing mark-all highlights. The count
	 * label and the find box are then reset.
	 */
	private void cancel() {
		try {
			SearchContext sea = new SearchContext();
			sea.setSearchFor("");
			SearchEngine.markAll(textArea, sea);
			sumLabel.setValue("");
			resetFindBox();
		} catch (Exception e) {
			Lg.error(getClass(), e);
			PopDlgUtil.error(e);
		}
	}

	/**
	 * Rebuilds the combo from findList so that its order follows the history.
	 */
	private void resetFindBox() {
		findBox.removeAllItems();
		for (String s : findList) {
			findBox.addOption(s, s);
		}
	}

	private HPanel getToolBar() {
		HDivLayout hd = new HDivLayout(10, 10);
		hd.setTopHeight(15);
		HPanel panel = new HPanel(hd);

		HButton nextButton = new HButton(LangMgr.sLang(FrameL.NEXT)) {
			@Override
			public void onClick() {
				operation(ActionType.next);
			}
		};

		HButton lastButton = new HButton(LangMgr.lang(Word3.LAST)) {
			@Override
			public void onClick() {
				operation(ActionType.previous);
			}
		};

		replacebt = new HButton(LangMgr.lang(Word2.REPLACE)) {
			@Override
			public void onClick() {
				operation(ActionType.replace);
			}
		};

		replaceallbt = new HButton(LangMgr.lang(Word4.REPLACE_ALL)) {
			@Override
			public void onClick() {
				operation(ActionType.replace_all);
			}
		};

		tongji = new HButton(LangMgr.lang(Word2.STATISTICS)) {
			@Override
			public void onClick() {

				// Counts matches without moving the caret or changing the text.
				int count = 0;
				SearchResult result = null;

				HTAreaFRDlg.this.context = HTAreaFRDlg.this.genSearchContext(true);
				if (findBox.getComp().getSelectedItem() != null)
					add2FindList(findBox.getComp().getSelectedItem().toString());

				if (selectedScope.isChecked()) {

					// With a column selection, matches are counted in each range. Otherwise the
					// plain selection is copied into a temporary editor, so marks are counted
					// there and the main editor's highlights are left alone.
					if (!((RSyntaxTextAreaExt) textArea).getColSelectRange().isEmpty()) {
						count = countOrReplaceInColumnSelection(false);
					} else {
						RSyntaxTextAreaExt tempTextArea = new RSyntaxTextAreaExt();
						tempTextArea.setText(textArea.getSelectedText());
						result = SearchEngine.markAll(tempTextArea, HTAreaFRDlg.this.context);
						count = result.getMarkedCount();
					}

				} else {
					result = SearchEngine.markAll(textArea, HTAreaFRDlg.this.context);
					count = result.getMarkedCount();
				}

				sumLabel.setValue(count > 0 ? LangMgr.sLang(FrameL.NUMBER_OF_MATCHES) + "：" + count
						: LangMgr.sLang(FrameL.NO_MATCHING_CONTENT));
			}
		};

		HButton cancel = new HButton(LangMgr.lang(Word2.CLOSE)) {
			@Override
			public void onClick() {
				HTAreaFRDlg.this.cancel();
				HTAreaFRDlg.this.hide();
			}
		};

		selectedScope = new CheckBoxInput("selected_scope", LangMgr.sLang(FrameL.SELECTED_SCOPE)) {

			@Override
			protected void onClick(ActionEvent e) {
				// In scoped mode only replace-all and statistics stay enabled.
				nextButton.setEnabled(!isChecked());
				lastButton.setEnabled(!isChecked());
				replacebt.setEnabled(!isChecked());
			}

		};

		panel.add(nextButton, lastButton, replacebt, replaceallbt, tongji, cancel, selectedScope);
		return panel;
	}

	/**
	 * 提供一个查询历史持久化回调
	 * 
	 * @param findHistoryList
	 */
	protected void onFindHistoryChange(List<String> findHistoryList) {

	}

	/**
	 * A null selection becomes an empty search string. The markAll flag controls whether
	 * SearchEngine also highlights every match.
	 */
	private SearchContext genSearchContext(boolean markAll) {
		Object o = findBox.getComp().getSelectedItem();
		String find = o == null ? "" : String.valueOf(o);

		SearchContext context = new SearchContext();
		context.setSearchFor(find);
		context.setMatchCase(cInput.getValues().contains(SearchType.ignore_case.name()));
		context.setRegularExpression(cInput.getValues().contains(SearchType.regular.name()));
		context.setWholeWord(cInput.getValues().contains(SearchType.whole_word.name()));
		context.setSearchWrap(cInput.getValues().contains(SearchType.wrap_search.name()));
		context.setMarkAll(markAll);
		return context;
	}

	private void operation(ActionType type) {
		try {
			context = genSearchContext(true);

			// Replace types leave the direction at the SearchContext default.
			if (type == ActionType.previous) {
				context.setSearchForward(false);
			}
			if (type == ActionType.next) {
				context.setSearchForward(true);
			}

			// 正则匹配时关闭分层高亮
			RTextAreaHighlighter h = (RTextAreaHighlighter) textArea.getHighlighter();
			// Layered highlights are turned off during regex searches and back on for other
			// searches.
			if (context.isRegularExpression()) {
				h.setDrawsLayeredHighlights(false);
			} else {
				h.setDrawsLayeredHighlights(true);
			}

			SearchResult sr = null;
			if (type != ActionType.replace && type != ActionType.replace_all) {
				// Records the selection before the search so the result can be compared with it.
				// If the match equals the old selection, the search wrapped back to the same
				// single hit, so "no more" is shown. A failed search with no prior selection means
				// nothing matches at all, while a failed search after an earlier hit means "no
				// more".
				DocumentRange source = new DocumentRange(textArea.getSelectionStart(), textArea.getSelectionEnd());
				sr = SearchEngine.find(textArea, context);
				sumLabel.setValue("");
				if (sr.wasFound()) {
					if (sr.getMatchRange().compareTo(source) == 0) {
						sumLabel.setValue(LangMgr.sLang(FrameL.NO_MORE_CONTENT));
					}
				} else {
					if (source.isZeroLength()) {
						sumLabel.setValue(LangMgr.sLang(FrameL.NO_MATCHING_CONTENT));
					} else {
						sumLabel.setValue(LangMgr.sLang(FrameL.NO_MORE_CONTENT));
					}
				}
			} else {
				sumLabel.setValue("");
				context.setReplaceWith(replacedata.getValue());
				if (type == ActionType.replace_all) {
					int count = 0;
					if (!selectedScope.isChecked()) {
						sr = SearchEngine.replaceAll(textArea, context);
						count = sr.getCount();
					} else {
						// Without column ranges, the whole selection is copied, replaced in a
						// temporary editor and pasted back over the selection bounds. The count
						// comes from that temporary editor.
						if (((RSyntaxTextAreaExt) textArea).getColSelectRange().isEmpty()) {
							RSyntaxTextAreaExt tempTextArea = new RSyntaxTextAreaExt();
							tempTextArea.setText(textArea.getSelectedText());
							sr = SearchEngine.replaceAll(tempTextArea, context);
							textArea.replaceRange(tempTextArea.getText(), textArea.getSelectionStart(),
									textArea.getSelectionEnd());
							count = sr.getCount();
						} else {
							count = countOrReplaceInColumnSelection(true);
						}
					}
					PopDlgUtil.info(count > 0 ? LangMgr.sLang(FrameL.REPLACEMENT_QUANTITY) + "：" + count
							: LangMgr.sLang(FrameL.NO_MATCHING_CONTENT));
				} else {
					sr = SearchEngine.replace(textArea, context);
					// With wrapping on, a failed single replace moves the caret to the start and
					// tries once more.
					if (!sr.wasFound() && context.getSearchWrap()) {
						textArea.setCaretPosition(0);
						sr = SearchEngine.replace(textArea, context);
					}
					if (!sr.wasFound()) {
						PopDlgUtil.info(LangMgr.sLang(FrameL.NO_MATCHING_CONTENT));
					}
				}
			}

			// Successful and failed operations alike push the search term to the history. The
			// callback receives a copy, so the hook cannot change findList.
			if (StringUtils.isNotBlank(context.getSearchFor())) {
				add2FindList(context.getSearchFor());
				resetFindBox();
				List<String> list = new ArrayList<>();
				list.addAll(findList);
				onFindHistoryChange(list);
			}
		} catch (Exception e) {
			Lg.error(getClass(), e);
			PopDlgUtil.error(e);
		}
	}

	/**
	 * Each column range is copied into a temporary editor, replaced or marked there, and, when
	 * replacing, written back into the same range. The counts from all ranges are added together.
	 */
	private int countOrReplaceInColumnSelection(boolean isReplace) {
		SearchResult sr;
		int count = 0;
		RSyntaxTextAreaExt tempTextArea = new RSyntaxTextAreaExt();

		// 原子编辑，支持回滚
		textArea.beginAtomicEdit();
		try {
			List<Pair<Integer, Integer>> colSelectRange = ((RSyntaxTextAreaExt) textArea).getColSelectRange();
			// 逆序进行替换，使前面内容的位置是固定的
			for (int i = colSelectRange.size() - 1; i >= 0; i--) {
				Pair<Integer, Integer> fromto = colSelectRange.get(i);
				tempTextArea.setText(
						textArea.getText(fromto.getFirst(), (fromto.getSecond() - fromto.getFirst())));
				if (isReplace) {
					sr = SearchEngine.replaceAll(tempTextArea, context);
					textArea.replaceRange(tempTextArea.getText(), fromto.getFirst(), fromto.getSecond());
					count += sr.getCount();
				} else {
					sr = SearchEngine.markAll(tempTextArea, context);
					count += sr.getMarkedCount();
				}
			}
		} catch (BadLocationException e) {
			throw new RuntimeException(e);
		} finally {
			textArea.endAtomicEdit();
			// After a replacement the stored ranges no longer match the text, so the column
			// selection is dropped.
			if (isReplace) {
				((RSyntaxTextAreaExt) textArea).cleanColumnBasedSelection();
			}
		}
		return count;
	}

	/**
	 * Moves a duplicate to the front instead of adding it twice. When the list is full, the entry
	 * at index maxHisRecord-1 is dropped first. With maxHisRecord 10 and 10 entries, the tenth is
	 * removed and the new one becomes the first, keeping the size at 10.
	 */
	private void add2FindList(String find) {
		findList.remove(find);

		if (findList.size() >= maxHisRecord) {
			findList.remove(maxHisRecord - 1);
		}

		findList.add(0, find);
	}

	@Override
	protected void closeEvent() {
		cancel();
		dispose();
	}

}
