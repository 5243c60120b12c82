/*
 * Checks QRCodeUtil's decoding and QR detection against images made with ZXing writers: a 200x200
 * QR code saved as PNG and decoded from the file, a Code 128 barcode decoded from memory, and a
 * blank image.
 */
package com.hh.frame.common.util;

import static org.junit.jupiter.api.Assertions.*;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.oned.Code128Writer;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QRCodeUtilTest {

	@Test
	void qr(@TempDir File dir) throws Exception {
		BufferedImage qr = MatrixToImageWriter.toBufferedImage(new QRCodeWriter().encode("hello", BarcodeFormat.QR_CODE, 200, 200));
		File f = new File(dir, "q.png");
		ImageIO.write(qr, "png", f);
		assertEquals("hello", QRCodeUtil.readQRCode(f));
		assertTrue(QRCodeUtil.isQRCodeImage(qr));
		BufferedImage bar = MatrixToImageWriter.toBufferedImage(new Code128Writer().encode("12345", BarcodeFormat.CODE_128, 300, 80));
		// readQRCode also decodes the one-dimensional Code 128 image, yet isQRCodeImage returns
		// false for it, so detection depends on the format and not only on whether the image
		// decodes.
		assertEquals("12345", QRCodeUtil.readQRCode(bar));
		assertFalse(QRCodeUtil.isQRCodeImage(bar));
		BufferedImage blank = new BufferedImage(100, 100, BufferedImage.TYPE_INT_RGB);
		// A fresh TYPE_INT_RGB image is all black and holds no code, so readQRCode lets ZXing's
		// NotFoundException through and isQRCodeImage reports false.
		assertThrows(NotFoundException.class, () -> QRCodeUtil.readQRCode(blank));
		assertFalse(QRCodeUtil.isQRCodeImage(blank));
	}
}
