/*
 * Splits a character stream into typed tokens, each identified by a kind number, and getNextToken
 * returns them one at a time. getNextToken first skips spaces and then calls a chain of literal
 * matchers, one method per character index (jjMoveStringLiteralDfa0_0 to
 * jjMoveStringLiteralDfa12_0). Each matcher narrows a 64-bit set of still-possible literal kinds
 * as it reads a character. When that set empties, a literal completes, or input ends, control
 * passes to jjMoveNfa_0, which runs a 234-state nondeterministic automaton to find longer matches.
 * Both stages write the best match so far into the shared fields jjmatchedKind and jjmatchedPos,
 * and getNextToken backs the stream up to that match before building a Token. ReInit, or
 * ReInitRounds, resets the per-state round stamps that the automaton depends on.
 */
package com.hh.frame.email.imap.cmd.gen;

import java.io.IOException;
import java.io.PrintStream;

/**
 * Holds all scanning state for one stream in instance fields: curChar, jjmatchedKind,
 * jjmatchedPos, jjround and the state arrays. Every matching method reads and writes these fields,
 * so calls on one instance must not interleave.
 */
public class ImapParserTokenManager implements ImapParserConstants {
  /**
   * Public PrintStream field that starts as System.out; setDebugStream replaces it.
   */
  public  PrintStream debugStream = System.out;
  public  void setDebugStream(PrintStream ds) { debugStream = ds; }
/**
 * Called when the literal matcher stops after consuming the character at index pos while the kinds
 * in active0 were still possible, where bit k stands for kind k. For each group of candidates it
 * decides whether the text read so far can go on as the catch-all kind 60. If so, it records that
 * kind and returns the automaton state from which jjMoveNfa_0 should resume. A return of -1 means
 * no state applies, so the automaton finds nothing more.
 */
private final int jjStopStringLiteralDfa_0(int pos, long active0)
{
   switch (pos)
   {
      // Only the first character has been read, so kind 60 is written without touching
      // jjmatchedPos. The groups follow the first-character cases of jjMoveStringLiteralDfa0_0,
      // and the returned state is the one that continues a word from that character.
      case 0:
         if ((active0 & 0x200000000000L) != 0L)
         {
            jjmatchedKind = 60;
            return 39;
         }
         if ((active0 & 0x1020008000000L) != 0L)
         {
            jjmatchedKind = 60;
            return 6;
         }
         if ((active0 & 0x24400000000000L) != 0L)
         {
            jjmatchedKind = 60;
            return 9;
         }
         if ((active0 & 0x10080000100L) != 0L)
         {
            jjmatchedKind = 60;
            return 103;
         }
         // Example: if only kind 17 (mask 0x20000L, bit 17) is still possible after one character,
         // kind 60 is recorded and the automaton resumes in state 19. State 19 begins the chain
         // 19, 18, 17, 16, 15, 14, 13 that later cases return for the same kind.
         if ((active0 & 0x20000L) != 0L)
         {
            jjmatchedKind = 60;
            return 19;
         }
         if ((active0 & 0x1000000L) != 0L)
         {
            jjmatchedKind = 60;
            return 152;
         }
         if ((active0 & 0x800052018000L) != 0L)
         {
            jjmatchedKind = 60;
            return 226;
         }
         if ((active0 & 0x101cfa24f87000L) != 0L)
         {
            jjmatchedKind = 60;
            return 35;
         }
         if ((active0 & 0x8000100000200L) != 0L)
         {
            jjmatchedKind = 60;
            return 124;
         }
         if ((active0 & 0x2000000040000L) != 0L)
         {
            jjmatchedKind = 60;
            return 72;
         }
         // No candidate group matched, so -1 tells jjMoveNfa_0 to start with no live state and
         // return at once.
         return -1;
      // From index 1 on, each group first checks jjmatchedPos. If a literal was already recorded
      // at this same index, for example kind 9, which jjMoveStringLiteralDfa1_0 records at index
      // 1, it is kept. Only when nothing ended here yet is kind 60 written with this index.
      case 1:
         if ((active0 & 0x800000000000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 232;
         }
         if ((active0 & 0x377ffa6df9f100L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 35;
         }
         if ((active0 & 0x80000000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 102;
         }
         if ((active0 & 0x12000000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 229;
         }
         if ((active0 & 0x8000000000000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 123;
         }
         if ((active0 & 0x40000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 71;
         }
         // This group (kinds 9 and 32) writes no kind at all. The automaton simply resumes in
         // state 35, so a longer word run can still be recorded there.
         if ((active0 & 0x100000200L) != 0L)
            return 35;
         if ((active0 & 0x20000L) != 0L)
         {
            if (jjmatchedPos != 1)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 1;
            }
            return 18;
         }
         return -1;
      // Kind 17 keeps its own state per index instead of state 35. On character 45, state 13 can
      // move on to state 12, a transition that state 35 does not have.
      case 2:
         if ((active0 & 0x20000L) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 2;
            }
            return 17;
         }
         // This group includes kinds 42 and 44, which jjMoveStringLiteralDfa2_0 closes at index 2.
         // It returns 35 without writing kind 60.
         if ((active0 & 0x140020180000L) != 0L)
            return 35;
         if ((active0 & 0x3febfbdfe5f100L) != 0L)
         {
            if (jjmatchedPos != 2)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 2;
            }
            return 35;
         }
         return -1;
      case 3:
         if ((active0 & 0x20000L) != 0L)
         {
            if (jjmatchedPos != 3)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 3;
            }
            return 16;
         }
         if ((active0 & 0x24000180c01000L) != 0L)
            return 35;
         if ((active0 & 0x1bebfa5f3de100L) != 0L)
         {
            if (jjmatchedPos != 3)
            {
               jjmatchedKind = 60;
               jjmatchedPos = 3;
            }
            return 35;
         }
         return -1;
      // From index 4 the jjmatchedPos check is no longer made, so kind 60 overwrites whatever was
      // recorded at this index.
      case 4:
         if ((active0 & 0x1e6bf2163da100L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 4;
            return 35;
         }
         if ((active0 & 0x1800849004000L) != 0L)
            return 35;
         if ((active0 & 0x20000L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 4;
            return 15;
         }
         return -1;
      case 5:
         if ((active0 & 0x1c2b7204188100L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 5;
            return 35;
         }
         if ((active0 & 0x2408012252000L) != 0L)
            return 35;
         if ((active0 & 0x20000L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 5;
            return 14;
         }
         return -1;
      case 6:
         if ((active0 & 0x20000L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 6;
            return 13;
         }
         if ((active0 & 0x230004080000L) != 0L)
            return 35;
         if ((active0 & 0x1c087200108100L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 6;
            return 35;
         }
         return -1;
      case 7:
         if ((active0 & 0xc081200100100L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 7;
            return 35;
         }
         if ((active0 & 0x10006000028000L) != 0L)
            return 35;
         return -1;
      case 8:
         if ((active0 & 0xc000000100100L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 8;
            return 35;
         }
         if ((active0 & 0x81200000000L) != 0L)
            return 35;
         return -1;
      case 9:
         if ((active0 & 0x100L) != 0L)
            return 35;
         if ((active0 & 0xc000000100000L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 9;
            return 35;
         }
         return -1;
      case 10:
         if ((active0 & 0x100000L) != 0L)
            return 35;
         if ((active0 & 0xc000000000000L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 10;
            return 35;
         }
         return -1;
      case 11:
         if ((active0 & 0x4000000000000L) != 0L)
         {
            jjmatchedKind = 60;
            jjmatchedPos = 11;
            return 35;
         }
         if ((active0 & 0x8000000000000L) != 0L)
            return 35;
         return -1;
      // No case exists past index 11, so -1 leaves the automaton with no live state.
      default :
         return -1;
   }
}
/**
 * Falls back from the literal matcher to the automaton. The stop table picks the resume state for
 * the text up to index pos. jjMoveNfa_0 then consumes the current character, which sits at index
 * pos + 1. With state -1 no transition fires, and the scan ends with the match already recorded.
 */
private final int jjStartNfa_0(int pos, long active0)
{
   return jjMoveNfa_0(jjStopStringLiteralDfa_0(pos, active0), pos + 1);
}
/**
 * Records a literal that is complete on its own at index pos and returns the number of characters
 * consumed, pos + 1, without reading further. Example: character 40 at index 0 records kind 10,
 * whose fixed image in jjstrLiteralImages is "(", and returns 1.
 */
private int jjStopAtPos(int pos, int kind)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   return pos + 1;
}
/**
 * Dispatches on the first character of a token. Single-character literals finish at once through
 * jjStopAtPos. A letter that starts one or more keywords passes the bit set of those kinds to
 * jjMoveStringLiteralDfa1_0. Any other character goes straight to the automaton's start state 0.
 * Uppercase and lowercase codes, such as 65 and 97, share one case, so keyword matching ignores
 * case.
 */
private int jjMoveStringLiteralDfa0_0()
{
   switch(curChar)
   {
      case 40:
         return jjStopAtPos(0, 10);
      case 41:
         return jjStopAtPos(0, 11);
      case 43:
         return jjStopAtPos(0, 6);
      case 44:
         return jjStopAtPos(0, 59);
      case 45:
         return jjStopAtPos(0, 7);
      case 46:
         return jjStopAtPos(0, 34);
      case 58:
         return jjStopAtPos(0, 58);
      case 60:
         return jjStopAtPos(0, 56);
      case 62:
         return jjStopAtPos(0, 57);
      case 65:
      case 97:
         return jjMoveStringLiteralDfa1_0(0x40000000000L);
      case 66:
      case 98:
         return jjMoveStringLiteralDfa1_0(0x24400000000000L);
      case 67:
      case 99:
         return jjMoveStringLiteralDfa1_0(0x10080000100L);
      case 68:
      case 100:
         return jjMoveStringLiteralDfa1_0(0x200000000000L);
      case 69:
      case 101:
         return jjMoveStringLiteralDfa1_0(0x10000004000000L);
      case 70:
      case 102:
         return jjMoveStringLiteralDfa1_0(0x1020008000000L);
      case 73:
      case 105:
         return jjMoveStringLiteralDfa1_0(0x8000100000200L);
      case 76:
      case 108:
         return jjMoveStringLiteralDfa1_0(0xc06000L);
      case 77:
      case 109:
         return jjMoveStringLiteralDfa1_0(0x20000L);
      case 78:
      case 110:
         return jjMoveStringLiteralDfa1_0(0x100200001000L);
      case 82:
      case 114:
         return jjMoveStringLiteralDfa1_0(0x2000000040000L);
      case 83:
      case 115:
         return jjMoveStringLiteralDfa1_0(0x800052018000L);
      case 85:
      case 117:
         return jjMoveStringLiteralDfa1_0(0x80020380000L);
      case 88:
      case 120:
         return jjMoveStringLiteralDfa1_0(0x1000000L);
      case 91:
         return jjStopAtPos(0, 54);
      // Character 92 begins its own group of multi-character literals and is passed on like a
      // letter.
      case 92:
         return jjMoveStringLiteralDfa1_0(0xf800000000L);
      case 93:
         return jjStopAtPos(0, 55);
      // Characters that begin no literal, for example digits or character 34, are handled only by
      // the automaton, starting in state 0 at index 0.
      default :
         return jjMoveNfa_0(0, 0);
   }
}
/**
 * Reads the character at index 1 and picks the mask of kinds whose second character it can be.
 * jjMoveStringLiteralDfa2_0 intersects that mask with active0. A character that fits no case hands
 * the candidates to the automaton through jjStartNfa_0(0, active0).
 */
private int jjMoveStringLiteralDfa1_0(long active0)
{
   // Each literal-matcher step reads one more character. An IOException is treated as end of
   // input, and the characters read so far are handed over.
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      // Called only to record kind 60 for the one character read; its returned state is discarded
      // because no more input follows. Returning 1 reports one character consumed.
      jjStopStringLiteralDfa_0(0, active0);
      return 1;
   }
   switch(curChar)
   {
      case 65:
      case 97:
         return jjMoveStringLiteralDfa2_0(active0, 0x1200000100L);
      case 68:
      case 100:
         // Kind 9 is complete after two characters and is recorded at index 1. Matching still
         // continues with the mask 0xa100000000L, because a longer candidate sharing these two
         // characters may complete and replace it.
         if ((active0 & 0x200L) != 0L)
         {
            jjmatchedKind = 9;
            jjmatchedPos = 1;
         }
         return jjMoveStringLiteralDfa2_0(active0, 0xa100000000L);
      case 69:
      case 101:
         return jjMoveStringLiteralDfa2_0(active0, 0x60001a060000L);
      case 70:
      case 102:
         return jjMoveStringLiteralDfa2_0(active0, 0x2004000000000L);
      case 72:
      case 104:
         return jjMoveStringLiteralDfa2_0(active0, 0x10000000000L);
      case 73:
      case 105:
         return jjMoveStringLiteralDfa2_0(active0, 0x800020580000L);
      case 76:
      case 108:
         return jjMoveStringLiteralDfa2_0(active0, 0x1060001000000L);
      case 78:
      case 110:
         return jjMoveStringLiteralDfa2_0(active0, 0x18080000200000L);
      case 79:
      case 111:
         return jjMoveStringLiteralDfa2_0(active0, 0x24100080007000L);
      case 83:
      case 115:
         return jjMoveStringLiteralDfa2_0(active0, 0x800800000L);
      case 84:
      case 116:
         return jjMoveStringLiteralDfa2_0(active0, 0x40018000L);
      case 88:
      case 120:
         return jjMoveStringLiteralDfa2_0(active0, 0x4000000L);
      // No candidate accepts this second character, so the automaton resumes from the state the
      // stop table picks for index 0 and consumes this character as index 1.
      default :
         return jjStartNfa_0(0, active0);
   }
}
/**
 * Step for index 2; each later step follows the same pattern. old0 is the candidate set from
 * before the previous character and active0 is the set that accepts that character. If they share
 * no bit, the automaton takes over from index 0 with old0 and consumes the character itself.
 * Otherwise the character at index 2 is read and dispatched.
 */
private int jjMoveStringLiteralDfa2_0(long old0, long active0)
{
   // Example: first character 65 leaves old0 = 0x40000000000L, and a second character 97 passes
   // 0x1200000100L. The AND is 0, so no literal fits and jjStartNfa_0(0, old0) takes over.
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(0, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      // Input ended after two characters. The stop table records kind 60 where it applies, and 2
      // characters count as consumed.
      jjStopStringLiteralDfa_0(1, active0);
      return 2;
   }
   switch(curChar)
   {
      case 65:
      case 97:
         return jjMoveStringLiteralDfa3_0(active0, 0x1030010018000L);
      case 67:
      case 99:
         return jjMoveStringLiteralDfa3_0(active0, 0x2000000040000L);
      case 68:
      case 100:
         // Kind 29 ends at index 2 and is recorded, but the scan goes on with the next mask in
         // case a longer candidate completes.
         if ((active0 & 0x20000000L) != 0L)
         {
            jjmatchedKind = 29;
            jjmatchedPos = 2;
         }
         return jjMoveStringLiteralDfa3_0(active0, 0x24080000180000L);
      case 69:
      case 101:
         return jjMoveStringLiteralDfa3_0(active0, 0x2800000000L);
      case 70:
      case 102:
         return jjMoveStringLiteralDfa3_0(active0, 0x400000000000L);
      case 71:
      case 103:
         return jjMoveStringLiteralDfa3_0(active0, 0x6000L);
      case 73:
      case 105:
         return jjMoveStringLiteralDfa3_0(active0, 0x1000000L);
      case 76:
      case 108:
         // When kind 42 is still possible it ends here. jjStartNfaWithStates_0 records it and lets
         // state 35 extend the token. Because this returns, no other candidate with this prefix is
         // followed further.
         if ((active0 & 0x40000000000L) != 0L)
            return jjStartNfaWithStates_0(2, 42, 35);
         return jjMoveStringLiteralDfa3_0(active0, 0x204102000000L);
      case 77:
      case 109:
         return jjMoveStringLiteralDfa3_0(active0, 0x200000000L);
      case 78:
      case 110:
         return jjMoveStringLiteralDfa3_0(active0, 0x801000000000L);
      case 79:
      case 111:
         return jjMoveStringLiteralDfa3_0(active0, 0x40001000L);
      case 80:
      case 112:
         return jjMoveStringLiteralDfa3_0(active0, 0x84000100L);
      case 82:
      case 114:
         return jjMoveStringLiteralDfa3_0(active0, 0x8000000000L);
      case 83:
      case 115:
         return jjMoveStringLiteralDfa3_0(active0, 0x620000L);
      case 84:
      case 116:
         if ((active0 & 0x100000000000L) != 0L)
            return jjStartNfaWithStates_0(2, 44, 35);
         return jjMoveStringLiteralDfa3_0(active0, 0x8000008000000L);
      case 85:
      case 117:
         return jjMoveStringLiteralDfa3_0(active0, 0x800000L);
      case 86:
      case 118:
         return jjMoveStringLiteralDfa3_0(active0, 0x10000000000000L);
      // No candidate accepts the character at index 2, so the stop table for index 1 chooses where
      // the automaton resumes.
      default :
         return jjStartNfa_0(1, active0);
   }
}
private int jjMoveStringLiteralDfa3_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(1, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(2, active0);
      return 3;
   }
   switch(curChar)
   {
      // Non-letter characters, such as 56 here and 50 at later indexes, have one case each because
      // only one code fits.
      case 56:
         return jjMoveStringLiteralDfa4_0(active0, 0x2000000000000L);
      case 65:
      case 97:
         return jjMoveStringLiteralDfa4_0(active0, 0xc000000100L);
      case 66:
      case 98:
         if ((active0 & 0x800000L) != 0L)
            return jjStartNfaWithStates_0(3, 23, 35);
         // break instead of return leads to the shared fallback at the end of the method, which
         // hands the candidates to the automaton.
         break;
      case 67:
      case 99:
         return jjMoveStringLiteralDfa4_0(active0, 0x800008000000L);
      case 69:
      case 101:
         if ((active0 & 0x100000000L) != 0L)
            return jjStartNfaWithStates_0(3, 32, 35);
         return jjMoveStringLiteralDfa4_0(active0, 0x18280a02240000L);
      case 71:
      case 103:
         return jjMoveStringLiteralDfa4_0(active0, 0x1020000000000L);
      case 73:
      case 105:
         return jjMoveStringLiteralDfa4_0(active0, 0x4000L);
      case 76:
      case 108:
         return jjMoveStringLiteralDfa4_0(active0, 0x2000000000L);
      case 78:
      case 110:
         return jjMoveStringLiteralDfa4_0(active0, 0x80000L);
      case 79:
      case 111:
         return jjMoveStringLiteralDfa4_0(active0, 0x400000002000L);
      case 80:
      case 112:
         if ((active0 & 0x1000L) != 0L)
            return jjStartNfaWithStates_0(3, 12, 35);
         break;
      case 82:
      case 114:
         return jjMoveStringLiteralDfa4_0(active0, 0x10050008000L);
      case 83:
      case 115:
         return jjMoveStringLiteralDfa4_0(active0, 0x1001020000L);
      case 84:
      case 116:
         if ((active0 & 0x400000L) != 0L)
            return jjStartNfaWithStates_0(3, 22, 35);
         return jjMoveStringLiteralDfa4_0(active0, 0x10000L);
      case 85:
      case 117:
         return jjMoveStringLiteralDfa4_0(active0, 0x4000000L);
      case 86:
      case 118:
         return jjMoveStringLiteralDfa4_0(active0, 0x100000L);
      case 89:
      case 121:
         if ((active0 & 0x80000000L) != 0L)
            return jjStartNfaWithStates_0(3, 31, 35);
         // If kind 31 ended here, the branch has already returned. Otherwise kind 53 is recorded
         // at index 3, and matching continues toward kind 50 (mask 0x4000000000000L, bit 50),
         // which shares this prefix.
         if ((active0 & 0x20000000000000L) != 0L)
         {
            jjmatchedKind = 53;
            jjmatchedPos = 3;
         }
         return jjMoveStringLiteralDfa4_0(active0, 0x4000000000000L);
      default :
         break;
   }
   // Reached by break when the character ends no candidate, or fits none. The stop table for index
   // 2 chooses the automaton's resume state.
   return jjStartNfa_0(2, active0);
}
private int jjMoveStringLiteralDfa4_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(2, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(3, active0);
      return 4;
   }
   switch(curChar)
   {
      case 50:
         return jjMoveStringLiteralDfa5_0(active0, 0x2000000000000L);
      case 65:
      case 97:
         return jjMoveStringLiteralDfa5_0(active0, 0x120000L);
      case 66:
      case 98:
         return jjMoveStringLiteralDfa5_0(active0, 0x100L);
      case 67:
      case 99:
         return jjMoveStringLiteralDfa5_0(active0, 0x12000000L);
      case 69:
      case 101:
         // When several literals can end on one character, the tests run in ascending kind order,
         // and the first that holds returns.
         if ((active0 & 0x40000000L) != 0L)
            return jjStartNfaWithStates_0(4, 30, 35);
         if ((active0 & 0x800000000000L) != 0L)
            return jjStartNfaWithStates_0(4, 47, 35);
         return jjMoveStringLiteralDfa5_0(active0, 0x2000280000L);
      case 70:
      case 102:
         return jjMoveStringLiteralDfa5_0(active0, 0x8000000000L);
      case 71:
      case 103:
         return jjMoveStringLiteralDfa5_0(active0, 0x24000000000L);
      case 72:
      case 104:
         if ((active0 & 0x8000000L) != 0L)
            return jjStartNfaWithStates_0(4, 27, 35);
         break;
      case 76:
      case 108:
         return jjMoveStringLiteralDfa5_0(active0, 0x10080000000000L);
      case 78:
      case 110:
         if ((active0 & 0x4000L) != 0L)
            return jjStartNfaWithStates_0(4, 14, 35);
         if ((active0 & 0x800000000L) != 0L)
            return jjStartNfaWithStates_0(4, 35, 35);
         return jjMoveStringLiteralDfa5_0(active0, 0x4040000L);
      case 82:
      case 114:
         return jjMoveStringLiteralDfa5_0(active0, 0x8400000000000L);
      case 83:
      case 115:
         if ((active0 & 0x1000000000000L) != 0L)
            return jjStartNfaWithStates_0(4, 48, 35);
         return jjMoveStringLiteralDfa5_0(active0, 0x4010200000000L);
      case 84:
      case 116:
         if ((active0 & 0x1000000L) != 0L)
            return jjStartNfaWithStates_0(4, 24, 35);
         return jjMoveStringLiteralDfa5_0(active0, 0x200000008000L);
      case 85:
      case 117:
         return jjMoveStringLiteralDfa5_0(active0, 0x12000L);
      case 87:
      case 119:
         return jjMoveStringLiteralDfa5_0(active0, 0x1000000000L);
      default :
         break;
   }
   // Same fallback pattern as the earlier steps: the candidates from this index pass to the
   // automaton through the stop table for the previous index.
   return jjStartNfa_0(3, active0);
}
private int jjMoveStringLiteralDfa5_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(3, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(4, active0);
      return 5;
   }
   switch(curChar)
   {
      case 50:
         if ((active0 & 0x2000000000000L) != 0L)
            return jjStartNfaWithStates_0(5, 49, 35);
         break;
      case 69:
      case 101:
         if ((active0 & 0x400000000000L) != 0L)
            return jjStartNfaWithStates_0(5, 46, 35);
         return jjMoveStringLiteralDfa6_0(active0, 0x2b1000000000L);
      case 71:
      case 103:
         return jjMoveStringLiteralDfa6_0(active0, 0x4004020000L);
      case 72:
      case 104:
         if ((active0 & 0x10000000L) != 0L)
            return jjStartNfaWithStates_0(5, 28, 35);
         break;
      case 73:
      case 105:
         return jjMoveStringLiteralDfa6_0(active0, 0x100L);
      case 76:
      case 108:
         return jjMoveStringLiteralDfa6_0(active0, 0x100000L);
      case 78:
      case 110:
         if ((active0 & 0x200000L) != 0L)
            return jjStartNfaWithStates_0(5, 21, 35);
         return jjMoveStringLiteralDfa6_0(active0, 0x8000000000000L);
      case 79:
      case 111:
         return jjMoveStringLiteralDfa6_0(active0, 0x10000000000000L);
      case 80:
      case 112:
         return jjMoveStringLiteralDfa6_0(active0, 0x200000000L);
      case 83:
      case 115:
         if ((active0 & 0x10000L) != 0L)
            return jjStartNfaWithStates_0(5, 16, 35);
         break;
      case 84:
      case 116:
         if ((active0 & 0x2000L) != 0L)
            return jjStartNfaWithStates_0(5, 13, 35);
         if ((active0 & 0x40000L) != 0L)
            return jjStartNfaWithStates_0(5, 18, 35);
         if ((active0 & 0x2000000L) != 0L)
            return jjStartNfaWithStates_0(5, 25, 35);
         if ((active0 & 0x8000000000L) != 0L)
            return jjStartNfaWithStates_0(5, 39, 35);
         return jjMoveStringLiteralDfa6_0(active0, 0x4002000008000L);
      case 88:
      case 120:
         return jjMoveStringLiteralDfa6_0(active0, 0x80000L);
      default :
         break;
   }
   return jjStartNfa_0(4, active0);
}
private int jjMoveStringLiteralDfa6_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(4, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(5, active0);
      return 6;
   }
   switch(curChar)
   {
      case 65:
      case 97:
         return jjMoveStringLiteralDfa7_0(active0, 0x8000200000000L);
      case 68:
      case 100:
         if ((active0 & 0x20000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 41, 35);
         if ((active0 & 0x200000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 45, 35);
         break;
      case 69:
      case 101:
         if ((active0 & 0x4000000L) != 0L)
            return jjStartNfaWithStates_0(6, 26, 35);
         return jjMoveStringLiteralDfa7_0(active0, 0x6000020000L);
      case 73:
      case 105:
         return jjMoveStringLiteralDfa7_0(active0, 0x100000L);
      case 76:
      case 108:
         return jjMoveStringLiteralDfa7_0(active0, 0x8100L);
      case 80:
      case 112:
         return jjMoveStringLiteralDfa7_0(active0, 0x10000000000000L);
      case 82:
      case 114:
         return jjMoveStringLiteralDfa7_0(active0, 0x4001000000000L);
      case 84:
      case 116:
         if ((active0 & 0x80000L) != 0L)
            return jjStartNfaWithStates_0(6, 19, 35);
         if ((active0 & 0x10000000000L) != 0L)
            return jjStartNfaWithStates_0(6, 40, 35);
         return jjMoveStringLiteralDfa7_0(active0, 0x80000000000L);
      default :
         break;
   }
   return jjStartNfa_0(5, active0);
}
private int jjMoveStringLiteralDfa7_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(5, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(6, active0);
      return 7;
   }
   switch(curChar)
   {
      case 67:
      case 99:
         return jjMoveStringLiteralDfa8_0(active0, 0x200000000L);
      case 68:
      case 100:
         if ((active0 & 0x2000000000L) != 0L)
            return jjStartNfaWithStates_0(7, 37, 35);
         if ((active0 & 0x4000000000L) != 0L)
            return jjStartNfaWithStates_0(7, 38, 35);
         return jjMoveStringLiteralDfa8_0(active0, 0x100000L);
      case 69:
      case 101:
         if ((active0 & 0x10000000000000L) != 0L)
            return jjStartNfaWithStates_0(7, 52, 35);
         return jjMoveStringLiteralDfa8_0(active0, 0x81000000000L);
      case 73:
      case 105:
         return jjMoveStringLiteralDfa8_0(active0, 0x100L);
      case 76:
      case 108:
         return jjMoveStringLiteralDfa8_0(active0, 0x8000000000000L);
      case 83:
      case 115:
         if ((active0 & 0x8000L) != 0L)
            return jjStartNfaWithStates_0(7, 15, 35);
         if ((active0 & 0x20000L) != 0L)
            return jjStartNfaWithStates_0(7, 17, 35);
         break;
      case 85:
      case 117:
         return jjMoveStringLiteralDfa8_0(active0, 0x4000000000000L);
      default :
         break;
   }
   return jjStartNfa_0(6, active0);
}
private int jjMoveStringLiteralDfa8_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(6, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(7, active0);
      return 8;
   }
   switch(curChar)
   {
      case 67:
      case 99:
         return jjMoveStringLiteralDfa9_0(active0, 0x4000000000000L);
      case 68:
      case 100:
         if ((active0 & 0x1000000000L) != 0L)
            return jjStartNfaWithStates_0(8, 36, 35);
         if ((active0 & 0x80000000000L) != 0L)
            return jjStartNfaWithStates_0(8, 43, 35);
         return jjMoveStringLiteralDfa9_0(active0, 0x8000000000000L);
      case 69:
      case 101:
         if ((active0 & 0x200000000L) != 0L)
            return jjStartNfaWithStates_0(8, 33, 35);
         break;
      case 73:
      case 105:
         return jjMoveStringLiteralDfa9_0(active0, 0x100000L);
      case 84:
      case 116:
         return jjMoveStringLiteralDfa9_0(active0, 0x100L);
      default :
         break;
   }
   return jjStartNfa_0(7, active0);
}
private int jjMoveStringLiteralDfa9_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(7, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(8, active0);
      return 9;
   }
   switch(curChar)
   {
      case 65:
      case 97:
         return jjMoveStringLiteralDfa10_0(active0, 0x8000000000000L);
      case 84:
      case 116:
         return jjMoveStringLiteralDfa10_0(active0, 0x4000000100000L);
      case 89:
      case 121:
         if ((active0 & 0x100L) != 0L)
            return jjStartNfaWithStates_0(9, 8, 35);
         break;
      default :
         break;
   }
   return jjStartNfa_0(8, active0);
}
private int jjMoveStringLiteralDfa10_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(8, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(9, active0);
      return 10;
   }
   switch(curChar)
   {
      case 84:
      case 116:
         return jjMoveStringLiteralDfa11_0(active0, 0x8000000000000L);
      case 85:
      case 117:
         return jjMoveStringLiteralDfa11_0(active0, 0x4000000000000L);
      case 89:
      case 121:
         if ((active0 & 0x100000L) != 0L)
            return jjStartNfaWithStates_0(10, 20, 35);
         break;
      default :
         break;
   }
   return jjStartNfa_0(9, active0);
}
private int jjMoveStringLiteralDfa11_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(9, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(10, active0);
      return 11;
   }
   switch(curChar)
   {
      case 69:
      case 101:
         if ((active0 & 0x8000000000000L) != 0L)
            return jjStartNfaWithStates_0(11, 51, 35);
         break;
      case 82:
      case 114:
         return jjMoveStringLiteralDfa12_0(active0, 0x4000000000000L);
      default :
         break;
   }
   return jjStartNfa_0(10, active0);
}
private int jjMoveStringLiteralDfa12_0(long old0, long active0)
{
   if (((active0 &= old0)) == 0L)
      return jjStartNfa_0(10, old0);
   try { curChar = input_stream.readChar(); }
   catch(IOException e) {
      jjStopStringLiteralDfa_0(11, active0);
      return 12;
   }
   switch(curChar)
   {
      case 69:
      case 101:
         if ((active0 & 0x4000000000000L) != 0L)
            return jjStartNfaWithStates_0(12, 50, 35);
         break;
      default :
         break;
   }
   return jjStartNfa_0(11, active0);
}
/**
 * Records kind at index pos as the best match and then continues the automaton in the given state
 * with the character at index pos + 1. Every match the automaton finds after this lies at a later
 * index and so replaces the record. For state 35 that means a literal followed by more word
 * characters becomes one longer kind 60 token. If the stream ends, pos + 1 characters are reported
 * and the literal stands.
 */
private int jjStartNfaWithStates_0(int pos, int kind, int state)
{
   jjmatchedKind = kind;
   jjmatchedPos = pos;
   try { curChar = input_stream.readChar(); }
   catch(IOException e) { return pos + 1; }
   return jjMoveNfa_0(state, pos + 1);
}
/**
 * Bit table read by jjCanMove_0 for codes whose high byte is not 0; it is indexed by the high
 * byte's word (i1) and bit (l1).
 */
static final long[] jjbitVec0 = {
   0xfffffffffffffffeL, 0xffffffffffffffffL, 0xffffffffffffffffL, 0xffffffffffffffffL
};
/**
 * Bit table read by jjCanMove_0 for codes 128 to 255; it is indexed by the low byte's word (i2)
 * and bit (l2).
 */
static final long[] jjbitVec2 = {
   0x0L, 0x0L, 0xffffffffffffffffL, 0xffffffffffffffffL
};
/**
 * Simulates the automaton from startState with curChar at index curPos. Each round walks the live
 * states in one half of jjstateSet. Every state that accepts curChar adds its successors to the
 * other half, and the lowest kind any state accepts at this index is kept. After each round that
 * kind is stored with curPos, so the final record is the longest match, with ties at one length
 * going to the lower kind. The loop ends when no state survives or input runs out, and it returns
 * the number of characters consumed.
 */
private int jjMoveNfa_0(int startState, int curPos)
{
   // Live states of a round sit between startsAt and i - 1 and are read downward, while new states
   // are written from jjnewStateCnt. The first round reads index 0 only and writes from 234, the
   // start of the second half.
   int startsAt = 0;
   jjnewStateCnt = 234;
   int i = 1;
   jjstateSet[0] = startState;
   // 0x7fffffff means no state has accepted yet in this round. Each accepting state lowers kind
   // only when its own kind is smaller.
   int kind = 0x7fffffff;
   for (;;)
   {
      // jjround stamps the states already added in this round. Before the counter would reach
      // Integer.MAX_VALUE, ReInitRounds resets every stamp, so an old stamp never equals a new
      // round number.
      if (++jjround == 0x7fffffff)
         ReInitRounds();
      // Characters are split into three ranges so that transitions can test one 64-bit mask: codes
      // 0 to 63, codes 64 to 127, and higher codes, which go through jjCanMove_0.
      if (curChar < 64)
      {
         // Example: character 45 gives l = 1L << 45, so every mask in this branch tests bit 45 for
         // it.
         long l = 1L << curChar;
         do
         {
            switch(jjstateSet[--i])
            {
               // State 0 is the start state. A character in the word mask starts a kind 60 run in
               // state 35, and otherwise character 34 opens a run held by states 1 and 2. A
               // character passing the second mask starts a kind 3 run that loops in state 3. If a
               // character passes both the word mask and the kind 3 mask, kind 3 wins at this
               // length, while state 35 keeps running and can end a longer run as kind 60.
               case 0:
                  if ((0xabff84faffffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  else if (curChar == 34)
                     jjCheckNAddTwoStates(1, 2);
                  if ((0x3ff000000000000L & l) != 0L)
                  {
                     if (kind > 3)
                        kind = 3;
                     jjCheckNAdd(3);
                  }
                  break;
               // State 1 is inside a run opened by character 34. Each character passing this mask
               // keeps state 1, to continue, and adds state 2, to test whether the next character
               // closes the run.
               case 1:
                  if ((0xfffffffbffffdbffL & l) != 0L)
                     jjCheckNAddTwoStates(1, 2);
                  break;
               // State 2 was added together with state 1 for the previous character, so it accepts
               // kind 2 only when this next character is 34.
               case 2:
                  if (curChar == 34 && kind > 2)
                     kind = 2;
                  break;
               // State 3 loops on itself for each character that passes the same mask state 0 uses
               // for kind 3, so the record moves to the end of the run.
               case 3:
                  if ((0x3ff000000000000L & l) == 0L)
                     break;
                  if (kind > 3)
                     kind = 3;
                  jjCheckNAdd(3);
                  break;
               case 6:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 9:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               // Besides continuing a kind 60 word, state 13 moves to state 12 on character 45,
               // but only when that character fails the word mask.
               case 13:
                  if ((0xabff84faffffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  else if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 12;
                  break;
               case 14:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 15:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 16:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 17:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               // States 18 and 35 share one body: any word-mask character continues a kind 60 run
               // in state 35. jjCheckNAdd keeps state 35 from being queued twice in the same
               // round.
               case 18:
               case 35:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 19:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 39:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               // States 42, 55, 68 and the like in this range advance only on character 45,
               // linking two parts of a multi-part chain.
               case 42:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 41;
                  break;
               case 55:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 54;
                  break;
               case 68:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 67;
                  break;
               case 71:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 72:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 87:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 86;
                  break;
               case 97:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 96;
                  break;
               case 102:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 103:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 108:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 107;
                  break;
               case 117:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 116;
                  break;
               case 123:
                  if ((0xabff84faffffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  else if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 122;
                  break;
               case 124:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 144:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 143;
                  break;
               case 149:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 148;
                  break;
               // State 152 can start several chains at once. If character 45 fails the word mask,
               // state 219 is added. The separate ifs after it also add 208, 182, 159 and 151 on
               // character 45 in every case, so each chain beginning at this character is tried in
               // parallel.
               case 152:
                  if ((0xabff84faffffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  else if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 219;
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 208;
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 182;
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 159;
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 151;
                  break;
               case 160:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 159;
                  break;
               case 172:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 171;
                  break;
               case 183:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 182;
                  break;
               case 185:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 184;
                  break;
               case 190:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 189;
                  break;
               case 197:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 196;
                  break;
               case 202:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 201;
                  break;
               case 209:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 208;
                  break;
               case 217:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 216;
                  break;
               case 220:
                  if (curChar == 45)
                     jjstateSet[jjnewStateCnt++] = 219;
                  break;
               case 226:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 229:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 232:
                  if ((0xabff84faffffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else if (curChar < 128)
      {
         // Maps codes 64 to 127 onto bits 0 to 63. Example: 97 & 077 = 33, so l = 1L << 33.
         long l = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               case 0:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  // Besides the word run, state 0 may enter the first state of a spelled chain.
                  // The else-if order means that only the first letter group that matches is
                  // taken.
                  if ((0x8000000080000L & l) != 0L)
                     jjAddStates(0, 2);
                  else if ((0x100000001000000L & l) != 0L)
                     jjAddStates(3, 7);
                  else if ((0x20000000200L & l) != 0L)
                     jjAddStates(8, 9);
                  else if ((0x800000008L & l) != 0L)
                     jjCheckNAddStates(10, 12);
                  else if ((0x10000000100000L & l) != 0L)
                     jjCheckNAddTwoStates(40, 92);
                  else if ((0x4000000040000L & l) != 0L)
                     jjAddStates(13, 14);
                  else if ((0x1000000010L & l) != 0L)
                     jjAddStates(15, 16);
                  else if ((0x10000000100L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 33;
                  else if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 27;
                  else if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 19;
                  else if ((0x400000004L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 9;
                  else if ((0x4000000040L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 6;
                  break;
               case 1:
                  // State 1 accepts every code in this range and re-adds states 1 and 2
                  // (jjnextStates[17] and [18]). It does so through jjAddStates, which does not
                  // make the jjrounds duplicate check.
                  jjAddStates(17, 18);
                  break;
               // Chain-ending states such as 4, 8, 11, 21, 29 and 37 accept kind 4 or 5 on their
               // final character group. The states before them each move one step on a single
               // group.
               case 4:
                  if ((0x200000002000L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 5:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 4;
                  break;
               case 6:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 5;
                  break;
               case 7:
                  if ((0x4000000040L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 6;
                  break;
               case 8:
                  if ((0x800000008L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 9:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x800000008L & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 10:
                  if ((0x400000004L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 9;
                  break;
               case 11:
                  if ((0x1000000010L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 12:
               // State 184 shares this body with state 12, so two different chains lead into state
               // 11.
               case 184:
                  if ((0x20000000200L & l) != 0L)
                     jjCheckNAdd(11);
                  break;
               case 13:
               case 35:
                  if ((0xffffffffd7ffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 14:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 13;
                  break;
               case 15:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x8000000080L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 14;
                  break;
               case 16:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 15;
                  break;
               case 17:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 16;
                  break;
               case 18:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 17;
                  break;
               case 19:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 18;
                  break;
               case 20:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 19;
                  break;
               case 21:
                  if ((0x200000002000000L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 22:
               case 153:
                  if ((0x10000000100000L & l) != 0L)
                     jjCheckNAdd(21);
                  break;
               case 23:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 22;
                  break;
               case 24:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 23;
                  break;
               case 25:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 24;
                  break;
               case 26:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 25;
                  break;
               case 27:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 26;
                  break;
               case 28:
                  if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 27;
                  break;
               case 29:
                  if ((0x4000000040000L & l) != 0L && kind > 5)
                     kind = 5;
                  break;
               case 30:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 29;
                  break;
               case 31:
                  if ((0x1000000010L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 30;
                  break;
               case 32:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 31;
                  break;
               case 33:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 32;
                  break;
               case 34:
                  if ((0x10000000100L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 33;
                  break;
               case 36:
                  if ((0x1000000010L & l) != 0L)
                     jjAddStates(15, 16);
                  break;
               case 37:
                  if ((0x2000000020L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 38:
                  if ((0x10000000100000L & l) != 0L)
                     jjCheckNAdd(37);
                  break;
               case 39:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 64;
                  else if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 38;
                  break;
               case 40:
                  if ((0x800000008000L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 41:
               // States 41, 67 and 116 share one transition into state 40, so three chains finish
               // through the same final state.
               case 67:
               case 116:
                  if ((0x10000000100000L & l) != 0L)
                     jjCheckNAdd(40);
                  break;
               case 43:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 42;
                  break;
               case 44:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 43;
                  break;
               case 45:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 44;
                  break;
               case 46:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 45;
                  break;
               case 47:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 46;
                  break;
               case 48:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 47;
                  break;
               case 49:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 48;
                  break;
               case 50:
                  if ((0x4000000040L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 49;
                  break;
               case 51:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 50;
                  break;
               case 52:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 51;
                  break;
               case 53:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 52;
                  break;
               case 54:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 53;
                  break;
               case 56:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 55;
                  break;
               case 57:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 56;
                  break;
               case 58:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 57;
                  break;
               case 59:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 58;
                  break;
               case 60:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 59;
                  break;
               case 61:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 60;
                  break;
               case 62:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 61;
                  break;
               case 63:
                  if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 62;
                  break;
               case 64:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 63;
                  break;
               case 65:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 64;
                  break;
               case 66:
                  if ((0x4000000040000L & l) != 0L)
                     jjAddStates(13, 14);
                  break;
               case 69:
                  if ((0x200000002000000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 68;
                  break;
               case 70:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 69;
                  break;
               case 71:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x4000000040L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 79;
                  else if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 70;
                  break;
               case 72:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  // Both ifs test the same mask, so on that character state 72 follows two chains
                  // at once, through 80 and through 71.
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 80;
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 71;
                  break;
               case 73:
                  if ((0x8000000080000L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 74:
                  if ((0x2000000020L & l) != 0L)
                     jjCheckNAdd(73);
                  break;
               case 75:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 74;
                  break;
               case 76:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 75;
                  break;
               case 77:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 76;
                  break;
               case 78:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 77;
                  break;
               case 79:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 78;
                  break;
               case 80:
                  if ((0x4000000040L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 79;
                  break;
               case 81:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 80;
                  break;
               case 82:
                  if ((0x10000000100000L & l) != 0L)
                     jjCheckNAddTwoStates(40, 92);
                  break;
               case 83:
                  if ((0x20000000200L & l) != 0L)
                     jjCheckNAdd(8);
                  break;
               case 84:
                  if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 83;
                  break;
               case 85:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 84;
                  break;
               case 86:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 85;
                  break;
               case 88:
                  if ((0x1000000010L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 87;
                  break;
               case 89:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 88;
                  break;
               case 90:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 89;
                  break;
               case 91:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 90;
                  break;
               case 92:
                  if ((0x10000000100L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 91;
                  break;
               case 93:
                  if ((0x800000008L & l) != 0L)
                     jjCheckNAddStates(10, 12);
                  break;
               case 94:
                  if ((0x1000000010000L & l) != 0L)
                     jjCheckNAdd(37);
                  break;
               case 95:
                  if ((0x200000002000000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 94;
                  break;
               case 96:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 95;
                  break;
               case 98:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 97;
                  break;
               case 99:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 98;
                  break;
               case 100:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 99;
                  break;
               case 101:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 100;
                  break;
               case 102:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 112;
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 101;
                  break;
               case 103:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  // State 103 accepts kind 4 directly on one character group. On another group it
                  // starts two chains, through 113 and 102.
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 113;
                  else if ((0x800000008L & l) != 0L)
                  {
                     if (kind > 4)
                        kind = 4;
                  }
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 102;
                  break;
               case 104:
                  if ((0x8000000080000L & l) != 0L)
                     jjCheckNAdd(73);
                  break;
               case 105:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 104;
                  break;
               case 106:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 105;
                  break;
               case 107:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 106;
                  break;
               case 109:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 108;
                  break;
               case 110:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 109;
                  break;
               case 111:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 110;
                  break;
               case 112:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 111;
                  break;
               case 113:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 112;
                  break;
               case 114:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 113;
                  break;
               case 115:
                  if ((0x20000000200L & l) != 0L)
                     jjAddStates(8, 9);
                  break;
               case 118:
                  if ((0x200000002000000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 117;
                  break;
               case 119:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 118;
                  break;
               case 120:
                  if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 119;
                  break;
               case 121:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 120;
                  break;
               case 122:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 121;
                  break;
               case 123:
                  if ((0xffffffffd7ffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 124:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 131;
                  else if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 123;
                  break;
               case 125:
                  if ((0x800000008L & l) != 0L)
                     jjCheckNAdd(37);
                  break;
               case 126:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 125;
                  break;
               case 127:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 126;
                  break;
               case 128:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 127;
                  break;
               case 129:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 128;
                  break;
               case 130:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 129;
                  break;
               case 131:
                  if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 130;
                  break;
               case 132:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 131;
                  break;
               case 133:
                  if ((0x100000001000000L & l) != 0L)
                     jjAddStates(3, 7);
                  break;
               case 134:
                  if ((0x4000000040000L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 135:
                  if ((0x800000008000L & l) != 0L)
                     jjCheckNAdd(134);
                  break;
               case 136:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 135;
                  break;
               case 137:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 136;
                  break;
               case 138:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 137;
                  break;
               case 139:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 138;
                  break;
               case 140:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 139;
                  break;
               case 141:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 140;
                  break;
               case 142:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 141;
                  break;
               case 143:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 142;
                  break;
               case 145:
                  if ((0x4000000040L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 144;
                  break;
               case 146:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 145;
                  break;
               case 147:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 146;
                  break;
               case 148:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 147;
                  break;
               case 150:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 149;
                  break;
               case 151:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 150;
                  break;
               case 152:
                  if ((0xffffffffd7ffffffL & l) == 0L)
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 154:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 153;
                  break;
               case 155:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 154;
                  break;
               case 156:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 155;
                  break;
               case 157:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 156;
                  break;
               case 158:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 157;
                  break;
               case 159:
                  if ((0x1000000010000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 158;
                  break;
               case 161:
                  if ((0x10000000100000L & l) != 0L && kind > 4)
                     kind = 4;
                  break;
               case 162:
                  if ((0x1000000010000L & l) != 0L)
                     jjCheckNAdd(161);
                  break;
               case 163:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 162;
                  break;
               case 164:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 163;
                  break;
               case 165:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 164;
                  break;
               case 166:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 165;
                  break;
               case 167:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 166;
                  break;
               case 168:
                  if ((0x80000000800000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 167;
                  break;
               case 169:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 168;
                  break;
               case 170:
                  if ((0x10000000100L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 169;
                  break;
               case 171:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 170;
                  break;
               case 173:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 172;
                  break;
               case 174:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 173;
                  break;
               case 175:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 174;
                  break;
               case 176:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 175;
                  break;
               case 177:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 176;
                  break;
               case 178:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 177;
                  break;
               case 179:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 178;
                  break;
               case 180:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 179;
                  break;
               case 181:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 180;
                  break;
               case 182:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 181;
                  break;
               case 186:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 185;
                  break;
               case 187:
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 186;
                  break;
               case 188:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 187;
                  break;
               case 189:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 188;
                  break;
               case 191:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 190;
                  break;
               case 192:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 191;
                  break;
               case 193:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 192;
                  break;
               case 194:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 193;
                  break;
               case 195:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 194;
                  break;
               case 196:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 195;
                  break;
               case 198:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 197;
                  break;
               case 199:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 198;
                  break;
               case 200:
                  if ((0x200000002L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 199;
                  break;
               case 201:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 200;
                  break;
               case 203:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 202;
                  break;
               case 204:
                  if ((0x800000008000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 203;
                  break;
               case 205:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 204;
                  break;
               case 206:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 205;
                  break;
               case 207:
                  if ((0x20000000200000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 206;
                  break;
               case 208:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 207;
                  break;
               case 210:
                  if ((0x8000000080L & l) != 0L)
                     jjCheckNAdd(73);
                  break;
               case 211:
                  if ((0x8000000080000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 210;
                  break;
               case 212:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 211;
                  break;
               case 213:
                  if ((0x100000001000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 212;
                  break;
               case 214:
                  if ((0x4000000040000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 213;
                  break;
               case 215:
                  if ((0x10000000100000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 214;
                  break;
               case 216:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 215;
                  break;
               case 218:
                  if ((0x200000002000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 217;
                  break;
               case 219:
                  if ((0x800000008L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 218;
                  break;
               case 221:
                  if ((0x8000000080000L & l) != 0L)
                     jjAddStates(0, 2);
                  break;
               case 222:
                  if ((0x800000008L & l) != 0L)
                     jjCheckNAdd(161);
                  break;
               case 223:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 222;
                  break;
               case 224:
                  if ((0x40000000400L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 223;
                  break;
               case 225:
                  if ((0x400000004L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 224;
                  break;
               case 226:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 232;
                  else if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 229;
                  else if ((0x20000000200000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 225;
                  break;
               case 227:
                  if ((0x2000000020L & l) != 0L)
                     jjCheckNAdd(134);
                  break;
               case 228:
                  if ((0x1000000010L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 227;
                  break;
               case 229:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x400000004000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 228;
                  break;
               case 230:
                  if ((0x2000000020L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 229;
                  break;
               case 231:
                  if ((0x2000000020L & l) != 0L && kind > 5)
                     kind = 5;
                  break;
               case 232:
                  if ((0xffffffffd7ffffffL & l) != 0L)
                  {
                     if (kind > 60)
                        kind = 60;
                     jjCheckNAdd(35);
                  }
                  if ((0x400000004000000L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 231;
                  break;
               case 233:
                  if ((0x20000000200L & l) != 0L)
                     jjstateSet[jjnewStateCnt++] = 232;
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      else
      {
         // Higher codes are split for the bit tables: hiByte selects the block of 256 codes, i1
         // and l1 locate hiByte in jjbitVec0, and i2 and l2 locate the low byte in jjbitVec2.
         // Example: code 0x4E2D gives hiByte 78, i1 1, l1 = 1L << 14, i2 0 and l2 = 1L << 45.
         int hiByte = (curChar >> 8);
         int i1 = hiByte >> 6;
         long l1 = 1L << (hiByte & 077);
         int i2 = (curChar & 0xff) >> 6;
         long l2 = 1L << (curChar & 077);
         do
         {
            switch(jjstateSet[--i])
            {
               // For these codes only the states on a word path and state 1 have transitions. Each
               // word-path state that jjCanMove_0 accepts continues a kind 60 run in state 35.
               case 0:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 1:
                  // State 1 keeps a run opened by character 34 going through higher codes when
                  // jjCanMove_0 accepts them.
                  if (jjCanMove_0(hiByte, i1, i2, l1, l2))
                     jjAddStates(17, 18);
                  break;
               case 6:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 9:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 13:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 14:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 15:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 16:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 17:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 18:
               case 35:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 19:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 39:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 71:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 72:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 102:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 103:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 123:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 124:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 152:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 226:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 229:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               case 232:
                  if (!jjCanMove_0(hiByte, i1, i2, l1, l2))
                     break;
                  if (kind > 60)
                     kind = 60;
                  jjCheckNAdd(35);
                  break;
               default : break;
            }
         } while(i != startsAt);
      }
      // After the round, the best kind seen at this index becomes the recorded match and
      // overwrites any shorter one. kind is reset so that the next round starts with no
      // acceptance.
      if (kind != 0x7fffffff)
      {
         jjmatchedKind = kind;
         jjmatchedPos = curPos;
         kind = 0x7fffffff;
      }
      ++curPos;
      // Swaps the halves of jjstateSet. i takes this round's write end, jjnewStateCnt moves to the
      // old read start, and startsAt becomes the start of the half just written, so equality means
      // nothing was written and the scan stops. Example: the first round reads index 0 and writes
      // at 234 and 235. Then i = 236, jjnewStateCnt = 0 and startsAt = 234, and the next round
      // reads 235 and 234 and writes from 0.
      if ((i = jjnewStateCnt) == (startsAt = 234 - (jjnewStateCnt = startsAt)))
         return curPos;
      // Reads the character for the next round. End of input stops the scan with the match already
      // recorded.
      try { curChar = input_stream.readChar(); }
      catch(IOException e) { return curPos; }
   }
}
/**
 * Flat list of successor states. jjAddStates and jjCheckNAddStates take an inclusive range of
 * indexes into it, so (10, 12) adds 8, 103 and 114, and (17, 18) adds 1 and 2.
 */
static final int[] jjnextStates = {
   226, 230, 233, 152, 160, 183, 209, 220, 124, 132, 8, 103, 114, 72, 81, 39, 
   65, 1, 2, 
};
/**
 * Decides whether a code above 127 may move a state. For high byte 0 it tests bit l2 of word i2 in
 * jjbitVec2. For any other high byte it tests bit l1 of word i1 in jjbitVec0, so above 255 the
 * result depends only on the high byte.
 */
private static final boolean jjCanMove_0(int hiByte, int i1, int i2, long l1, long l2)
{
   switch(hiByte)
   {
      case 0:
         return ((jjbitVec2[i2] & l2) != 0L);
      default : 
         if ((jjbitVec0[i1] & l1) != 0L)
            return true;
         return false;
   }
}
/**
 * Fixed text of each token kind, indexed by kind. A null entry means the text varies and
 * jjFillToken reads it from the stream. Entries 54 and 55, for example, hold the bracket literals
 * that jjMoveStringLiteralDfa0_0 ends at once.
 */
public static final String[] jjstrLiteralImages = {
"", null, null, null, null, null, "+", "-", null, null, "(", ")", null, null, null, null, 
null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 
null, null, ".", null, null, null, null, null, null, null, null, null, null, null, null, null, 
null, null, null, null, null, null, "[", "]", "<", ">", ":", ",", null, };
/**
 * Builds the Token for jjmatchedKind from the stream's current begin and end marks. getNextToken
 * must therefore back the stream up to the match before calling it.
 */
protected Token jjFillToken()
{
   final Token t;
   final String curTokenImage;
   final int beginLine;
   final int endLine;
   final int beginColumn;
   final int endColumn;
   // A fixed image avoids reading the stream; GetImage is used only for kinds whose entry is null.
   String im = jjstrLiteralImages[jjmatchedKind];
   curTokenImage = (im == null) ? input_stream.GetImage() : im;
   beginLine = input_stream.getBeginLine();
   beginColumn = input_stream.getBeginColumn();
   endLine = input_stream.getEndLine();
   endColumn = input_stream.getEndColumn();
   // Token.newToken receives the kind and text, and the four position fields are then copied onto
   // the token.
   t = Token.newToken(jjmatchedKind, curTokenImage);

   t.beginLine = beginLine;
   t.endLine = endLine;
   t.beginColumn = beginColumn;
   t.endColumn = endColumn;

   return t;
}

/**
 * Only lexical state 0 exists. SwitchTo rejects any other value, and ReInit restores
 * defaultLexState.
 */
int curLexState = 0;
int defaultLexState = 0;
/**
 * Index where the next round's states are written in jjstateSet: 0 or 234, depending on which half
 * is being filled.
 */
int jjnewStateCnt;
/**
 * Current round number, compared with jjrounds entries to drop states already added in this round.
 */
int jjround;
/**
 * Index of the last character of the best match so far. getNextToken uses it to give back
 * characters read past the match.
 */
int jjmatchedPos;
/**
 * Kind of the best match so far; 0x7fffffff means none has been found.
 */
int jjmatchedKind;

/**
 * Returns the next token. It skips spaces, runs the literal matcher, which hands over to the
 * automaton as needed, and pushes back characters read beyond the best match. It then either
 * returns the token or, for a dropped kind, scans again. If no kind matched at all it throws
 * TokenMgrError with the position and the text read.
 */
public Token getNextToken()
{
  Token matchedToken;
  int curPos = 0;

  EOFLoop :
  for (;;)
  {   
   try   
   {     
      // BeginToken marks where the token starts and yields its first character. Any exception here
      // is treated as end of input and turned into a kind 0 token.
      curChar = input_stream.BeginToken();
   }     
   catch(Exception e)        
   { 
      // Kind 0 with jjmatchedPos -1 is what jjFillToken sees for the end-of-input token.
      jjmatchedKind = 0;
      jjmatchedPos = -1;
      matchedToken = jjFillToken();
      return matchedToken;
   }
   try { input_stream.backup(0);
      // Skips leading spaces. The <= 32 guard keeps the shift inside a long, and the mask passes
      // only code 32, so other whitespace codes are not skipped here. Each skipped space restarts
      // the token through BeginToken, and an IOException sends control back to the top of the
      // loop.
      while (curChar <= 32 && (0x100000000L & (1L << curChar)) != 0L)
         curChar = input_stream.BeginToken();
   }
   catch (java.io.IOException e1) { continue EOFLoop; }
   // Clears the record, so that 0x7fffffff after the matcher means no kind matched.
   jjmatchedKind = 0x7fffffff;
   jjmatchedPos = 0;
   curPos = jjMoveStringLiteralDfa0_0();
   if (jjmatchedKind != 0x7fffffff)
   {
      // The matcher may read ahead while looking for longer matches, and characters past
      // jjmatchedPos are pushed back. Example: curPos 5 with the match ending at index 2 backs up
      // 5 - 2 - 1 = 2 characters.
      if (jjmatchedPos + 1 < curPos)
         input_stream.backup(curPos - jjmatchedPos - 1);
      // jjtoToken holds one bit per kind, and a clear bit means that kind is not returned. Kind 1,
      // the bit jjtoSkip sets, is matched and dropped, and scanning restarts after it.
      if ((jjtoToken[jjmatchedKind >> 6] & (1L << (jjmatchedKind & 077))) != 0L)
      {
         matchedToken = jjFillToken();
         return matchedToken;
      }
      else
      {
         continue EOFLoop;
      }
   }
   // No kind matched. The error position starts at the stream's end mark, and one more character
   // is read and pushed back only to learn whether input has ended.
   int error_line = input_stream.getEndLine();
   int error_column = input_stream.getEndColumn();
   String error_after = null;
   boolean EOFSeen = false;
   try { input_stream.readChar(); input_stream.backup(1); }
   catch (java.io.IOException e1) {
      EOFSeen = true;
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
      // At end of input the reported column moves one past the last character. If that character
      // was a line break, the report moves to column 0 of the next line instead.
      if (curChar == '\n' || curChar == '\r') {
         error_line++;
         error_column = 0;
      }
      else
         error_column++;
   }
   // When input continues, the extra read is undone, and the image is taken from the stream only
   // when more than one character was consumed.
   if (!EOFSeen) {
      input_stream.backup(1);
      error_after = curPos <= 1 ? "" : input_stream.GetImage();
   }
   // TokenMgrError receives whether input ended, the lexical state, the error position, the text
   // read and the offending character.
   throw new TokenMgrError(EOFSeen, curLexState, error_line, error_column, error_after, curChar, TokenMgrError.LEXICAL_ERROR);
  }
}

/**
 * Adds a state to the next round unless its jjrounds stamp shows it was already added in this
 * round. States added through this method therefore appear at most once per round.
 */
private void jjCheckNAdd(int state)
{
   if (jjrounds[state] != jjround)
   {
      jjstateSet[jjnewStateCnt++] = state;
      jjrounds[state] = jjround;
   }
}
/**
 * Appends jjnextStates[start] through jjnextStates[end] inclusive without the duplicate check; for
 * example, (0, 2) appends 226, 230 and 233.
 */
private void jjAddStates(int start, int end)
{
   do {
      jjstateSet[jjnewStateCnt++] = jjnextStates[start];
   } while (start++ != end);
}
/**
 * Duplicate-checked add of two states, used for example to keep both the continuing and the
 * closing state of a run opened by character 34.
 */
private void jjCheckNAddTwoStates(int state1, int state2)
{
   jjCheckNAdd(state1);
   jjCheckNAdd(state2);
}

/**
 * Duplicate-checked form of jjAddStates over the same inclusive range of jjnextStates.
 */
private void jjCheckNAddStates(int start, int end)
{
   do {
      jjCheckNAdd(jjnextStates[start]);
   } while (start++ != end);
}

    /**
     * Relies on field defaults: lexical state 0, round 0 and all jjrounds stamps 0. The first
     * round number is 1, so those zero stamps do not mark any state as already added.
     */
    public ImapParserTokenManager(SimpleCharStream stream){
    input_stream = stream;
  }

  /**
   * Goes through ReInit, which resets the round stamps, and through SwitchTo, which throws
   * TokenMgrError for any state but 0.
   */
  public ImapParserTokenManager(SimpleCharStream stream, int lexState){
    ReInit(stream);
    SwitchTo(lexState);
  }

  /**
   * Prepares the manager for a new stream. It clears the write index and match position, restores
   * the default lexical state and resets the round stamps.
   */
  public void ReInit(SimpleCharStream stream)
  {
    jjnewStateCnt = 0;
    jjmatchedPos = 0;
    curLexState = defaultLexState;
    input_stream = stream;
    ReInitRounds();
  }
  private void ReInitRounds()
  {
    int i;
    // Rounds restart at Integer.MIN_VALUE + 1 while every stamp is set to Integer.MIN_VALUE, so no
    // state looks already added until a round really adds it.
    jjround = 0x80000001;
    for (i = 234; i-- > 0;)
      jjrounds[i] = 0x80000000;
  }

  /**
   * ReInit followed by a checked SwitchTo.
   */
  public void ReInit(SimpleCharStream stream, int lexState)
  {
    ReInit(stream);
    SwitchTo(lexState);
  }

  public void SwitchTo(int lexState)
  {
    // Only 0 passes the check. Any other value throws TokenMgrError and leaves curLexState
    // unchanged.
    if (lexState >= 1 || lexState < 0)
      throw new TokenMgrError("Error: Ignoring invalid lexical state : " + lexState + ". State unchanged.", TokenMgrError.INVALID_LEXICAL_STATE);
    else
      curLexState = lexState;
  }

/** Lexer state names. */
public static final String[] lexStateNames = {
   "DEFAULT", 
};
/**
 * One bit per token kind, bit k for kind k. getNextToken returns a match as a token only when its
 * bit is set.
 */
static final long[] jjtoToken = {
   0x1ffffffffffffffdL, 
};
/**
 * Kinds that are matched and then dropped. Its bit is kind 1, which jjtoToken leaves clear.
 */
static final long[] jjtoSkip = {
   0x2L, 
};
/**
 * Source of characters and of the begin and end marks used for token images and positions.
 */
protected SimpleCharStream input_stream;

/**
 * For each state, the round in which it was last added; jjCheckNAdd compares this with jjround.
 */
private final int[] jjrounds = new int[234];
/**
 * Two halves of 234 entries each. jjMoveNfa_0 reads one half and writes the next round's states
 * into the other, then swaps them.
 */
private final int[] jjstateSet = new int[2 * 234];
/**
 * Character most recently read. The literal matcher, the automaton and getNextToken all share it.
 */
protected int curChar;
}
