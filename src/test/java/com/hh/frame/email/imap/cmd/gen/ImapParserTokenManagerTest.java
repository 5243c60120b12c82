/*
 * Feeds command lines into the ImapParserTokenManager lexer and records each token's kind, image
 * and begin and end columns, up to the end token of kind 0. The tests check token kinds for login,
 * fetch and select lines, and the TokenMgrError raised for an unterminated quoted string or a bad
 * lexical state.
 */
package com.hh.frame.email.imap.cmd.gen;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class ImapParserTokenManagerTest {

	private static List<String> tokens(String line) {
		ImapParserTokenManager tm = new ImapParserTokenManager(new SimpleCharStream(new StringReader(line)));
		List<String> list = new ArrayList<>();
		Token t;
		// The do-while records the kind 0 end token as well.
		do {
			t = tm.getNextToken();
			list.add(t.kind + ":" + t.image + ":" + t.beginColumn + "-" + t.endColumn);
		} while (t.kind != 0);
		return list;
	}

	@Test
	public void tokenizesCommandLines() {
		// Columns are 1-based and inclusive: A001 spans 1-4, the quoted string keeps its quotes
		// and spans 17-27, and the end token reports 27-27.
		assertEquals(List.of("60:A001:1-4", "14:LOGIN:6-10", "60:user:12-15", "2:\"pass word\":17-27", "0::27-27"),
				tokens("A001 LOGIN user \"pass word\""));
		List<Integer> kinds = new ArrayList<>();
		for (String s : tokens("A3 FETCH 1:4 (FLAGS BODY[HEADER])")) {
			kinds.add(Integer.valueOf(s.substring(0, s.indexOf(':'))));
		}
		assertEquals(List.of(60, 27, 3, 58, 3, 10, 48, 53, 54, 5, 55, 11, 0), kinds);
		// Lower-case select still gets kind 25, so keywords match regardless of case.
		assertTrue(tokens("a2 select INBOX").get(1).startsWith("25:select:"));
	}

	@Test
	public void badInputRaisesTokenMgrError() {
		TokenMgrError e = assertThrows(TokenMgrError.class, () -> tokens("\"open"));
		assertTrue(e.getMessage().startsWith("Lexical error at line 1, column 6.  Encountered: <EOF> after prefix \"\\\"open\""), e.getMessage());
		// In JavaCC token managers the int argument selects the lexical state, and 1 is refused
		// here.
		assertThrows(TokenMgrError.class, () -> new ImapParserTokenManager(new SimpleCharStream(new StringReader("x")), 1));
	}
}
