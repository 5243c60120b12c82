/*
 * Says whether a request comes from the local user or the remote side.
 */
package com.hh.frame.term.terminal;

public enum RequestOrigin {
  User,
  Remote
}
