/*
 * Reports a certificate's validity dates, taken either from a JKS or PKCS12 keystore file or from
 * the certificate an HTTPS server presents. Each constructor fixes x509Certificate once: the file
 * constructor loads the keystore and takes its first X.509 entry, while the URL constructor opens
 * a connection and keeps the server's leaf certificate. The remaining public getters and the
 * expiry check all read that one certificate's notBefore and notAfter dates.
 * getX509Certificate(String) is the only method that reads the keystore after construction, so it
 * works only on file-built instances, where keyStore is set.
 */
package com.hh.frame.common.util;

import com.hh.frame.lg.Lg;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URL;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Date;
import java.util.Enumeration;
import java.util.Iterator;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateFormatUtils;

/**
 * 证书过期时间查看
 */
public class CertificateTool {

    /**
     * JKS文件后缀名
     */
    private static final String JKS = ".jks";
    /**
     * PFX文件后缀名
     */
    private static final String PFX = ".pfx";
    /**
     * P12后缀名
     */
    private static final String P12 = ".p12";
    /**
     * 日期格式
     */
    private static final String YYYY_MM_DD = "yyyy-MM-dd HH:mm:ss";
    /**
     * url地址
     */
    private String url;
    /**
     * 文件
     */
    public File file;
    /**
     * 密码
     */
    private char[] storePass;
    /**
     * 秘钥
     */
    private KeyStore keyStore;

    /**
     * 证书
     */
    private final X509Certificate x509Certificate;

    /**
     * 构造函数
     *
     * @param file 文件
     * @param pass 密码
     * @throws Exception 异常
     */
    public CertificateTool(File file, String pass) throws Exception {
        // The order matters: getKeyStore reads file and storePass, and getX509Certificate reads
        // keyStore, so each field must be set before the next call.
        this.file = file;
        this.storePass = pass.toCharArray();
        this.keyStore = getKeyStore();
        this.x509Certificate = getX509Certificate();
    }

    /**
     * 构造函数
     *
     * @param url url地址
     */
    public CertificateTool(String url) throws Exception {
        this.url = url;
        // getCertExpired catches every failure and returns null, so this null check is what turns
        // a failed connection into a constructor exception.
        x509Certificate = getCertExpired();
        if (x509Certificate == null) {
            throw new Exception("无法获取证书：" + url);
        }
    }

    /**
     * 获取秘钥
     *
     * @return KeyStore
     * @throws IOException 异常
     * @throws Exception   异常
     */
    public KeyStore getKeyStore() throws IOException, Exception {
        try (FileInputStream fin = new FileInputStream(file)) {
            // The keystore type comes only from the file name suffix, and endsWith is
            // case-sensitive, so a name such as "a.JKS" makes getType throw.
            KeyStore store = KeyStore.getInstance(getType(file.getName()));
            store.load(fin, storePass);
            return store;
        }
    }

    /**
     * 获取证书
     *
     * @param alias 别名
     * @return X509Certificate
     * @throws KeyStoreException 异常
     */
    public X509Certificate getX509Certificate(String alias) throws KeyStoreException {
        // A blank or null alias returns null without touching keyStore; an alias that is not in
        // the store gives null from KeyStore.getCertificate as well.
        if (StringUtils.isNotBlank(alias)) {
            return (X509Certificate) keyStore.getCertificate(alias);
        }
        return null;
    }

    /**
     * 获取证书
     *
     * @return X509Certificate
     * @throws KeyStoreException 异常
     */
    public X509Certificate getX509Certificate() throws KeyStoreException {
        // Walks aliases in the order the keystore enumerates them and stops at the first X.509
        // entry, so a store with several certificates reports only one of them.
        Enumeration<String> aliases = keyStore.aliases();
        for (String s : e2i(aliases)) {
            Certificate cert = keyStore.getCertificate(s);
            if (cert instanceof X509Certificate) {
                return (X509Certificate) cert;
            }
        }
        return null;
    }

    /**
     * 获取过期时间
     *
     * @return String
     */
    public String getExpirationDate() {
        return DateFormatUtils.format(x509Certificate.getNotAfter(), YYYY_MM_DD);
    }

