/*
 * Appends one attachment to the end of a storage file chosen by AttachTool.getStorage4Write. The
 * head is written when the first byte arrives, body bytes pass through an 8192-byte buffer, and
 * close flushes the buffer and writes the total length back as a long at the start position.
 * doClose releases the storage's write lock once, and a watcher thread closes the stream after 3
 * seconds with no write.
 */
package com.hh.frame.attach;

import com.hh.frame.common.util.SleepUtil;
import com.hh.frame.lg.Lg;

import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;

import org.apache.commons.io.IOUtils;

/**
 * 最好使用try-with-resources，当然close也是可以起作用的
 */
public class AttOutputStream extends OutputStream {

    private ByteBuffer buff = ByteBuffer.allocate(8192);
    private RandomAccessFile raf = null;
    private AttachTool tool = null;
    private int storageId;
    private int id;
    private String attName;
    /**
     * Start of this attachment in the storage file, which is the file length when the stream
     * opened.
     */
    private long pos;
    /**
     * Bytes written so far, head included; 0 means the head has not been written yet.
     */
    private long totalLen = 0;
    private long lastActiveMill = 0;
    private long usedSize;

    /**
     * 创建附件输出流
     *
     * @param id 附件表的id
     * @param tool 附件工具
     * @param attName 附件名称
     * @throws Exception 打开存储文件失败
     */
    public AttOutputStream(int id, AttachTool tool, String attName) throws Exception {
        storageId = tool.getStorage4Write();
        try {
            raf = new RandomAccessFile(tool.getStorageFile(storageId), "rw");
            pos = raf.length();
            raf.seek(pos);
            this.tool = tool;
            this.attName = attName;
            this.id = id;
            lastActiveMill = System.currentTimeMillis();
            usedSize = tool.getStoreUsedSize();
            // The watcher thread closes the stream once no write has happened for 3 seconds. After a
            // normal close this second close does nothing.
            new Thread() {
                @Override
                public void run() {
                    long p = Lg.p();
                    while (!isIdle()) {
                        SleepUtil.sleep10();
                    }
                    IOUtils.closeQuietly(AttOutputStream.this);
                    Lg.perf(AttOutputStream.class, p, "AttOutputStream");
                }
            }.start();
        } catch (Exception e) {
            // If the constructor fails, the write lock is released here, because doClose is never
            // reached.
            IOUtils.closeQuietly(raf);
            tool.getStatus(storageId).unlock4Write();
            throw e;
        }
    }

    @Override
    public synchronized void write(int b) throws IOException {
        try {
            //写之前必须判断超过指定容量
            if (tool.getMaxBytes() > 0 && (tool.getMaxBytes() - usedSize) < totalLen) {
                throw new IOException("存储位置可用的存储空间不足");
            }

            if (totalLen == 0) {
                // wirteHeader returns the head length, which becomes the starting value of
                // totalLen.
                totalLen = tool.wirteHeader(raf, pos, id, attName);
            }

            // A full buffer is written out only when the next byte arrives, so put never
            // overflows.
            if (!buff.hasRemaining()) {
                raf.write(buff.array(), 0, buff.position());
                buff.clear();
            }
            buff.put((byte) b);
            totalLen++;
            lastActiveMill = System.currentTimeMillis();
        } catch (IOException e) {
            // Any failure closes without flushing and releases the lock.
            doClose();
            throw e;
        }
    }

    /**
     * Call this before close, because doClose resets totalLen to 0.
     */
    AttBean getAtt() {
        AttBean att = new AttBean();
        att.setId(id);
        att.setName(attName);
        att.setStorageId(storageId);
        att.setPos(pos);
        att.setLen(totalLen);
        return att;
    }

    @Override
    public synchronized void close() throws IOException {
        try {
            writeLeft();
        } finally {
            doClose();
        }
    }

    private void writeLeft() throws IOException {
        if (totalLen > 0) {
            if (buff.position() > 0) {
                raf.write(buff.array(), 0, buff.position());
            }
            raf.seek(pos);
            raf.writeLong(totalLen);//回写附件总长度到头部
        }
        lastActiveMill = System.currentTimeMillis();
    }

    //超过3秒没有操作视为空闲，后台线程会自动关闭输出流
    private boolean isIdle() {
        if ((System.currentTimeMillis() - lastActiveMill) < 3000) {
            return false;
        }
        return true;
    }
    
    private void doClose() {
        // A null buff marks the stream as closed, so a second close from the watcher or the caller
        // does not unlock twice.
        if (buff == null) {
            return;
        }
        totalLen = 0;
        buff = null;
        IOUtils.closeQuietly(raf);
        tool.getStatus(storageId).unlock4Write();
    }
}
