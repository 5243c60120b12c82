/*
 * Connects a terminal over Telnet through TelnetTool2, which is built from the TelnetBean. init
 * creates the tool and runs a login loop that asks the Questioner for a user name or password
 * whenever one is needed. Any failure is shown to the user, logged and returned as false. Reads,
 * writes and resizes delegate to the tool. waitFor polls every 100 ms, first until init has ended
 * and then until the tool reports it is disconnected.
 */
package com.hh.frame.term.connector;

import com.hh.frame.common.base.ConnAuthEnum;
import com.hh.frame.common.base.TelnetBean;
import com.hh.frame.lg.Lg;
import com.hh.frame.telnet.TelnetTool2;
import com.hh.frame.term.inf.Questioner;
import com.hh.frame.term.inf.TtyConnector;

import java.awt.Dimension;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * telnet连接的实现
 *
 */
public class TelnetConnector implements TtyConnector{

	private AtomicBoolean isInitiated = new AtomicBoolean(false);//telnet连接初始化是否完成的标志
	private TelnetTool2 tool;
	private TelnetBean bean;

	public TelnetConnector(TelnetBean bean){
		this.bean=bean;
	}

	@Override
	public void resize(Dimension termWinSize) { 
		tool.resize(termWinSize);
	}

	@Override
	public boolean init(Questioner questioner) {
		try{
			tool=new TelnetTool2(bean);
			getAuthDetails(questioner);
			return true;
		}catch (Exception e){
			questioner.showMessage(e.getMessage());
			Lg.error(TelnetConnector.class,e);
			return false;
		}finally{
			// Runs in finally, so init counts as finished after a failed login as well as a
			// successful one.
			isInitiated.set(true);//初始化已完成
		}
	}
 
	@Override
	public void close() {
		if(tool!=null)
			try{
				tool.close();
			}catch (IOException e){
				Lg.error(getClass(), e);
			}
	}

	@Override
	public String getName() {
		// Falls back to "Remote" when the bean has no IP.
		return bean.getIp()!=null?bean.getIp():"Remote";
	}

	@Override
	public int read(char[] buf, int offset, int length) throws IOException {
		try {
			return tool.read(buf, offset, length);
		} catch (Exception e) {}
		return -1;
	}

	@Override
	public void write(byte[] bytes) throws IOException { 
		tool.write(bytes);
	}

	@Override
	public boolean isConnected() { 
		return tool.isConnected();
	}

	@Override
	public void write(String string) throws IOException {
		tool.write(string);
	}

	@Override
	public int waitFor() throws InterruptedException {
		while(true){
			if(!isInitiated.get()){
				Thread.sleep(100);
				continue;
			}
			if(!tool.isConnected())//telnet连接挂了要退出，才能释放Terminal
				break;
			Thread.sleep(100);
		}
		return 0;
	}

	/**
	 * 获取认证信息,认证登陆
	 * @param questioner
	 * @throws Exception
	 */
	private void getAuthDetails(Questioner questioner) throws Exception {
		// Each open call reports the next step. For NEED_USER, the loop prompts "Login:", stores
		// the answer in the bean and calls open again. For NEED_PASS, it prompts for a hidden
		// password. DONE returns. AUTH_FAIL throws, and init turns that into a message and false.
		while(true){
			ConnAuthEnum authEnum = tool.open();
			switch (authEnum) {
			case NEED_USER:
				String key=questioner.questionVisible("Login:","");
				bean.setUser(key);
				break;
			case NEED_PASS:
				String password=questioner.questionHidden("Password:");
				bean.setPassword(password);
				break;
			case AUTH_FAIL:
				throw new Exception("登录失败");
			case DONE:
				return;
			}
		}
	}

	@Override
	public int read() throws IOException {
		return tool.read();
	}

	@Override
	public void write(int b) throws IOException {
		// The cast keeps only the low 8 bits, so 0x141 is sent as 0x41.
		tool.write((byte)b);
		
	}

	@Override
	public String getEncoding() {
		return bean.getEncoding();
	}
}