    /**
     * 获取过期天数
     *
     * @return int
     */
    public int getExpirationDay() {
        // Negative day counts are clamped to 0, so a certificate that has already expired reports
        // 0 days rather than a negative number.
        return Math.max(CertificateTool.differentDaysByMillisecond(new Date(), x509Certificate.getNotAfter()), 0);
    }

    /**
     * 判断是否已经过期
     *
     * @return boolean
     */
    public boolean isExpired() {
        // Expired means strictly past notAfter; at the exact millisecond of notAfter this returns
        // false.
        return System.currentTimeMillis() - x509Certificate.getNotAfter().getTime() > 0;
    }

    /**
     * 获取创建日期
     *
     * @return String
     */
    public String getCreateDate() {
        return DateFormatUtils.format(x509Certificate.getNotBefore(), YYYY_MM_DD);
    }

    /**
     * 获取类型
     *
     * @param fileName 文件名称
     * @return String
     * @throws Exception 异常
     */
    private String getType(String fileName) throws Exception {
        // ".p12" and ".pfx" both map to the same PKCS12 keystore type.
        if (fileName.endsWith(JKS)) {
            return "jks";
        } else if (fileName.endsWith(P12) || fileName.endsWith(PFX)) {
            return "PKCS12";
        } else {
            throw new Exception("证书格式非JKS或PKCS12格式");
        }
    }

    /**
     * 通过url获取证书的过期时间
     * @return Certificate 证书
     */
    public X509Certificate getCertExpired() {
        X509Certificate certificate = null;
        HttpsURLConnection conn = null;
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, trustAllCerts, new SecureRandom());
            URL httpsUrl = new URL(url);

            // The connection is set up with the trust manager and host name verifier declared
            // below, and it uses a 3 s connect timeout and a 5 s read timeout.
            conn = (HttpsURLConnection) httpsUrl.openConnection();
            // 仅对本连接跳过证书校验
            conn.setHostnameVerifier(new NullHostNameVerifier());
            conn.setSSLSocketFactory(sslContext.getSocketFactory());
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/json;charset=utf-8");
            conn.setConnectTimeout(3 * 1000);
            conn.setReadTimeout(5 * 1000);
            conn.connect();

            Certificate[] certificates = conn.getServerCertificates();
            // The first element of getServerCertificates is the server's own certificate; the rest
            // of the chain is ignored.
            certificate = (X509Certificate) certificates[0];
            conn.disconnect();
        } catch (Exception e) {
            // Any failure, such as a timeout, a bad URL or a non-HTTPS URL that fails the cast, is
            // logged and leaves certificate null.
            Lg.error(this.getClass(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return certificate;
    }

    /**
     * 跳过SSL证书检验
     */
    static TrustManager[] trustAllCerts = new TrustManager[] {
            new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return null;
                }
            }
    };

    /**
     * 跳过SSL证书检验
     */
    static class NullHostNameVerifier implements HostnameVerifier {

        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true; // Always return true, indicating host is trusted
        }
    }

    /**
     * 类Enumeration转换成Iterable接口
     * @param <T> 类型
     * @param e 入参
     * @return Iterable<T>
     */
    private static <T> Iterable<T> e2i(Enumeration<T> e) {
        // Each iterator wraps the same Enumeration, so the Iterable can be traversed only once; a
        // second loop sees no elements.
        return () -> new Iterator() {
            public boolean hasNext() {
                return e.hasMoreElements();
            }

            public Object next() {
                return e.nextElement();
            }

            public void remove() {
                throw new UnsupportedOperationException("Not supported yet.");
            }
        };
    }

    /**
     * 两个日期间隔多少天
     *
     * @param date1 date1
     * @param date2 date2
     * @return 间隔天数
     */
    public static int differentDaysByMillisecond(Date date1, Date date2) {
        // Integer division truncates toward zero: a gap of 36 hours (129,600,000 ms) gives 1, and
        // the result is negative when date2 is before date1.
        return (int) ((date2.getTime() - date1.getTime()) / (1000*3600*24));
    }
}
