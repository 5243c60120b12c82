/*
 * Streams the body of one attachment out of a storage file whose name is its numeric storage id.
 * The stream counts as an open reader in that storage's status from construction until close.
 */
package com.hh.frame.attach;

import com.hh.frame.common.util.db.lob.RafInputStream;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.IOUtils;

/**
 * 基于RandomAccessFile读取单个附件内容的输入流
 */
public class AttInputStream extends RafInputStream {
    private AttachTool attTool;
    private int storageId;
    private AttBean att;

    /**
     * 从存储文件指定位置读取附件，并跳过附件头部
     */
    public AttInputStream(File file, long offset, AttachTool attTool) throws IOException {
        super(file, null, null);
        try {
            this.storageId = Integer.valueOf(file.getName());
            this.att = AttachTool.read2Att(raf, offset, storageId);
            //头部长度由附件名称决定，读取区间跳过头部
            int headLen = AttachTool.getHeadLen(att.getName());
            // Offset 1000, stored length 500 and head length 40 give reads of 460 bytes starting
            // at 1040.
            super.setOffLen(offset + headLen, att.getLen() - headLen);
            this.attTool = attTool;
            attTool.getStatus(storageId).addSelCount();
        } catch (Exception e) {
            // A non-numeric file name or a failed head read ends up here; the reader count has not
            // been raised yet, so only the file is closed.
            IOUtils.closeQuietly(raf);
            throw e;
        }
    }

    @Override
    public void close() throws IOException {
        try {
            super.close();
        } finally {
            attTool.getStatus(storageId).reduceSelCount();
        }
    }

    public AttBean getAtt() {
        return att;
    }
}
