package com.hh.frame.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.SystemUtils;

public class ProcUtil {
	
	/**
	 * Cached after the first lookup; later calls return the same Charset without rerunning
	 * detection.
	 */
	private static Charset encoding = null;
	
	/**
	 * 系统默认编码charset
	 * @return
	 */
	public static Charset getEncoding() {
		if(encoding != null) {
			return encoding;
		}
		// Only Windows goes through getWinEncoding, which runs cmd /c chcp; every other OS uses the
		// JVM default.
		if(!SystemUtils.IS_OS_WINDOWS) {
			encoding = Charset.defaultCharset();
		}else {
			// getWinEncoding returns null when detection throws, so the cache stays empty and the
			// next call tries again.
			encoding = getWinEncoding();
		}
		return encoding;
	}
	
	/**
	 * 执行一个命令行操作(20s超时)
	 * @param cmds 命令
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static void runProc(List<String> cmds) throws InterruptedException, IOException {
		runProc(cmds,null);
	}

	/**
	 * 执行一个命令行操作(20s超时） 
	 * @param cmds 命令 
	 * @param dir 可指定运行目录
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static void runProc(List<String> cmds,File dir) throws InterruptedException, IOException {
		runProc(cmds,dir,20);
	}

	/**
	 * 一个命令行操作(可指定超时) 
	 * @param cmds 命令 
	 * @param dir 可指定运行目录
	 * @param timeSec 超时时间
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static void runProc(List<String> cmds,File dir,Integer timeSec) throws InterruptedException, IOException {
		runProc(cmds, dir, timeSec,null);
	}
	
	/**
	 *  执行一个命令行操作 
	 * @param cmds 命令
	 * @param dir 可指定运行文件夹
	 * @param timeSec 可指定超时，为null时一直等待
	 * @param callback 可指定运行中返回消息的回到处理逻辑
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static void runProc(List<String> cmds,File dir,Integer timeSec,Consumer<String> callback) throws InterruptedException, IOException {
		// Stderr is merged into stdout, which a thread of its own reads to the end while the
		// timeout below counts; without a callback the lines are dropped.
		Process proc = newProc(cmds, dir, true);
		Thread readThread = new Thread(() -> {
			try(InputStream is = proc.getInputStream();
					InputStreamReader isr = new InputStreamReader(is,getEncoding());
					BufferedReader reader = new BufferedReader(isr);) {
				String line = null;
			    while( (line = reader.readLine() ) != null ){
			    	if(callback != null) {
			    		callback.accept(line);
			    	}
				}
			} catch (IOException e) {
			}
		});
		readThread.start();
		if(timeSec != null) {
			// On timeout the process is stopped and the call fails.
			if(!proc.waitFor(timeSec, TimeUnit.SECONDS)) {
				proc.destroyForcibly();
				throw new IOException("timeout " + timeSec + "s: " + cmds);
			}
		}else {
			proc.waitFor();
		}
		readThread.join();
	}
	
	/**
	 * 执行一个命令行操作
	 * @param cmds 命令
	 * @param dir 可指定运行文件夹
	 * @param pringError 是否将错误流合并到标准输出流
	 * @return
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static Process newProc(List<String> cmds,File dir,boolean pringError) throws InterruptedException, IOException {
		ProcessBuilder pbuilder = new ProcessBuilder(cmds);
		if(dir != null) {
			pbuilder.directory(dir);
		}
		if(pringError) {
			pbuilder.redirectErrorStream(true);
		}
		return pbuilder.start();
	}
	
	/**
	 * 执行一个命令行操作 错误流会被输出
	 * @param cmdLine 命令
	 * @return
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static Process newProc(String cmdLine) throws InterruptedException, IOException {
		// Splits on whitespace only, so a quoted argument containing spaces becomes several
		// tokens.
		return newProc(Arrays.asList(StringUtils.split(cmdLine)),null,true);
	}
	
	/**
	 * 是否可以sudo
	 * @return
	 */
	public static boolean isSudo() {
		try {
			// -n makes sudo fail instead of prompting for a password; exit code 0 means sudo works
			// without a prompt. Any exception counts as false.
			Process proc = newProc(Arrays.asList(StringUtils.split("sudo -n true 2")),null,false);
			int code = proc.waitFor();
			return (code == 0 ? true : false);
		} catch (Exception e) {
			return false;
		}		
	}
	
