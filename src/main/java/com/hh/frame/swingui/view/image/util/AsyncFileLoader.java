/*
 * Lists a folder's entries on a background thread and passes each one to the subclass through
 * onFileAdd, then calls onFinished. changeFolder stops any running load before it starts a new
 * LoadThread. stop waits until that thread has left its synchronized run body, so callbacks from
 * two folders never interleave.
 */
package com.hh.frame.swingui.view.image.util;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.SystemUtils;

/**
 * 异步加载文件
 * 
 *
 */
public abstract  class AsyncFileLoader {

	
	
	// 添加一个文件时调用
	protected abstract void onFileAdd(File f);
	
	// 完成后调用
	protected  abstract void onFinished();
	
	
	protected String initFile = null;
	
	public void setInitFile(String initFile) {
		this.initFile = initFile;
	}
	
	LoadThread thread = null;
	
	// 根据展示名，获取文件名
	private String getFileNameFromDisplayName(String display) {
		// Returns the "(X:)" drive group plus a backslash, e.g. "Local Disk (C:)" gives "C:\", or
		// null when no such group appears.
		Matcher m = pattern.matcher(display);
		if (m.find()) {
			return m.group(1) + "\\";
		}
		return null;
	}

	private int count = 1;
		
	private  Pattern pattern = Pattern.compile("\\((\\S:)\\)");
	
	class LoadThread  extends Thread {
		
		private String path;
		private volatile boolean stopped = false;
		private FileFilter filter;

		

		public LoadThread(String path, FileFilter f) {
			this.path = path;
			this.filter = f;
		}



		public void run() {
			synchronized (this) {
				// Windows 下的根路径不加载
				if (path.equals("\\")  && SystemUtils.IS_OS_WINDOWS) {
					// This returns before onFinished, so no completion callback fires for a
					// Windows root.
					return;
				}
	
				File f = new File(path);
				File[] ls = f.listFiles(filter);
				
				// listFiles gives null when the path cannot be listed, and then the drive name in
				// the display text is tried instead.
				if (ls == null) {
					String origin = getFileNameFromDisplayName(path);
					if (origin != null) {
						f = new File(origin);
						ls = f.listFiles(filter);
					}
				}
				
				if (ls != null) {
					for (int i = 0; i < ls.length; i++) {
						// stopped is volatile, so a stop request ends the loop after the current
						// entry; onFinished still runs.
						if (stopped ) {
							break;
						}
						onFileAdd(ls[i]);
					}
				}
		
				onFinished();
			}
		}



		public void syncAndStop() {
			if (isAlive()) {
				stopped = true;
				// The empty block waits for the monitor held by run, so this returns only after
				// run has finished its last callback.
				synchronized (this) {
					
				}
			}
		}
	}
	
	public void stop() {
		if ( thread != null) {
			thread.syncAndStop();
			thread = null;
		}		
	}
	
	
	public void changeFolder(String path, FileFilter f) {
		// The first call keeps initFile; each later call clears it before loading.
		if (count > 1) {
			initFile = null; // 首次加载， 支持 初始文件
		} else {
			count++;
		}
		stop();
		
		thread = new LoadThread(path, f);
		thread.start();
	}


}
