/*
 * Pairs an attachment's input stream with its record and gives the body length without the head.
 */
package com.hh.frame.attach;

import java.io.InputStream;

/**
 * 附件输入流与附件信息
 */
public class AttInputStreamBean {

    private InputStream inputStream;
    private AttBean attBean;

    public AttInputStreamBean(InputStream inputStream, AttBean attBean) {
        this.inputStream = inputStream;
        this.attBean = attBean;
    }

    public InputStream getInputStream() {
        return inputStream;
    }

    public AttBean getAttBean() {
        return attBean;
    }

    /**
     * 返回去除头部标识后长度
     * @return 长度
     */
    public long getBodyLen(){
        //头部长度由附件名称决定
        int headLen = AttachTool.getHeadLen(attBean.getName());
        // The stored length includes the head, so length 500 with a head of 40 gives 460.
        return attBean.getLen()-headLen;
    }
}
