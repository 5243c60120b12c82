/*
 * Tests certificate inspection from key stores and from a live HTTPS server. Certificates are
 * generated with keytool and openssl in a temporary directory, each valid for 30 days. check()
 * verifies the derived dates for every source.
 */
package com.hh.frame.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CertificateToolTest {
	@TempDir
	File dir;

	private void run(String... cmd) throws Exception {
		// Any nonzero exit fails the test; stderr is merged into stdout.
		assertEquals(0, new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start().waitFor());
	}

	private void check(CertificateTool t) throws Exception {
		// A freshly made 30-day certificate reports 29 days left, yet its creation and expiry
		// dates lie 30 days apart.
		assertEquals(29, t.getExpirationDay());
		assertFalse(t.isExpired());
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long diff = f.parse(t.getExpirationDate()).getTime() - f.parse(t.getCreateDate()).getTime();
		// The difference is measured from the epoch, so the helper sees exactly diff milliseconds.
		assertEquals(30, CertificateTool.differentDaysByMillisecond(new java.util.Date(0), new java.util.Date(diff)));
	}

	@Test
	void keyStore() throws Exception {
		for (String[] type : new String[][] { { "PKCS12", "t.p12" }, { "JKS", "t.jks" } }) {
			run("keytool", "-genkeypair", "-alias", "a", "-keyalg", "RSA", "-dname", "CN=test", "-validity", "30",
					"-storetype", type[0], "-keystore", type[1], "-storepass", "changeit", "-keypass", "changeit");
			CertificateTool t = new CertificateTool(new File(dir, type[1]), "changeit");
			check(t);
			assertNotNull(t.getX509Certificate("a"));
			// An empty alias yields null.
			assertNull(t.getX509Certificate(""));
		}
		File pem = new File(dir, "c.pem");
		pem.createNewFile();
		// An empty file is neither a JKS nor a PKCS12 store.
		Exception e = assertThrows(Exception.class, () -> new CertificateTool(pem, "x"));
		assertEquals("证书格式非JKS或PKCS12格式", e.getMessage());
	}

	@Test
	void url() throws Exception {
		int port;
		// The port is bound and then released, so it is closed and the connection attempt must
		// fail.
		try (ServerSocket s = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
			port = s.getLocalPort();
		}
		assertThrows(Exception.class, () -> new CertificateTool("https://127.0.0.1:" + port + "/"));
		run("openssl", "req", "-x509", "-newkey", "rsa:2048", "-nodes", "-keyout", "k.pem", "-out", "c.pem", "-days", "30",
				"-subj", "/CN=127.0.0.1");
		Process p = new ProcessBuilder("openssl", "s_server", "-accept", "127.0.0.1:18443", "-cert", "c.pem", "-key",
				"k.pem", "-www").directory(dir).redirectOutput(new File(dir, "log")).redirectErrorStream(true).start();
		try {
			// Polls up to 100 times at 100 ms intervals until the server accepts a connection.
			for (int i = 0; i < 100; i++) {
				try (Socket s = new Socket("127.0.0.1", 18443)) {
					break;
				} catch (Exception e) {
					Thread.sleep(100);
				}
			}
			check(new CertificateTool("https://127.0.0.1:18443/"));
		} finally {
			p.destroy();
		}
	}
}