	/**
	 * 执行一个命令行{@link java.lang.Process Process},会一直等待Process返回
	 * @param cmds 命令
	 * @param encoding 字符编码
	 * @return
	 * @throws InterruptedException
	 * @throws IOException
	 */
	public static List<String> getProcRs(List<String> cmds,Charset encoding) throws InterruptedException, IOException {
		Process process = ProcUtil.newProc(cmds, null, true);
		List<String> result = new ArrayList<>();
		try(InputStream is = process.getInputStream();
				InputStreamReader isr = new InputStreamReader(is,encoding);
				BufferedReader reader = new BufferedReader(isr);) {
			String line = null;
		    while( (line = reader.readLine() ) != null ){
		    	result.add(line);
			}
		    // Waits only after stdout reaches end of stream. Stderr is merged, so error lines also
		    // appear in the result.
		    process.waitFor();
		} 
		return result;
	}
	
	/**
	 * 获取windows系统的cmd命令行字符编码
	 * @return 支持GBK,Big5,CP437,windows-1252几种系统常见字符集，其余为UTF-8
	 */
	public static Charset getWinEncoding() {
		Charset charset = null;
		try {
			List<String> encode = ProcUtil.getProcRs(Arrays.asList("cmd", "/c", "chcp"),Charset.defaultCharset());
			// The code page number is on the first line of chcp output. Empty output throws here
			// and is caught, so the method returns null.
			String line = encode.get(0);
			// Matched by substring. Unlisted code pages fall back to UTF-8.
			if (line.contains("936")) {
				charset = Charset.forName("GBK");
			} else if (line.contains("950")) {
				charset = Charset.forName("Big5");
			} else if (line.contains("437")) {
				charset = Charset.forName("CP437");
			} else if (line.contains("1252")) {
				charset = Charset.forName("windows-1252");
			} else {
				charset = Charset.forName("UTF-8");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return charset;
	}
	
	/**
	 * 不等待返回，启动一个Process
	 * @param cmdFile 命令(文件路径)
	 * @param dir Process执行路径
	 * @param params 执行参数
	 * @throws InterruptedException
	 * @throws IOException
	 * @return Process对象
	 */
	public static Process startProc(File cmdFile,File dir,List<String> params) throws InterruptedException, IOException {
		List<String> cmds = new ArrayList<>();
		cmds.add(cmdFile.getAbsolutePath());
		if(params != null)
			cmds.addAll(params);
		return ProcUtil.startProc(cmds,dir);
	}
	
	/**
	 * 不等待返回，启动一个Process
	 * @param cmdList 命令
	 * @param dir Process执行路径
	 * @throws InterruptedException
	 * @throws IOException
	 * @return Process对象
	 */
	public static Process startProc(List<String> cmdList,File dir) throws InterruptedException, IOException {
		ProcessBuilder pbuilder = new ProcessBuilder(cmdList);
		// A null dir makes the child use the current working directory.
		pbuilder.directory(dir);
		return pbuilder.start();
	}
	
	/**
	 * 不等待返回，启动一个Process
	 * @param cmdFile 命令(文件路径)
	 * @param dir Process执行路径
	 * @param params 执行参数
	 * @throws InterruptedException
	 * @throws IOException
	 * @return Process对象
	 */
	public static Process startProc(File cmdFile,File dir,String ... params) throws InterruptedException, IOException {
		// Empty varargs become null, so the list overload adds no parameters.
		List<String> list = (params!=null  && params.length>0) ?  Arrays.asList(params) : null;
	 	return startProc(cmdFile, dir, list);		
	}
}
