/*
 * Decodes barcode text from images with the ZXing library. The stream and file readers turn their
 * input into a BufferedImage and hand it to the image reader, which converts it to a binarized
 * bitmap and decodes it. isQRCodeImage runs the same decode limited to QR codes and reports only
 * whether it succeeded.
 */
package com.hh.frame.common.util;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class QRCodeUtil {
	
	/**
	 * 读取二维码(提供文件流方式)
	 * @param is 文件流
	 * @return 二维码图片里的文本内容
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public static String readQRCode(InputStream is) throws NotFoundException, IOException {
		BufferedImage bufferedImage = ImageIO.read(is);
		// ImageIO.read returns null when no installed reader recognizes the data, so this turns
		// that case into an IOException instead of a later NullPointerException.
		if (bufferedImage == null) {
			throw new IOException("无法识别的图片格式");
		}
		return readQRCode(bufferedImage);
	}
	
	/**
	 * 从给定二维码文件读取链接
	 * @param file 给定二维码文件
	 * @return 二维码转成的文本（链接）
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public static String readQRCode(File file) throws NotFoundException, IOException {
		// The try-with-resources closes the file stream whether decoding succeeds or throws.
		try (InputStream is = new FileInputStream(file);) {
			return readQRCode(is);
		}
	}
	
	/**
	 * 从二维码图像读取二维码文本
	 * @param qrImage 给定二维码图像
	 * @return 二维码转成的文本（链接）
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public static String readQRCode(BufferedImage qrImage) throws NotFoundException, IOException {
		LuminanceSource source = new BufferedImageLuminanceSource(qrImage);
	    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
	    Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
	    // TRY_HARDER makes the reader spend more time searching, trading speed for accuracy. With
	    // no POSSIBLE_FORMATS hint, any format MultiFormatReader supports is accepted, not only QR
	    // codes.
	    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
	    // decode throws NotFoundException when no code is found in the bitmap.
	    Result result = new MultiFormatReader().decode(bitmap, hints);
	    return result.getText();
	}
	
	/**
	 * 判定给定图片是否是二维码
	 * @param image 给定图像
	 * @return 是二维码返回true
	 */
	public static boolean isQRCodeImage(BufferedImage image) {
		try {
			LuminanceSource source = new BufferedImageLuminanceSource(image);
		    BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
		    Map<DecodeHintType, Object> hints = new HashMap<DecodeHintType, Object>();
		    hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		    // Limiting the formats to QR_CODE keeps other barcode types from counting as a match;
		    // any exception, including NotFoundException, yields false.
		    hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
		    new MultiFormatReader().decode(bitmap, hints);
		    return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * main方法
	 * @param args
	 * @throws NotFoundException
	 * @throws IOException
	 */
	public static void main(String[] args) throws NotFoundException, IOException {
		File f = new File("D:\\test.png");
		if(f.exists()) {
			System.out.println(readQRCode(f));
		}else {
			System.out.println("asdsadafsdfd");
		}
		
	}
	
}
