/*
 * Connects a terminal to a serial port through jSerialComm, using the port name, baud rate and
 * encoding from the SerialBean. init opens the port and wraps its streams. Reads decode through an
 * InputStreamReader in the bean's encoding, and string writes encode with the same encoding.
 * waitFor polls every 100 ms until init has finished, then keeps polling until the port is no
 * longer open.
 */
package com.hh.frame.term.connector;

import com.fazecast.jSerialComm.SerialPort;
import com.hh.frame.common.base.SerialBean;
import com.hh.frame.term.inf.Questioner;
import com.hh.frame.term.inf.TtyConnector;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SerialConnector implements TtyConnector{
	private AtomicBoolean isInitiated = new AtomicBoolean(false);//串口连接初始化是否完成的标志
	private SerialBean bean;
	private SerialPort comPort;
	private OutputStream out;
	private InputStreamReader in;

	public SerialConnector(SerialBean bean){
		this.bean=bean;  
	}
 
	@Override
	public boolean init(Questioner questioner) { 
        comPort = SerialPort.getCommPort(bean.getCom());
        comPort.setBaudRate(bean.getRate());
        comPort.setComPortTimeouts(1,0,0);
        boolean isSuccess = comPort.openPort();
        // The flag is set even when the port fails to open, so waitFor stops waiting on init,
        // finds the port closed and returns.
        if(!isSuccess){
        	isInitiated.set(true);
        	return false;
        }
        out=comPort.getOutputStream();
        try{
        	// An unknown encoding name closes the port and returns false. The finally block sets
        	// the flag on the success path and on this failure path alike.
        	in=new InputStreamReader(comPort.getInputStream(), bean.getEncoding());
        	return true;
        }catch (UnsupportedEncodingException e){e.printStackTrace();
            comPort.closePort();
            return false;
        }finally{
        	isInitiated.set(true); 
        }
	}
 
	@Override
	public void close() {
		if(comPort!=null)comPort.closePort();
	} 

	@Override
	public String getName() {
		return bean.getName();
	}

	@Override
	public int read(char[] buf, int offset, int length) throws IOException {
        try {
        	// Any exception is printed and turned into -1, the same value the reader returns at
        	// end of input.
        	int ret=in.read(buf, offset, length);//这里是阻塞的
			return ret;
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return -1;
	}

	@Override
	public void write(byte[] bytes) throws IOException { 
		out.write(bytes);
        out.flush();
	}

	@Override
	public boolean isConnected() {
		if(comPort!=null)return comPort.isOpen();
		return false;
	}

	@Override
	public void write(String string) throws IOException {
		out.write(string.getBytes(bean.getEncoding()));
        out.flush();
	}

	@Override
	public int waitFor() throws InterruptedException {
		while(true){ 
			if(!isInitiated.get()){
				Thread.sleep(100);
				continue;
			} 
			if(!comPort.isOpen()){//串口挂了要退出，释放Terminal
				break;
			} 
			Thread.sleep(100);
		}
		return 0;
	}

	@Override
	public int read() throws IOException{
		return in.read();
	}

	@Override
	public void write(int b) throws IOException{
		out.write(b);
		
	}

	@Override
	public String getEncoding() {
		return bean.getEncoding();
	}

}
