package com.hh.frame.common.util;

/**
 * Implementers receive a progress value and a message on each status change.
 */
@Deprecated
public interface ProgressObserver {
	
	/**
	 * 当任务处状态更新时
	 * @param prog 任务进度 
	 * @param msg 进度消息
	 */
	void update(int prog,String msg);
}
