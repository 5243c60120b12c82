/*
 * Callback interface through which a detector reports the charset it found.
 */
package com.hh.frame.chardet.jchardet;

/**
 * 检测到字符集时的回调
 */
public interface nsICharsetDetectionObserver {

	public void Notify(String charset);

}
