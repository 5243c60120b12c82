package com.hh.frame.term.emulator;

import java.nio.ByteBuffer;

/**
 * Receives ZModem upload and download data as ByteBuffers.
 */
public interface ZModemHandler
{
	/**
	 * Upload.
	 *
	 * @param buffer the buffer
	 */
	public void upload(ByteBuffer buffer);
	
	/**
	 * Download.
	 *
	 * @param buffer the buffer
	 */
	public void download(ByteBuffer buffer);
}
