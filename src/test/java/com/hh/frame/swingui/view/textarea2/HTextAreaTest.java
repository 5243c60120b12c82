/*
 * Feeds synthetic Alt+button-1 mouse events to the syntax text area inside a shown HFrame. It
 * checks column selection across lines and that a new drag starts fresh. It also checks that a
 * paste after an Alt press puts one clipboard line on each following document line.
 */
package com.hh.frame.swingui.view.textarea2;

import static com.hh.frame.swingui.view.SwingTestUtil.edt;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.hh.frame.swingui.view.container.HFrame;
import com.hh.frame.swingui.view.textarea2.base.RSyntaxTextAreaExt;

import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

/** Under Xvfb (DISPLAY=:99). */
class HTextAreaTest {

	static void mouse(RSyntaxTextAreaExt a, int id, int offset) throws Exception {
		// Converts the model offset to view coordinates. The 1 and 2 pixel nudges put the point
		// inside the character cell rather than on its edge.
		Point p = a.modelToView2D(offset).getBounds().getLocation();
		// Alt together with button 1 is what switches the drag into column selection.
		int mods = InputEvent.ALT_DOWN_MASK | InputEvent.BUTTON1_DOWN_MASK;
		a.dispatchEvent(new MouseEvent(a, id, System.currentTimeMillis(), mods, p.x + 1, p.y + 2, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void altDragSelectsColumn() throws Exception {
		edt(() -> {
			HFrame f = new HFrame();
			HTextArea t = new HTextArea();
			t.setText("abcd\nefgh\nijkl\nmnop");
			f.setRootPanel(t);
			f.show();
			RSyntaxTextAreaExt a = t.getRSyntaxTextArea();
			mouse(a, MouseEvent.MOUSE_PRESSED, 1);
			mouse(a, MouseEvent.MOUSE_DRAGGED, 13);
			mouse(a, MouseEvent.MOUSE_DRAGGED, 13);
			assertEquals("bc\nfg\njk", a.getColSelect().toString());
			assertEquals(3, a.getColSelectRange().size());
			mouse(a, MouseEvent.MOUSE_RELEASED, 13);
			// the next Alt+drag starts clean: no stale end point from the last drag
			mouse(a, MouseEvent.MOUSE_PRESSED, 15);
			// Offsets 15 and 16 are columns 0 and 1 of the last line, so the block is just "m".
			mouse(a, MouseEvent.MOUSE_DRAGGED, 16);
			assertEquals("m", a.getColSelect().toString());
			mouse(a, MouseEvent.MOUSE_RELEASED, 16);
			// a column paste puts each row at the caret column, a shorter line gets it at its end
			a.setText("abcd\nx\nij");
			Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection("1\n2\n3"), null);
			mouse(a, MouseEvent.MOUSE_PRESSED, 2);
			a.paste();
			// The press at offset 2 puts the caret at column 2, so "1" and "3" land there. "x" has
			// only one character, so "2" is appended at its end.
			assertEquals("ab1cd\nx2\nij3", a.getText());
			f.dispose();
			return null;
		});
	}
}
