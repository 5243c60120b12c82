package com.hh.frame.common.util;

import com.hh.frame.common.util.db.lob.RafInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;

import org.apache.commons.io.IOUtils;

public class CheckSumUtil {

    /**
     * 从InputStream中获取校验值
     * @param in Inputstream
     * @param buffer 存放数据的缓冲区
     * @return 校验值
     * @throws IOException
     */
    public static long getChecksumCRC32(InputStream in, byte[] buffer) throws IOException {

        CheckedInputStream checkedInputStream = new CheckedInputStream(in, new CRC32());

        while (checkedInputStream.read(buffer, 0, buffer.length) >= 0) ;

        return checkedInputStream.getChecksum().getValue();

    }

    /**
     * 获取file整个文件的校验值
     *
     * @param file   文件
     * @param buffer 存放数据的缓冲区
     * @return 校验值
     * @throws IOException io
     */
    public static long getChecksumCRC32(File file, byte[] buffer) throws IOException {
        FileInputStream fis = new FileInputStream(file);
        try {
            return getChecksumCRC32(fis, buffer);
        } finally {
            IOUtils.closeQuietly(fis);
        }
    }

    /**
     * 获取file部分字节的校验值
     *
     * @param file   文件
     * @param buffer 存放数据的缓冲区
     * @return 校验值
     * @throws IOException io
     */
    public static long getChecksumCRC32(File file, byte[] buffer,long offset,long len) throws IOException {
        RafInputStream in = new RafInputStream(file, offset,len );
        try {
            return getChecksumCRC32(in, buffer);
        } finally {
            IOUtils.closeQuietly(in);
        }
    }






}
