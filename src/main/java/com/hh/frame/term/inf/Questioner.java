/*
 * Asks the user visible or hidden questions and shows messages.
 */
package com.hh.frame.term.inf;

public interface Questioner {
  String questionVisible(String question, String defaultValue);

  String questionHidden(String message);

  void showMessage(String message);
}
